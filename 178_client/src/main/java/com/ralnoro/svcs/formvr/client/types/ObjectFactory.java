package com.ralnoro.svcs.formvr.client.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.ralnoro.svcs.formvr.client.types package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every element shares the valueRetriever-9.3 namespace. Local names must match the schema
     * exactly, case included: "init" and "initResponse" are lower-case while all others start
     * upper-case. Renaming any of them changes the XML on the wire and breaks matching with the
     * service.
     */
    private final static QName _GetValuesAsListResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "GetValuesAsListResponse");
    private final static QName _Message_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "Message");
    private final static QName _CloseResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "CloseResponse");
    private final static QName _Init_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "init");
    private final static QName _InitResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "initResponse");
    private final static QName _GetValuesResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "GetValuesResponse");
    private final static QName _GetValuesAsList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "GetValuesAsList");
    private final static QName _GetValuesAsTree_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "GetValuesAsTree");
    private final static QName _Close_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "Close");
    private final static QName _GetValuesAsTreeResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "GetValuesAsTreeResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ralnoro.svcs.formvr.client.types
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CloseResponse }
     * 
     */
    public CloseResponse createCloseResponse() {
        // No-argument creators give empty instances. The proxy's close() and init() send such
        // empty parameter objects as their whole request.
        return new CloseResponse();
    }

    /**
     * Create an instance of {@link ValueRetrieverException }
     * 
     */
    public ValueRetrieverException createValueRetrieverException() {
        return new ValueRetrieverException();
    }

    /**
     * Create an instance of {@link GetValuesAsListResponse }
     * 
     */
    public GetValuesAsListResponse createGetValuesAsListResponse() {
        return new GetValuesAsListResponse();
    }

    /**
     * Create an instance of {@link InitParameters }
     * 
     */
    public InitParameters createInitParameters() {
        return new InitParameters();
    }

    /**
     * Create an instance of {@link GetValuesAsListParameters }
     * 
     */
    public GetValuesAsListParameters createGetValuesAsListParameters() {
        return new GetValuesAsListParameters();
    }

    /**
     * Create an instance of {@link GetValuesAsTreeParameters }
     * 
     */
    public GetValuesAsTreeParameters createGetValuesAsTreeParameters() {
        return new GetValuesAsTreeParameters();
    }

    /**
     * Create an instance of {@link InitResponse }
     * 
     */
    public InitResponse createInitResponse() {
        return new InitResponse();
    }

    /**
     * Create an instance of {@link GetValuesAsTreeResponse }
     * 
     */
    public GetValuesAsTreeResponse createGetValuesAsTreeResponse() {
        return new GetValuesAsTreeResponse();
    }

    /**
     * Create an instance of {@link CloseParameters }
     * 
     */
    public CloseParameters createCloseParameters() {
        return new CloseParameters();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetValuesAsListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "GetValuesAsListResponse")
    public JAXBElement<GetValuesAsListResponse> createGetValuesAsListResponse(GetValuesAsListResponse value) {
        // A null scope declares a global element, which fits an @XmlElementDecl with default
        // scope. Every wrapper method below follows the same pattern.
        return new JAXBElement<GetValuesAsListResponse>(_GetValuesAsListResponse_QNAME, GetValuesAsListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "Message")
    public JAXBElement<String> createMessage(String value) {
        // Message holds plain string content with no wrapper type.
        return new JAXBElement<String>(_Message_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "CloseResponse")
    public JAXBElement<CloseResponse> createCloseResponse(CloseResponse value) {
        return new JAXBElement<CloseResponse>(_CloseResponse_QNAME, CloseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InitParameters }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "init")
    public JAXBElement<InitParameters> createInit(InitParameters value) {
        return new JAXBElement<InitParameters>(_Init_QNAME, InitParameters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InitResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "initResponse")
    public JAXBElement<InitResponse> createInitResponse(InitResponse value) {
        return new JAXBElement<InitResponse>(_InitResponse_QNAME, InitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "GetValuesResponse")
    public JAXBElement<Object> createGetValuesResponse(Object value) {
        // The declared type is Object, so the wrapped value has no fixed class and readers must
        // check or cast it themselves.
        return new JAXBElement<Object>(_GetValuesResponse_QNAME, Object.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetValuesAsListParameters }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "GetValuesAsList")
    public JAXBElement<GetValuesAsListParameters> createGetValuesAsList(GetValuesAsListParameters value) {
        // In the proxy this element wraps the request of both getValues and getValuesAsList.
        return new JAXBElement<GetValuesAsListParameters>(_GetValuesAsList_QNAME, GetValuesAsListParameters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetValuesAsTreeParameters }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "GetValuesAsTree")
    public JAXBElement<GetValuesAsTreeParameters> createGetValuesAsTree(GetValuesAsTreeParameters value) {
        // The element name has to stay in step with _GetValuesAsTree_QNAME. The annotation and the
        // QName constant each state it separately.
        return new JAXBElement<GetValuesAsTreeParameters>(_GetValuesAsTree_QNAME, GetValuesAsTreeParameters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseParameters }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "Close")
    public JAXBElement<CloseParameters> createClose(CloseParameters value) {
        return new JAXBElement<CloseParameters>(_Close_QNAME, CloseParameters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetValuesAsTreeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "GetValuesAsTreeResponse")
    public JAXBElement<GetValuesAsTreeResponse> createGetValuesAsTreeResponse(GetValuesAsTreeResponse value) {
        return new JAXBElement<GetValuesAsTreeResponse>(_GetValuesAsTreeResponse_QNAME, GetValuesAsTreeResponse.class, null, value);
    }

}

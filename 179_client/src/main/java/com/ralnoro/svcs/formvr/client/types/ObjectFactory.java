/*
 * Gives JAXB one place to build this service's message beans and to wrap them as named XML
 * elements. The no-argument create methods return empty beans for the unmarshaller or for callers
 * to fill. The annotated overloads pair a value with a fixed QName, so a bean can be marshalled as
 * one of the operation elements even without a root-element annotation of its own. Each QName
 * constant is used only by its matching element factory, and nothing here changes after class
 * loading.
 */
package com.ralnoro.svcs.formvr.client.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Each constant pairs the service namespace with one element's local name. Local names are
     * case-sensitive and must match the schema exactly: init and initResponse are lowercase, while
     * the rest start with a capital letter.
     */
    private final static QName _GetValuesResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "GetValuesResponse");
    private final static QName _InitResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "initResponse");
    private final static QName _Init_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "init");
    private final static QName _GetValuesAsTree_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "GetValuesAsTree");
    private final static QName _GetValuesAsList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "GetValuesAsList");
    private final static QName _GetValuesAsListResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "GetValuesAsListResponse");
    private final static QName _Close_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "Close");
    private final static QName _Message_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "Message");
    private final static QName _GetValuesAsTreeResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "GetValuesAsTreeResponse");
    private final static QName _CloseResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", "CloseResponse");

    /**
     * JAXB creates the registry reflectively, so it needs this public no-argument constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Each plain bean factory like this returns a new instance with no fields set, ready for JAXB
     * to populate while unmarshalling.
     */
    public GetValuesAsListParameters createGetValuesAsListParameters() {
        return new GetValuesAsListParameters();
    }

    public InitResponse createInitResponse() {
        return new InitResponse();
    }

    public ValueRetrieverException createValueRetrieverException() {
        return new ValueRetrieverException();
    }

    public GetValuesAsListResponse createGetValuesAsListResponse() {
        return new GetValuesAsListResponse();
    }

    public CloseResponse createCloseResponse() {
        return new CloseResponse();
    }

    public GetValuesAsTreeParameters createGetValuesAsTreeParameters() {
        return new GetValuesAsTreeParameters();
    }

    public CloseParameters createCloseParameters() {
        return new CloseParameters();
    }

    public InitParameters createInitParameters() {
        return new InitParameters();
    }

    public GetValuesAsTreeResponse createGetValuesAsTreeResponse() {
        return new GetValuesAsTreeResponse();
    }

    /**
     * Declares GetValuesResponse with content type Object, so this wrapper accepts a value of any
     * type rather than one specific bean class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "GetValuesResponse")
    public JAXBElement<Object> createGetValuesResponse(Object value) {
        // The null scope makes this a global element declaration, so it can be matched anywhere
        // rather than only inside one enclosing type.
        return new JAXBElement<Object>(_GetValuesResponse_QNAME, Object.class, null, value);
    }

    /**
     * Overloads the no-argument createInitResponse. Passing an argument selects this variant,
     * which wraps the given bean instead of creating a new one.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "initResponse")
    public JAXBElement<InitResponse> createInitResponse(InitResponse value) {
        return new JAXBElement<InitResponse>(_InitResponse_QNAME, InitResponse.class, null, value);
    }

    /**
     * Wraps request parameters under the lowercase init element. Pairing the parameters bean with
     * an element name here is what lets it be sent as the operation's message.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "init")
    public JAXBElement<InitParameters> createInit(InitParameters value) {
        return new JAXBElement<InitParameters>(_Init_QNAME, InitParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "GetValuesAsTree")
    public JAXBElement<GetValuesAsTreeParameters> createGetValuesAsTree(GetValuesAsTreeParameters value) {
        return new JAXBElement<GetValuesAsTreeParameters>(_GetValuesAsTree_QNAME, GetValuesAsTreeParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "GetValuesAsList")
    public JAXBElement<GetValuesAsListParameters> createGetValuesAsList(GetValuesAsListParameters value) {
        return new JAXBElement<GetValuesAsListParameters>(_GetValuesAsList_QNAME, GetValuesAsListParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "GetValuesAsListResponse")
    public JAXBElement<GetValuesAsListResponse> createGetValuesAsListResponse(GetValuesAsListResponse value) {
        return new JAXBElement<GetValuesAsListResponse>(_GetValuesAsListResponse_QNAME, GetValuesAsListResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "Close")
    public JAXBElement<CloseParameters> createClose(CloseParameters value) {
        return new JAXBElement<CloseParameters>(_Close_QNAME, CloseParameters.class, null, value);
    }

    /**
     * Message is a simple string element, and ValueRetrieverException uses the same local name for
     * its required child.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "Message")
    public JAXBElement<String> createMessage(String value) {
        return new JAXBElement<String>(_Message_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "GetValuesAsTreeResponse")
    public JAXBElement<GetValuesAsTreeResponse> createGetValuesAsTreeResponse(GetValuesAsTreeResponse value) {
        return new JAXBElement<GetValuesAsTreeResponse>(_GetValuesAsTreeResponse_QNAME, GetValuesAsTreeResponse.class, null, value);
    }

    /**
     * Like the other wrappers, it leaves the value as given and only attaches the CloseResponse
     * name and declared type.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", name = "CloseResponse")
    public JAXBElement<CloseResponse> createCloseResponse(CloseResponse value) {
        return new JAXBElement<CloseResponse>(_CloseResponse_QNAME, CloseResponse.class, null, value);
    }

}

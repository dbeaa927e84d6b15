package com.ralnoro.svcs.gms.client.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _YRes_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "YRes");
    private final static QName _Result_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "Result");
    private final static QName _Name_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "Name");
    private final static QName _Projection_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "Projection");
    private final static QName _XRes_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "XRes");
    private final static QName _Message_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "Message");
    private final static QName _GetGMLDataResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "GetGMLDataResponse");
    private final static QName _Location_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "Location");
    private final static QName _GetGMLData_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "GetGMLData");
    private final static QName _Id_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "Id");
    private final static QName _Subset_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", "Subset");


    /**
     * Holds no state, so the proxy and the exception holder create a fresh instance each time.
     */
    public ObjectFactory() {
    }


    /**
     * Create a new GetGMLDataResponseType object.
     * 
     * @return the instance of {@link GetGMLDataResponseType}
     */
    public GetGMLDataResponseType createGetGMLDataResponseType() {
        return new GetGMLDataResponseType();
    }

    /**
     * Creates a new GMSException object.
     * 
     * @return the instance of {@link GMSException}
     */
    public GMSException createGMSException() {
        return new GMSException();
    }

    /**
     * Creates a new GetGMLDataType object.
     * 
     * @return the instance of {@link GetGMLDataType}
     */
    public GetGMLDataType createGetGMLDataType() {
        return new GetGMLDataType();
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "YRes")
    public JAXBElement<Integer> createYRes(Integer value) {
        // A null scope declares a global element rather than one local to a type.
        return new JAXBElement<Integer>(_YRes_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "Result")
    public JAXBElement<String> createResult(String value) {
        return new JAXBElement<String>(_Result_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "Name")
    public JAXBElement<String> createName(String value) {
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "Projection")
    public JAXBElement<String> createProjection(String value) {
        return new JAXBElement<String>(_Projection_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "XRes")
    public JAXBElement<Integer> createXRes(Integer value) {
        return new JAXBElement<Integer>(_XRes_QNAME, Integer.class, null, value);
    }

    /**
     * Creates a new JAXBElement object.
     * 
     * @param value the message string that will be set as the value
     * @return JAXBElement object
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "Message")
    public JAXBElement<String> createMessage(String value) {
        return new JAXBElement<String>(_Message_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "GetGMLDataResponse")
    public JAXBElement<GetGMLDataResponseType> createGetGMLDataResponse(GetGMLDataResponseType value) {
        // The proxy casts the unmarshalled response to this element and reads its value as
        // GetGMLDataResponseType.
        return new JAXBElement<GetGMLDataResponseType>(_GetGMLDataResponse_QNAME, GetGMLDataResponseType.class, null, value);
    }

    /**
     * Creates a new JAXBElement object.
     * 
     * @param value the location that will be set as the value
     * @return JAXBElement object
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "Location")
    public JAXBElement<String> createLocation(String value) {
        return new JAXBElement<String>(_Location_QNAME, String.class, null, value);
    }


    /**
     * Creates a new JAXBElement object.
     * 
     * @param value the GMLData that will be set as the value
     * @return JAXBElement object
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "GetGMLData")
    public JAXBElement<GetGMLDataType> createGetGMLData(GetGMLDataType value) {
        // The proxy wraps every request with this, because GetGMLDataType is not a root element.
        return new JAXBElement<GetGMLDataType>(_GetGMLData_QNAME, GetGMLDataType.class, null, value);
    }


    /**
     * Creates a new JAXBElement object.
     * 
     * @param value the Id that will be set as the value
     * @return JAXBElement object
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "Id")
    public JAXBElement<String> createId(String value) {
        return new JAXBElement<String>(_Id_QNAME, String.class, null, value);
    }

    /**
     * Creates a new JAXBElement object.
     * 
     * @param value the Subset that will be set as the value
     * @return JAXBElement object
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", name = "Subset")
    public JAXBElement<String> createSubset(String value) {
        return new JAXBElement<String>(_Subset_QNAME, String.class, null, value);
    }

}

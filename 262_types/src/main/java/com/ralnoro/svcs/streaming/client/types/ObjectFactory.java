package com.ralnoro.svcs.streaming.client.types;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.ralnoro.svcs.streaming.client.types package. 
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {
    private static final javax.xml.namespace.QName _Separator_QNAME =
        new javax.xml.namespace.QName( "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3" , "Separator");
    
    private static final javax.xml.namespace.QName _BinaryStreamOpenMode_QNAME =
                new javax.xml.namespace.QName( "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "BinaryStreamOpenMode");
    
    private static final javax.xml.namespace.QName _Length_QNAME =
    	new javax.xml.namespace.QName(  "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "Length");
    
    private static final javax.xml.namespace.QName _DropBoxKey_QNAME =
    	new javax.xml.namespace.QName( "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "DropBoxKey");
    
    private static final javax.xml.namespace.QName _WriteCharacters_QNAME =
    	new javax.xml.namespace.QName(  "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "WriteCharacters");
    
    private static final javax.xml.namespace.QName _GeneralServiceException_QNAME =
                new javax.xml.namespace.QName( "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "GeneralServiceException");
    
    private static final javax.xml.namespace.QName _UnsupportedOperationException_QNAME =
                new javax.xml.namespace.QName( "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "UnsupportedOperationException");
    
    private static final javax.xml.namespace.QName _WriteBytes_QNAME =
    	new javax.xml.namespace.QName( "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "WriteBytes");
    
    private static final javax.xml.namespace.QName _TimeoutMillis_QNAME =
    	new javax.xml.namespace.QName( "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "TimeoutMillis");
    
    /**
     * JAXB builds this registry reflectively, so a public no-argument constructor must stay.
     */
    public ObjectFactory() {
    	
    }
    
    /**
     * Create an instance of {@link  ReadCharacters }
     */
    public ReadCharacters createReadCharacters() {
        // The create methods for plain types return empty beans and set no fields; callers fill
        // them in before marshalling.
        return new ReadCharacters();
    }

    
    /**
     * Create an instance of {@link  ReadBytesResponse}
     */
    public ReadBytesResponse createReadBytesResponse() {
    	return new ReadBytesResponse();
    }
    
    
    /**
     * Create an instance of {@link  ArrayOfIntsType }
     */
    public ArrayOfIntsType createArrayOfIntsType() {
    	return new ArrayOfIntsType();
    }

    
    /**
     * Create an instance of {@link  ReadLines }
     */
    public ReadLines createReadLines() {
    	return new ReadLines();
    }
    
    
    /**
     * Create an instance of {@link  WriteLinesResponse }
     */
    public WriteLinesResponse createWriteLinesResponse() {
    	return new WriteLinesResponse();
    }
    
    
    /**
     * Create an instance of {@link  ReadLinesResponse }
     */
    public ReadLinesResponse createReadLinesResponse() {
    	return new ReadLinesResponse();
    }
    
    
    /**
     * Create an instance of {@link  WriteLines }
     */
    public WriteLines createWriteLines() {
    	return new WriteLines();
    }
    
    
    /**
     * Create an instance of {@link  ReadBytes }
     */
    public ReadBytes createReadBytes() {
    	return new ReadBytes();
    }
    
    
    /**
     * Create an instance of {@link  ExceptionType }
     */
    public ExceptionType createExceptionType() {
    	return new ExceptionType();
    }
    
    
    /**
     * Create an instance of {@link  ReadCharactersResponse }
     */
    public ReadCharactersResponse createReadCharactersResponse() {
    	return new ReadCharactersResponse();
    }
    
    
    /**
     * Create an instance of {@link  ArrayOfLongsType }
     */
    public ArrayOfLongsType createArrayOfLongsType() {
    	return new ArrayOfLongsType();
    }
    
    
    /**
     * Create an instance of {@link  TextStreamOpenMode }
     */
    public TextStreamOpenMode createTextStreamOpenMode() {
    	return new TextStreamOpenMode();
    }
    
    
    /**
     * Create an instance of {@link  ArrayOfBooleansType }
     */
    public ArrayOfBooleansType createArrayOfBooleansType() {
    	return new ArrayOfBooleansType();
    }
    
    
    /**
     * Create an instance of {@link  ArrayOfStringsType }
     */
    public ArrayOfStringsType createArrayOfStringsType() {
    	return new ArrayOfStringsType();
    }
    
    /**
     * Create an instance of {@link JAXBElement<String> }}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3"
    		, name = "Separator")

    public JAXBElement<String> createSeparator(String value) {
        // A null scope makes JAXBElement treat this as a global element declaration, matching the
        // top-level @XmlElementDecl.
        return new JAXBElement<String>(_Separator_QNAME, String.class, null, value);
    }
    
    
    /**
     * Create an instance of {@link  com.ralnoro.svcs.streaming.client.types.StreamOpenModeType }{}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3"
                , name = "BinaryStreamOpenMode")

    public JAXBElement<StreamOpenModeType> createBinaryStreamOpenMode(StreamOpenModeType value) {
        // Binary open mode is wrapped as StreamOpenModeType, while text open mode has its own
        // TextStreamOpenMode bean from createTextStreamOpenMode.
        return new JAXBElement<StreamOpenModeType>(_BinaryStreamOpenMode_QNAME, StreamOpenModeType.class, null, value);
    }
    
    
    /**
     * Create an instance of {@link JAXBElement<BigInteger> }}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3"
    		, name = "Length")
    
    public JAXBElement<BigInteger> createLength(BigInteger value) {
    	// BigInteger keeps the schema integer unbounded, so large lengths are not truncated at
    	// this layer.
    	return new JAXBElement<BigInteger>(_Length_QNAME, BigInteger.class, null, value);
    }
    
    
    /**
     * Create an instance of {@link JAXBElement<String> }}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3"
    		, name = "DropBoxKey")
    
    public JAXBElement<String> createDropBoxKey(String value) {
    	return new JAXBElement<String>(_DropBoxKey_QNAME, String.class, null, value);
    }
    
    
    /**
     * Create an instance of {@link JAXBElement<String> }}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3"
    		, name = "WriteCharacters")

    public JAXBElement<String> createWriteCharacters(String value) {
    	return new JAXBElement<String>(_WriteCharacters_QNAME, String.class, null, value);
    }
    
    
    /**
     * Create an instance of {@link JAXBElement<ExceptionType> }}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3"
            , name = "GeneralServiceException")
    
    public JAXBElement<ExceptionType> createGeneralServiceException(ExceptionType value) {
    	// General and unsupported-operation faults share ExceptionType; only the QName tells them
    	// apart on the wire, so keep the two QNames distinct.
    	return new JAXBElement<ExceptionType>(_GeneralServiceException_QNAME, ExceptionType.class, null, value);
    }
    
    
    /**
     * Create an instance of {@link JAXBElement<ExceptionType> }}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3"
            , name = "UnsupportedOperationException")
    
    public JAXBElement<ExceptionType> createUnsupportedOperationException(ExceptionType value) {
    	// The same ExceptionType value may be wrapped under either fault name; the caller's choice
    	// of method decides which element is written.
    	return new JAXBElement<ExceptionType>(_UnsupportedOperationException_QNAME, ExceptionType.class, null, value);
    }
    
    
    /**
     * Create an instance of {@link JAXBElement<byte[]> }}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3"
    		, name = "WriteBytes")
    
    public JAXBElement<byte[]> createWriteBytes(byte[] value) {
    	// JAXB maps byte[] to base64 text by default, so the payload grows by about a third in
    	// XML: 3 bytes become 4 characters.
    	return new JAXBElement<byte[]>(_WriteBytes_QNAME, byte[].class, null, value);
    }
    
    
    /**
     * Create an instance of {@link JAXBElement<BigInteger> }}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3"
    		, name = "TimeoutMillis")
    
    public JAXBElement<BigInteger> createTimeoutMillis(BigInteger value) {
    	// TimeoutMillis is carried as BigInteger like Length; any narrowing to int or long happens
    	// in the caller.
    	return new JAXBElement<BigInteger>(_TimeoutMillis_QNAME, BigInteger.class, null, value);
    }
}

package com.ralnoro.svcs.streaming.client.types;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.ralnoro.svcs.streaming.client.types package. 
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
   * Qualified names for the global elements of the streaming commons schema. All of them share one
   * namespace, so the local part must match the schema element name exactly for JAXB to map it.
   */
  private static final QName _Separator_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "Separator");
  private static final QName _BinaryStreamOpenMode_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "BinaryStreamOpenMode");
  private static final QName _Length_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "Length");
  private static final QName _DropBoxKey_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "DropBoxKey");
  private static final QName _WriteCharacters_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "WriteCharacters");
  private static final QName _GeneralServiceException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "GeneralServiceException");
  private static final QName _UnsupportedOperationException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "UnsupportedOperationException");
  private static final QName _WriteBytes_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "WriteBytes");
  private static final QName _TimeoutMillis_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", "TimeoutMillis");

  /**
   * Create a new ObjectFactory that can be used to 
   * create new instances of schema derived classes 
   * for package: com.ralnoro.svcs.streaming.client.types
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link ArrayOfIntsType}
   * 
   */
  public ArrayOfIntsType createArrayOfIntsType() {
    // Each create method returns a new, empty instance. Nothing is cached or shared between calls.
    return new ArrayOfIntsType();
  }

  /**
   * Create an instance of {@link ExceptionType}
   * 
   */
  public ExceptionType createExceptionType() {
    return new ExceptionType();
  }

  /**
   * Create an instance of {@link TextStreamOpenMode}
   * 
   */
  public TextStreamOpenMode createTextStreamOpenMode() {
    return new TextStreamOpenMode();
  }

  /**
   * Create an instance of {@link ReadCharactersResponse}
   * 
   */
  public ReadCharactersResponse createReadCharactersResponse() {
    return new ReadCharactersResponse();
  }

  /**
   * Create an instance of {@link ReadLinesResponse}
   * 
   */
  public ReadLinesResponse createReadLinesResponse() {
    return new ReadLinesResponse();
  }

  /**
   * Create an instance of {@link WriteLines}
   * 
   */
  public WriteLines createWriteLines() {
    return new WriteLines();
  }

  /**
   * Create an instance of {@link ReadBytes}
   * 
   */
  public ReadBytes createReadBytes() {
    return new ReadBytes();
  }

  /**
   * Create an instance of {@link ArrayOfLongsType}
   * 
   */
  public ArrayOfLongsType createArrayOfLongsType() {
    return new ArrayOfLongsType();
  }

  /**
   * Create an instance of {@link ArrayOfBooleansType}
   * 
   */
  public ArrayOfBooleansType createArrayOfBooleansType() {
    return new ArrayOfBooleansType();
  }

  /**
   * Create an instance of {@link ReadBytesResponse}
   * 
   */
  public ReadBytesResponse createReadBytesResponse() {
    return new ReadBytesResponse();
  }

  /**
   * Create an instance of {@link WriteLinesResponse}
   * 
   */
  public WriteLinesResponse createWriteLinesResponse() {
    return new WriteLinesResponse();
  }

  /**
   * Create an instance of {@link ReadLines}
   * 
   */
  public ReadLines createReadLines() {
    return new ReadLines();
  }

  /**
   * Create an instance of {@link ArrayOfStringsType}
   * 
   */
  public ArrayOfStringsType createArrayOfStringsType() {
    return new ArrayOfStringsType();
  }

  /**
   * Create an instance of {@link ReadCharacters}
   * 
   */
  public ReadCharacters createReadCharacters() {
    return new ReadCharacters();
  }

  /**
   * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", name = "Separator")
  public JAXBElement<String> createSeparator(String value) {
    // The null scope marks a global element rather than one local to a type. The value is wrapped
    // as given, including null.
    return new JAXBElement<String>(_Separator_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement}{@code <}{@link StreamOpenModeType}{@code >}}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", name = "BinaryStreamOpenMode")
  public JAXBElement<StreamOpenModeType> createBinaryStreamOpenMode(StreamOpenModeType value) {
    return new JAXBElement<StreamOpenModeType>(_BinaryStreamOpenMode_QNAME, StreamOpenModeType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement}{@code <}{@link BigInteger}{@code >}}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", name = "Length")
  public JAXBElement<BigInteger> createLength(BigInteger value) {
    // Length is bound to BigInteger, so no int or long range limit applies at this layer. Callers
    // that narrow it must check the range themselves.
    return new JAXBElement<BigInteger>(_Length_QNAME, BigInteger.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", name = "DropBoxKey")
  public JAXBElement<String> createDropBoxKey(String value) {
    // DropBoxKey, Separator and WriteCharacters are all plain strings. Only the QName
    // distinguishes them on the wire.
    return new JAXBElement<String>(_DropBoxKey_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", name = "WriteCharacters")
  public JAXBElement<String> createWriteCharacters(String value) {
    return new JAXBElement<String>(_WriteCharacters_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement}{@code <}{@link ExceptionType}{@code >}}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", name = "GeneralServiceException")
  public JAXBElement<ExceptionType> createGeneralServiceException(ExceptionType value) {
    // Both exception elements carry an ExceptionType. Only the QName tells GeneralServiceException
    // apart from UnsupportedOperationException, so the two methods must keep their own names.
    return new JAXBElement<ExceptionType>(_GeneralServiceException_QNAME, ExceptionType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement}{@code <}{@link ExceptionType}{@code >}}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", name = "UnsupportedOperationException")
  public JAXBElement<ExceptionType> createUnsupportedOperationException(ExceptionType value) {
    return new JAXBElement<ExceptionType>(_UnsupportedOperationException_QNAME, ExceptionType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement}{@code <}{@link byte[]}{@code >}}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", name = "WriteBytes")
  public JAXBElement<byte[]> createWriteBytes(byte[] value) {
    // The cast has no effect. The array is wrapped rather than copied, so later changes to it show
    // in the element until it is marshalled.
    return new JAXBElement<byte[]>(_WriteBytes_QNAME, byte[].class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement}{@code <}{@link BigInteger}{@code >}}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3", name = "TimeoutMillis")
  public JAXBElement<BigInteger> createTimeoutMillis(BigInteger value) {
    // Uses the same BigInteger binding as Length, so the timeout value is not bounded by int or
    // long here.
    return new JAXBElement<BigInteger>(_TimeoutMillis_QNAME, BigInteger.class, null, value);
  }

}

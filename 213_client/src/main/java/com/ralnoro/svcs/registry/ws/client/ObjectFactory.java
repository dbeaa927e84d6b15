package com.ralnoro.svcs.registry.ws.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.svcs.registry.ws.client package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _GetServices_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "GetServices");
	/**
	 * Secured, MajorVersion and the other scalar names are declared here as global elements
	 * because RegisteredService, Service and ServiceParameters refer to them with ref in their
	 * schema fragments.
	 */
	private final static QName _Secured_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "Secured");
	private final static QName _GetService_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "GetService");
	private final static QName _GetServicesEx_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "GetServicesEx");
	private final static QName _MinorVersion_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"MinorVersion");
	private final static QName _Url_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "Url");
	private final static QName _GetServicesResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"GetServicesResponse");
	private final static QName _RegisteredService_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"RegisteredService");
	private final static QName _Name_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "Name");
	private final static QName _Interface_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "Interface");
	private final static QName _GetServiceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"GetServiceResponse");
	private final static QName _GetServiceEx_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "GetServiceEx");
	private final static QName _GetServiceExResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"GetServiceExResponse");
	private final static QName _MajorVersion_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"MajorVersion");
	private final static QName _ServiceParameters_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"ServiceParameters");
	private final static QName _GetServicesExResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"GetServicesExResponse");
	private final static QName _MicroVersion_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"MicroVersion");
	private final static QName _Value_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "Value");
	private final static QName _VersionPrecision_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"VersionPrecision");
	private final static QName _GetServicesFilteredByKeywordResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "GetServicesFilteredByKeywordResponse");
	private final static QName _GetServicesFilteredByKeyword_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2",
			"GetServicesFilteredByKeyword");
	/**
	 * Keyword is declared once as a global String element. The keyword lists repeat it once per
	 * list entry.
	 */
	private final static QName _Keyword_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", "Keyword");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.ralnoro.svcs.registry.ws.client
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of
	 * {@link GetServicesFilteredByKeywordResponse }
	 * 
	 */
	public GetServicesFilteredByKeywordResponse createGetServicesFilteredByKeywordResponse() {
		// The no-argument create methods return an empty instance with nothing filled in. In
		// RegisteredService and ServiceParameters the list fields stay null until their getter
		// first runs.
		return new GetServicesFilteredByKeywordResponse();
	}

	/**
	 * Create an instance of {@link Property }
	 * 
	 */
	public Property createProperty() {
		return new Property();
	}

	/**
	 * Create an instance of {@link GetServicesResult }
	 * 
	 */
	public GetServicesResult createGetServicesResult() {
		return new GetServicesResult();
	}

	/**
	 * Create an instance of {@link GetServicesResponse }
	 * 
	 */
	public GetServicesResponse createGetServicesResponse() {
		return new GetServicesResponse();
	}

	/**
	 * Create an instance of {@link GetServiceEx }
	 * 
	 */
	public GetServiceEx createGetServiceEx() {
		// Same name as the one-argument createGetServiceEx below. That overload wraps an existing
		// value in an element instead of creating a new object.
		return new GetServiceEx();
	}

	/**
	 * Create an instance of {@link ServiceParameters }
	 * 
	 */
	public ServiceParameters createServiceParameters() {
		return new ServiceParameters();
	}

	/**
	 * Create an instance of {@link GetServicesExResponse }
	 * 
	 */
	public GetServicesExResponse createGetServicesExResponse() {
		return new GetServicesExResponse();
	}

	/**
	 * Create an instance of {@link GetServices }
	 * 
	 */
	public GetServices createGetServices() {
		return new GetServices();
	}

	/**
	 * Create an instance of {@link Service }
	 * 
	 */
	public Service createService() {
		return new Service();
	}

	/**
	 * Create an instance of {@link RegisteredService }
	 * 
	 */
	public RegisteredService createRegisteredService() {
		return new RegisteredService();
	}

	/**
	 * Create an instance of {@link GetServiceResponse }
	 * 
	 */
	public GetServiceResponse createGetServiceResponse() {
		return new GetServiceResponse();
	}

	/**
	 * Create an instance of {@link GetService }
	 * 
	 */
	public GetService createGetService() {
		return new GetService();
	}

	/**
	 * Create an instance of {@link GetServicesFilteredByKeyword }
	 * 
	 */
	public GetServicesFilteredByKeyword createGetServicesFilteredByKeyword() {
		return new GetServicesFilteredByKeyword();
	}

	/**
	 * Create an instance of {@link GetServiceExResponse }
	 * 
	 */
	public GetServiceExResponse createGetServiceExResponse() {
		return new GetServiceExResponse();
	}

	/**
	 * Create an instance of {@link GetServicesEx }
	 * 
	 */
	public GetServicesEx createGetServicesEx() {
		return new GetServicesEx();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServices }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "GetServices")
	public JAXBElement<GetServices> createGetServices(GetServices value) {
		// A null scope makes this a global element. The request and response classes shown carry
		// no @XmlRootElement, so wrapping them this way is what lets them be marshalled as a
		// document root.
		return new JAXBElement<GetServices>(_GetServices_QNAME, GetServices.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "Secured")
	public JAXBElement<Boolean> createSecured(Boolean value) {
		// The value is a Boolean, not boolean, so null is accepted. JAXBElement.isNil() then
		// reports true.
		return new JAXBElement<Boolean>(_Secured_QNAME, Boolean.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetService }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "GetService")
	public JAXBElement<GetService> createGetService(GetService value) {
		// Marshalling takes the element name from the QName constant, while unmarshalling takes it
		// from the annotation. Renaming one without the other splits the two directions.
		return new JAXBElement<GetService>(_GetService_QNAME, GetService.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServicesEx }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "GetServicesEx")
	public JAXBElement<GetServicesEx> createGetServicesEx(GetServicesEx value) {
		return new JAXBElement<GetServicesEx>(_GetServicesEx_QNAME, GetServicesEx.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "MinorVersion")
	public JAXBElement<Integer> createMinorVersion(Integer value) {
		// Integer wrapper, so the value may be null, unlike the int version fields in
		// RegisteredService.
		return new JAXBElement<Integer>(_MinorVersion_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "Url")
	public JAXBElement<String> createUrl(String value) {
		// The string is wrapped as given. No URL syntax check happens here.
		return new JAXBElement<String>(_Url_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GetServicesResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "GetServicesResponse")
	public JAXBElement<GetServicesResponse> createGetServicesResponse(GetServicesResponse value) {
		return new JAXBElement<GetServicesResponse>(_GetServicesResponse_QNAME, GetServicesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link RegisteredService }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "RegisteredService")
	public JAXBElement<RegisteredService> createRegisteredService(RegisteredService value) {
		// Backs the ref used by GetServiceResponse and GetServiceExResponse for their single
		// RegisteredService child.
		return new JAXBElement<RegisteredService>(_RegisteredService_QNAME, RegisteredService.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "Name")
	public JAXBElement<String> createName(String value) {
		return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "Interface")
	public JAXBElement<String> createInterface(String value) {
		// Interface is only an element name here. The Java field behind it is called _interface
		// because interface is a keyword.
		return new JAXBElement<String>(_Interface_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GetServiceResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "GetServiceResponse")
	public JAXBElement<GetServiceResponse> createGetServiceResponse(GetServiceResponse value) {
		return new JAXBElement<GetServiceResponse>(_GetServiceResponse_QNAME, GetServiceResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServiceEx }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "GetServiceEx")
	public JAXBElement<GetServiceEx> createGetServiceEx(GetServiceEx value) {
		return new JAXBElement<GetServiceEx>(_GetServiceEx_QNAME, GetServiceEx.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GetServiceExResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "GetServiceExResponse")
	public JAXBElement<GetServiceExResponse> createGetServiceExResponse(GetServiceExResponse value) {
		return new JAXBElement<GetServiceExResponse>(_GetServiceExResponse_QNAME, GetServiceExResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "MajorVersion")
	public JAXBElement<Integer> createMajorVersion(Integer value) {
		return new JAXBElement<Integer>(_MajorVersion_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ServiceParameters }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "ServiceParameters")
	public JAXBElement<ServiceParameters> createServiceParameters(ServiceParameters value) {
		// ServiceParameters is the only child of GetServiceEx, and this global declaration backs
		// the ref in that type.
		return new JAXBElement<ServiceParameters>(_ServiceParameters_QNAME, ServiceParameters.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GetServicesExResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "GetServicesExResponse")
	public JAXBElement<GetServicesExResponse> createGetServicesExResponse(GetServicesExResponse value) {
		return new JAXBElement<GetServicesExResponse>(_GetServicesExResponse_QNAME, GetServicesExResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "MicroVersion")
	public JAXBElement<Integer> createMicroVersion(Integer value) {
		return new JAXBElement<Integer>(_MicroVersion_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "Value")
	public JAXBElement<String> createValue(String value) {
		return new JAXBElement<String>(_Value_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "VersionPrecision")
	public JAXBElement<String> createVersionPrecision(String value) {
		// VersionPrecision is a free String. This factory puts no limit on its values.
		return new JAXBElement<String>(_VersionPrecision_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GetServicesFilteredByKeywordResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "GetServicesFilteredByKeywordResponse")
	public JAXBElement<GetServicesFilteredByKeywordResponse> createGetServicesFilteredByKeywordResponse(
			GetServicesFilteredByKeywordResponse value) {
		// Wraps the keyword-filter response under its global element name, with the same null
		// scope as the other declarations.
		return new JAXBElement<GetServicesFilteredByKeywordResponse>(_GetServicesFilteredByKeywordResponse_QNAME, GetServicesFilteredByKeywordResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GetServicesFilteredByKeyword }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "GetServicesFilteredByKeyword")
	public JAXBElement<GetServicesFilteredByKeyword> createGetServicesFilteredByKeyword(GetServicesFilteredByKeyword value) {
		return new JAXBElement<GetServicesFilteredByKeyword>(_GetServicesFilteredByKeyword_QNAME, GetServicesFilteredByKeyword.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", name = "Keyword")
	public JAXBElement<String> createKeyword(String value) {
		// Wraps a single keyword. A list of keywords needs one element per entry.
		return new JAXBElement<String>(_Keyword_QNAME, String.class, null, value);
	}

}

package com.ralnoro.svcs.resultpackage.client.types;

import com.ralnoro.svcs.resultpackage.client.xmlschema.Adapter1;

import java.math.BigInteger;
import java.util.Calendar;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the com.ralnoro.svcs.resultpackage.client.types package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _URL_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "URL");
    private final static QName _PublishToFTP_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "PublishToFTP");
    /**
     * This element carries a Calendar. The create method for it is bound through Adapter1, not the
     * default date mapping.
     */
    private final static QName _DateTime_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "DateTime");
    private final static QName _ResultPackageFTPSpecifier_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "ResultPackageFTPSpecifier");
    private final static QName _FileEntryDescriptor_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "FileEntryDescriptor");
    private final static QName _Properties_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "Properties");
    private final static QName _OpenInfo_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "OpenInfo");
    private final static QName _DropBoxKey_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "DropBoxKey");
    private final static QName _PublishToFile_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "PublishToFile");
    private final static QName _PublishToLDAP_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "PublishToLDAP");
    private final static QName _ResultPackageFileSpecifier_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "ResultPackageFileSpecifier");
    /**
     * Count, TimeoutMillis and Index are all held as BigInteger, so their size is not limited to
     * the int or long range. Nothing in this class checks sign or range.
     */
    private final static QName _Count_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "Count");
    private final static QName _TimeoutMillis_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "TimeoutMillis");
    private final static QName _IfExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "IfExists");
    /**
     * IllegalArgumentException, ConnectionException, GeneralServiceException and
     * UnsupportedOperationException all wrap ExceptionType. Only the element name tells these
     * faults apart.
     */
    private final static QName _IllegalArgumentException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "IllegalArgumentException");
    private final static QName _ConnectionException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "ConnectionException");
    private final static QName _EntryDescription_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "EntryDescription");
    /**
     * "String" and "Boolean" are XML element names in the service namespace. They are not the Java
     * types they share a name with.
     */
    private final static QName _String_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "String");
    private final static QName _Filter_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "Filter");
    private final static QName _GeneralServiceException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "GeneralServiceException");
    private final static QName _Index_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "Index");
    private final static QName _UnsupportedOperationException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "UnsupportedOperationException");
    private final static QName _NameValueMap_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "NameValueMap");
    private final static QName _Boolean_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "Boolean");
    private final static QName _PublishSettings_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "PublishSettings");
    private final static QName _BrowseResultPackage_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "BrowseResultPackage");
    private final static QName _Description_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "Description");
    private final static QName _PublishToWebdavBasic_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "PublishToWebdavBasic");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ralnoro.svcs.resultpackage.client.types
     * 
     */
    public ObjectFactory() {
    }

    
    /**
     * Create an instance of {@link EntryDescriptionType }
     * 
     */
    public EntryDescriptionType createEntryDescriptionType() {
        // Each plain create method returns a new instance with every field unset. No defaults are
        // filled in and nothing is validated here, so required elements stay null until the caller
        // sets them.
        return new EntryDescriptionType();
    }

    /**
     * Create an instance of {@link HTMLEntryPartDescriptorType }
     * 
     */
    public HTMLEntryPartDescriptorType createHTMLEntryPartDescriptorType() {
        return new HTMLEntryPartDescriptorType();
    }

    /**
     * Create an instance of {@link PublishGeneric }
     * 
     */
    public PublishGeneric createPublishGeneric() {
        return new PublishGeneric();
    }

    /**
     * Create an instance of {@link HTMLEntryDescriptor }
     * 
     */
    public HTMLEntryDescriptor createHTMLEntryDescriptor() {
        return new HTMLEntryDescriptor();
    }

    /**
     * Create an instance of {@link NameValuePair }
     * 
     */
    public NameValuePair createNameValuePair() {
        return new NameValuePair();
    }

    /**
     * Create an instance of {@link PublishProtectedType }
     * 
     */
    public PublishProtectedType createPublishProtectedType() {
        return new PublishProtectedType();
    }

    /**
     * Create an instance of {@link CompanionList }
     * 
     */
    public CompanionList createCompanionList() {
        return new CompanionList();
    }

    /**
     * Create an instance of {@link AddEntry }
     * 
     */
    public AddEntry createAddEntry() {
        return new AddEntry();
    }

    /**
     * Create an instance of {@link ViwerDependenciesList }
     * 
     */
    public ViwerDependenciesList createViwerDependenciesList() {
        // The type name is used exactly as spelled. Callers and the schema refer to it by this
        // name.
        return new ViwerDependenciesList();
    }

    /**
     * Create an instance of {@link NameValueMapType }
     * 
     */
    public NameValueMapType createNameValueMapType() {
        return new NameValueMapType();
    }

    /**
     * Create an instance of {@link LibraryMemberEntryDescriptor }
     * 
     */
    public LibraryMemberEntryDescriptor createLibraryMemberEntryDescriptor() {
        return new LibraryMemberEntryDescriptor();
    }

    /**
     * Create an instance of {@link StreamOpen }
     * 
     */
    public StreamOpen createStreamOpen() {
        return new StreamOpen();
    }

    /**
     * Create an instance of {@link ViewerEntryDescriptor }
     * 
     */
    public ViewerEntryDescriptor createViewerEntryDescriptor() {
        return new ViewerEntryDescriptor();
    }

    /**
     * Create an instance of {@link PublishBaseType }
     * 
     */
    public PublishBaseType createPublishBaseType() {
        return new PublishBaseType();
    }

    /**
     * Create an instance of {@link ResultPackageSpecifier }
     * 
     */
    public ResultPackageSpecifier createResultPackageSpecifier() {
        return new ResultPackageSpecifier();
    }

    /**
     * Create an instance of {@link BodyItemsList.Item }
     * 
     */
    public BodyItemsList.Item createBodyItemsListItem() {
        // Item is a nested class, so the method name joins the outer and inner names.
        return new BodyItemsList.Item();
    }

    /**
     * Create an instance of {@link PublishLDAPType }
     * 
     */
    public PublishLDAPType createPublishLDAPType() {
        return new PublishLDAPType();
    }

    /**
     * Create an instance of {@link NameValuePairsList }
     * 
     */
    public NameValuePairsList createNameValuePairsList() {
        return new NameValuePairsList();
    }

    /**
     * Create an instance of {@link EntryTypeMismatchException }
     * 
     */
    public EntryTypeMismatchException createEntryTypeMismatchException() {
        return new EntryTypeMismatchException();
    }

    /**
     * Create an instance of {@link FileEntryDescriptorType }
     * 
     */
    public FileEntryDescriptorType createFileEntryDescriptorType() {
        return new FileEntryDescriptorType();
    }

    /**
     * Create an instance of {@link ExceptionType }
     * 
     */
    public ExceptionType createExceptionType() {
        return new ExceptionType();
    }

    /**
     * Create an instance of {@link PublishEmailType }
     * 
     */
    public PublishEmailType createPublishEmailType() {
        return new PublishEmailType();
    }

    /**
     * Create an instance of {@link ResultPackageSpecifier.ServerName }
     * 
     */
    public ResultPackageSpecifier.ServerName createResultPackageSpecifierServerName() {
        // The inner classes created here and below are distinct types from any top-level class
        // with a similar name.
        return new ResultPackageSpecifier.ServerName();
    }

    /**
     * Create an instance of {@link ViwerDependenciesList.Dependency }
     * 
     */
    public ViwerDependenciesList.Dependency createViwerDependenciesListDependency() {
        return new ViwerDependenciesList.Dependency();
    }

    /**
     * Create an instance of {@link PublishEmailType.DatasetEmailSpecifier }
     * 
     */
    public PublishEmailType.DatasetEmailSpecifier createPublishEmailTypeDatasetEmailSpecifier() {
        return new PublishEmailType.DatasetEmailSpecifier();
    }

    /**
     * Create an instance of {@link OpenIndexedItem }
     * 
     */
    public OpenIndexedItem createOpenIndexedItem() {
        return new OpenIndexedItem();
    }

    /**
     * Create an instance of {@link NameValueMapsList }
     * 
     */
    public NameValueMapsList createNameValueMapsList() {
        return new NameValueMapsList();
    }

    /**
     * Create an instance of {@link PublishEmailType.EmailAddresses }
     * 
     */
    public PublishEmailType.EmailAddresses createPublishEmailTypeEmailAddresses() {
        return new PublishEmailType.EmailAddresses();
    }

    /**
     * Create an instance of {@link ProtectedResultPackageSpecifier }
     * 
     */
    public ProtectedResultPackageSpecifier createProtectedResultPackageSpecifier() {
        return new ProtectedResultPackageSpecifier();
    }

    /**
     * Create an instance of {@link EntryDescriptionList }
     * 
     */
    public EntryDescriptionList createEntryDescriptionList() {
        return new EntryDescriptionList();
    }

    /**
     * Create an instance of {@link OpenViewerInfo }
     * 
     */
    public OpenViewerInfo createOpenViewerInfo() {
        return new OpenViewerInfo();
    }

    /**
     * Create an instance of {@link ReferenceEntryDescriptor }
     * 
     */
    public ReferenceEntryDescriptor createReferenceEntryDescriptor() {
        return new ReferenceEntryDescriptor();
    }

    /**
     * Create an instance of {@link BodyItemsList }
     * 
     */
    public BodyItemsList createBodyItemsList() {
        return new BodyItemsList();
    }

    /**
     * Create an instance of {@link ResultPackageMQSpecifier }
     * 
     */
    public ResultPackageMQSpecifier createResultPackageMQSpecifier() {
        return new ResultPackageMQSpecifier();
    }

    /**
     * Create an instance of {@link ResultPackageWebdavSpecifier.Namespace }
     * 
     */
    public ResultPackageWebdavSpecifier.Namespace createResultPackageWebdavSpecifierNamespace() {
        return new ResultPackageWebdavSpecifier.Namespace();
    }

    /**
     * Create an instance of {@link CompanionType }
     * 
     */
    public CompanionType createCompanionType() {
        return new CompanionType();
    }

    /**
     * Create an instance of {@link ResultPackageWebdavSpecifier }
     * 
     */
    public ResultPackageWebdavSpecifier createResultPackageWebdavSpecifier() {
        return new ResultPackageWebdavSpecifier();
    }

    /**
     * Create an instance of {@link OpenInfoType }
     * 
     */
    public OpenInfoType createOpenInfoType() {
        return new OpenInfoType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "URL")
    public JAXBElement<String> createURL(String value) {
        // A null scope declares this as a global element, usable anywhere in the namespace. A null
        // value gives an element whose isNil() is true.
        return new JAXBElement<String>(_URL_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PublishProtectedType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "PublishToFTP")
    public JAXBElement<PublishProtectedType> createPublishToFTP(PublishProtectedType value) {
        // PublishToFTP and PublishToWebdavBasic share PublishProtectedType, so the QName passed
        // here is the only thing that selects the destination element.
        return new JAXBElement<PublishProtectedType>(_PublishToFTP_QNAME, PublishProtectedType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Calendar }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "DateTime")
    @XmlJavaTypeAdapter(Adapter1 .class)
    public JAXBElement<Calendar> createDateTime(Calendar value) {
        // @XmlJavaTypeAdapter makes JAXB pass this element's Calendar through Adapter1 in both
        // marshalling and unmarshalling. Adapter1 decides the text form of the value.
        return new JAXBElement<Calendar>(_DateTime_QNAME, Calendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProtectedResultPackageSpecifier }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "ResultPackageFTPSpecifier")
    public JAXBElement<ProtectedResultPackageSpecifier> createResultPackageFTPSpecifier(ProtectedResultPackageSpecifier value) {
        // The FTP specifier uses ProtectedResultPackageSpecifier, unlike the file and browse
        // elements, which use ResultPackageSpecifier.
        return new JAXBElement<ProtectedResultPackageSpecifier>(_ResultPackageFTPSpecifier_QNAME, ProtectedResultPackageSpecifier.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FileEntryDescriptorType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "FileEntryDescriptor")
    public JAXBElement<FileEntryDescriptorType> createFileEntryDescriptor(FileEntryDescriptorType value) {
        return new JAXBElement<FileEntryDescriptorType>(_FileEntryDescriptor_QNAME, FileEntryDescriptorType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NameValuePair }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Properties")
    public JAXBElement<NameValuePair> createProperties(NameValuePair value) {
        // Properties holds a single NameValuePair, not a NameValuePairsList. Repeating properties
        // means repeating the element.
        return new JAXBElement<NameValuePair>(_Properties_QNAME, NameValuePair.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OpenInfoType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "OpenInfo")
    public JAXBElement<OpenInfoType> createOpenInfo(OpenInfoType value) {
        return new JAXBElement<OpenInfoType>(_OpenInfo_QNAME, OpenInfoType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "DropBoxKey")
    public JAXBElement<String> createDropBoxKey(String value) {
        return new JAXBElement<String>(_DropBoxKey_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PublishBaseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "PublishToFile")
    public JAXBElement<PublishBaseType> createPublishToFile(PublishBaseType value) {
        // PublishToFile and PublishSettings both declare PublishBaseType. A PublishProtectedType
        // or PublishEmailType instance can still be passed, because both extend it. JAXB then
        // records the actual type with xsi:type.
        return new JAXBElement<PublishBaseType>(_PublishToFile_QNAME, PublishBaseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PublishLDAPType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "PublishToLDAP")
    public JAXBElement<PublishLDAPType> createPublishToLDAP(PublishLDAPType value) {
        return new JAXBElement<PublishLDAPType>(_PublishToLDAP_QNAME, PublishLDAPType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResultPackageSpecifier }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "ResultPackageFileSpecifier")
    public JAXBElement<ResultPackageSpecifier> createResultPackageFileSpecifier(ResultPackageSpecifier value) {
        // ResultPackageFileSpecifier and BrowseResultPackage share ResultPackageSpecifier. Only
        // the QName differs between the two.
        return new JAXBElement<ResultPackageSpecifier>(_ResultPackageFileSpecifier_QNAME, ResultPackageSpecifier.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Count")
    public JAXBElement<BigInteger> createCount(BigInteger value) {
        // The BigInteger is stored as given. A negative count is not rejected here.
        return new JAXBElement<BigInteger>(_Count_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "TimeoutMillis")
    public JAXBElement<BigInteger> createTimeoutMillis(BigInteger value) {
        // This value is stored without checks. The unit is implied only by the element name.
        return new JAXBElement<BigInteger>(_TimeoutMillis_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IfExistsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "IfExists")
    public JAXBElement<IfExistsType> createIfExists(IfExistsType value) {
        return new JAXBElement<IfExistsType>(_IfExists_QNAME, IfExistsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "IllegalArgumentException")
    public JAXBElement<ExceptionType> createIllegalArgumentException(ExceptionType value) {
        // The same ExceptionType instance may be wrapped under different fault names. Choosing the
        // right create method is what sets the reported fault.
        return new JAXBElement<ExceptionType>(_IllegalArgumentException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "ConnectionException")
    public JAXBElement<ExceptionType> createConnectionException(ExceptionType value) {
        return new JAXBElement<ExceptionType>(_ConnectionException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntryDescriptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "EntryDescription")
    public JAXBElement<EntryDescriptionType> createEntryDescription(EntryDescriptionType value) {
        return new JAXBElement<EntryDescriptionType>(_EntryDescription_QNAME, EntryDescriptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "String")
    public JAXBElement<String> createString(String value) {
        // This wraps a bare string under the element name "String". An empty string is kept as an
        // empty element; it is not nil.
        return new JAXBElement<String>(_String_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Filter")
    public JAXBElement<String> createFilter(String value) {
        return new JAXBElement<String>(_Filter_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "GeneralServiceException")
    public JAXBElement<ExceptionType> createGeneralServiceException(ExceptionType value) {
        return new JAXBElement<ExceptionType>(_GeneralServiceException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Index")
    public JAXBElement<BigInteger> createIndex(BigInteger value) {
        // This is the global Index element. It is separate from the Index field inside
        // OpenIndexedItem, which is bound by that class's own annotations.
        return new JAXBElement<BigInteger>(_Index_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "UnsupportedOperationException")
    public JAXBElement<ExceptionType> createUnsupportedOperationException(ExceptionType value) {
        return new JAXBElement<ExceptionType>(_UnsupportedOperationException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NameValueMapType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "NameValueMap")
    public JAXBElement<NameValueMapType> createNameValueMap(NameValueMapType value) {
        return new JAXBElement<NameValueMapType>(_NameValueMap_QNAME, NameValueMapType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Boolean")
    public JAXBElement<Boolean> createBoolean(Boolean value) {
        // The Boolean wrapper allows null, which produces a nil element instead of true or false.
        return new JAXBElement<Boolean>(_Boolean_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PublishBaseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "PublishSettings")
    public JAXBElement<PublishBaseType> createPublishSettings(PublishBaseType value) {
        // This uses the same declared type as PublishToFile. The QName is what separates settings
        // from a publish request.
        return new JAXBElement<PublishBaseType>(_PublishSettings_QNAME, PublishBaseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResultPackageSpecifier }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "BrowseResultPackage")
    public JAXBElement<ResultPackageSpecifier> createBrowseResultPackage(ResultPackageSpecifier value) {
        return new JAXBElement<ResultPackageSpecifier>(_BrowseResultPackage_QNAME, ResultPackageSpecifier.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Description")
    public JAXBElement<String> createDescription(String value) {
        return new JAXBElement<String>(_Description_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PublishProtectedType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "PublishToWebdavBasic")
    public JAXBElement<PublishProtectedType> createPublishToWebdavBasic(PublishProtectedType value) {
        // This shares PublishProtectedType with PublishToFTP. Swapping the QName sends the same
        // data to a different element.
        return new JAXBElement<PublishProtectedType>(_PublishToWebdavBasic_QNAME, PublishProtectedType.class, null, value);
    }

}

/*
 * Gives JAXB one place to create the result-package client types, both when it unmarshals
 * responses and when callers build requests. The no-argument methods each return a new, empty
 * instance of one bound class, including several static nested classes. The methods that take a
 * value wrap it in a JAXBElement under a fixed qualified name. That lets a bare value such as a
 * String, BigInteger or Calendar be written as a named top-level element, and tells apart names
 * that share one Java type. The class keeps no instance state: every field is a static final
 * QName, so any factory instance behaves the same as any other.
 */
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
 * JAXB looks for element declarations in a class marked with this annotation; the XmlElementDecl
 * methods below only take effect if JAXB finds this class, for example when the context is built
 * from this package or this class. A namespace and local name declared in more than one
 * XmlElementDecl method could make the mapping ambiguous, so each name here is declared once.
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * Every QName shares one namespace and differs only in its local part; when reading, JAXB
     * matches incoming elements against these exact pairs, so changing a namespace or local name
     * here breaks the match with the wire format unless it changes in the matching XmlElementDecl
     * too.
     */
    private final static QName _URL_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "URL");
    private final static QName _PublishToFTP_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "PublishToFTP");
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
     * Count, TimeoutMillis and Index all carry BigInteger values, so only this QName, not the Java
     * type, tells the three elements apart.
     */
    private final static QName _Count_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "Count");
    private final static QName _TimeoutMillis_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "TimeoutMillis");
    private final static QName _IfExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "IfExists");
    /**
     * The four exception names, IllegalArgumentException, ConnectionException,
     * GeneralServiceException and UnsupportedOperationException, all map to ExceptionType; a
     * reader of the payload has to look at the element name, via JAXBElement.getName, to learn
     * which kind of fault arrived.
     */
    private final static QName _IllegalArgumentException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "IllegalArgumentException");
    private final static QName _ConnectionException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "ConnectionException");
    private final static QName _EntryDescription_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", "EntryDescription");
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
     * Each no-argument creator returns a fresh object on every call and never reuses one, so two
     * calls never share state; fields start as the bound class's own constructor leaves them.
     */
    public CompanionList createCompanionList() {
        return new CompanionList();
    }

    /**
     * ServerName is a nested class of ResultPackageSpecifier; the creator's name joins the outer
     * and inner class names, and `new` works without an outer instance, which shows the nested
     * class is static.
     */
    public ResultPackageSpecifier.ServerName createResultPackageSpecifierServerName() {
        return new ResultPackageSpecifier.ServerName();
    }

    public OpenIndexedItem createOpenIndexedItem() {
        return new OpenIndexedItem();
    }

    public EntryDescriptionType createEntryDescriptionType() {
        return new EntryDescriptionType();
    }

    /**
     * Item belongs to BodyItemsList and is made apart from the list itself; a caller builds items
     * here and adds them to a list from createBodyItemsList, since this method never links the
     * two.
     */
    public BodyItemsList.Item createBodyItemsListItem() {
        return new BodyItemsList.Item();
    }

    public LibraryMemberEntryDescriptor createLibraryMemberEntryDescriptor() {
        return new LibraryMemberEntryDescriptor();
    }

    public PublishProtectedType createPublishProtectedType() {
        return new PublishProtectedType();
    }

    public AddEntry createAddEntry() {
        return new AddEntry();
    }

    public ViewerEntryDescriptor createViewerEntryDescriptor() {
        return new ViewerEntryDescriptor();
    }

    public PublishEmailType.EmailAddresses createPublishEmailTypeEmailAddresses() {
        return new PublishEmailType.EmailAddresses();
    }

    public PublishGeneric createPublishGeneric() {
        return new PublishGeneric();
    }

    public OpenViewerInfo createOpenViewerInfo() {
        return new OpenViewerInfo();
    }

    public PublishEmailType.DatasetEmailSpecifier createPublishEmailTypeDatasetEmailSpecifier() {
        return new PublishEmailType.DatasetEmailSpecifier();
    }

    public FileEntryDescriptorType createFileEntryDescriptorType() {
        return new FileEntryDescriptorType();
    }

    public OpenInfoType createOpenInfoType() {
        return new OpenInfoType();
    }

    public HTMLEntryDescriptor createHTMLEntryDescriptor() {
        return new HTMLEntryDescriptor();
    }

    public PublishBaseType createPublishBaseType() {
        return new PublishBaseType();
    }

    public HTMLEntryPartDescriptorType createHTMLEntryPartDescriptorType() {
        return new HTMLEntryPartDescriptorType();
    }

    /**
     * ViwerDependenciesList keeps its spelling as declared; the creator name follows the class
     * name exactly, so renaming the class means renaming this method as well.
     */
    public ViwerDependenciesList createViwerDependenciesList() {
        return new ViwerDependenciesList();
    }

    public ReferenceEntryDescriptor createReferenceEntryDescriptor() {
        return new ReferenceEntryDescriptor();
    }

    public NameValuePair createNameValuePair() {
        return new NameValuePair();
    }

    public ResultPackageWebdavSpecifier createResultPackageWebdavSpecifier() {
        return new ResultPackageWebdavSpecifier();
    }

    public NameValueMapsList createNameValueMapsList() {
        return new NameValueMapsList();
    }

    public EntryDescriptionList createEntryDescriptionList() {
        return new EntryDescriptionList();
    }

    public ProtectedResultPackageSpecifier createProtectedResultPackageSpecifier() {
        return new ProtectedResultPackageSpecifier();
    }

    public PublishEmailType createPublishEmailType() {
        return new PublishEmailType();
    }

    public ResultPackageMQSpecifier createResultPackageMQSpecifier() {
        return new ResultPackageMQSpecifier();
    }

    public ResultPackageSpecifier createResultPackageSpecifier() {
        return new ResultPackageSpecifier();
    }

    public ResultPackageWebdavSpecifier.Namespace createResultPackageWebdavSpecifierNamespace() {
        return new ResultPackageWebdavSpecifier.Namespace();
    }

    public EntryTypeMismatchException createEntryTypeMismatchException() {
        return new EntryTypeMismatchException();
    }

    public StreamOpen createStreamOpen() {
        return new StreamOpen();
    }

    public CompanionType createCompanionType() {
        return new CompanionType();
    }

    public NameValueMapType createNameValueMapType() {
        return new NameValueMapType();
    }

    public BodyItemsList createBodyItemsList() {
        return new BodyItemsList();
    }

    public ViwerDependenciesList.Dependency createViwerDependenciesListDependency() {
        return new ViwerDependenciesList.Dependency();
    }

    public ExceptionType createExceptionType() {
        return new ExceptionType();
    }

    public PublishLDAPType createPublishLDAPType() {
        return new PublishLDAPType();
    }

    public NameValuePairsList createNameValuePairsList() {
        return new NameValuePairsList();
    }

    /**
     * Each value creator below passes null as the scope, which JAXBElement treats as global scope,
     * so the element is a top-level declaration and not local to one enclosing type.
     */
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "URL"
    )
    public JAXBElement<String> createURL(String value) {
        // The declared type passed here, String.class, is what JAXB uses to write the value; a
        // null value is allowed and JAXBElement reports it as nil, while the name and declared
        // type must be non-null.
        return new JAXBElement<>(_URL_QNAME, String.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "PublishToFTP"
    )
    public JAXBElement<PublishProtectedType> createPublishToFTP(PublishProtectedType value) {
        return new JAXBElement<>(_PublishToFTP_QNAME, PublishProtectedType.class, null, value);
    }

    /**
     * The adapter annotation names Adapter1 as the converter JAXB uses for the Calendar value of
     * this one element; the other elements here use no adapter, so a change in the date format
     * must go through that adapter.
     */
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "DateTime"
    )
    public JAXBElement<Calendar> createDateTime(Calendar value) {
        // Calendar.class is the declared type on the Java side; the form written to XML comes from
        // the adapter named above, not from Calendar alone.
        return new JAXBElement<>(_DateTime_QNAME, Calendar.class, null, value);
    }

    /**
     * ResultPackageFTPSpecifier is the only element here that wraps
     * ProtectedResultPackageSpecifier, while ResultPackageFileSpecifier and BrowseResultPackage
     * both wrap the plain ResultPackageSpecifier.
     */
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "ResultPackageFTPSpecifier"
    )
    public JAXBElement<ProtectedResultPackageSpecifier> createResultPackageFTPSpecifier(ProtectedResultPackageSpecifier value) {
        return new JAXBElement<>(_ResultPackageFTPSpecifier_QNAME, ProtectedResultPackageSpecifier.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "FileEntryDescriptor"
    )
    public JAXBElement<FileEntryDescriptorType> createFileEntryDescriptor(FileEntryDescriptorType value) {
        return new JAXBElement<>(_FileEntryDescriptor_QNAME, FileEntryDescriptorType.class, null, value);
    }

    /**
     * The element is named Properties but holds a single NameValuePair; a caller that needs
     * several pairs wraps each one on its own or uses a list type such as NameValuePairsList.
     */
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "Properties"
    )
    public JAXBElement<NameValuePair> createProperties(NameValuePair value) {
        return new JAXBElement<>(_Properties_QNAME, NameValuePair.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "OpenInfo"
    )
    public JAXBElement<OpenInfoType> createOpenInfo(OpenInfoType value) {
        return new JAXBElement<>(_OpenInfo_QNAME, OpenInfoType.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "DropBoxKey"
    )
    public JAXBElement<String> createDropBoxKey(String value) {
        return new JAXBElement<>(_DropBoxKey_QNAME, String.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "PublishToFile"
    )
    public JAXBElement<PublishBaseType> createPublishToFile(PublishBaseType value) {
        return new JAXBElement<>(_PublishToFile_QNAME, PublishBaseType.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "PublishToLDAP"
    )
    public JAXBElement<PublishLDAPType> createPublishToLDAP(PublishLDAPType value) {
        return new JAXBElement<>(_PublishToLDAP_QNAME, PublishLDAPType.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "ResultPackageFileSpecifier"
    )
    public JAXBElement<ResultPackageSpecifier> createResultPackageFileSpecifier(ResultPackageSpecifier value) {
        return new JAXBElement<>(_ResultPackageFileSpecifier_QNAME, ResultPackageSpecifier.class, null, value);
    }

    /**
     * BigInteger has no size limit, so a very large Count or Index from the service is read
     * without overflow; narrowing it to int or long later is where overflow could occur.
     */
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "Count"
    )
    public JAXBElement<BigInteger> createCount(BigInteger value) {
        return new JAXBElement<>(_Count_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "TimeoutMillis"
    )
    public JAXBElement<BigInteger> createTimeoutMillis(BigInteger value) {
        return new JAXBElement<>(_TimeoutMillis_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "IfExists"
    )
    public JAXBElement<IfExistsType> createIfExists(IfExistsType value) {
        return new JAXBElement<>(_IfExists_QNAME, IfExistsType.class, null, value);
    }

    /**
     * The same ExceptionType object may be wrapped under any of the four exception names; for
     * example, passing one instance to this method and to createConnectionException gives two
     * elements that differ only in QName.
     */
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "IllegalArgumentException"
    )
    public JAXBElement<ExceptionType> createIllegalArgumentException(ExceptionType value) {
        return new JAXBElement<>(_IllegalArgumentException_QNAME, ExceptionType.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "ConnectionException"
    )
    public JAXBElement<ExceptionType> createConnectionException(ExceptionType value) {
        return new JAXBElement<>(_ConnectionException_QNAME, ExceptionType.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "EntryDescription"
    )
    public JAXBElement<EntryDescriptionType> createEntryDescription(EntryDescriptionType value) {
        return new JAXBElement<>(_EntryDescription_QNAME, EntryDescriptionType.class, null, value);
    }

    /**
     * URL, DropBoxKey, String, Filter and Description all wrap a plain String; each gets its own
     * element name, so picking the wrong creator sends the right text under the wrong tag without
     * any Java type error.
     */
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "String"
    )
    public JAXBElement<String> createString(String value) {
        return new JAXBElement<>(_String_QNAME, String.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "Filter"
    )
    public JAXBElement<String> createFilter(String value) {
        return new JAXBElement<>(_Filter_QNAME, String.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "GeneralServiceException"
    )
    public JAXBElement<ExceptionType> createGeneralServiceException(ExceptionType value) {
        return new JAXBElement<>(_GeneralServiceException_QNAME, ExceptionType.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "Index"
    )
    public JAXBElement<BigInteger> createIndex(BigInteger value) {
        return new JAXBElement<>(_Index_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "UnsupportedOperationException"
    )
    public JAXBElement<ExceptionType> createUnsupportedOperationException(ExceptionType value) {
        return new JAXBElement<>(_UnsupportedOperationException_QNAME, ExceptionType.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "NameValueMap"
    )
    public JAXBElement<NameValueMapType> createNameValueMap(NameValueMapType value) {
        return new JAXBElement<>(_NameValueMap_QNAME, NameValueMapType.class, null, value);
    }

    /**
     * The value is a boxed Boolean, so null is accepted and yields a nil element, which is not the
     * same as false.
     */
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "Boolean"
    )
    public JAXBElement<Boolean> createBoolean(Boolean value) {
        return new JAXBElement<>(_Boolean_QNAME, Boolean.class, null, value);
    }

    /**
     * PublishSettings and PublishToFile both wrap PublishBaseType; one instance can be sent under
     * either name, and the QName chosen here decides which element the service receives.
     */
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "PublishSettings"
    )
    public JAXBElement<PublishBaseType> createPublishSettings(PublishBaseType value) {
        return new JAXBElement<>(_PublishSettings_QNAME, PublishBaseType.class, null, value);
    }

    /**
     * BrowseResultPackage reuses ResultPackageSpecifier, the same type as
     * ResultPackageFileSpecifier, so the element name is the only thing that separates a browse
     * request's specifier from a file specifier.
     */
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "BrowseResultPackage"
    )
    public JAXBElement<ResultPackageSpecifier> createBrowseResultPackage(ResultPackageSpecifier value) {
        return new JAXBElement<>(_BrowseResultPackage_QNAME, ResultPackageSpecifier.class, null, value);
    }

    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "Description"
    )
    public JAXBElement<String> createDescription(String value) {
        return new JAXBElement<>(_Description_QNAME, String.class, null, value);
    }

    /**
     * PublishToWebdavBasic shares PublishProtectedType with PublishToFTP; as with the other shared
     * types, the QName constant passed to JAXBElement picks the destination element, and the value
     * object carries no marker of which one it is meant for.
     */
    @XmlElementDecl(
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
            name = "PublishToWebdavBasic"
    )
    public JAXBElement<PublishProtectedType> createPublishToWebdavBasic(PublishProtectedType value) {
        return new JAXBElement<>(_PublishToWebdavBasic_QNAME, PublishProtectedType.class, null, value);
    }
}

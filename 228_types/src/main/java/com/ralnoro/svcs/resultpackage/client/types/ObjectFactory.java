/*
 * Acts as the JAXB registry for the result-package service client types. It offers two kinds of
 * factory method. No-argument methods return a fresh, empty instance of a bound class, which JAXB
 * or callers can then fill in. Methods taking a value wrap that value in a JAXBElement under one
 * of the global element names, so the value can be marshalled as a root or global element. Each
 * wrapper method pairs a static QName constant with an @XmlElementDecl that repeats the same
 * namespace and local name. The class holds no instance state, so every instance behaves the same.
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

@XmlRegistry
public class ObjectFactory
{
    private final static QName _URL_QNAME           = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "URL");
    /**
     * PublishToFTP and PublishToWebdavBasic both wrap PublishProtectedType, so only this element
     * name tells a reader which target a protected publish setting is meant for.
     */
    private final static QName _PublishToFTP_QNAME  = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "PublishToFTP");
    /**
     * Used only by createDateTime, whose Calendar value also passes through the declared type
     * adapter.
     */
    private final static QName _DateTime_QNAME      = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "DateTime");
    /**
     * Unlike ResultPackageFileSpecifier and BrowseResultPackage, which take
     * ResultPackageSpecifier, this element takes the ProtectedResultPackageSpecifier type.
     */
    private final static QName _ResultPackageFTPSpecifier_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "ResultPackageFTPSpecifier");
    private final static QName _FileEntryDescriptor_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "FileEntryDescriptor");
    /**
     * Despite the plural local name, the element mapped to this name wraps a single NameValuePair.
     */
    private final static QName _Properties_QNAME    = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "Properties");
    private final static QName _OpenInfo_QNAME      = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "OpenInfo");
    private final static QName _DropBoxKey_QNAME    = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "DropBoxKey");
    private final static QName _PublishToFile_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "PublishToFile");
    private final static QName _PublishToLDAP_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "PublishToLDAP");
    private final static QName _ResultPackageFileSpecifier_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "ResultPackageFileSpecifier");
    /**
     * Count, TimeoutMillis and Index all wrap BigInteger, so large values are not cut off when
     * Java reads them; any range limit would come from the schema or the service.
     */
    private final static QName _Count_QNAME         = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "Count");
    private final static QName _TimeoutMillis_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "TimeoutMillis");
    private final static QName _IfExists_QNAME      = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "IfExists");
    /**
     * IllegalArgumentException, ConnectionException, GeneralServiceException and
     * UnsupportedOperationException all wrap ExceptionType. A fault's kind is carried only by
     * which of these element names it arrives under.
     */
    private final static QName _IllegalArgumentException_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "IllegalArgumentException");
    private final static QName _ConnectionException_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "ConnectionException");
    private final static QName _EntryDescription_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "EntryDescription");
    /**
     * String and Boolean are global elements that wrap a plain String or Boolean. Callers use them
     * where an operation takes or returns a single simple value.
     */
    private final static QName _String_QNAME        = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "String");
    private final static QName _Filter_QNAME        = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "Filter");
    private final static QName _GeneralServiceException_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "GeneralServiceException");
    private final static QName _Index_QNAME         = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "Index");
    private final static QName _UnsupportedOperationException_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "UnsupportedOperationException");
    private final static QName _NameValueMap_QNAME  = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "NameValueMap");
    private final static QName _Boolean_QNAME       = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "Boolean");
    private final static QName _PublishSettings_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "PublishSettings");
    private final static QName _BrowseResultPackage_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "BrowseResultPackage");
    private final static QName _Description_QNAME   = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "Description");
    private final static QName _PublishToWebdavBasic_QNAME = new QName(
                                                            "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service",
                                                            "PublishToWebdavBasic");

    /**
     * JAXB creates the registry reflectively to call its factory methods, so this public
     * no-argument constructor must stay. It needs no setup because all the shared state is in the
     * static QName constants.
     */
    public ObjectFactory()
    {
    }

    /**
     * Each no-argument factory returns a new, empty object on every call, with nothing cached or
     * shared. Callers fill in the fields afterwards, and two calls never return the same object.
     */
    public ReferenceEntryDescriptor createReferenceEntryDescriptor()
    {
        return new ReferenceEntryDescriptor();
    }

    public BodyItemsList createBodyItemsList()
    {
        return new BodyItemsList();
    }

    public FileEntryDescriptorType createFileEntryDescriptorType()
    {
        return new FileEntryDescriptorType();
    }

    public CompanionList createCompanionList()
    {
        return new CompanionList();
    }

    /**
     * The type name is spelled as it is declared. A caller must use this exact spelling, because
     * the method name follows the class name.
     */
    public ViwerDependenciesList createViwerDependenciesList()
    {
        return new ViwerDependenciesList();
    }

    public OpenIndexedItem createOpenIndexedItem()
    {
        return new OpenIndexedItem();
    }

    public ResultPackageWebdavSpecifier createResultPackageWebdavSpecifier()
    {
        return new ResultPackageWebdavSpecifier();
    }

    public ExceptionType createExceptionType()
    {
        return new ExceptionType();
    }

    /**
     * The qualified new expression works without an outer PublishEmailType instance, which the
     * language allows only for a static nested class. The nested value can therefore be built on
     * its own and attached to its parent later.
     */
    public PublishEmailType.EmailAddresses createPublishEmailTypeEmailAddresses()
    {
        return new PublishEmailType.EmailAddresses();
    }

    public PublishLDAPType createPublishLDAPType()
    {
        return new PublishLDAPType();
    }

    public EntryDescriptionList createEntryDescriptionList()
    {
        return new EntryDescriptionList();
    }

    /**
     * Like the other nested-type factories, this builds the inner Dependency directly, with no
     * enclosing ViwerDependenciesList. The caller must add it to a list itself.
     */
    public ViwerDependenciesList.Dependency createViwerDependenciesListDependency()
    {
        return new ViwerDependenciesList.Dependency();
    }

    public PublishGeneric createPublishGeneric()
    {
        return new PublishGeneric();
    }

    public AddEntry createAddEntry()
    {
        return new AddEntry();
    }

    public LibraryMemberEntryDescriptor createLibraryMemberEntryDescriptor()
    {
        return new LibraryMemberEntryDescriptor();
    }

    public NameValueMapsList createNameValueMapsList()
    {
        return new NameValueMapsList();
    }

    public PublishEmailType createPublishEmailType()
    {
        return new PublishEmailType();
    }

    public OpenViewerInfo createOpenViewerInfo()
    {
        return new OpenViewerInfo();
    }

    public NameValuePairsList createNameValuePairsList()
    {
        return new NameValuePairsList();
    }

    /**
     * Builds a single BodyItemsList.Item, separate from any list. It stays detached until the
     * caller adds it to a BodyItemsList.
     */
    public BodyItemsList.Item createBodyItemsListItem()
    {
        return new BodyItemsList.Item();
    }

    public CompanionType createCompanionType()
    {
        return new CompanionType();
    }

    public EntryDescriptionType createEntryDescriptionType()
    {
        return new EntryDescriptionType();
    }

    public OpenInfoType createOpenInfoType()
    {
        return new OpenInfoType();
    }

    /**
     * Builds the nested ServerName of ResultPackageSpecifier. It has no link to a specifier until
     * a caller sets it on one.
     */
    public ResultPackageSpecifier.ServerName createResultPackageSpecifierServerName()
    {
        return new ResultPackageSpecifier.ServerName();
    }

    public NameValuePair createNameValuePair()
    {
        return new NameValuePair();
    }

    public ProtectedResultPackageSpecifier createProtectedResultPackageSpecifier()
    {
        return new ProtectedResultPackageSpecifier();
    }

    public ViewerEntryDescriptor createViewerEntryDescriptor()
    {
        return new ViewerEntryDescriptor();
    }

    /**
     * Builds the exception type as a plain bound object through its no-argument constructor.
     * Nothing is thrown here.
     */
    public EntryTypeMismatchException createEntryTypeMismatchException()
    {
        return new EntryTypeMismatchException();
    }

    public NameValueMapType createNameValueMapType()
    {
        return new NameValueMapType();
    }

    public HTMLEntryDescriptor createHTMLEntryDescriptor()
    {
        return new HTMLEntryDescriptor();
    }

    /**
     * The dataset e-mail specifier is nested in PublishEmailType, next to EmailAddresses, and is
     * created the same way, apart from its parent.
     */
    public PublishEmailType.DatasetEmailSpecifier createPublishEmailTypeDatasetEmailSpecifier()
    {
        return new PublishEmailType.DatasetEmailSpecifier();
    }

    /**
     * The WebDAV specifier's Namespace is a static nested type, created here with no WebDAV
     * specifier attached.
     */
    public ResultPackageWebdavSpecifier.Namespace createResultPackageWebdavSpecifierNamespace()
    {
        return new ResultPackageWebdavSpecifier.Namespace();
    }

    public PublishBaseType createPublishBaseType()
    {
        return new PublishBaseType();
    }

    public HTMLEntryPartDescriptorType createHTMLEntryPartDescriptorType()
    {
        return new HTMLEntryPartDescriptorType();
    }

    public ResultPackageSpecifier createResultPackageSpecifier()
    {
        return new ResultPackageSpecifier();
    }

    public PublishProtectedType createPublishProtectedType()
    {
        return new PublishProtectedType();
    }

    public ResultPackageMQSpecifier createResultPackageMQSpecifier()
    {
        return new ResultPackageMQSpecifier();
    }

    public StreamOpen createStreamOpen()
    {
        return new StreamOpen();
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "URL")
    public JAXBElement<String> createURL(String value)
    {
        return new JAXBElement<String>(_URL_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "PublishToFTP")
    public JAXBElement<PublishProtectedType> createPublishToFTP(PublishProtectedType value)
    {
        return new JAXBElement<PublishProtectedType>(_PublishToFTP_QNAME, PublishProtectedType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "DateTime")
    @XmlJavaTypeAdapter(value = Adapter1.class)
    public JAXBElement<Calendar> createDateTime(Calendar value)
    {
        return new JAXBElement<Calendar>(_DateTime_QNAME, Calendar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "ResultPackageFTPSpecifier")
    public JAXBElement<ProtectedResultPackageSpecifier> createResultPackageFTPSpecifier(
            ProtectedResultPackageSpecifier value)
    {
        // The declared type here is ProtectedResultPackageSpecifier, while the file and browse
        // elements use ResultPackageSpecifier. Code that reads this element gets the protected
        // variant.
        return new JAXBElement<ProtectedResultPackageSpecifier>(_ResultPackageFTPSpecifier_QNAME,
                ProtectedResultPackageSpecifier.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "FileEntryDescriptor")
    public JAXBElement<FileEntryDescriptorType> createFileEntryDescriptor(FileEntryDescriptorType value)
    {
        // Wraps a FileEntryDescriptorType under FileEntryDescriptor. The element name drops the
        // Type suffix of the class name.
        return new JAXBElement<FileEntryDescriptorType>(_FileEntryDescriptor_QNAME, FileEntryDescriptorType.class,
                null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Properties")
    public JAXBElement<NameValuePair> createProperties(NameValuePair value)
    {
        // Properties wraps one NameValuePair per element. Several properties would appear as
        // repeated elements, not as one wrapper around a list.
        return new JAXBElement<NameValuePair>(_Properties_QNAME, NameValuePair.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "OpenInfo")
    public JAXBElement<OpenInfoType> createOpenInfo(OpenInfoType value)
    {
        return new JAXBElement<OpenInfoType>(_OpenInfo_QNAME, OpenInfoType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "DropBoxKey")
    public JAXBElement<String> createDropBoxKey(String value)
    {
        // DropBoxKey carries a plain String. Nothing here checks its format or whether it is
        // empty.
        return new JAXBElement<String>(_DropBoxKey_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "PublishToFile")
    public JAXBElement<PublishBaseType> createPublishToFile(PublishBaseType value)
    {
        // PublishToFile and PublishSettings share PublishBaseType, so the same value can be
        // marshalled under either name. The caller picks the one that fits the call.
        return new JAXBElement<PublishBaseType>(_PublishToFile_QNAME, PublishBaseType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "PublishToLDAP")
    public JAXBElement<PublishLDAPType> createPublishToLDAP(PublishLDAPType value)
    {
        // The only element bound to PublishLDAPType. The LDAP publish settings travel under this
        // name alone.
        return new JAXBElement<PublishLDAPType>(_PublishToLDAP_QNAME, PublishLDAPType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "ResultPackageFileSpecifier")
    public JAXBElement<ResultPackageSpecifier> createResultPackageFileSpecifier(ResultPackageSpecifier value)
    {
        // Uses the same ResultPackageSpecifier type as BrowseResultPackage. Only the QName
        // separates a file-publish target from a browse request.
        return new JAXBElement<ResultPackageSpecifier>(_ResultPackageFileSpecifier_QNAME, ResultPackageSpecifier.class,
                null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Count")
    public JAXBElement<BigInteger> createCount(BigInteger value)
    {
        return new JAXBElement<BigInteger>(_Count_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "TimeoutMillis")
    public JAXBElement<BigInteger> createTimeoutMillis(BigInteger value)
    {
        // Carries a timeout as a BigInteger. This method does no unit conversion or range check,
        // so, for example, 30000 is passed through as written.
        return new JAXBElement<BigInteger>(_TimeoutMillis_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "IfExists")
    public JAXBElement<IfExistsType> createIfExists(IfExistsType value)
    {
        // IfExists wraps IfExistsType, whose allowed values come from that type, not from this
        // factory.
        return new JAXBElement<IfExistsType>(_IfExists_QNAME, IfExistsType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "IllegalArgumentException")
    public JAXBElement<ExceptionType> createIllegalArgumentException(ExceptionType value)
    {
        // Wraps an ExceptionType under the IllegalArgumentException name. The wrapped object does
        // not change with the element name.
        return new JAXBElement<ExceptionType>(_IllegalArgumentException_QNAME, ExceptionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "ConnectionException")
    public JAXBElement<ExceptionType> createConnectionException(ExceptionType value)
    {
        return new JAXBElement<ExceptionType>(_ConnectionException_QNAME, ExceptionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "EntryDescription")
    public JAXBElement<EntryDescriptionType> createEntryDescription(EntryDescriptionType value)
    {
        return new JAXBElement<EntryDescriptionType>(_EntryDescription_QNAME, EntryDescriptionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "String")
    public JAXBElement<String> createString(String value)
    {
        return new JAXBElement<String>(_String_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Filter")
    public JAXBElement<String> createFilter(String value)
    {
        // Filter is a plain String. This factory does not parse or check its syntax.
        return new JAXBElement<String>(_Filter_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "GeneralServiceException")
    public JAXBElement<ExceptionType> createGeneralServiceException(ExceptionType value)
    {
        return new JAXBElement<ExceptionType>(_GeneralServiceException_QNAME, ExceptionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Index")
    public JAXBElement<BigInteger> createIndex(BigInteger value)
    {
        // Index, like Count, uses BigInteger, so a caller with an int or long must convert, for
        // example with BigInteger.valueOf(3).
        return new JAXBElement<BigInteger>(_Index_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "UnsupportedOperationException")
    public JAXBElement<ExceptionType> createUnsupportedOperationException(ExceptionType value)
    {
        return new JAXBElement<ExceptionType>(_UnsupportedOperationException_QNAME, ExceptionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "NameValueMap")
    public JAXBElement<NameValueMapType> createNameValueMap(NameValueMapType value)
    {
        // NameValueMap wraps a single NameValueMapType. NameValueMapsList, created above, is the
        // list type for several of them.
        return new JAXBElement<NameValueMapType>(_NameValueMap_QNAME, NameValueMapType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Boolean")
    public JAXBElement<Boolean> createBoolean(Boolean value)
    {
        // Takes a boxed Boolean, so a null value produces a nil element instead of a default
        // false.
        return new JAXBElement<Boolean>(_Boolean_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "PublishSettings")
    public JAXBElement<PublishBaseType> createPublishSettings(PublishBaseType value)
    {
        // PublishSettings uses the same PublishBaseType as PublishToFile, so both names take a
        // value built by createPublishBaseType.
        return new JAXBElement<PublishBaseType>(_PublishSettings_QNAME, PublishBaseType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "BrowseResultPackage")
    public JAXBElement<ResultPackageSpecifier> createBrowseResultPackage(ResultPackageSpecifier value)
    {
        // BrowseResultPackage takes the same ResultPackageSpecifier as ResultPackageFileSpecifier.
        // The element name alone marks the value as a browse request.
        return new JAXBElement<ResultPackageSpecifier>(_BrowseResultPackage_QNAME, ResultPackageSpecifier.class, null,
                value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "Description")
    public JAXBElement<String> createDescription(String value)
    {
        return new JAXBElement<String>(_Description_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", name = "PublishToWebdavBasic")
    public JAXBElement<PublishProtectedType> createPublishToWebdavBasic(PublishProtectedType value)
    {
        // The last of the protected publish wrappers. It shares PublishProtectedType with
        // PublishToFTP, so one configured value can be sent under either element name.
        return new JAXBElement<PublishProtectedType>(_PublishToWebdavBasic_QNAME, PublishProtectedType.class, null,
                value);
    }

}

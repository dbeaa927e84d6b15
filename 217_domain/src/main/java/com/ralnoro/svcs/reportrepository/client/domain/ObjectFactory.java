/*
 * Tells the JAXB runtime how to build and name the XML messages of a report-repository service
 * client. JAXB scans this @XmlRegistry class when a JAXBContext covers the package, and each
 * @XmlElementDecl method declares one global element in a single shared namespace. The
 * zero-argument create...Type methods return fresh, empty beans for callers to fill in. The
 * one-argument create methods wrap a value in a JAXBElement named by one of the static QName
 * constants, which are built once when the class loads. The factory has no instance fields, so
 * each result depends only on the argument passed. A typical call builds a request bean, wraps it
 * with its matching element method and marshals it. A reply is unmarshalled to a JAXBElement, and
 * getName() tells apart elements that share a Java type, as the many fault elements over
 * ExceptionType do.
 */
package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * <p>This object contains factory methods for each
 * Java content interface and Java element interface
 * in the com.ralnoro.svcs.reportrepository.client.domain package.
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
     * Created once at class load and reused by every createServiceException call. The local part
     * starts with an upper-case letter, and QName comparison is case-sensitive, so it must match
     * the schema exactly.
     */
    private final static QName _ServiceException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ServiceException");
    private final static QName _SetAttributeCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setAttributeCacheItemServiceInterfaceRequest");
    /**
     * Names the clear-cache request element, which
     * createClearCacheRepositoryFactoryServiceInterfaceRequest wraps around a
     * ClearCacheRepositoryFactoryServiceInterfaceRequestType value.
     */
    private final static QName _ClearCacheRepositoryFactoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "clearCacheRepositoryFactoryServiceInterfaceRequest");
    /**
     * Used by createIsDirectoryDirectoryServiceInterfaceRequest. The directory-side response and
     * the entry-side request each have their own separate constant.
     */
    private final static QName _IsDirectoryDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isDirectoryDirectoryServiceInterfaceRequest");
    /**
     * Read by createListCacheItemsCacheServiceInterfaceRequest. A static final QName is immutable,
     * so this one instance can back every wrapper made for the element.
     */
    private final static QName _ListCacheItemsCacheServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "listCacheItemsCacheServiceInterfaceRequest");
    /**
     * Local name of a Boolean-valued element, used by createHasReportRepositoryService. It is a
     * different element from the longer hasReportRepositoryServiceRepositoryServiceInterface
     * request and response names.
     */
    private final static QName _HasReportRepositoryService_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "hasReportRepositoryService");
    /**
     * Response element for the directory-side entry-exists call, paired by name with
     * _EntryExistsDirectoryServiceInterfaceRequest_QNAME.
     */
    private final static QName _EntryExistsDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryExistsDirectoryServiceInterfaceResponse");
    /**
     * Request name used by createGetRootDirectoryRepositoryServiceInterfaceRequest. The matching
     * response constant has the same name with Response in place of Request.
     */
    private final static QName _GetRootDirectoryRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getRootDirectoryRepositoryServiceInterfaceRequest");
    /**
     * One of many fault element names whose value type is ExceptionType. After unmarshalling, only
     * this QName tells this fault apart from the others.
     */
    private final static QName _RepositoryCreateException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryCreateException");
    /**
     * String element used by createEntryPathUrl. The pathUrl, dirPathUrl, projectPathUrl and
     * moveToDirPathUrl elements each have their own constant, so these names must not be mixed up.
     */
    private final static QName _EntryPathUrl_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryPathUrl");
    /**
     * Used by createGetAttributesCacheItemServiceInterfaceRequest. The plural Attributes makes
     * this a different element from the singular getAttribute cache-item request.
     */
    private final static QName _GetAttributesCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributesCacheItemServiceInterfaceRequest");
    /**
     * Boolean element used by createPingResult. The declared type is the Boolean wrapper, so the
     * value may be null.
     */
    private final static QName _PingResult_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "pingResult");
    /**
     * Used by createRenameToDirectoryServiceInterfaceRequest. The entry-side and project-side
     * rename requests each have a separate constant.
     */
    private final static QName _RenameToDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "renameToDirectoryServiceInterfaceRequest");
    /**
     * Response element for the repository-name lookup, wrapped by
     * createGetNameRepositoryServiceInterfaceResponse.
     */
    private final static QName _GetNameRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameRepositoryServiceInterfaceResponse");
    /**
     * Capitalised local part for the list element that createKeywordList wraps around
     * KeywordListType. The singular Keyword element is typed as String and has its own constant.
     */
    private final static QName _KeywordList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "KeywordList");
    /**
     * Fault element over ExceptionType, used by createRepositoryDeleteException. As with every
     * fault constant here, the name is the only mark that survives unmarshalling.
     */
    private final static QName _RepositoryDeleteException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryDeleteException");
    /**
     * Used by createGetAttributesEntryServiceInterfaceRequest. It is the entry-side sibling of the
     * cache-item getAttributes request name.
     */
    private final static QName _GetAttributesEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributesEntryServiceInterfaceRequest");
    /**
     * Fault element name used by createRepositoryException. Because it also carries ExceptionType,
     * code that sorts faults must compare QNames, not Java classes.
     */
    private final static QName _RepositoryException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryException");
    /**
     * Entry-side isDirectory request name, used by createIsDirectoryEntryServiceInterfaceRequest.
     */
    private final static QName _IsDirectoryEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isDirectoryEntryServiceInterfaceRequest");
    /**
     * Entry-side entry-exists request name, used by createEntryExistsEntryServiceInterfaceRequest.
     */
    private final static QName _EntryExistsEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryExistsEntryServiceInterfaceRequest");
    /**
     * Fault element name that createContentException wraps around an ExceptionType value.
     */
    private final static QName _ContentException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ContentException");
    /**
     * Request name used by createMoveToDirectoryServiceInterfaceRequest. The String element
     * moveToDirPathUrl is declared separately with its own constant.
     */
    private final static QName _MoveToDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "moveToDirectoryServiceInterfaceRequest");
    /**
     * Response counterpart of the entry-side isDirectory request, used by
     * createIsDirectoryEntryServiceInterfaceResponse.
     */
    private final static QName _IsDirectoryEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isDirectoryEntryServiceInterfaceResponse");
    /**
     * Element used by createCacheNameList, which wraps a CacheNameListType. The singular cacheName
     * element is typed as String and is separate.
     */
    private final static QName _CacheNameList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheNameList");
    /**
     * Boolean element name used by createEntryExists.
     */
    private final static QName _EntryExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryExists");
    /**
     * Element name for createSizeOfContent, the only wrapper in this factory whose declared type
     * is Long.
     */
    private final static QName _SizeOfContent_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "sizeOfContent");
    /**
     * Request name used by createDeleteProjectContentServiceInterfaceRequest.
     */
    private final static QName _DeleteProjectContentServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteProjectContentServiceInterfaceRequest");
    /**
     * Fault element over ExceptionType for createUnsupportedOperationException. It is only an XML
     * name and has no runtime tie to java.lang.UnsupportedOperationException.
     */
    private final static QName _UnsupportedOperationException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "UnsupportedOperationException");
    /**
     * Capitalised list element used by createUserIdList with UserIdListType. The single UserId
     * element has its own constant.
     */
    private final static QName _UserIdList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "UserIdList");
    /**
     * Response name for the ensure-path call, used by
     * createEnsurePathRepositoryServiceInterfaceResponse.
     */
    private final static QName _EnsurePathRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ensurePathRepositoryServiceInterfaceResponse");
    /**
     * Response name used by createGetCacheStatusRepositoryFactoryServiceInterfaceResponse. A plain
     * String cacheStatus element is declared separately.
     */
    private final static QName _GetCacheStatusRepositoryFactoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getCacheStatusRepositoryFactoryServiceInterfaceResponse");
    /**
     * Response name for reading project content, used by
     * createGetProjectContentServiceInterfaceResponse.
     */
    private final static QName _GetProjectContentServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getProjectContentServiceInterfaceResponse");
    /**
     * Request name used by createExistsCacheItemCacheServiceInterfaceRequest.
     */
    private final static QName _ExistsCacheItemCacheServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsCacheItemCacheServiceInterfaceRequest");
    /**
     * Request name used by createGetEntryRepositoryServiceInterfaceRequest. The directory-side
     * getEntry request is a different element with its own constant.
     */
    private final static QName _GetEntryRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getEntryRepositoryServiceInterfaceRequest");
    /**
     * Request name used by createGetRepositoryIdRepositoryServiceInterfaceRequest.
     */
    private final static QName _GetRepositoryIdRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getRepositoryIdRepositoryServiceInterfaceRequest");
    /**
     * Request name used by createCreateEntryDirectoryServiceInterfaceRequest. The method name
     * doubles Create because the create prefix is added to an element name that already starts
     * with create.
     */
    private final static QName _CreateEntryDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createEntryDirectoryServiceInterfaceRequest");
    /**
     * Boolean element name used by createDeleteCaches.
     */
    private final static QName _DeleteCaches_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteCaches");
    /**
     * Fault element over ExceptionType, used by createContentFileException.
     */
    private final static QName _ContentFileException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ContentFileException");
    /**
     * Request name used by createSetContentCacheItemServiceInterfaceRequest.
     */
    private final static QName _SetContentCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setContentCacheItemServiceInterfaceRequest");
    /**
     * Request name for reading a single attribute on an entry, used by
     * createGetAttributeEntryServiceInterfaceRequest.
     */
    private final static QName _GetAttributeEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributeEntryServiceInterfaceRequest");
    /**
     * Request name used by createGetDirectoryRepositoryServiceInterfaceRequest. The
     * getDirectoryDirectory and getDirectoryFromName requests are distinct elements with their own
     * constants.
     */
    private final static QName _GetDirectoryRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryRepositoryServiceInterfaceRequest");
    /**
     * Request name used by createLockCacheItemServiceInterfaceRequest. The unlock request has its
     * own constant.
     */
    private final static QName _LockCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "lockCacheItemServiceInterfaceRequest");
    /**
     * Response name used by createGetParentEntryEntryServiceInterfaceResponse.
     */
    private final static QName _GetParentEntryEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getParentEntryEntryServiceInterfaceResponse");
    /**
     * String element name used by createRootFolderName.
     */
    private final static QName _RootFolderName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "rootFolderName");
    /**
     * Request name used by createGetSizeOfContentEntryServiceInterfaceRequest. Content is singular
     * here, unlike the cache-item getSizeOfContents names.
     */
    private final static QName _GetSizeOfContentEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getSizeOfContentEntryServiceInterfaceRequest");
    /**
     * Response name used by createGetNameDirectoryServiceInterfaceResponse.
     */
    private final static QName _GetNameDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameDirectoryServiceInterfaceResponse");
    /**
     * Boolean element name used by createCacheItemExists.
     */
    private final static QName _CacheItemExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheItemExists");
    /**
     * Short String element used by createName. Every constant shares the same namespace, so only
     * the local part separates it from entryName, dirName and the other name elements.
     */
    private final static QName _Name_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "name");
    /**
     * Boolean element name used by createCacheNameExists.
     */
    private final static QName _CacheNameExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheNameExists");
    /**
     * Request name used by createCreateDirectoryDirectoryServiceInterfaceRequest.
     */
    private final static QName _CreateDirectoryDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createDirectoryDirectoryServiceInterfaceRequest");
    /**
     * Fault element over ExceptionType, used by createContentMalformedNameException.
     */
    private final static QName _ContentMalformedNameException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ContentMalformedNameException");
    /**
     * Request name used by createGetEntryDirectoryServiceInterfaceRequest.
     */
    private final static QName _GetEntryDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getEntryDirectoryServiceInterfaceRequest");
    /**
     * Fault element over ExceptionType for createIllegalArgumentException. It is an XML name only
     * and is not tied to java.lang.IllegalArgumentException.
     */
    private final static QName _IllegalArgumentException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "IllegalArgumentException");
    /**
     * Capitalised String element used by createKeyword. KeywordList is a separate element with a
     * list type.
     */
    private final static QName _Keyword_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "Keyword");
    /**
     * Request name used by createSetContentWithOptionEntryServiceInterfaceRequest. The plain
     * setContent request has its own constant.
     */
    private final static QName _SetContentWithOptionEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setContentWithOptionEntryServiceInterfaceRequest");
    /**
     * Request name used by createGetProjectContentServiceInterfaceRequest.
     */
    private final static QName _GetProjectContentServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getProjectContentServiceInterfaceRequest");
    /**
     * Response name used by createGetSizeOfContentsCacheItemServiceInterfaceResponse.
     */
    private final static QName _GetSizeOfContentsCacheItemServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getSizeOfContentsCacheItemServiceInterfaceResponse");
    /**
     * Response name used by createGetHomeDirectoryRepositoryServiceInterfaceResponse. A String
     * homeDirectory element is also declared, with its own constant.
     */
    private final static QName _GetHomeDirectoryRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getHomeDirectoryRepositoryServiceInterfaceResponse");
    /**
     * Element name used by createAttributes to wrap an AttributesType.
     */
    private final static QName _Attributes_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "attributes");
    /**
     * String element name used by createPathUrl.
     */
    private final static QName _PathUrl_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "pathUrl");
    /**
     * Request name used by createWriteProjectContentServiceInterfaceRequest.
     */
    private final static QName _WriteProjectContentServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "writeProjectContentServiceInterfaceRequest");
    /**
     * Boolean element used by createIsDirectory. It differs from the isDirectory request and
     * response names that carry the service suffix.
     */
    private final static QName _IsDirectory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isDirectory");
    /**
     * Request name used by createRefreshPathUrlRepositoryServiceInterfaceRequest.
     */
    private final static QName _RefreshPathUrlRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "refreshPathUrlRepositoryServiceInterfaceRequest");
    /**
     * Request name used by createDeleteCacheServiceInterfaceRequest. The deleteCacheItem request
     * and the Boolean deleteCaches element are other elements.
     */
    private final static QName _DeleteCacheServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteCacheServiceInterfaceRequest");
    /**
     * Response name used by createGetContentEntryServiceInterfaceResponse.
     */
    private final static QName _GetContentEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getContentEntryServiceInterfaceResponse");
    /**
     * String element name used by createDirName.
     */
    private final static QName _DirName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "dirName");
    /**
     * Response name used by createExistsCacheCacheSetServiceInterfaceResponse.
     */
    private final static QName _ExistsCacheCacheSetServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsCacheCacheSetServiceInterfaceResponse");
    /**
     * String element name used by createHomeDirectory.
     */
    private final static QName _HomeDirectory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "homeDirectory");
    /**
     * String element name used by createRepositoryId.
     */
    private final static QName _RepositoryId_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "repositoryId");
    /**
     * Response name used by createGetRootDirectoryRepositoryServiceInterfaceResponse.
     */
    private final static QName _GetRootDirectoryRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getRootDirectoryRepositoryServiceInterfaceResponse");
    /**
     * Request name used by createGetNameDirectoryServiceInterfaceRequest.
     */
    private final static QName _GetNameDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameDirectoryServiceInterfaceRequest");
    /**
     * Request name used by createUnlockCacheItemServiceInterfaceRequest.
     */
    private final static QName _UnlockCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "unlockCacheItemServiceInterfaceRequest");
    /**
     * Request name used by createSetAttributesCacheItemServiceInterfaceRequest, the plural form.
     */
    private final static QName _SetAttributesCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setAttributesCacheItemServiceInterfaceRequest");
    /**
     * Boolean element name used by createEmpty.
     */
    private final static QName _Empty_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "empty");
    /**
     * Request name used by createDeleteEntryServiceInterfaceRequest.
     */
    private final static QName _DeleteEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteEntryServiceInterfaceRequest");
    /**
     * Request name used by createGetReportRepositoryRepositoryFactoryServiceInterfaceRequest. The
     * plural getReportRepositories request is a separate element.
     */
    private final static QName _GetReportRepositoryRepositoryFactoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getReportRepositoryRepositoryFactoryServiceInterfaceRequest");
    /**
     * Response name used by createPingDAVServerUtilServiceInterfaceResponse. The Boolean
     * pingResult is its own element.
     */
    private final static QName _PingDAVServerUtilServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "pingDAVServerUtilServiceInterfaceResponse");
    /**
     * Fault element over ExceptionType, used by createRepositoryDuplicateNameException.
     */
    private final static QName _RepositoryDuplicateNameException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryDuplicateNameException");
    /**
     * Request name used by createGetNameEntryServiceInterfaceRequest.
     */
    private final static QName _GetNameEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameEntryServiceInterfaceRequest");
    /**
     * Request name used by
     * createEnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest. The
     * lower-case rootfolder inside the local part must be kept exactly as written.
     */
    private final static QName _EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ensureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest");
    /**
     * Request name used by createExistsCacheCacheSetServiceInterfaceRequest.
     */
    private final static QName _ExistsCacheCacheSetServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsCacheCacheSetServiceInterfaceRequest");
    /**
     * Request name used by createSetAttributesEntryServiceInterfaceRequest.
     */
    private final static QName _SetAttributesEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setAttributesEntryServiceInterfaceRequest");
    /**
     * Fault element over ExceptionType, used by createRepositoryIOException.
     */
    private final static QName _RepositoryIOException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryIOException");
    /**
     * String element name used by createRootDirectory.
     */
    private final static QName _RootDirectory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "rootDirectory");
    /**
     * Response name used by createGetContentCacheItemServiceInterfaceResponse.
     */
    private final static QName _GetContentCacheItemServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getContentCacheItemServiceInterfaceResponse");
    /**
     * Response name used by createGetReportRepositoryRepositoryFactoryServiceInterfaceResponse.
     */
    private final static QName _GetReportRepositoryRepositoryFactoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getReportRepositoryRepositoryFactoryServiceInterfaceResponse");
    /**
     * Request name used by createGetNameRepositoryServiceInterfaceRequest.
     */
    private final static QName _GetNameRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameRepositoryServiceInterfaceRequest");
    /**
     * Response name used by createCreateEntryDirectoryServiceInterfaceResponse.
     */
    private final static QName _CreateEntryDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createEntryDirectoryServiceInterfaceResponse");
    /**
     * String element name used by createCacheName.
     */
    private final static QName _CacheName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheName");
    /**
     * Request name used by createEnsurePathRepositoryServiceInterfaceRequest.
     */
    private final static QName _EnsurePathRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ensurePathRepositoryServiceInterfaceRequest");
    /**
     * String element name used by createLoginId.
     */
    private final static QName _LoginId_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "loginId");
    /**
     * Fault element over ExceptionType, used by createSecurityException. It has no runtime link to
     * java.lang.SecurityException.
     */
    private final static QName _SecurityException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "SecurityException");
    /**
     * Request name used by createEntryExistsDirectoryServiceInterfaceRequest.
     */
    private final static QName _EntryExistsDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryExistsDirectoryServiceInterfaceRequest");
    /**
     * Response name used by createEntryExistsEntryServiceInterfaceResponse.
     */
    private final static QName _EntryExistsEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryExistsEntryServiceInterfaceResponse");
    /**
     * Request name used by createDeleteDirectoryServiceInterfaceRequest. The deleteWithNoFilter
     * request is a distinct directory element.
     */
    private final static QName _DeleteDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteDirectoryServiceInterfaceRequest");
    /**
     * Request name used by createDeleteCacheItemServiceInterfaceRequest.
     */
    private final static QName _DeleteCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteCacheItemServiceInterfaceRequest");
    /**
     * Response name used by createGetEntryRepositoryServiceInterfaceResponse.
     */
    private final static QName _GetEntryRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getEntryRepositoryServiceInterfaceResponse");
    /**
     * Request name used by createGetContentEntryServiceInterfaceRequest.
     */
    private final static QName _GetContentEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getContentEntryServiceInterfaceRequest");
    /**
     * String element used by createRepositoryName. The shorter reposName is a separate element.
     */
    private final static QName _RepositoryName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "repositoryName");
    /**
     * Request name used by createIsEmptyEntryServiceInterfaceRequest.
     */
    private final static QName _IsEmptyEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isEmptyEntryServiceInterfaceRequest");
    /**
     * String element name used by createProjectName.
     */
    private final static QName _ProjectName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "projectName");
    /**
     * Request name used by createHasReportRepositoryServiceRepositoryServiceInterfaceRequest.
     */
    private final static QName _HasReportRepositoryServiceRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "hasReportRepositoryServiceRepositoryServiceInterfaceRequest");
    /**
     * Request name used by createCreateCacheCacheSetServiceInterfaceRequest.
     */
    private final static QName _CreateCacheCacheSetServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createCacheCacheSetServiceInterfaceRequest");
    /**
     * Element name used by createContent, the only wrapper here over a byte array. JAXB writes
     * that array as base64 text by default.
     */
    private final static QName _Content_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "content");
    /**
     * String element name used by createDirPathUrl.
     */
    private final static QName _DirPathUrl_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "dirPathUrl");
    /**
     * String element name used by createChangeType.
     */
    private final static QName _ChangeType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "changeType");
    /**
     * Request name used by createDeleteTransientDataImportedEntryServiceInterfaceRequest.
     */
    private final static QName _DeleteTransientDataImportedEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteTransientDataImportedEntryServiceInterfaceRequest");
    /**
     * Fault element over ExceptionType, used by createRepositoryNotDirectoryException.
     */
    private final static QName _RepositoryNotDirectoryException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryNotDirectoryException");
    /**
     * Response name used by createCreateDirectoryDirectoryServiceInterfaceResponse.
     */
    private final static QName _CreateDirectoryDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createDirectoryDirectoryServiceInterfaceResponse");
    /**
     * Element name used by createCacheItemNameList to wrap a CacheItemNameListType.
     */
    private final static QName _CacheItemNameList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheItemNameList");
    /**
     * Request name used by createDeleteWithNoFilterDirectoryServiceInterfaceRequest.
     */
    private final static QName _DeleteWithNoFilterDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteWithNoFilterDirectoryServiceInterfaceRequest");
    /**
     * String element used by createReposName. The list form is the separate reposNameList element.
     */
    private final static QName _ReposName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "reposName");
    /**
     * Request name used by createGetAttributeCacheItemServiceInterfaceRequest, the singular form.
     */
    private final static QName _GetAttributeCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributeCacheItemServiceInterfaceRequest");
    /**
     * String element name used by createNewName.
     */
    private final static QName _NewName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "newName");
    /**
     * Element name used by createAttrValue, the only wrapper here whose declared type is Object.
     */
    private final static QName _AttrValue_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "attrValue");
    /**
     * Response name used by createGetEntryDirectoryServiceInterfaceResponse.
     */
    private final static QName _GetEntryDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getEntryDirectoryServiceInterfaceResponse");
    /**
     * Response name used by createGetDirectoryRepositoryServiceInterfaceResponse.
     */
    private final static QName _GetDirectoryRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryRepositoryServiceInterfaceResponse");
    /**
     * Response name used by createGetDirectoryFromNameRepositoryServiceInterfaceResponse.
     */
    private final static QName _GetDirectoryFromNameRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryFromNameRepositoryServiceInterfaceResponse");
    /**
     * String element name used by createCacheItemName.
     */
    private final static QName _CacheItemName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheItemName");
    /**
     * Request name used by createCloseRepositoryServiceInterfaceRequest.
     */
    private final static QName _CloseRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "closeRepositoryServiceInterfaceRequest");
    /**
     * Fault element over ExceptionType, used by createRepositoryIllegalNameException.
     */
    private final static QName _RepositoryIllegalNameException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryIllegalNameException");
    /**
     * Request name used by createListCachesCacheSetServiceInterfaceRequest.
     */
    private final static QName _ListCachesCacheSetServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "listCachesCacheSetServiceInterfaceRequest");
    /**
     * Request name used by createDeleteContentEntryServiceInterfaceRequest.
     */
    private final static QName _DeleteContentEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteContentEntryServiceInterfaceRequest");
    /**
     * Request name used by createPingDAVServerUtilServiceInterfaceRequest.
     */
    private final static QName _PingDAVServerUtilServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "pingDAVServerUtilServiceInterfaceRequest");
    /**
     * Request name used by createSetContentEntryServiceInterfaceRequest.
     */
    private final static QName _SetContentEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setContentEntryServiceInterfaceRequest");
    /**
     * Request name used by createRenameToEntryServiceInterfaceRequest.
     */
    private final static QName _RenameToEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "renameToEntryServiceInterfaceRequest");
    /**
     * String element name used by createEntryName.
     */
    private final static QName _EntryName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryName");
    /**
     * Response name used by createExistsCacheItemCacheServiceInterfaceResponse.
     */
    private final static QName _ExistsCacheItemCacheServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsCacheItemCacheServiceInterfaceResponse");
    /**
     * Response name used by createIsDirectoryDirectoryServiceInterfaceResponse.
     */
    private final static QName _IsDirectoryDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isDirectoryDirectoryServiceInterfaceResponse");
    /**
     * Request name used by createGetCacheStatusRepositoryFactoryServiceInterfaceRequest.
     */
    private final static QName _GetCacheStatusRepositoryFactoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getCacheStatusRepositoryFactoryServiceInterfaceRequest");
    /**
     * Element name used by createReposNameList to wrap a ReposNameListType.
     */
    private final static QName _ReposNameList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "reposNameList");
    /**
     * Response name used by createHasReportRepositoryServiceRepositoryServiceInterfaceResponse.
     */
    private final static QName _HasReportRepositoryServiceRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "hasReportRepositoryServiceRepositoryServiceInterfaceResponse");
    /**
     * Fault element over ExceptionType, used by createRepositoryNotFoundException.
     */
    private final static QName _RepositoryNotFoundException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryNotFoundException");
    /**
     * Request name used by createGetParentEntryEntryServiceInterfaceRequest.
     */
    private final static QName _GetParentEntryEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getParentEntryEntryServiceInterfaceRequest");
    /**
     * String element name used by createCacheStatus.
     */
    private final static QName _CacheStatus_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheStatus");
    /**
     * Request name used by createExistsProjectContentServiceInterfaceRequest.
     */
    private final static QName _ExistsProjectContentServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsProjectContentServiceInterfaceRequest");
    /**
     * String element used by createAttrName. The attrValue element is declared separately over
     * Object.
     */
    private final static QName _AttrName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "attrName");
    /**
     * String element name used by createMoveToDirPathUrl.
     */
    private final static QName _MoveToDirPathUrl_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "moveToDirPathUrl");
    /**
     * Response name used by createGetAttributeEntryServiceInterfaceResponse.
     */
    private final static QName _GetAttributeEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributeEntryServiceInterfaceResponse");
    /**
     * Request name used by createGetHomeDirectoryRepositoryServiceInterfaceRequest.
     */
    private final static QName _GetHomeDirectoryRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getHomeDirectoryRepositoryServiceInterfaceRequest");
    /**
     * Response name used by createGetNameEntryServiceInterfaceResponse.
     */
    private final static QName _GetNameEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameEntryServiceInterfaceResponse");
    /**
     * Request name used by createGetSizeOfContentsCacheItemServiceInterfaceRequest.
     */
    private final static QName _GetSizeOfContentsCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getSizeOfContentsCacheItemServiceInterfaceRequest");
    /**
     * Request name used by createSetAttributeEntryServiceInterfaceRequest, the singular form.
     */
    private final static QName _SetAttributeEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setAttributeEntryServiceInterfaceRequest");
    /**
     * Request name used by createEnsureRepositoryContentExistsRepositoryServiceInterfaceRequest.
     * The Forrootfolder variant has its own constant.
     */
    private final static QName _EnsureRepositoryContentExistsRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ensureRepositoryContentExistsRepositoryServiceInterfaceRequest");
    /**
     * Response name used by createGetSizeOfContentEntryServiceInterfaceResponse.
     */
    private final static QName _GetSizeOfContentEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getSizeOfContentEntryServiceInterfaceResponse");
    /**
     * Request name used by createGetDirectoryDirectoryServiceInterfaceRequest.
     */
    private final static QName _GetDirectoryDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryDirectoryServiceInterfaceRequest");
    /**
     * Request name used by createGetDirectoryFromNameRepositoryServiceInterfaceRequest.
     */
    private final static QName _GetDirectoryFromNameRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryFromNameRepositoryServiceInterfaceRequest");
    /**
     * Request name used by createRenameToProjectContentServiceInterfaceRequest.
     */
    private final static QName _RenameToProjectContentServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "renameToProjectContentServiceInterfaceRequest");
    /**
     * Fault element over ExceptionType, used by createContentNameNotFoundException.
     */
    private final static QName _ContentNameNotFoundException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ContentNameNotFoundException");
    /**
     * Response name used by createGetDirectoryDirectoryServiceInterfaceResponse.
     */
    private final static QName _GetDirectoryDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryDirectoryServiceInterfaceResponse");
    /**
     * Response name used by createGetRepositoryIdRepositoryServiceInterfaceResponse.
     */
    private final static QName _GetRepositoryIdRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getRepositoryIdRepositoryServiceInterfaceResponse");
    /**
     * Response name used by createIsEmptyEntryServiceInterfaceResponse.
     */
    private final static QName _IsEmptyEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isEmptyEntryServiceInterfaceResponse");
    /**
     * Capitalised element name used by createUserId with UserIdType.
     */
    private final static QName _UserId_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "UserId");
    /**
     * Request name used by createGetContentCacheItemServiceInterfaceRequest.
     */
    private final static QName _GetContentCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getContentCacheItemServiceInterfaceRequest");
    /**
     * Response name used by createExistsProjectContentServiceInterfaceResponse.
     */
    private final static QName _ExistsProjectContentServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsProjectContentServiceInterfaceResponse");
    /**
     * Response name used by createRenameToEntryServiceInterfaceResponse.
     */
    private final static QName _RenameToEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "renameToEntryServiceInterfaceResponse");
    /**
     * Fault element over ExceptionType, used by createRepositoryLockedException.
     */
    private final static QName _RepositoryLockedException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryLockedException");
    /**
     * Element name used by createAttributeEntry with AttributeEntryType.
     */
    private final static QName _AttributeEntry_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "attributeEntry");
    /**
     * Boolean element name used by createProjectExists.
     */
    private final static QName _ProjectExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "projectExists");
    /**
     * Response name used by createGetAttributeCacheItemServiceInterfaceResponse.
     */
    private final static QName _GetAttributeCacheItemServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributeCacheItemServiceInterfaceResponse");
    /**
     * Response name used by createRenameToDirectoryServiceInterfaceResponse.
     */
    private final static QName _RenameToDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "renameToDirectoryServiceInterfaceResponse");
    /**
     * String element name used by createProjectPathUrl.
     */
    private final static QName _ProjectPathUrl_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "projectPathUrl");
    /**
     * Capitalised String element name used by createMessage.
     */
    private final static QName _Message_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "Message");
    /**
     * Request name used by createGetReportRepositoriesRepositoryFactoryServiceInterfaceRequest.
     */
    private final static QName _GetReportRepositoriesRepositoryFactoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getReportRepositoriesRepositoryFactoryServiceInterfaceRequest");
    /**
     * Request name used by createCreateCacheItemCacheServiceInterfaceRequest. No constant depends
     * on another, so the order of these declarations does not matter.
     */
    private final static QName _CreateCacheItemCacheServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createCacheItemCacheServiceInterfaceRequest");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ralnoro.svcs.reportrepository.client.domain
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType }
     *
     */
    public GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType createGetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType() {
        // Each call builds a new, unpopulated bean. Callers set its fields and then wrap it with
        // createGetReportRepositoriesRepositoryFactoryServiceInterfaceRequest before marshalling.
        return new GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExistsProjectContentServiceInterfaceResponseType }
     *
     */
    public ExistsProjectContentServiceInterfaceResponseType createExistsProjectContentServiceInterfaceResponseType() {
        // Gives an empty response bean of the same class that unmarshalling an
        // existsProjectContentServiceInterfaceResponse element yields as its value.
        return new ExistsProjectContentServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetParentEntryEntryServiceInterfaceResponseType }
     *
     */
    public GetParentEntryEntryServiceInterfaceResponseType createGetParentEntryEntryServiceInterfaceResponseType() {
        // Empty response bean for the parent-entry lookup.
        // createGetParentEntryEntryServiceInterfaceResponse gives it its element name.
        return new GetParentEntryEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link DeleteWithNoFilterDirectoryServiceInterfaceRequestType }
     *
     */
    public DeleteWithNoFilterDirectoryServiceInterfaceRequestType createDeleteWithNoFilterDirectoryServiceInterfaceRequestType() {
        // New request bean for the unfiltered directory delete. It stays empty until the caller
        // fills it, and nothing here sets defaults.
        return new DeleteWithNoFilterDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetParentEntryEntryServiceInterfaceRequestType }
     *
     */
    public GetParentEntryEntryServiceInterfaceRequestType createGetParentEntryEntryServiceInterfaceRequestType() {
        // Fresh request bean for the parent-entry call. Pair it with
        // createGetParentEntryEntryServiceInterfaceRequest to give it an element name.
        return new GetParentEntryEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributeCacheItemServiceInterfaceRequestType }
     *
     */
    public GetAttributeCacheItemServiceInterfaceRequestType createGetAttributeCacheItemServiceInterfaceRequestType() {
        // Singular-attribute cache-item request bean. It is easy to confuse with the plural
        // GetAttributesCacheItemServiceInterfaceRequestType.
        return new GetAttributeCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link CreateEntryDirectoryServiceInterfaceResponseType }
     *
     */
    public CreateEntryDirectoryServiceInterfaceResponseType createCreateEntryDirectoryServiceInterfaceResponseType() {
        // Empty response bean for creating a directory entry, matching the
        // createEntryDirectoryServiceInterfaceResponse element.
        return new CreateEntryDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetProjectContentServiceInterfaceResponseType }
     *
     */
    public GetProjectContentServiceInterfaceResponseType createGetProjectContentServiceInterfaceResponseType() {
        // Response bean for project content. Its value arrives inside a JAXBElement named
        // getProjectContentServiceInterfaceResponse.
        return new GetProjectContentServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link IsDirectoryDirectoryServiceInterfaceRequestType }
     *
     */
    public IsDirectoryDirectoryServiceInterfaceRequestType createIsDirectoryDirectoryServiceInterfaceRequestType() {
        // Directory-side isDirectory request bean. The entry-side request has a separate class and
        // factory method.
        return new IsDirectoryDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link EnsurePathRepositoryServiceInterfaceRequestType }
     *
     */
    public EnsurePathRepositoryServiceInterfaceRequestType createEnsurePathRepositoryServiceInterfaceRequestType() {
        // Request bean for ensure-path. Wrap it with
        // createEnsurePathRepositoryServiceInterfaceRequest so the marshaller knows its root
        // element name.
        return new EnsurePathRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ListCachesCacheSetServiceInterfaceRequestType }
     *
     */
    public ListCachesCacheSetServiceInterfaceRequestType createListCachesCacheSetServiceInterfaceRequestType() {
        // Request bean for listing caches in a cache set. Every call returns a distinct object, so
        // beans are never shared between callers.
        return new ListCachesCacheSetServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link RenameToDirectoryServiceInterfaceResponseType }
     *
     */
    public RenameToDirectoryServiceInterfaceResponseType createRenameToDirectoryServiceInterfaceResponseType() {
        // Empty response bean for the directory rename call.
        return new RenameToDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link SetAttributeEntryServiceInterfaceRequestType }
     *
     */
    public SetAttributeEntryServiceInterfaceRequestType createSetAttributeEntryServiceInterfaceRequestType() {
        // Singular set-attribute request bean for entries. The plural SetAttributesEntry request
        // is a different class.
        return new SetAttributeEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributeEntryServiceInterfaceResponseType }
     *
     */
    public GetAttributeEntryServiceInterfaceResponseType createGetAttributeEntryServiceInterfaceResponseType() {
        // Response bean for a single entry attribute read, named on the wire by
        // getAttributeEntryServiceInterfaceResponse.
        return new GetAttributeEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetCacheStatusRepositoryFactoryServiceInterfaceResponseType }
     *
     */
    public GetCacheStatusRepositoryFactoryServiceInterfaceResponseType createGetCacheStatusRepositoryFactoryServiceInterfaceResponseType() {
        // Response bean for the cache-status call. The String cacheStatus element is a separate
        // declaration.
        return new GetCacheStatusRepositoryFactoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link CreateEntryDirectoryServiceInterfaceRequestType }
     *
     */
    public CreateEntryDirectoryServiceInterfaceRequestType createCreateEntryDirectoryServiceInterfaceRequestType() {
        // Request bean for creating an entry in a directory.
        return new CreateEntryDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link RenameToEntryServiceInterfaceRequestType }
     *
     */
    public RenameToEntryServiceInterfaceRequestType createRenameToEntryServiceInterfaceRequestType() {
        // Request bean for renaming an entry. The directory and project-content renames use their
        // own types.
        return new RenameToEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetContentEntryServiceInterfaceResponseType }
     *
     */
    public GetContentEntryServiceInterfaceResponseType createGetContentEntryServiceInterfaceResponseType() {
        // Response bean for reading an entry's content.
        return new GetContentEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link CreateCacheItemCacheServiceInterfaceRequestType }
     *
     */
    public CreateCacheItemCacheServiceInterfaceRequestType createCreateCacheItemCacheServiceInterfaceRequestType() {
        // Request bean for creating a cache item. Wrap it with the last element method in this
        // class to marshal it.
        return new CreateCacheItemCacheServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link DeleteEntryServiceInterfaceRequestType }
     *
     */
    public DeleteEntryServiceInterfaceRequestType createDeleteEntryServiceInterfaceRequestType() {
        // Request bean for deleting an entry.
        return new DeleteEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link PingDAVServerUtilServiceInterfaceResponseType }
     *
     */
    public PingDAVServerUtilServiceInterfaceResponseType createPingDAVServerUtilServiceInterfaceResponseType() {
        // Response bean for the DAV ping call. The Boolean pingResult element is declared apart
        // from it.
        return new PingDAVServerUtilServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link IsEmptyEntryServiceInterfaceRequestType }
     *
     */
    public IsEmptyEntryServiceInterfaceRequestType createIsEmptyEntryServiceInterfaceRequestType() {
        // Request bean for the entry isEmpty check.
        return new IsEmptyEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetEntryDirectoryServiceInterfaceResponseType }
     *
     */
    public GetEntryDirectoryServiceInterfaceResponseType createGetEntryDirectoryServiceInterfaceResponseType() {
        // Response bean for a directory's getEntry call.
        return new GetEntryDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link RenameToDirectoryServiceInterfaceRequestType }
     *
     */
    public RenameToDirectoryServiceInterfaceRequestType createRenameToDirectoryServiceInterfaceRequestType() {
        // Request bean for renaming a directory.
        return new RenameToDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link CreateDirectoryDirectoryServiceInterfaceResponseType }
     *
     */
    public CreateDirectoryDirectoryServiceInterfaceResponseType createCreateDirectoryDirectoryServiceInterfaceResponseType() {
        // Response bean for creating a directory.
        return new CreateDirectoryDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link MoveToDirectoryServiceInterfaceRequestType }
     *
     */
    public MoveToDirectoryServiceInterfaceRequestType createMoveToDirectoryServiceInterfaceRequestType() {
        // Request bean for moving into a directory.
        return new MoveToDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributeEntryServiceInterfaceRequestType }
     *
     */
    public GetAttributeEntryServiceInterfaceRequestType createGetAttributeEntryServiceInterfaceRequestType() {
        // Request bean for reading one attribute of an entry.
        return new GetAttributeEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ReposNameListType }
     *
     */
    public ReposNameListType createReposNameListType() {
        // Bean for a list of repository names. createReposNameList gives it the reposNameList
        // element name.
        return new ReposNameListType();
    }

    /**
     * Create an instance of {@link GetDirectoryDirectoryServiceInterfaceRequestType }
     *
     */
    public GetDirectoryDirectoryServiceInterfaceRequestType createGetDirectoryDirectoryServiceInterfaceRequestType() {
        // Request bean for the directory-side getDirectory call.
        return new GetDirectoryDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link UserIdType }
     *
     */
    public UserIdType createUserIdType() {
        // Bean for a user id. createUserId wraps it as the capitalised UserId element.
        return new UserIdType();
    }

    /**
     * Create an instance of {@link ExistsCacheCacheSetServiceInterfaceRequestType }
     *
     */
    public ExistsCacheCacheSetServiceInterfaceRequestType createExistsCacheCacheSetServiceInterfaceRequestType() {
        // Request bean asking whether a cache exists in a cache set.
        return new ExistsCacheCacheSetServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetNameEntryServiceInterfaceRequestType }
     *
     */
    public GetNameEntryServiceInterfaceRequestType createGetNameEntryServiceInterfaceRequestType() {
        // Request bean for an entry's name.
        return new GetNameEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExistsCacheItemCacheServiceInterfaceResponseType }
     *
     */
    public ExistsCacheItemCacheServiceInterfaceResponseType createExistsCacheItemCacheServiceInterfaceResponseType() {
        // Response bean for the cache-item existence check.
        return new ExistsCacheItemCacheServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link DeleteCacheItemServiceInterfaceRequestType }
     *
     */
    public DeleteCacheItemServiceInterfaceRequestType createDeleteCacheItemServiceInterfaceRequestType() {
        // Request bean for deleting a cache item.
        return new DeleteCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetDirectoryFromNameRepositoryServiceInterfaceResponseType }
     *
     */
    public GetDirectoryFromNameRepositoryServiceInterfaceResponseType createGetDirectoryFromNameRepositoryServiceInterfaceResponseType() {
        // Response bean for looking up a directory by name.
        return new GetDirectoryFromNameRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link RenameToEntryServiceInterfaceResponseType }
     *
     */
    public RenameToEntryServiceInterfaceResponseType createRenameToEntryServiceInterfaceResponseType() {
        // Response bean for an entry rename.
        return new RenameToEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link DeleteCacheServiceInterfaceRequestType }
     *
     */
    public DeleteCacheServiceInterfaceRequestType createDeleteCacheServiceInterfaceRequestType() {
        // Request bean for deleting a cache.
        return new DeleteCacheServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link IsDirectoryDirectoryServiceInterfaceResponseType }
     *
     */
    public IsDirectoryDirectoryServiceInterfaceResponseType createIsDirectoryDirectoryServiceInterfaceResponseType() {
        // Response bean for the directory-side isDirectory call.
        return new IsDirectoryDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetDirectoryRepositoryServiceInterfaceResponseType }
     *
     */
    public GetDirectoryRepositoryServiceInterfaceResponseType createGetDirectoryRepositoryServiceInterfaceResponseType() {
        // Response bean for the repository getDirectory call.
        return new GetDirectoryRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link DeleteProjectContentServiceInterfaceRequestType }
     *
     */
    public DeleteProjectContentServiceInterfaceRequestType createDeleteProjectContentServiceInterfaceRequestType() {
        // Request bean for deleting project content.
        return new DeleteProjectContentServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetSizeOfContentsCacheItemServiceInterfaceRequestType }
     *
     */
    public GetSizeOfContentsCacheItemServiceInterfaceRequestType createGetSizeOfContentsCacheItemServiceInterfaceRequestType() {
        // Request bean for the cache-item size query. The contents are plural here, unlike the
        // entry-side size query.
        return new GetSizeOfContentsCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExistsCacheCacheSetServiceInterfaceResponseType }
     *
     */
    public ExistsCacheCacheSetServiceInterfaceResponseType createExistsCacheCacheSetServiceInterfaceResponseType() {
        // Response bean for the cache-set existence check.
        return new ExistsCacheCacheSetServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link ClearCacheRepositoryFactoryServiceInterfaceRequestType }
     *
     */
    public ClearCacheRepositoryFactoryServiceInterfaceRequestType createClearCacheRepositoryFactoryServiceInterfaceRequestType() {
        // Request bean for clearing the repository factory cache.
        return new ClearCacheRepositoryFactoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributesEntryServiceInterfaceRequestType }
     *
     */
    public GetAttributesEntryServiceInterfaceRequestType createGetAttributesEntryServiceInterfaceRequestType() {
        // Request bean for reading all attributes of an entry.
        return new GetAttributesEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link CreateDirectoryDirectoryServiceInterfaceRequestType }
     *
     */
    public CreateDirectoryDirectoryServiceInterfaceRequestType createCreateDirectoryDirectoryServiceInterfaceRequestType() {
        // Request bean for creating a directory.
        return new CreateDirectoryDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetEntryDirectoryServiceInterfaceRequestType }
     *
     */
    public GetEntryDirectoryServiceInterfaceRequestType createGetEntryDirectoryServiceInterfaceRequestType() {
        // Request bean for a directory's getEntry call.
        return new GetEntryDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link SetContentWithOptionEntryServiceInterfaceRequestType }
     *
     */
    public SetContentWithOptionEntryServiceInterfaceRequestType createSetContentWithOptionEntryServiceInterfaceRequestType() {
        // Request bean for setting content with an option. It is a separate class from the plain
        // setContent request.
        return new SetContentWithOptionEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetNameEntryServiceInterfaceResponseType }
     *
     */
    public GetNameEntryServiceInterfaceResponseType createGetNameEntryServiceInterfaceResponseType() {
        // Response bean for an entry's name.
        return new GetNameEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link IsDirectoryEntryServiceInterfaceRequestType }
     *
     */
    public IsDirectoryEntryServiceInterfaceRequestType createIsDirectoryEntryServiceInterfaceRequestType() {
        // Request bean for the entry-side isDirectory call.
        return new IsDirectoryEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExceptionType }
     *
     */
    public ExceptionType createExceptionType() {
        // Bean shared by every fault element in this factory. Fill it, then choose the fault by
        // calling the element method whose name matches.
        return new ExceptionType();
    }

    /**
     * Create an instance of {@link EntryExistsEntryServiceInterfaceRequestType }
     *
     */
    public EntryExistsEntryServiceInterfaceRequestType createEntryExistsEntryServiceInterfaceRequestType() {
        // Request bean for the entry-side existence check.
        return new EntryExistsEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link CacheNameListType }
     *
     */
    public CacheNameListType createCacheNameListType() {
        // Bean for a list of cache names, wrapped by createCacheNameList.
        return new CacheNameListType();
    }

    /**
     * Create an instance of {@link EntryExistsDirectoryServiceInterfaceResponseType }
     *
     */
    public EntryExistsDirectoryServiceInterfaceResponseType createEntryExistsDirectoryServiceInterfaceResponseType() {
        // Response bean for the directory-side existence check.
        return new EntryExistsDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link CloseRepositoryServiceInterfaceRequestType }
     *
     */
    public CloseRepositoryServiceInterfaceRequestType createCloseRepositoryServiceInterfaceRequestType() {
        // Request bean for closing a repository.
        return new CloseRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetRootDirectoryRepositoryServiceInterfaceResponseType }
     *
     */
    public GetRootDirectoryRepositoryServiceInterfaceResponseType createGetRootDirectoryRepositoryServiceInterfaceResponseType() {
        // Response bean for the root-directory lookup.
        return new GetRootDirectoryRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType }
     *
     */
    public EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType createEnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType() {
        // Request bean for the root-folder variant of ensure-content-exists.
        return new EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetHomeDirectoryRepositoryServiceInterfaceRequestType }
     *
     */
    public GetHomeDirectoryRepositoryServiceInterfaceRequestType createGetHomeDirectoryRepositoryServiceInterfaceRequestType() {
        // Request bean for the home-directory lookup.
        return new GetHomeDirectoryRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link EntryExistsEntryServiceInterfaceResponseType }
     *
     */
    public EntryExistsEntryServiceInterfaceResponseType createEntryExistsEntryServiceInterfaceResponseType() {
        // Response bean for the entry-side existence check.
        return new EntryExistsEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link ListCacheItemsCacheServiceInterfaceRequestType }
     *
     */
    public ListCacheItemsCacheServiceInterfaceRequestType createListCacheItemsCacheServiceInterfaceRequestType() {
        // Request bean for listing the items of a cache.
        return new ListCacheItemsCacheServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link LockCacheItemServiceInterfaceRequestType }
     *
     */
    public LockCacheItemServiceInterfaceRequestType createLockCacheItemServiceInterfaceRequestType() {
        // Request bean for locking a cache item.
        return new LockCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExistsProjectContentServiceInterfaceRequestType }
     *
     */
    public ExistsProjectContentServiceInterfaceRequestType createExistsProjectContentServiceInterfaceRequestType() {
        // Request bean asking whether project content exists.
        return new ExistsProjectContentServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetSizeOfContentEntryServiceInterfaceRequestType }
     *
     */
    public GetSizeOfContentEntryServiceInterfaceRequestType createGetSizeOfContentEntryServiceInterfaceRequestType() {
        // Request bean for the entry-side size query, where content is singular.
        return new GetSizeOfContentEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetRepositoryIdRepositoryServiceInterfaceRequestType }
     *
     */
    public GetRepositoryIdRepositoryServiceInterfaceRequestType createGetRepositoryIdRepositoryServiceInterfaceRequestType() {
        // Request bean for the repository id lookup.
        return new GetRepositoryIdRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetNameDirectoryServiceInterfaceResponseType }
     *
     */
    public GetNameDirectoryServiceInterfaceResponseType createGetNameDirectoryServiceInterfaceResponseType() {
        // Response bean for a directory's name.
        return new GetNameDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetContentCacheItemServiceInterfaceResponseType }
     *
     */
    public GetContentCacheItemServiceInterfaceResponseType createGetContentCacheItemServiceInterfaceResponseType() {
        // Response bean for reading cache-item content.
        return new GetContentCacheItemServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link DeleteContentEntryServiceInterfaceRequestType }
     *
     */
    public DeleteContentEntryServiceInterfaceRequestType createDeleteContentEntryServiceInterfaceRequestType() {
        // Request bean for deleting an entry's content.
        return new DeleteContentEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributeCacheItemServiceInterfaceResponseType }
     *
     */
    public GetAttributeCacheItemServiceInterfaceResponseType createGetAttributeCacheItemServiceInterfaceResponseType() {
        // Response bean for a single cache-item attribute.
        return new GetAttributeCacheItemServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link AttributesType }
     *
     */
    public AttributesType createAttributesType() {
        // Bean holding attributes. createAttributes names it as the attributes element.
        return new AttributesType();
    }

    /**
     * Create an instance of {@link UnlockCacheItemServiceInterfaceRequestType }
     *
     */
    public UnlockCacheItemServiceInterfaceRequestType createUnlockCacheItemServiceInterfaceRequestType() {
        // Request bean for unlocking a cache item.
        return new UnlockCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link SetContentCacheItemServiceInterfaceRequestType }
     *
     */
    public SetContentCacheItemServiceInterfaceRequestType createSetContentCacheItemServiceInterfaceRequestType() {
        // Request bean for setting cache-item content.
        return new SetContentCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link SetAttributesEntryServiceInterfaceRequestType }
     *
     */
    public SetAttributesEntryServiceInterfaceRequestType createSetAttributesEntryServiceInterfaceRequestType() {
        // Request bean for setting several attributes on an entry.
        return new SetAttributesEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link RefreshPathUrlRepositoryServiceInterfaceRequestType }
     *
     */
    public RefreshPathUrlRepositoryServiceInterfaceRequestType createRefreshPathUrlRepositoryServiceInterfaceRequestType() {
        // Request bean for refreshing a path URL.
        return new RefreshPathUrlRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link SetContentEntryServiceInterfaceRequestType }
     *
     */
    public SetContentEntryServiceInterfaceRequestType createSetContentEntryServiceInterfaceRequestType() {
        // Request bean for setting entry content.
        return new SetContentEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetContentEntryServiceInterfaceRequestType }
     *
     */
    public GetContentEntryServiceInterfaceRequestType createGetContentEntryServiceInterfaceRequestType() {
        // Request bean for reading entry content.
        return new GetContentEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link RenameToProjectContentServiceInterfaceRequestType }
     *
     */
    public RenameToProjectContentServiceInterfaceRequestType createRenameToProjectContentServiceInterfaceRequestType() {
        // Request bean for renaming project content.
        return new RenameToProjectContentServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetDirectoryDirectoryServiceInterfaceResponseType }
     *
     */
    public GetDirectoryDirectoryServiceInterfaceResponseType createGetDirectoryDirectoryServiceInterfaceResponseType() {
        // Response bean for the directory-side getDirectory call.
        return new GetDirectoryDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetContentCacheItemServiceInterfaceRequestType }
     *
     */
    public GetContentCacheItemServiceInterfaceRequestType createGetContentCacheItemServiceInterfaceRequestType() {
        // Request bean for reading cache-item content.
        return new GetContentCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link PingDAVServerUtilServiceInterfaceRequestType }
     *
     */
    public PingDAVServerUtilServiceInterfaceRequestType createPingDAVServerUtilServiceInterfaceRequestType() {
        // Request bean for the DAV ping.
        return new PingDAVServerUtilServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link AttributeEntryType }
     *
     */
    public AttributeEntryType createAttributeEntryType() {
        // Bean for one attribute entry, wrapped by createAttributeEntry.
        return new AttributeEntryType();
    }

    /**
     * Create an instance of {@link GetDirectoryRepositoryServiceInterfaceRequestType }
     *
     */
    public GetDirectoryRepositoryServiceInterfaceRequestType createGetDirectoryRepositoryServiceInterfaceRequestType() {
        // Request bean for the repository getDirectory call.
        return new GetDirectoryRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link WriteProjectContentServiceInterfaceRequestType }
     *
     */
    public WriteProjectContentServiceInterfaceRequestType createWriteProjectContentServiceInterfaceRequestType() {
        // Request bean for writing project content.
        return new WriteProjectContentServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link DeleteDirectoryServiceInterfaceRequestType }
     *
     */
    public DeleteDirectoryServiceInterfaceRequestType createDeleteDirectoryServiceInterfaceRequestType() {
        // Request bean for deleting a directory.
        return new DeleteDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link CreateCacheCacheSetServiceInterfaceRequestType }
     *
     */
    public CreateCacheCacheSetServiceInterfaceRequestType createCreateCacheCacheSetServiceInterfaceRequestType() {
        // Request bean for creating a cache in a cache set.
        return new CreateCacheCacheSetServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link KeywordListType }
     *
     */
    public KeywordListType createKeywordListType() {
        // Bean for a keyword list. It becomes the capitalised KeywordList element through
        // createKeywordList.
        return new KeywordListType();
    }

    /**
     * Create an instance of {@link EnsurePathRepositoryServiceInterfaceResponseType }
     *
     */
    public EnsurePathRepositoryServiceInterfaceResponseType createEnsurePathRepositoryServiceInterfaceResponseType() {
        // Response bean for ensure-path.
        return new EnsurePathRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetCacheStatusRepositoryFactoryServiceInterfaceRequestType }
     *
     */
    public GetCacheStatusRepositoryFactoryServiceInterfaceRequestType createGetCacheStatusRepositoryFactoryServiceInterfaceRequestType() {
        // Request bean for the cache-status query.
        return new GetCacheStatusRepositoryFactoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExistsCacheItemCacheServiceInterfaceRequestType }
     *
     */
    public ExistsCacheItemCacheServiceInterfaceRequestType createExistsCacheItemCacheServiceInterfaceRequestType() {
        // Request bean for the cache-item existence check.
        return new ExistsCacheItemCacheServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributesCacheItemServiceInterfaceRequestType }
     *
     */
    public GetAttributesCacheItemServiceInterfaceRequestType createGetAttributesCacheItemServiceInterfaceRequestType() {
        // Request bean for reading all attributes of a cache item.
        return new GetAttributesCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link IsEmptyEntryServiceInterfaceResponseType }
     *
     */
    public IsEmptyEntryServiceInterfaceResponseType createIsEmptyEntryServiceInterfaceResponseType() {
        // Response bean for the entry isEmpty check.
        return new IsEmptyEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetHomeDirectoryRepositoryServiceInterfaceResponseType }
     *
     */
    public GetHomeDirectoryRepositoryServiceInterfaceResponseType createGetHomeDirectoryRepositoryServiceInterfaceResponseType() {
        // Response bean for the home-directory lookup.
        return new GetHomeDirectoryRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetProjectContentServiceInterfaceRequestType }
     *
     */
    public GetProjectContentServiceInterfaceRequestType createGetProjectContentServiceInterfaceRequestType() {
        // Request bean for reading project content.
        return new GetProjectContentServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetEntryRepositoryServiceInterfaceRequestType }
     *
     */
    public GetEntryRepositoryServiceInterfaceRequestType createGetEntryRepositoryServiceInterfaceRequestType() {
        // Request bean for the repository getEntry call.
        return new GetEntryRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType }
     *
     */
    public GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType createGetReportRepositoryRepositoryFactoryServiceInterfaceRequestType() {
        // Request bean for fetching one report repository. The plural fetch uses its own type.
        return new GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetNameRepositoryServiceInterfaceRequestType }
     *
     */
    public GetNameRepositoryServiceInterfaceRequestType createGetNameRepositoryServiceInterfaceRequestType() {
        // Request bean for the repository name.
        return new GetNameRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link UserIdListType }
     *
     */
    public UserIdListType createUserIdListType() {
        // Bean for a user id list, wrapped by createUserIdList.
        return new UserIdListType();
    }

    /**
     * Create an instance of {@link IsDirectoryEntryServiceInterfaceResponseType }
     *
     */
    public IsDirectoryEntryServiceInterfaceResponseType createIsDirectoryEntryServiceInterfaceResponseType() {
        // Response bean for the entry-side isDirectory call.
        return new IsDirectoryEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetRepositoryIdRepositoryServiceInterfaceResponseType }
     *
     */
    public GetRepositoryIdRepositoryServiceInterfaceResponseType createGetRepositoryIdRepositoryServiceInterfaceResponseType() {
        // Response bean for the repository id.
        return new GetRepositoryIdRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link EntryExistsDirectoryServiceInterfaceRequestType }
     *
     */
    public EntryExistsDirectoryServiceInterfaceRequestType createEntryExistsDirectoryServiceInterfaceRequestType() {
        // Request bean for the directory-side existence check.
        return new EntryExistsDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link HasReportRepositoryServiceRepositoryServiceInterfaceResponseType }
     *
     */
    public HasReportRepositoryServiceRepositoryServiceInterfaceResponseType createHasReportRepositoryServiceRepositoryServiceInterfaceResponseType() {
        // Response bean for the has-report-repository-service call.
        return new HasReportRepositoryServiceRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetDirectoryFromNameRepositoryServiceInterfaceRequestType }
     *
     */
    public GetDirectoryFromNameRepositoryServiceInterfaceRequestType createGetDirectoryFromNameRepositoryServiceInterfaceRequestType() {
        // Request bean for looking up a directory by name.
        return new GetDirectoryFromNameRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetRootDirectoryRepositoryServiceInterfaceRequestType }
     *
     */
    public GetRootDirectoryRepositoryServiceInterfaceRequestType createGetRootDirectoryRepositoryServiceInterfaceRequestType() {
        // Request bean for the root directory.
        return new GetRootDirectoryRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetSizeOfContentEntryServiceInterfaceResponseType }
     *
     */
    public GetSizeOfContentEntryServiceInterfaceResponseType createGetSizeOfContentEntryServiceInterfaceResponseType() {
        // Response bean for the entry-side size query.
        return new GetSizeOfContentEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetEntryRepositoryServiceInterfaceResponseType }
     *
     */
    public GetEntryRepositoryServiceInterfaceResponseType createGetEntryRepositoryServiceInterfaceResponseType() {
        // Response bean for the repository getEntry call.
        return new GetEntryRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link CacheItemNameListType }
     *
     */
    public CacheItemNameListType createCacheItemNameListType() {
        // Bean for a list of cache item names, wrapped by createCacheItemNameList.
        return new CacheItemNameListType();
    }

    /**
     * Create an instance of {@link SetAttributeCacheItemServiceInterfaceRequestType }
     *
     */
    public SetAttributeCacheItemServiceInterfaceRequestType createSetAttributeCacheItemServiceInterfaceRequestType() {
        // Request bean for setting one cache-item attribute.
        return new SetAttributeCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetSizeOfContentsCacheItemServiceInterfaceResponseType }
     *
     */
    public GetSizeOfContentsCacheItemServiceInterfaceResponseType createGetSizeOfContentsCacheItemServiceInterfaceResponseType() {
        // Response bean for the cache-item size query.
        return new GetSizeOfContentsCacheItemServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetNameRepositoryServiceInterfaceResponseType }
     *
     */
    public GetNameRepositoryServiceInterfaceResponseType createGetNameRepositoryServiceInterfaceResponseType() {
        // Response bean for the repository name.
        return new GetNameRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType }
     *
     */
    public EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType createEnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType() {
        // Request bean for ensure-content-exists without the root-folder variant.
        return new EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link HasReportRepositoryServiceRepositoryServiceInterfaceRequestType }
     *
     */
    public HasReportRepositoryServiceRepositoryServiceInterfaceRequestType createHasReportRepositoryServiceRepositoryServiceInterfaceRequestType() {
        // Request bean for the has-report-repository-service call.
        return new HasReportRepositoryServiceRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link SetAttributesCacheItemServiceInterfaceRequestType }
     *
     */
    public SetAttributesCacheItemServiceInterfaceRequestType createSetAttributesCacheItemServiceInterfaceRequestType() {
        // Request bean for setting several cache-item attributes.
        return new SetAttributesCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType }
     *
     */
    public GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType createGetReportRepositoryRepositoryFactoryServiceInterfaceResponseType() {
        // Response bean for fetching one report repository.
        return new GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetNameDirectoryServiceInterfaceRequestType }
     *
     */
    public GetNameDirectoryServiceInterfaceRequestType createGetNameDirectoryServiceInterfaceRequestType() {
        // Request bean for a directory's name.
        return new GetNameDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link DeleteTransientDataImportedEntryServiceInterfaceRequestType }
     *
     */
    public DeleteTransientDataImportedEntryServiceInterfaceRequestType createDeleteTransientDataImportedEntryServiceInterfaceRequestType() {
        // Request bean for deleting transient imported data on an entry. It is the last plain bean
        // factory before the element wrappers begin.
        return new DeleteTransientDataImportedEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ServiceException")
    public JAXBElement<ExceptionType> createServiceException(ExceptionType value) {
        // Builds the wrapper from four parts: the shared QName, the declared type ExceptionType, a
        // null scope and the caller's value. JAXBElement turns a null scope into its global scope,
        // which matches a top-level element declaration. A null value makes isNil() report true.
        return new JAXBElement<ExceptionType>(_ServiceException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttributeCacheItemServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setAttributeCacheItemServiceInterfaceRequest")
    public JAXBElement<SetAttributeCacheItemServiceInterfaceRequestType> createSetAttributeCacheItemServiceInterfaceRequest(SetAttributeCacheItemServiceInterfaceRequestType value) {
        // Wraps a set-attribute cache-item request under its global element name. A new
        // JAXBElement is made on each call, so changing one wrapper's name or value never affects
        // another.
        return new JAXBElement<SetAttributeCacheItemServiceInterfaceRequestType>(_SetAttributeCacheItemServiceInterfaceRequest_QNAME, SetAttributeCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClearCacheRepositoryFactoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "clearCacheRepositoryFactoryServiceInterfaceRequest")
    public JAXBElement<ClearCacheRepositoryFactoryServiceInterfaceRequestType> createClearCacheRepositoryFactoryServiceInterfaceRequest(ClearCacheRepositoryFactoryServiceInterfaceRequestType value) {
        // Declared type ClearCacheRepositoryFactoryServiceInterfaceRequestType. The marshaller
        // uses it to decide whether an xsi:type attribute is needed for subclasses.
        return new JAXBElement<ClearCacheRepositoryFactoryServiceInterfaceRequestType>(_ClearCacheRepositoryFactoryServiceInterfaceRequest_QNAME, ClearCacheRepositoryFactoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsDirectoryDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isDirectoryDirectoryServiceInterfaceRequest")
    public JAXBElement<IsDirectoryDirectoryServiceInterfaceRequestType> createIsDirectoryDirectoryServiceInterfaceRequest(IsDirectoryDirectoryServiceInterfaceRequestType value) {
        // Gives the directory-side isDirectory request its root element name so a marshaller can
        // write it as a document or message body.
        return new JAXBElement<IsDirectoryDirectoryServiceInterfaceRequestType>(_IsDirectoryDirectoryServiceInterfaceRequest_QNAME, IsDirectoryDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListCacheItemsCacheServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "listCacheItemsCacheServiceInterfaceRequest")
    public JAXBElement<ListCacheItemsCacheServiceInterfaceRequestType> createListCacheItemsCacheServiceInterfaceRequest(ListCacheItemsCacheServiceInterfaceRequestType value) {
        // Wraps a list-cache-items request. The annotation's namespace and name must equal this
        // QName's parts for JAXB to accept the declaration.
        return new JAXBElement<ListCacheItemsCacheServiceInterfaceRequestType>(_ListCacheItemsCacheServiceInterfaceRequest_QNAME, ListCacheItemsCacheServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "hasReportRepositoryService")
    public JAXBElement<Boolean> createHasReportRepositoryService(Boolean value) {
        // Boolean wrapper. Autoboxing lets callers pass a primitive, while passing null yields a
        // nil element instead of true or false.
        return new JAXBElement<Boolean>(_HasReportRepositoryService_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntryExistsDirectoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryExistsDirectoryServiceInterfaceResponse")
    public JAXBElement<EntryExistsDirectoryServiceInterfaceResponseType> createEntryExistsDirectoryServiceInterfaceResponse(EntryExistsDirectoryServiceInterfaceResponseType value) {
        // Wraps the directory-side entry-exists response. When reading, compare getName() with
        // this QName to tell it from the entry-side response.
        return new JAXBElement<EntryExistsDirectoryServiceInterfaceResponseType>(_EntryExistsDirectoryServiceInterfaceResponse_QNAME, EntryExistsDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRootDirectoryRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getRootDirectoryRepositoryServiceInterfaceRequest")
    public JAXBElement<GetRootDirectoryRepositoryServiceInterfaceRequestType> createGetRootDirectoryRepositoryServiceInterfaceRequest(GetRootDirectoryRepositoryServiceInterfaceRequestType value) {
        // Wraps the root-directory request under its element name.
        return new JAXBElement<GetRootDirectoryRepositoryServiceInterfaceRequestType>(_GetRootDirectoryRepositoryServiceInterfaceRequest_QNAME, GetRootDirectoryRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryCreateException")
    public JAXBElement<ExceptionType> createRepositoryCreateException(ExceptionType value) {
        // Same ExceptionType as every other fault wrapper. Only _RepositoryCreateException_QNAME
        // separates this one, so swapping constants silently changes which fault is sent.
        return new JAXBElement<ExceptionType>(_RepositoryCreateException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryPathUrl")
    public JAXBElement<String> createEntryPathUrl(String value) {
        // Wraps a path URL string. Null is allowed and marshals as a nil entryPathUrl element.
        return new JAXBElement<String>(_EntryPathUrl_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributesCacheItemServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributesCacheItemServiceInterfaceRequest")
    public JAXBElement<GetAttributesCacheItemServiceInterfaceRequestType> createGetAttributesCacheItemServiceInterfaceRequest(GetAttributesCacheItemServiceInterfaceRequestType value) {
        // Wraps the plural cache-item getAttributes request.
        return new JAXBElement<GetAttributesCacheItemServiceInterfaceRequestType>(_GetAttributesCacheItemServiceInterfaceRequest_QNAME, GetAttributesCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "pingResult")
    public JAXBElement<Boolean> createPingResult(Boolean value) {
        // Boolean ping result wrapper. The value is held as given, with no conversion.
        return new JAXBElement<Boolean>(_PingResult_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RenameToDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "renameToDirectoryServiceInterfaceRequest")
    public JAXBElement<RenameToDirectoryServiceInterfaceRequestType> createRenameToDirectoryServiceInterfaceRequest(RenameToDirectoryServiceInterfaceRequestType value) {
        // Wraps the directory rename request.
        return new JAXBElement<RenameToDirectoryServiceInterfaceRequestType>(_RenameToDirectoryServiceInterfaceRequest_QNAME, RenameToDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameRepositoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameRepositoryServiceInterfaceResponse")
    public JAXBElement<GetNameRepositoryServiceInterfaceResponseType> createGetNameRepositoryServiceInterfaceResponse(GetNameRepositoryServiceInterfaceResponseType value) {
        // Wraps the repository-name response.
        return new JAXBElement<GetNameRepositoryServiceInterfaceResponseType>(_GetNameRepositoryServiceInterfaceResponse_QNAME, GetNameRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link KeywordListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "KeywordList")
    public JAXBElement<KeywordListType> createKeywordList(KeywordListType value) {
        // Wraps a KeywordListType under the capitalised KeywordList name.
        return new JAXBElement<KeywordListType>(_KeywordList_QNAME, KeywordListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryDeleteException")
    public JAXBElement<ExceptionType> createRepositoryDeleteException(ExceptionType value) {
        // Fault wrapper over ExceptionType named RepositoryDeleteException.
        return new JAXBElement<ExceptionType>(_RepositoryDeleteException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributesEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributesEntryServiceInterfaceRequest")
    public JAXBElement<GetAttributesEntryServiceInterfaceRequestType> createGetAttributesEntryServiceInterfaceRequest(GetAttributesEntryServiceInterfaceRequestType value) {
        // Wraps the entry-side plural getAttributes request.
        return new JAXBElement<GetAttributesEntryServiceInterfaceRequestType>(_GetAttributesEntryServiceInterfaceRequest_QNAME, GetAttributesEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryException")
    public JAXBElement<ExceptionType> createRepositoryException(ExceptionType value) {
        // Fault wrapper named RepositoryException. It shares its Java type with all other faults
        // here.
        return new JAXBElement<ExceptionType>(_RepositoryException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsDirectoryEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isDirectoryEntryServiceInterfaceRequest")
    public JAXBElement<IsDirectoryEntryServiceInterfaceRequestType> createIsDirectoryEntryServiceInterfaceRequest(IsDirectoryEntryServiceInterfaceRequestType value) {
        // Wraps the entry-side isDirectory request.
        return new JAXBElement<IsDirectoryEntryServiceInterfaceRequestType>(_IsDirectoryEntryServiceInterfaceRequest_QNAME, IsDirectoryEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntryExistsEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryExistsEntryServiceInterfaceRequest")
    public JAXBElement<EntryExistsEntryServiceInterfaceRequestType> createEntryExistsEntryServiceInterfaceRequest(EntryExistsEntryServiceInterfaceRequestType value) {
        // Wraps the entry-side entry-exists request.
        return new JAXBElement<EntryExistsEntryServiceInterfaceRequestType>(_EntryExistsEntryServiceInterfaceRequest_QNAME, EntryExistsEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ContentException")
    public JAXBElement<ExceptionType> createContentException(ExceptionType value) {
        // Fault wrapper named ContentException.
        return new JAXBElement<ExceptionType>(_ContentException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MoveToDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "moveToDirectoryServiceInterfaceRequest")
    public JAXBElement<MoveToDirectoryServiceInterfaceRequestType> createMoveToDirectoryServiceInterfaceRequest(MoveToDirectoryServiceInterfaceRequestType value) {
        // Wraps the move-to-directory request.
        return new JAXBElement<MoveToDirectoryServiceInterfaceRequestType>(_MoveToDirectoryServiceInterfaceRequest_QNAME, MoveToDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsDirectoryEntryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isDirectoryEntryServiceInterfaceResponse")
    public JAXBElement<IsDirectoryEntryServiceInterfaceResponseType> createIsDirectoryEntryServiceInterfaceResponse(IsDirectoryEntryServiceInterfaceResponseType value) {
        // Wraps the entry-side isDirectory response.
        return new JAXBElement<IsDirectoryEntryServiceInterfaceResponseType>(_IsDirectoryEntryServiceInterfaceResponse_QNAME, IsDirectoryEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CacheNameListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheNameList")
    public JAXBElement<CacheNameListType> createCacheNameList(CacheNameListType value) {
        // Wraps a CacheNameListType as the cacheNameList element.
        return new JAXBElement<CacheNameListType>(_CacheNameList_QNAME, CacheNameListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryExists")
    public JAXBElement<Boolean> createEntryExists(Boolean value) {
        // Boolean wrapper for entryExists. It is distinct from the entry-exists request and
        // response elements.
        return new JAXBElement<Boolean>(_EntryExists_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "sizeOfContent")
    public JAXBElement<Long> createSizeOfContent(Long value) {
        // The only Long wrapper. Its range is that of a Java long, and null gives a nil element.
        return new JAXBElement<Long>(_SizeOfContent_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteProjectContentServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteProjectContentServiceInterfaceRequest")
    public JAXBElement<DeleteProjectContentServiceInterfaceRequestType> createDeleteProjectContentServiceInterfaceRequest(DeleteProjectContentServiceInterfaceRequestType value) {
        // Wraps the delete-project-content request.
        return new JAXBElement<DeleteProjectContentServiceInterfaceRequestType>(_DeleteProjectContentServiceInterfaceRequest_QNAME, DeleteProjectContentServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "UnsupportedOperationException")
    public JAXBElement<ExceptionType> createUnsupportedOperationException(ExceptionType value) {
        // Fault wrapper named UnsupportedOperationException, typed as ExceptionType.
        return new JAXBElement<ExceptionType>(_UnsupportedOperationException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserIdListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "UserIdList")
    public JAXBElement<UserIdListType> createUserIdList(UserIdListType value) {
        // Wraps a UserIdListType under the capitalised UserIdList name.
        return new JAXBElement<UserIdListType>(_UserIdList_QNAME, UserIdListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnsurePathRepositoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ensurePathRepositoryServiceInterfaceResponse")
    public JAXBElement<EnsurePathRepositoryServiceInterfaceResponseType> createEnsurePathRepositoryServiceInterfaceResponse(EnsurePathRepositoryServiceInterfaceResponseType value) {
        // Wraps the ensure-path response.
        return new JAXBElement<EnsurePathRepositoryServiceInterfaceResponseType>(_EnsurePathRepositoryServiceInterfaceResponse_QNAME, EnsurePathRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCacheStatusRepositoryFactoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getCacheStatusRepositoryFactoryServiceInterfaceResponse")
    public JAXBElement<GetCacheStatusRepositoryFactoryServiceInterfaceResponseType> createGetCacheStatusRepositoryFactoryServiceInterfaceResponse(GetCacheStatusRepositoryFactoryServiceInterfaceResponseType value) {
        // Wraps the cache-status response bean.
        return new JAXBElement<GetCacheStatusRepositoryFactoryServiceInterfaceResponseType>(_GetCacheStatusRepositoryFactoryServiceInterfaceResponse_QNAME, GetCacheStatusRepositoryFactoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProjectContentServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getProjectContentServiceInterfaceResponse")
    public JAXBElement<GetProjectContentServiceInterfaceResponseType> createGetProjectContentServiceInterfaceResponse(GetProjectContentServiceInterfaceResponseType value) {
        // Wraps the project-content response.
        return new JAXBElement<GetProjectContentServiceInterfaceResponseType>(_GetProjectContentServiceInterfaceResponse_QNAME, GetProjectContentServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsCacheItemCacheServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsCacheItemCacheServiceInterfaceRequest")
    public JAXBElement<ExistsCacheItemCacheServiceInterfaceRequestType> createExistsCacheItemCacheServiceInterfaceRequest(ExistsCacheItemCacheServiceInterfaceRequestType value) {
        // Wraps the cache-item existence request.
        return new JAXBElement<ExistsCacheItemCacheServiceInterfaceRequestType>(_ExistsCacheItemCacheServiceInterfaceRequest_QNAME, ExistsCacheItemCacheServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEntryRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getEntryRepositoryServiceInterfaceRequest")
    public JAXBElement<GetEntryRepositoryServiceInterfaceRequestType> createGetEntryRepositoryServiceInterfaceRequest(GetEntryRepositoryServiceInterfaceRequestType value) {
        // Wraps the repository getEntry request.
        return new JAXBElement<GetEntryRepositoryServiceInterfaceRequestType>(_GetEntryRepositoryServiceInterfaceRequest_QNAME, GetEntryRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRepositoryIdRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getRepositoryIdRepositoryServiceInterfaceRequest")
    public JAXBElement<GetRepositoryIdRepositoryServiceInterfaceRequestType> createGetRepositoryIdRepositoryServiceInterfaceRequest(GetRepositoryIdRepositoryServiceInterfaceRequestType value) {
        // Wraps the repository id request.
        return new JAXBElement<GetRepositoryIdRepositoryServiceInterfaceRequestType>(_GetRepositoryIdRepositoryServiceInterfaceRequest_QNAME, GetRepositoryIdRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEntryDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createEntryDirectoryServiceInterfaceRequest")
    public JAXBElement<CreateEntryDirectoryServiceInterfaceRequestType> createCreateEntryDirectoryServiceInterfaceRequest(CreateEntryDirectoryServiceInterfaceRequestType value) {
        // Wraps the create-entry request. The method name repeats create because the element
        // itself begins with create.
        return new JAXBElement<CreateEntryDirectoryServiceInterfaceRequestType>(_CreateEntryDirectoryServiceInterfaceRequest_QNAME, CreateEntryDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteCaches")
    public JAXBElement<Boolean> createDeleteCaches(Boolean value) {
        // Boolean wrapper for deleteCaches.
        return new JAXBElement<Boolean>(_DeleteCaches_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ContentFileException")
    public JAXBElement<ExceptionType> createContentFileException(ExceptionType value) {
        // Fault wrapper named ContentFileException.
        return new JAXBElement<ExceptionType>(_ContentFileException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetContentCacheItemServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setContentCacheItemServiceInterfaceRequest")
    public JAXBElement<SetContentCacheItemServiceInterfaceRequestType> createSetContentCacheItemServiceInterfaceRequest(SetContentCacheItemServiceInterfaceRequestType value) {
        // Wraps the set-content request for a cache item.
        return new JAXBElement<SetContentCacheItemServiceInterfaceRequestType>(_SetContentCacheItemServiceInterfaceRequest_QNAME, SetContentCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributeEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributeEntryServiceInterfaceRequest")
    public JAXBElement<GetAttributeEntryServiceInterfaceRequestType> createGetAttributeEntryServiceInterfaceRequest(GetAttributeEntryServiceInterfaceRequestType value) {
        // Wraps the single-attribute entry request.
        return new JAXBElement<GetAttributeEntryServiceInterfaceRequestType>(_GetAttributeEntryServiceInterfaceRequest_QNAME, GetAttributeEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryRepositoryServiceInterfaceRequest")
    public JAXBElement<GetDirectoryRepositoryServiceInterfaceRequestType> createGetDirectoryRepositoryServiceInterfaceRequest(GetDirectoryRepositoryServiceInterfaceRequestType value) {
        // Wraps the repository getDirectory request.
        return new JAXBElement<GetDirectoryRepositoryServiceInterfaceRequestType>(_GetDirectoryRepositoryServiceInterfaceRequest_QNAME, GetDirectoryRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LockCacheItemServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "lockCacheItemServiceInterfaceRequest")
    public JAXBElement<LockCacheItemServiceInterfaceRequestType> createLockCacheItemServiceInterfaceRequest(LockCacheItemServiceInterfaceRequestType value) {
        // Wraps the lock request for a cache item.
        return new JAXBElement<LockCacheItemServiceInterfaceRequestType>(_LockCacheItemServiceInterfaceRequest_QNAME, LockCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParentEntryEntryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getParentEntryEntryServiceInterfaceResponse")
    public JAXBElement<GetParentEntryEntryServiceInterfaceResponseType> createGetParentEntryEntryServiceInterfaceResponse(GetParentEntryEntryServiceInterfaceResponseType value) {
        // Wraps the parent-entry response.
        return new JAXBElement<GetParentEntryEntryServiceInterfaceResponseType>(_GetParentEntryEntryServiceInterfaceResponse_QNAME, GetParentEntryEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "rootFolderName")
    public JAXBElement<String> createRootFolderName(String value) {
        // String wrapper for rootFolderName.
        return new JAXBElement<String>(_RootFolderName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSizeOfContentEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getSizeOfContentEntryServiceInterfaceRequest")
    public JAXBElement<GetSizeOfContentEntryServiceInterfaceRequestType> createGetSizeOfContentEntryServiceInterfaceRequest(GetSizeOfContentEntryServiceInterfaceRequestType value) {
        // Wraps the entry-side size request.
        return new JAXBElement<GetSizeOfContentEntryServiceInterfaceRequestType>(_GetSizeOfContentEntryServiceInterfaceRequest_QNAME, GetSizeOfContentEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameDirectoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameDirectoryServiceInterfaceResponse")
    public JAXBElement<GetNameDirectoryServiceInterfaceResponseType> createGetNameDirectoryServiceInterfaceResponse(GetNameDirectoryServiceInterfaceResponseType value) {
        // Wraps the directory name response.
        return new JAXBElement<GetNameDirectoryServiceInterfaceResponseType>(_GetNameDirectoryServiceInterfaceResponse_QNAME, GetNameDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheItemExists")
    public JAXBElement<Boolean> createCacheItemExists(Boolean value) {
        // Boolean wrapper for cacheItemExists.
        return new JAXBElement<Boolean>(_CacheItemExists_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "name")
    public JAXBElement<String> createName(String value) {
        // String wrapper for the short name element. Pick it only when the schema calls for name,
        // not entryName or dirName.
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheNameExists")
    public JAXBElement<Boolean> createCacheNameExists(Boolean value) {
        // Boolean wrapper for cacheNameExists.
        return new JAXBElement<Boolean>(_CacheNameExists_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateDirectoryDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createDirectoryDirectoryServiceInterfaceRequest")
    public JAXBElement<CreateDirectoryDirectoryServiceInterfaceRequestType> createCreateDirectoryDirectoryServiceInterfaceRequest(CreateDirectoryDirectoryServiceInterfaceRequestType value) {
        // Wraps the create-directory request.
        return new JAXBElement<CreateDirectoryDirectoryServiceInterfaceRequestType>(_CreateDirectoryDirectoryServiceInterfaceRequest_QNAME, CreateDirectoryDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ContentMalformedNameException")
    public JAXBElement<ExceptionType> createContentMalformedNameException(ExceptionType value) {
        // Fault wrapper named ContentMalformedNameException.
        return new JAXBElement<ExceptionType>(_ContentMalformedNameException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEntryDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getEntryDirectoryServiceInterfaceRequest")
    public JAXBElement<GetEntryDirectoryServiceInterfaceRequestType> createGetEntryDirectoryServiceInterfaceRequest(GetEntryDirectoryServiceInterfaceRequestType value) {
        // Wraps the directory getEntry request.
        return new JAXBElement<GetEntryDirectoryServiceInterfaceRequestType>(_GetEntryDirectoryServiceInterfaceRequest_QNAME, GetEntryDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "IllegalArgumentException")
    public JAXBElement<ExceptionType> createIllegalArgumentException(ExceptionType value) {
        // Fault wrapper named IllegalArgumentException. Marshalling it writes XML and throws
        // nothing in Java.
        return new JAXBElement<ExceptionType>(_IllegalArgumentException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "Keyword")
    public JAXBElement<String> createKeyword(String value) {
        // String wrapper for the single capitalised Keyword element.
        return new JAXBElement<String>(_Keyword_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetContentWithOptionEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setContentWithOptionEntryServiceInterfaceRequest")
    public JAXBElement<SetContentWithOptionEntryServiceInterfaceRequestType> createSetContentWithOptionEntryServiceInterfaceRequest(SetContentWithOptionEntryServiceInterfaceRequestType value) {
        // Wraps the set-content-with-option request.
        return new JAXBElement<SetContentWithOptionEntryServiceInterfaceRequestType>(_SetContentWithOptionEntryServiceInterfaceRequest_QNAME, SetContentWithOptionEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProjectContentServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getProjectContentServiceInterfaceRequest")
    public JAXBElement<GetProjectContentServiceInterfaceRequestType> createGetProjectContentServiceInterfaceRequest(GetProjectContentServiceInterfaceRequestType value) {
        // Wraps the get-project-content request.
        return new JAXBElement<GetProjectContentServiceInterfaceRequestType>(_GetProjectContentServiceInterfaceRequest_QNAME, GetProjectContentServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSizeOfContentsCacheItemServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getSizeOfContentsCacheItemServiceInterfaceResponse")
    public JAXBElement<GetSizeOfContentsCacheItemServiceInterfaceResponseType> createGetSizeOfContentsCacheItemServiceInterfaceResponse(GetSizeOfContentsCacheItemServiceInterfaceResponseType value) {
        // Wraps the cache-item size response.
        return new JAXBElement<GetSizeOfContentsCacheItemServiceInterfaceResponseType>(_GetSizeOfContentsCacheItemServiceInterfaceResponse_QNAME, GetSizeOfContentsCacheItemServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHomeDirectoryRepositoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getHomeDirectoryRepositoryServiceInterfaceResponse")
    public JAXBElement<GetHomeDirectoryRepositoryServiceInterfaceResponseType> createGetHomeDirectoryRepositoryServiceInterfaceResponse(GetHomeDirectoryRepositoryServiceInterfaceResponseType value) {
        // Wraps the home-directory response.
        return new JAXBElement<GetHomeDirectoryRepositoryServiceInterfaceResponseType>(_GetHomeDirectoryRepositoryServiceInterfaceResponse_QNAME, GetHomeDirectoryRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributesType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "attributes")
    public JAXBElement<AttributesType> createAttributes(AttributesType value) {
        // Wraps an AttributesType as the attributes element.
        return new JAXBElement<AttributesType>(_Attributes_QNAME, AttributesType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "pathUrl")
    public JAXBElement<String> createPathUrl(String value) {
        // String wrapper for pathUrl.
        return new JAXBElement<String>(_PathUrl_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WriteProjectContentServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "writeProjectContentServiceInterfaceRequest")
    public JAXBElement<WriteProjectContentServiceInterfaceRequestType> createWriteProjectContentServiceInterfaceRequest(WriteProjectContentServiceInterfaceRequestType value) {
        // Wraps the write-project-content request.
        return new JAXBElement<WriteProjectContentServiceInterfaceRequestType>(_WriteProjectContentServiceInterfaceRequest_QNAME, WriteProjectContentServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isDirectory")
    public JAXBElement<Boolean> createIsDirectory(Boolean value) {
        // Boolean wrapper for isDirectory. The request and response elements with longer names are
        // separate.
        return new JAXBElement<Boolean>(_IsDirectory_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RefreshPathUrlRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "refreshPathUrlRepositoryServiceInterfaceRequest")
    public JAXBElement<RefreshPathUrlRepositoryServiceInterfaceRequestType> createRefreshPathUrlRepositoryServiceInterfaceRequest(RefreshPathUrlRepositoryServiceInterfaceRequestType value) {
        // Wraps the refresh-path-URL request.
        return new JAXBElement<RefreshPathUrlRepositoryServiceInterfaceRequestType>(_RefreshPathUrlRepositoryServiceInterfaceRequest_QNAME, RefreshPathUrlRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCacheServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteCacheServiceInterfaceRequest")
    public JAXBElement<DeleteCacheServiceInterfaceRequestType> createDeleteCacheServiceInterfaceRequest(DeleteCacheServiceInterfaceRequestType value) {
        // Wraps the delete-cache request.
        return new JAXBElement<DeleteCacheServiceInterfaceRequestType>(_DeleteCacheServiceInterfaceRequest_QNAME, DeleteCacheServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContentEntryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getContentEntryServiceInterfaceResponse")
    public JAXBElement<GetContentEntryServiceInterfaceResponseType> createGetContentEntryServiceInterfaceResponse(GetContentEntryServiceInterfaceResponseType value) {
        // Wraps the entry content response.
        return new JAXBElement<GetContentEntryServiceInterfaceResponseType>(_GetContentEntryServiceInterfaceResponse_QNAME, GetContentEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "dirName")
    public JAXBElement<String> createDirName(String value) {
        // String wrapper for dirName.
        return new JAXBElement<String>(_DirName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsCacheCacheSetServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsCacheCacheSetServiceInterfaceResponse")
    public JAXBElement<ExistsCacheCacheSetServiceInterfaceResponseType> createExistsCacheCacheSetServiceInterfaceResponse(ExistsCacheCacheSetServiceInterfaceResponseType value) {
        // Wraps the cache-set existence response.
        return new JAXBElement<ExistsCacheCacheSetServiceInterfaceResponseType>(_ExistsCacheCacheSetServiceInterfaceResponse_QNAME, ExistsCacheCacheSetServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "homeDirectory")
    public JAXBElement<String> createHomeDirectory(String value) {
        // String wrapper for homeDirectory.
        return new JAXBElement<String>(_HomeDirectory_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "repositoryId")
    public JAXBElement<String> createRepositoryId(String value) {
        // String wrapper for repositoryId.
        return new JAXBElement<String>(_RepositoryId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRootDirectoryRepositoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getRootDirectoryRepositoryServiceInterfaceResponse")
    public JAXBElement<GetRootDirectoryRepositoryServiceInterfaceResponseType> createGetRootDirectoryRepositoryServiceInterfaceResponse(GetRootDirectoryRepositoryServiceInterfaceResponseType value) {
        // Wraps the root-directory response.
        return new JAXBElement<GetRootDirectoryRepositoryServiceInterfaceResponseType>(_GetRootDirectoryRepositoryServiceInterfaceResponse_QNAME, GetRootDirectoryRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameDirectoryServiceInterfaceRequest")
    public JAXBElement<GetNameDirectoryServiceInterfaceRequestType> createGetNameDirectoryServiceInterfaceRequest(GetNameDirectoryServiceInterfaceRequestType value) {
        // Wraps the directory name request.
        return new JAXBElement<GetNameDirectoryServiceInterfaceRequestType>(_GetNameDirectoryServiceInterfaceRequest_QNAME, GetNameDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnlockCacheItemServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "unlockCacheItemServiceInterfaceRequest")
    public JAXBElement<UnlockCacheItemServiceInterfaceRequestType> createUnlockCacheItemServiceInterfaceRequest(UnlockCacheItemServiceInterfaceRequestType value) {
        // Wraps the unlock request for a cache item.
        return new JAXBElement<UnlockCacheItemServiceInterfaceRequestType>(_UnlockCacheItemServiceInterfaceRequest_QNAME, UnlockCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttributesCacheItemServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setAttributesCacheItemServiceInterfaceRequest")
    public JAXBElement<SetAttributesCacheItemServiceInterfaceRequestType> createSetAttributesCacheItemServiceInterfaceRequest(SetAttributesCacheItemServiceInterfaceRequestType value) {
        // Wraps the plural set-attributes request for a cache item.
        return new JAXBElement<SetAttributesCacheItemServiceInterfaceRequestType>(_SetAttributesCacheItemServiceInterfaceRequest_QNAME, SetAttributesCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "empty")
    public JAXBElement<Boolean> createEmpty(Boolean value) {
        // Boolean wrapper for the empty element.
        return new JAXBElement<Boolean>(_Empty_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteEntryServiceInterfaceRequest")
    public JAXBElement<DeleteEntryServiceInterfaceRequestType> createDeleteEntryServiceInterfaceRequest(DeleteEntryServiceInterfaceRequestType value) {
        // Wraps the delete-entry request.
        return new JAXBElement<DeleteEntryServiceInterfaceRequestType>(_DeleteEntryServiceInterfaceRequest_QNAME, DeleteEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getReportRepositoryRepositoryFactoryServiceInterfaceRequest")
    public JAXBElement<GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType> createGetReportRepositoryRepositoryFactoryServiceInterfaceRequest(GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType value) {
        // Wraps the single report repository request.
        return new JAXBElement<GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType>(_GetReportRepositoryRepositoryFactoryServiceInterfaceRequest_QNAME, GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingDAVServerUtilServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "pingDAVServerUtilServiceInterfaceResponse")
    public JAXBElement<PingDAVServerUtilServiceInterfaceResponseType> createPingDAVServerUtilServiceInterfaceResponse(PingDAVServerUtilServiceInterfaceResponseType value) {
        // Wraps the DAV ping response.
        return new JAXBElement<PingDAVServerUtilServiceInterfaceResponseType>(_PingDAVServerUtilServiceInterfaceResponse_QNAME, PingDAVServerUtilServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryDuplicateNameException")
    public JAXBElement<ExceptionType> createRepositoryDuplicateNameException(ExceptionType value) {
        // Fault wrapper named RepositoryDuplicateNameException.
        return new JAXBElement<ExceptionType>(_RepositoryDuplicateNameException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameEntryServiceInterfaceRequest")
    public JAXBElement<GetNameEntryServiceInterfaceRequestType> createGetNameEntryServiceInterfaceRequest(GetNameEntryServiceInterfaceRequestType value) {
        // Wraps the entry name request.
        return new JAXBElement<GetNameEntryServiceInterfaceRequestType>(_GetNameEntryServiceInterfaceRequest_QNAME, GetNameEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ensureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest")
    public JAXBElement<EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType> createEnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest(EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType value) {
        // Wraps the root-folder ensure-content request. The mixed-case element name is carried
        // unchanged from its constant.
        return new JAXBElement<EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType>(_EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest_QNAME, EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsCacheCacheSetServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsCacheCacheSetServiceInterfaceRequest")
    public JAXBElement<ExistsCacheCacheSetServiceInterfaceRequestType> createExistsCacheCacheSetServiceInterfaceRequest(ExistsCacheCacheSetServiceInterfaceRequestType value) {
        // Wraps the cache-set existence request.
        return new JAXBElement<ExistsCacheCacheSetServiceInterfaceRequestType>(_ExistsCacheCacheSetServiceInterfaceRequest_QNAME, ExistsCacheCacheSetServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttributesEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setAttributesEntryServiceInterfaceRequest")
    public JAXBElement<SetAttributesEntryServiceInterfaceRequestType> createSetAttributesEntryServiceInterfaceRequest(SetAttributesEntryServiceInterfaceRequestType value) {
        // Wraps the plural set-attributes request for an entry.
        return new JAXBElement<SetAttributesEntryServiceInterfaceRequestType>(_SetAttributesEntryServiceInterfaceRequest_QNAME, SetAttributesEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryIOException")
    public JAXBElement<ExceptionType> createRepositoryIOException(ExceptionType value) {
        // Fault wrapper named RepositoryIOException.
        return new JAXBElement<ExceptionType>(_RepositoryIOException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "rootDirectory")
    public JAXBElement<String> createRootDirectory(String value) {
        // String wrapper for rootDirectory.
        return new JAXBElement<String>(_RootDirectory_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContentCacheItemServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getContentCacheItemServiceInterfaceResponse")
    public JAXBElement<GetContentCacheItemServiceInterfaceResponseType> createGetContentCacheItemServiceInterfaceResponse(GetContentCacheItemServiceInterfaceResponseType value) {
        // Wraps the cache-item content response.
        return new JAXBElement<GetContentCacheItemServiceInterfaceResponseType>(_GetContentCacheItemServiceInterfaceResponse_QNAME, GetContentCacheItemServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getReportRepositoryRepositoryFactoryServiceInterfaceResponse")
    public JAXBElement<GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType> createGetReportRepositoryRepositoryFactoryServiceInterfaceResponse(GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType value) {
        // Wraps the single report repository response.
        return new JAXBElement<GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType>(_GetReportRepositoryRepositoryFactoryServiceInterfaceResponse_QNAME, GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameRepositoryServiceInterfaceRequest")
    public JAXBElement<GetNameRepositoryServiceInterfaceRequestType> createGetNameRepositoryServiceInterfaceRequest(GetNameRepositoryServiceInterfaceRequestType value) {
        // Wraps the repository name request.
        return new JAXBElement<GetNameRepositoryServiceInterfaceRequestType>(_GetNameRepositoryServiceInterfaceRequest_QNAME, GetNameRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEntryDirectoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createEntryDirectoryServiceInterfaceResponse")
    public JAXBElement<CreateEntryDirectoryServiceInterfaceResponseType> createCreateEntryDirectoryServiceInterfaceResponse(CreateEntryDirectoryServiceInterfaceResponseType value) {
        // Wraps the create-entry response.
        return new JAXBElement<CreateEntryDirectoryServiceInterfaceResponseType>(_CreateEntryDirectoryServiceInterfaceResponse_QNAME, CreateEntryDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheName")
    public JAXBElement<String> createCacheName(String value) {
        // String wrapper for cacheName.
        return new JAXBElement<String>(_CacheName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnsurePathRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ensurePathRepositoryServiceInterfaceRequest")
    public JAXBElement<EnsurePathRepositoryServiceInterfaceRequestType> createEnsurePathRepositoryServiceInterfaceRequest(EnsurePathRepositoryServiceInterfaceRequestType value) {
        // Wraps the ensure-path request.
        return new JAXBElement<EnsurePathRepositoryServiceInterfaceRequestType>(_EnsurePathRepositoryServiceInterfaceRequest_QNAME, EnsurePathRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "loginId")
    public JAXBElement<String> createLoginId(String value) {
        // String wrapper for loginId.
        return new JAXBElement<String>(_LoginId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "SecurityException")
    public JAXBElement<ExceptionType> createSecurityException(ExceptionType value) {
        // Fault wrapper named SecurityException.
        return new JAXBElement<ExceptionType>(_SecurityException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntryExistsDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryExistsDirectoryServiceInterfaceRequest")
    public JAXBElement<EntryExistsDirectoryServiceInterfaceRequestType> createEntryExistsDirectoryServiceInterfaceRequest(EntryExistsDirectoryServiceInterfaceRequestType value) {
        // Wraps the directory-side entry-exists request.
        return new JAXBElement<EntryExistsDirectoryServiceInterfaceRequestType>(_EntryExistsDirectoryServiceInterfaceRequest_QNAME, EntryExistsDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntryExistsEntryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryExistsEntryServiceInterfaceResponse")
    public JAXBElement<EntryExistsEntryServiceInterfaceResponseType> createEntryExistsEntryServiceInterfaceResponse(EntryExistsEntryServiceInterfaceResponseType value) {
        // Wraps the entry-side entry-exists response.
        return new JAXBElement<EntryExistsEntryServiceInterfaceResponseType>(_EntryExistsEntryServiceInterfaceResponse_QNAME, EntryExistsEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteDirectoryServiceInterfaceRequest")
    public JAXBElement<DeleteDirectoryServiceInterfaceRequestType> createDeleteDirectoryServiceInterfaceRequest(DeleteDirectoryServiceInterfaceRequestType value) {
        // Wraps the delete-directory request.
        return new JAXBElement<DeleteDirectoryServiceInterfaceRequestType>(_DeleteDirectoryServiceInterfaceRequest_QNAME, DeleteDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCacheItemServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteCacheItemServiceInterfaceRequest")
    public JAXBElement<DeleteCacheItemServiceInterfaceRequestType> createDeleteCacheItemServiceInterfaceRequest(DeleteCacheItemServiceInterfaceRequestType value) {
        // Wraps the delete-cache-item request.
        return new JAXBElement<DeleteCacheItemServiceInterfaceRequestType>(_DeleteCacheItemServiceInterfaceRequest_QNAME, DeleteCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEntryRepositoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getEntryRepositoryServiceInterfaceResponse")
    public JAXBElement<GetEntryRepositoryServiceInterfaceResponseType> createGetEntryRepositoryServiceInterfaceResponse(GetEntryRepositoryServiceInterfaceResponseType value) {
        // Wraps the repository getEntry response.
        return new JAXBElement<GetEntryRepositoryServiceInterfaceResponseType>(_GetEntryRepositoryServiceInterfaceResponse_QNAME, GetEntryRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContentEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getContentEntryServiceInterfaceRequest")
    public JAXBElement<GetContentEntryServiceInterfaceRequestType> createGetContentEntryServiceInterfaceRequest(GetContentEntryServiceInterfaceRequestType value) {
        // Wraps the entry content request.
        return new JAXBElement<GetContentEntryServiceInterfaceRequestType>(_GetContentEntryServiceInterfaceRequest_QNAME, GetContentEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "repositoryName")
    public JAXBElement<String> createRepositoryName(String value) {
        // String wrapper for repositoryName.
        return new JAXBElement<String>(_RepositoryName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsEmptyEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isEmptyEntryServiceInterfaceRequest")
    public JAXBElement<IsEmptyEntryServiceInterfaceRequestType> createIsEmptyEntryServiceInterfaceRequest(IsEmptyEntryServiceInterfaceRequestType value) {
        // Wraps the entry isEmpty request.
        return new JAXBElement<IsEmptyEntryServiceInterfaceRequestType>(_IsEmptyEntryServiceInterfaceRequest_QNAME, IsEmptyEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "projectName")
    public JAXBElement<String> createProjectName(String value) {
        // String wrapper for projectName.
        return new JAXBElement<String>(_ProjectName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HasReportRepositoryServiceRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "hasReportRepositoryServiceRepositoryServiceInterfaceRequest")
    public JAXBElement<HasReportRepositoryServiceRepositoryServiceInterfaceRequestType> createHasReportRepositoryServiceRepositoryServiceInterfaceRequest(HasReportRepositoryServiceRepositoryServiceInterfaceRequestType value) {
        // Wraps the has-report-repository-service request.
        return new JAXBElement<HasReportRepositoryServiceRepositoryServiceInterfaceRequestType>(_HasReportRepositoryServiceRepositoryServiceInterfaceRequest_QNAME, HasReportRepositoryServiceRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCacheCacheSetServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createCacheCacheSetServiceInterfaceRequest")
    public JAXBElement<CreateCacheCacheSetServiceInterfaceRequestType> createCreateCacheCacheSetServiceInterfaceRequest(CreateCacheCacheSetServiceInterfaceRequestType value) {
        // Wraps the create-cache request for a cache set.
        return new JAXBElement<CreateCacheCacheSetServiceInterfaceRequestType>(_CreateCacheCacheSetServiceInterfaceRequest_QNAME, CreateCacheCacheSetServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "content")
    public JAXBElement<byte[]> createContent(byte[] value) {
        // Byte array wrapper. JAXB writes the array as base64 text by default, so the XML grows by
        // about four characters per three bytes: 300 bytes become 400 characters.
        return new JAXBElement<byte[]>(_Content_QNAME, byte[].class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "dirPathUrl")
    public JAXBElement<String> createDirPathUrl(String value) {
        // String wrapper for dirPathUrl.
        return new JAXBElement<String>(_DirPathUrl_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "changeType")
    public JAXBElement<String> createChangeType(String value) {
        // String wrapper for changeType.
        return new JAXBElement<String>(_ChangeType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteTransientDataImportedEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteTransientDataImportedEntryServiceInterfaceRequest")
    public JAXBElement<DeleteTransientDataImportedEntryServiceInterfaceRequestType> createDeleteTransientDataImportedEntryServiceInterfaceRequest(DeleteTransientDataImportedEntryServiceInterfaceRequestType value) {
        // Wraps the delete-transient-imported-data request.
        return new JAXBElement<DeleteTransientDataImportedEntryServiceInterfaceRequestType>(_DeleteTransientDataImportedEntryServiceInterfaceRequest_QNAME, DeleteTransientDataImportedEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryNotDirectoryException")
    public JAXBElement<ExceptionType> createRepositoryNotDirectoryException(ExceptionType value) {
        // Fault wrapper named RepositoryNotDirectoryException.
        return new JAXBElement<ExceptionType>(_RepositoryNotDirectoryException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateDirectoryDirectoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createDirectoryDirectoryServiceInterfaceResponse")
    public JAXBElement<CreateDirectoryDirectoryServiceInterfaceResponseType> createCreateDirectoryDirectoryServiceInterfaceResponse(CreateDirectoryDirectoryServiceInterfaceResponseType value) {
        // Wraps the create-directory response.
        return new JAXBElement<CreateDirectoryDirectoryServiceInterfaceResponseType>(_CreateDirectoryDirectoryServiceInterfaceResponse_QNAME, CreateDirectoryDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CacheItemNameListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheItemNameList")
    public JAXBElement<CacheItemNameListType> createCacheItemNameList(CacheItemNameListType value) {
        // Wraps a CacheItemNameListType as cacheItemNameList.
        return new JAXBElement<CacheItemNameListType>(_CacheItemNameList_QNAME, CacheItemNameListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteWithNoFilterDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteWithNoFilterDirectoryServiceInterfaceRequest")
    public JAXBElement<DeleteWithNoFilterDirectoryServiceInterfaceRequestType> createDeleteWithNoFilterDirectoryServiceInterfaceRequest(DeleteWithNoFilterDirectoryServiceInterfaceRequestType value) {
        // Wraps the unfiltered directory delete request.
        return new JAXBElement<DeleteWithNoFilterDirectoryServiceInterfaceRequestType>(_DeleteWithNoFilterDirectoryServiceInterfaceRequest_QNAME, DeleteWithNoFilterDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "reposName")
    public JAXBElement<String> createReposName(String value) {
        // String wrapper for reposName.
        return new JAXBElement<String>(_ReposName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributeCacheItemServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributeCacheItemServiceInterfaceRequest")
    public JAXBElement<GetAttributeCacheItemServiceInterfaceRequestType> createGetAttributeCacheItemServiceInterfaceRequest(GetAttributeCacheItemServiceInterfaceRequestType value) {
        // Wraps the singular cache-item attribute request.
        return new JAXBElement<GetAttributeCacheItemServiceInterfaceRequestType>(_GetAttributeCacheItemServiceInterfaceRequest_QNAME, GetAttributeCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "newName")
    public JAXBElement<String> createNewName(String value) {
        // String wrapper for newName.
        return new JAXBElement<String>(_NewName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "attrValue")
    public JAXBElement<Object> createAttrValue(Object value) {
        // The declared type is Object, so the value's runtime class decides how it is written.
        // That class must be one the JAXBContext can handle, or marshalling fails.
        return new JAXBElement<Object>(_AttrValue_QNAME, Object.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEntryDirectoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getEntryDirectoryServiceInterfaceResponse")
    public JAXBElement<GetEntryDirectoryServiceInterfaceResponseType> createGetEntryDirectoryServiceInterfaceResponse(GetEntryDirectoryServiceInterfaceResponseType value) {
        // Wraps the directory getEntry response.
        return new JAXBElement<GetEntryDirectoryServiceInterfaceResponseType>(_GetEntryDirectoryServiceInterfaceResponse_QNAME, GetEntryDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryRepositoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryRepositoryServiceInterfaceResponse")
    public JAXBElement<GetDirectoryRepositoryServiceInterfaceResponseType> createGetDirectoryRepositoryServiceInterfaceResponse(GetDirectoryRepositoryServiceInterfaceResponseType value) {
        // Wraps the repository getDirectory response.
        return new JAXBElement<GetDirectoryRepositoryServiceInterfaceResponseType>(_GetDirectoryRepositoryServiceInterfaceResponse_QNAME, GetDirectoryRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryFromNameRepositoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryFromNameRepositoryServiceInterfaceResponse")
    public JAXBElement<GetDirectoryFromNameRepositoryServiceInterfaceResponseType> createGetDirectoryFromNameRepositoryServiceInterfaceResponse(GetDirectoryFromNameRepositoryServiceInterfaceResponseType value) {
        // Wraps the directory-from-name response.
        return new JAXBElement<GetDirectoryFromNameRepositoryServiceInterfaceResponseType>(_GetDirectoryFromNameRepositoryServiceInterfaceResponse_QNAME, GetDirectoryFromNameRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheItemName")
    public JAXBElement<String> createCacheItemName(String value) {
        // String wrapper for cacheItemName.
        return new JAXBElement<String>(_CacheItemName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "closeRepositoryServiceInterfaceRequest")
    public JAXBElement<CloseRepositoryServiceInterfaceRequestType> createCloseRepositoryServiceInterfaceRequest(CloseRepositoryServiceInterfaceRequestType value) {
        // Wraps the close-repository request.
        return new JAXBElement<CloseRepositoryServiceInterfaceRequestType>(_CloseRepositoryServiceInterfaceRequest_QNAME, CloseRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryIllegalNameException")
    public JAXBElement<ExceptionType> createRepositoryIllegalNameException(ExceptionType value) {
        // Fault wrapper named RepositoryIllegalNameException.
        return new JAXBElement<ExceptionType>(_RepositoryIllegalNameException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListCachesCacheSetServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "listCachesCacheSetServiceInterfaceRequest")
    public JAXBElement<ListCachesCacheSetServiceInterfaceRequestType> createListCachesCacheSetServiceInterfaceRequest(ListCachesCacheSetServiceInterfaceRequestType value) {
        // Wraps the list-caches request.
        return new JAXBElement<ListCachesCacheSetServiceInterfaceRequestType>(_ListCachesCacheSetServiceInterfaceRequest_QNAME, ListCachesCacheSetServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteContentEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteContentEntryServiceInterfaceRequest")
    public JAXBElement<DeleteContentEntryServiceInterfaceRequestType> createDeleteContentEntryServiceInterfaceRequest(DeleteContentEntryServiceInterfaceRequestType value) {
        // Wraps the delete-entry-content request.
        return new JAXBElement<DeleteContentEntryServiceInterfaceRequestType>(_DeleteContentEntryServiceInterfaceRequest_QNAME, DeleteContentEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingDAVServerUtilServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "pingDAVServerUtilServiceInterfaceRequest")
    public JAXBElement<PingDAVServerUtilServiceInterfaceRequestType> createPingDAVServerUtilServiceInterfaceRequest(PingDAVServerUtilServiceInterfaceRequestType value) {
        // Wraps the DAV ping request.
        return new JAXBElement<PingDAVServerUtilServiceInterfaceRequestType>(_PingDAVServerUtilServiceInterfaceRequest_QNAME, PingDAVServerUtilServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetContentEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setContentEntryServiceInterfaceRequest")
    public JAXBElement<SetContentEntryServiceInterfaceRequestType> createSetContentEntryServiceInterfaceRequest(SetContentEntryServiceInterfaceRequestType value) {
        // Wraps the set-entry-content request.
        return new JAXBElement<SetContentEntryServiceInterfaceRequestType>(_SetContentEntryServiceInterfaceRequest_QNAME, SetContentEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RenameToEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "renameToEntryServiceInterfaceRequest")
    public JAXBElement<RenameToEntryServiceInterfaceRequestType> createRenameToEntryServiceInterfaceRequest(RenameToEntryServiceInterfaceRequestType value) {
        // Wraps the entry rename request.
        return new JAXBElement<RenameToEntryServiceInterfaceRequestType>(_RenameToEntryServiceInterfaceRequest_QNAME, RenameToEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryName")
    public JAXBElement<String> createEntryName(String value) {
        // String wrapper for entryName.
        return new JAXBElement<String>(_EntryName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsCacheItemCacheServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsCacheItemCacheServiceInterfaceResponse")
    public JAXBElement<ExistsCacheItemCacheServiceInterfaceResponseType> createExistsCacheItemCacheServiceInterfaceResponse(ExistsCacheItemCacheServiceInterfaceResponseType value) {
        // Wraps the cache-item existence response.
        return new JAXBElement<ExistsCacheItemCacheServiceInterfaceResponseType>(_ExistsCacheItemCacheServiceInterfaceResponse_QNAME, ExistsCacheItemCacheServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsDirectoryDirectoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isDirectoryDirectoryServiceInterfaceResponse")
    public JAXBElement<IsDirectoryDirectoryServiceInterfaceResponseType> createIsDirectoryDirectoryServiceInterfaceResponse(IsDirectoryDirectoryServiceInterfaceResponseType value) {
        // Wraps the directory-side isDirectory response.
        return new JAXBElement<IsDirectoryDirectoryServiceInterfaceResponseType>(_IsDirectoryDirectoryServiceInterfaceResponse_QNAME, IsDirectoryDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCacheStatusRepositoryFactoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getCacheStatusRepositoryFactoryServiceInterfaceRequest")
    public JAXBElement<GetCacheStatusRepositoryFactoryServiceInterfaceRequestType> createGetCacheStatusRepositoryFactoryServiceInterfaceRequest(GetCacheStatusRepositoryFactoryServiceInterfaceRequestType value) {
        // Wraps the cache-status request.
        return new JAXBElement<GetCacheStatusRepositoryFactoryServiceInterfaceRequestType>(_GetCacheStatusRepositoryFactoryServiceInterfaceRequest_QNAME, GetCacheStatusRepositoryFactoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReposNameListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "reposNameList")
    public JAXBElement<ReposNameListType> createReposNameList(ReposNameListType value) {
        // Wraps a ReposNameListType as reposNameList.
        return new JAXBElement<ReposNameListType>(_ReposNameList_QNAME, ReposNameListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HasReportRepositoryServiceRepositoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "hasReportRepositoryServiceRepositoryServiceInterfaceResponse")
    public JAXBElement<HasReportRepositoryServiceRepositoryServiceInterfaceResponseType> createHasReportRepositoryServiceRepositoryServiceInterfaceResponse(HasReportRepositoryServiceRepositoryServiceInterfaceResponseType value) {
        // Wraps the has-report-repository-service response.
        return new JAXBElement<HasReportRepositoryServiceRepositoryServiceInterfaceResponseType>(_HasReportRepositoryServiceRepositoryServiceInterfaceResponse_QNAME, HasReportRepositoryServiceRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryNotFoundException")
    public JAXBElement<ExceptionType> createRepositoryNotFoundException(ExceptionType value) {
        // Fault wrapper named RepositoryNotFoundException.
        return new JAXBElement<ExceptionType>(_RepositoryNotFoundException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParentEntryEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getParentEntryEntryServiceInterfaceRequest")
    public JAXBElement<GetParentEntryEntryServiceInterfaceRequestType> createGetParentEntryEntryServiceInterfaceRequest(GetParentEntryEntryServiceInterfaceRequestType value) {
        // Wraps the parent-entry request.
        return new JAXBElement<GetParentEntryEntryServiceInterfaceRequestType>(_GetParentEntryEntryServiceInterfaceRequest_QNAME, GetParentEntryEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheStatus")
    public JAXBElement<String> createCacheStatus(String value) {
        // String wrapper for cacheStatus. It is separate from the cache-status response bean.
        return new JAXBElement<String>(_CacheStatus_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsProjectContentServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsProjectContentServiceInterfaceRequest")
    public JAXBElement<ExistsProjectContentServiceInterfaceRequestType> createExistsProjectContentServiceInterfaceRequest(ExistsProjectContentServiceInterfaceRequestType value) {
        // Wraps the project-content existence request.
        return new JAXBElement<ExistsProjectContentServiceInterfaceRequestType>(_ExistsProjectContentServiceInterfaceRequest_QNAME, ExistsProjectContentServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "attrName")
    public JAXBElement<String> createAttrName(String value) {
        // String wrapper for attrName.
        return new JAXBElement<String>(_AttrName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "moveToDirPathUrl")
    public JAXBElement<String> createMoveToDirPathUrl(String value) {
        // String wrapper for moveToDirPathUrl.
        return new JAXBElement<String>(_MoveToDirPathUrl_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributeEntryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributeEntryServiceInterfaceResponse")
    public JAXBElement<GetAttributeEntryServiceInterfaceResponseType> createGetAttributeEntryServiceInterfaceResponse(GetAttributeEntryServiceInterfaceResponseType value) {
        // Wraps the single-attribute entry response.
        return new JAXBElement<GetAttributeEntryServiceInterfaceResponseType>(_GetAttributeEntryServiceInterfaceResponse_QNAME, GetAttributeEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHomeDirectoryRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getHomeDirectoryRepositoryServiceInterfaceRequest")
    public JAXBElement<GetHomeDirectoryRepositoryServiceInterfaceRequestType> createGetHomeDirectoryRepositoryServiceInterfaceRequest(GetHomeDirectoryRepositoryServiceInterfaceRequestType value) {
        // Wraps the home-directory request.
        return new JAXBElement<GetHomeDirectoryRepositoryServiceInterfaceRequestType>(_GetHomeDirectoryRepositoryServiceInterfaceRequest_QNAME, GetHomeDirectoryRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameEntryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameEntryServiceInterfaceResponse")
    public JAXBElement<GetNameEntryServiceInterfaceResponseType> createGetNameEntryServiceInterfaceResponse(GetNameEntryServiceInterfaceResponseType value) {
        // Wraps the entry name response.
        return new JAXBElement<GetNameEntryServiceInterfaceResponseType>(_GetNameEntryServiceInterfaceResponse_QNAME, GetNameEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSizeOfContentsCacheItemServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getSizeOfContentsCacheItemServiceInterfaceRequest")
    public JAXBElement<GetSizeOfContentsCacheItemServiceInterfaceRequestType> createGetSizeOfContentsCacheItemServiceInterfaceRequest(GetSizeOfContentsCacheItemServiceInterfaceRequestType value) {
        // Wraps the cache-item size request.
        return new JAXBElement<GetSizeOfContentsCacheItemServiceInterfaceRequestType>(_GetSizeOfContentsCacheItemServiceInterfaceRequest_QNAME, GetSizeOfContentsCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttributeEntryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setAttributeEntryServiceInterfaceRequest")
    public JAXBElement<SetAttributeEntryServiceInterfaceRequestType> createSetAttributeEntryServiceInterfaceRequest(SetAttributeEntryServiceInterfaceRequestType value) {
        // Wraps the singular set-attribute request for an entry.
        return new JAXBElement<SetAttributeEntryServiceInterfaceRequestType>(_SetAttributeEntryServiceInterfaceRequest_QNAME, SetAttributeEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ensureRepositoryContentExistsRepositoryServiceInterfaceRequest")
    public JAXBElement<EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType> createEnsureRepositoryContentExistsRepositoryServiceInterfaceRequest(EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType value) {
        // Wraps the ensure-content request without the root-folder variant.
        return new JAXBElement<EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType>(_EnsureRepositoryContentExistsRepositoryServiceInterfaceRequest_QNAME, EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSizeOfContentEntryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getSizeOfContentEntryServiceInterfaceResponse")
    public JAXBElement<GetSizeOfContentEntryServiceInterfaceResponseType> createGetSizeOfContentEntryServiceInterfaceResponse(GetSizeOfContentEntryServiceInterfaceResponseType value) {
        // Wraps the entry-side size response.
        return new JAXBElement<GetSizeOfContentEntryServiceInterfaceResponseType>(_GetSizeOfContentEntryServiceInterfaceResponse_QNAME, GetSizeOfContentEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryDirectoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryDirectoryServiceInterfaceRequest")
    public JAXBElement<GetDirectoryDirectoryServiceInterfaceRequestType> createGetDirectoryDirectoryServiceInterfaceRequest(GetDirectoryDirectoryServiceInterfaceRequestType value) {
        // Wraps the directory-side getDirectory request.
        return new JAXBElement<GetDirectoryDirectoryServiceInterfaceRequestType>(_GetDirectoryDirectoryServiceInterfaceRequest_QNAME, GetDirectoryDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryFromNameRepositoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryFromNameRepositoryServiceInterfaceRequest")
    public JAXBElement<GetDirectoryFromNameRepositoryServiceInterfaceRequestType> createGetDirectoryFromNameRepositoryServiceInterfaceRequest(GetDirectoryFromNameRepositoryServiceInterfaceRequestType value) {
        // Wraps the directory-from-name request.
        return new JAXBElement<GetDirectoryFromNameRepositoryServiceInterfaceRequestType>(_GetDirectoryFromNameRepositoryServiceInterfaceRequest_QNAME, GetDirectoryFromNameRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RenameToProjectContentServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "renameToProjectContentServiceInterfaceRequest")
    public JAXBElement<RenameToProjectContentServiceInterfaceRequestType> createRenameToProjectContentServiceInterfaceRequest(RenameToProjectContentServiceInterfaceRequestType value) {
        // Wraps the project-content rename request.
        return new JAXBElement<RenameToProjectContentServiceInterfaceRequestType>(_RenameToProjectContentServiceInterfaceRequest_QNAME, RenameToProjectContentServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ContentNameNotFoundException")
    public JAXBElement<ExceptionType> createContentNameNotFoundException(ExceptionType value) {
        // Fault wrapper named ContentNameNotFoundException.
        return new JAXBElement<ExceptionType>(_ContentNameNotFoundException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryDirectoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryDirectoryServiceInterfaceResponse")
    public JAXBElement<GetDirectoryDirectoryServiceInterfaceResponseType> createGetDirectoryDirectoryServiceInterfaceResponse(GetDirectoryDirectoryServiceInterfaceResponseType value) {
        // Wraps the directory-side getDirectory response.
        return new JAXBElement<GetDirectoryDirectoryServiceInterfaceResponseType>(_GetDirectoryDirectoryServiceInterfaceResponse_QNAME, GetDirectoryDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRepositoryIdRepositoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getRepositoryIdRepositoryServiceInterfaceResponse")
    public JAXBElement<GetRepositoryIdRepositoryServiceInterfaceResponseType> createGetRepositoryIdRepositoryServiceInterfaceResponse(GetRepositoryIdRepositoryServiceInterfaceResponseType value) {
        // Wraps the repository id response.
        return new JAXBElement<GetRepositoryIdRepositoryServiceInterfaceResponseType>(_GetRepositoryIdRepositoryServiceInterfaceResponse_QNAME, GetRepositoryIdRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsEmptyEntryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isEmptyEntryServiceInterfaceResponse")
    public JAXBElement<IsEmptyEntryServiceInterfaceResponseType> createIsEmptyEntryServiceInterfaceResponse(IsEmptyEntryServiceInterfaceResponseType value) {
        // Wraps the entry isEmpty response.
        return new JAXBElement<IsEmptyEntryServiceInterfaceResponseType>(_IsEmptyEntryServiceInterfaceResponse_QNAME, IsEmptyEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserIdType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "UserId")
    public JAXBElement<UserIdType> createUserId(UserIdType value) {
        // Wraps a UserIdType under the capitalised UserId name.
        return new JAXBElement<UserIdType>(_UserId_QNAME, UserIdType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContentCacheItemServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getContentCacheItemServiceInterfaceRequest")
    public JAXBElement<GetContentCacheItemServiceInterfaceRequestType> createGetContentCacheItemServiceInterfaceRequest(GetContentCacheItemServiceInterfaceRequestType value) {
        // Wraps the cache-item content request.
        return new JAXBElement<GetContentCacheItemServiceInterfaceRequestType>(_GetContentCacheItemServiceInterfaceRequest_QNAME, GetContentCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsProjectContentServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsProjectContentServiceInterfaceResponse")
    public JAXBElement<ExistsProjectContentServiceInterfaceResponseType> createExistsProjectContentServiceInterfaceResponse(ExistsProjectContentServiceInterfaceResponseType value) {
        // Wraps the project-content existence response.
        return new JAXBElement<ExistsProjectContentServiceInterfaceResponseType>(_ExistsProjectContentServiceInterfaceResponse_QNAME, ExistsProjectContentServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RenameToEntryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "renameToEntryServiceInterfaceResponse")
    public JAXBElement<RenameToEntryServiceInterfaceResponseType> createRenameToEntryServiceInterfaceResponse(RenameToEntryServiceInterfaceResponseType value) {
        // Wraps the entry rename response.
        return new JAXBElement<RenameToEntryServiceInterfaceResponseType>(_RenameToEntryServiceInterfaceResponse_QNAME, RenameToEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryLockedException")
    public JAXBElement<ExceptionType> createRepositoryLockedException(ExceptionType value) {
        // Fault wrapper named RepositoryLockedException.
        return new JAXBElement<ExceptionType>(_RepositoryLockedException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributeEntryType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "attributeEntry")
    public JAXBElement<AttributeEntryType> createAttributeEntry(AttributeEntryType value) {
        // Wraps an AttributeEntryType as attributeEntry.
        return new JAXBElement<AttributeEntryType>(_AttributeEntry_QNAME, AttributeEntryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "projectExists")
    public JAXBElement<Boolean> createProjectExists(Boolean value) {
        // Boolean wrapper for projectExists.
        return new JAXBElement<Boolean>(_ProjectExists_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributeCacheItemServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributeCacheItemServiceInterfaceResponse")
    public JAXBElement<GetAttributeCacheItemServiceInterfaceResponseType> createGetAttributeCacheItemServiceInterfaceResponse(GetAttributeCacheItemServiceInterfaceResponseType value) {
        // Wraps the singular cache-item attribute response.
        return new JAXBElement<GetAttributeCacheItemServiceInterfaceResponseType>(_GetAttributeCacheItemServiceInterfaceResponse_QNAME, GetAttributeCacheItemServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RenameToDirectoryServiceInterfaceResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "renameToDirectoryServiceInterfaceResponse")
    public JAXBElement<RenameToDirectoryServiceInterfaceResponseType> createRenameToDirectoryServiceInterfaceResponse(RenameToDirectoryServiceInterfaceResponseType value) {
        // Wraps the directory rename response.
        return new JAXBElement<RenameToDirectoryServiceInterfaceResponseType>(_RenameToDirectoryServiceInterfaceResponse_QNAME, RenameToDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "projectPathUrl")
    public JAXBElement<String> createProjectPathUrl(String value) {
        // String wrapper for projectPathUrl.
        return new JAXBElement<String>(_ProjectPathUrl_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "Message")
    public JAXBElement<String> createMessage(String value) {
        // String wrapper for the capitalised Message element.
        return new JAXBElement<String>(_Message_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getReportRepositoriesRepositoryFactoryServiceInterfaceRequest")
    public JAXBElement<GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType> createGetReportRepositoriesRepositoryFactoryServiceInterfaceRequest(GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType value) {
        // Wraps the plural report repositories request.
        return new JAXBElement<GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType>(_GetReportRepositoriesRepositoryFactoryServiceInterfaceRequest_QNAME, GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCacheItemCacheServiceInterfaceRequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createCacheItemCacheServiceInterfaceRequest")
    public JAXBElement<CreateCacheItemCacheServiceInterfaceRequestType> createCreateCacheItemCacheServiceInterfaceRequest(CreateCacheItemCacheServiceInterfaceRequestType value) {
        // Wraps the create-cache-item request. Like every wrapper here it passes a null scope, so
        // JAXB treats the element as global.
        return new JAXBElement<CreateCacheItemCacheServiceInterfaceRequestType>(_CreateCacheItemCacheServiceInterfaceRequest_QNAME, CreateCacheItemCacheServiceInterfaceRequestType.class, null, value);
    }

}

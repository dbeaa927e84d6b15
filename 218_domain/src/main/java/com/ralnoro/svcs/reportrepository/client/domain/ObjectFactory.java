/*
 * Maps the elements of one XML namespace to Java types for JAXB and builds the Java objects that
 * travel under them. JAXB reads this @XmlRegistry class when a context is built for the package,
 * and each @XmlElementDecl method ties one global element name to the Java type it carries. A
 * caller takes a blank object from a create…Type method, fills it, then passes it to the matching
 * element method, which pairs it with a static QName so it can be marshalled as a named element;
 * unmarshalling uses the same declarations to choose the Java type for each incoming element. The
 * class keeps no instance state; every QName is a static final constant built once when the class
 * loads.
 */
package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.svcs.reportrepository.client.domain package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation for XML content. The Java 
 * representation of XML content can consist of schema derived interfaces and 
 * classes representing the binding of schema type definitions, element declarations
 * and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Only createServiceException reads this name. Its payload is the shared ExceptionType, so
     * this QName alone shows which kind of fault an element stands for.
     */
    private final static QName _ServiceException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ServiceException");
    private final static QName _SetAttributeCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setAttributeCacheItemServiceInterfaceRequest");
    /**
     * Tags ClearCacheRepositoryFactoryServiceInterfaceRequestType values. It is built once and
     * shared by every element that createClearCacheRepositoryFactoryServiceInterfaceRequest
     * returns.
     */
    private final static QName _ClearCacheRepositoryFactoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "clearCacheRepositoryFactoryServiceInterfaceRequest");
    /**
     * Directory-side isDirectory request name. It is separate from the entry-side
     * isDirectoryEntryServiceInterfaceRequest name, and each maps to its own request type.
     */
    private final static QName _IsDirectoryDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isDirectoryDirectoryServiceInterfaceRequest");
    /**
     * Used by createListCacheItemsCacheServiceInterfaceRequest. If this local part changed without
     * the annotation, marshalled output would carry a name that unmarshalling does not map back to
     * this type.
     */
    private final static QName _ListCacheItemsCacheServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "listCacheItemsCacheServiceInterfaceRequest");
    /**
     * Boolean element written by createHasReportRepositoryService. It is distinct from the longer
     * hasReportRepositoryServiceRepositoryServiceInterface request and response names below.
     */
    private final static QName _HasReportRepositoryService_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "hasReportRepositoryService");
    /**
     * Response name paired with EntryExistsDirectoryServiceInterfaceResponseType in
     * createEntryExistsDirectoryServiceInterfaceResponse.
     */
    private final static QName _EntryExistsDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryExistsDirectoryServiceInterfaceResponse");
    /**
     * Request name for GetRootDirectoryRepositoryServiceInterfaceRequestType. Its response
     * counterpart is _GetRootDirectoryRepositoryServiceInterfaceResponse_QNAME.
     */
    private final static QName _GetRootDirectoryRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getRootDirectoryRepositoryServiceInterfaceRequest");
    /**
     * Another ExceptionType element, read by createRepositoryCreateException. It differs from
     * ServiceException only in this local name.
     */
    private final static QName _RepositoryCreateException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryCreateException");
    /**
     * String-valued element built by createEntryPathUrl. It is separate from pathUrl, dirPathUrl,
     * projectPathUrl and moveToDirPathUrl, which also carry strings.
     */
    private final static QName _EntryPathUrl_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryPathUrl");
    /**
     * Plural "Attributes" request for cache items. The singular
     * getAttributeCacheItemServiceInterfaceRequest is a different element with a different type.
     */
    private final static QName _GetAttributesCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributesCacheItemServiceInterfaceRequest");
    /**
     * Boolean element produced by createPingResult.
     */
    private final static QName _PingResult_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "pingResult");
    /**
     * Directory rename request name. The entry-level rename uses
     * renameToEntryServiceInterfaceRequest instead.
     */
    private final static QName _RenameToDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "renameToDirectoryServiceInterfaceRequest");
    /**
     * Response name for GetNameRepositoryServiceInterfaceResponseType. It is used only by
     * createGetNameRepositoryServiceInterfaceResponse.
     */
    private final static QName _GetNameRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameRepositoryServiceInterfaceResponse");
    /**
     * Starts with a capital K and carries KeywordListType. Keyword, one line apart in spelling, is
     * a separate String element.
     */
    private final static QName _KeywordList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "KeywordList");
    /**
     * ExceptionType element name used by createRepositoryDeleteException.
     */
    private final static QName _RepositoryDeleteException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryDeleteException");
    /**
     * Plural-attributes request for entries, read by
     * createGetAttributesEntryServiceInterfaceRequest.
     */
    private final static QName _GetAttributesEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributesEntryServiceInterfaceRequest");
    /**
     * General ExceptionType element name used by createRepositoryException. The more specific
     * Repository…Exception names are separate elements, not variants of this one.
     */
    private final static QName _RepositoryException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryException");
    /**
     * Entry-side isDirectory request. The matching response name is
     * _IsDirectoryEntryServiceInterfaceResponse_QNAME.
     */
    private final static QName _IsDirectoryEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isDirectoryEntryServiceInterfaceRequest");
    /**
     * Entry-level existence request. A separate directory-level
     * entryExistsDirectoryServiceInterfaceRequest also exists.
     */
    private final static QName _EntryExistsEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryExistsEntryServiceInterfaceRequest");
    /**
     * ExceptionType element name used by createContentException.
     */
    private final static QName _ContentException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ContentException");
    /**
     * Request name for MoveToDirectoryServiceInterfaceRequestType.
     */
    private final static QName _MoveToDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "moveToDirectoryServiceInterfaceRequest");
    /**
     * Response name that createIsDirectoryEntryServiceInterfaceResponse attaches to its payload.
     */
    private final static QName _IsDirectoryEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isDirectoryEntryServiceInterfaceResponse");
    /**
     * Lower-case cacheNameList element carrying CacheNameListType.
     */
    private final static QName _CacheNameList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheNameList");
    /**
     * Boolean element name used by createEntryExists.
     */
    private final static QName _EntryExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryExists");
    /**
     * The only Long-valued element in this registry, built by createSizeOfContent.
     */
    private final static QName _SizeOfContent_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "sizeOfContent");
    /**
     * Request name for DeleteProjectContentServiceInterfaceRequestType.
     */
    private final static QName _DeleteProjectContentServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteProjectContentServiceInterfaceRequest");
    /**
     * Names an ExceptionType element. It is an XML element name, not a reference to the Java
     * exception class of the same simple name.
     */
    private final static QName _UnsupportedOperationException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "UnsupportedOperationException");
    /**
     * Capitalised UserIdList element carrying UserIdListType. It differs from UserId, whose
     * payload is UserIdType.
     */
    private final static QName _UserIdList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "UserIdList");
    /**
     * Response name used by createEnsurePathRepositoryServiceInterfaceResponse.
     */
    private final static QName _EnsurePathRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ensurePathRepositoryServiceInterfaceResponse");
    /**
     * Response name for GetCacheStatusRepositoryFactoryServiceInterfaceResponseType.
     */
    private final static QName _GetCacheStatusRepositoryFactoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getCacheStatusRepositoryFactoryServiceInterfaceResponse");
    /**
     * Response name for GetProjectContentServiceInterfaceResponseType.
     */
    private final static QName _GetProjectContentServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getProjectContentServiceInterfaceResponse");
    /**
     * Request name used by createExistsCacheItemCacheServiceInterfaceRequest.
     */
    private final static QName _ExistsCacheItemCacheServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsCacheItemCacheServiceInterfaceRequest");
    /**
     * Repository-level getEntry request. The directory-level
     * getEntryDirectoryServiceInterfaceRequest is a different element.
     */
    private final static QName _GetEntryRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getEntryRepositoryServiceInterfaceRequest");
    /**
     * Request name for GetRepositoryIdRepositoryServiceInterfaceRequestType.
     */
    private final static QName _GetRepositoryIdRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getRepositoryIdRepositoryServiceInterfaceRequest");
    /**
     * Read by createCreateEntryDirectoryServiceInterfaceRequest. The doubled "Create" in that
     * method name comes from prefixing create to an element whose own name already starts with
     * create.
     */
    private final static QName _CreateEntryDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createEntryDirectoryServiceInterfaceRequest");
    /**
     * Boolean element name used by createDeleteCaches.
     */
    private final static QName _DeleteCaches_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteCaches");
    /**
     * ExceptionType element name used by createContentFileException.
     */
    private final static QName _ContentFileException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ContentFileException");
    /**
     * Request name for SetContentCacheItemServiceInterfaceRequestType.
     */
    private final static QName _SetContentCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setContentCacheItemServiceInterfaceRequest");
    /**
     * Singular-attribute request for entries. Compare the plural
     * getAttributesEntryServiceInterfaceRequest.
     */
    private final static QName _GetAttributeEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributeEntryServiceInterfaceRequest");
    /**
     * Repository-level getDirectory request. A directory-level variant exists under
     * getDirectoryDirectoryServiceInterfaceRequest.
     */
    private final static QName _GetDirectoryRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryRepositoryServiceInterfaceRequest");
    /**
     * Request name for LockCacheItemServiceInterfaceRequestType. Its unlock counterpart is
     * _UnlockCacheItemServiceInterfaceRequest_QNAME.
     */
    private final static QName _LockCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "lockCacheItemServiceInterfaceRequest");
    /**
     * Response name for GetParentEntryEntryServiceInterfaceResponseType.
     */
    private final static QName _GetParentEntryEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getParentEntryEntryServiceInterfaceResponse");
    /**
     * String element name used by createRootFolderName.
     */
    private final static QName _RootFolderName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "rootFolderName");
    /**
     * Singular "Content" size request for entries. The cache-item variant spells it "Contents".
     */
    private final static QName _GetSizeOfContentEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getSizeOfContentEntryServiceInterfaceRequest");
    /**
     * Response name for GetNameDirectoryServiceInterfaceResponseType.
     */
    private final static QName _GetNameDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameDirectoryServiceInterfaceResponse");
    /**
     * Boolean element name used by createCacheItemExists.
     */
    private final static QName _CacheItemExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheItemExists");
    /**
     * Bare local name "name", a String element built by createName.
     */
    private final static QName _Name_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "name");
    /**
     * Boolean element name used by createCacheNameExists.
     */
    private final static QName _CacheNameExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheNameExists");
    /**
     * Request name read by createCreateDirectoryDirectoryServiceInterfaceRequest.
     */
    private final static QName _CreateDirectoryDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createDirectoryDirectoryServiceInterfaceRequest");
    /**
     * ExceptionType element name used by createContentMalformedNameException.
     */
    private final static QName _ContentMalformedNameException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ContentMalformedNameException");
    /**
     * Directory-level getEntry request name.
     */
    private final static QName _GetEntryDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getEntryDirectoryServiceInterfaceRequest");
    /**
     * Names an ExceptionType element. It is unrelated to the Java exception class of the same
     * simple name.
     */
    private final static QName _IllegalArgumentException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "IllegalArgumentException");
    /**
     * Capitalised String element, one entry of keyword data. KeywordList is its separate
     * list-typed element.
     */
    private final static QName _Keyword_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "Keyword");
    /**
     * Request name for SetContentWithOptionEntryServiceInterfaceRequestType. The plain
     * setContentEntryServiceInterfaceRequest is a separate element.
     */
    private final static QName _SetContentWithOptionEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setContentWithOptionEntryServiceInterfaceRequest");
    /**
     * Request name for GetProjectContentServiceInterfaceRequestType.
     */
    private final static QName _GetProjectContentServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getProjectContentServiceInterfaceRequest");
    /**
     * Plural "Contents" size response for cache items, used by
     * createGetSizeOfContentsCacheItemServiceInterfaceResponse.
     */
    private final static QName _GetSizeOfContentsCacheItemServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getSizeOfContentsCacheItemServiceInterfaceResponse");
    /**
     * Response name for GetHomeDirectoryRepositoryServiceInterfaceResponseType.
     */
    private final static QName _GetHomeDirectoryRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getHomeDirectoryRepositoryServiceInterfaceResponse");
    /**
     * Element name whose payload is AttributesType, built by createAttributes.
     */
    private final static QName _Attributes_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "attributes");
    /**
     * String element name used by createPathUrl.
     */
    private final static QName _PathUrl_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "pathUrl");
    /**
     * Request name for WriteProjectContentServiceInterfaceRequestType.
     */
    private final static QName _WriteProjectContentServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "writeProjectContentServiceInterfaceRequest");
    /**
     * Boolean element name used by createIsDirectory. It is separate from both isDirectory…Request
     * element names.
     */
    private final static QName _IsDirectory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isDirectory");
    /**
     * Request name for RefreshPathUrlRepositoryServiceInterfaceRequestType.
     */
    private final static QName _RefreshPathUrlRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "refreshPathUrlRepositoryServiceInterfaceRequest");
    /**
     * Request name for DeleteCacheServiceInterfaceRequestType. It is separate from the cache-item
     * delete request.
     */
    private final static QName _DeleteCacheServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteCacheServiceInterfaceRequest");
    /**
     * Response name for GetContentEntryServiceInterfaceResponseType.
     */
    private final static QName _GetContentEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getContentEntryServiceInterfaceResponse");
    /**
     * String element name used by createDirName.
     */
    private final static QName _DirName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "dirName");
    /**
     * Response name for ExistsCacheCacheSetServiceInterfaceResponseType.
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
     * Response name that pairs with the getRootDirectory request name above.
     */
    private final static QName _GetRootDirectoryRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getRootDirectoryRepositoryServiceInterfaceResponse");
    /**
     * Request name for GetNameDirectoryServiceInterfaceRequestType.
     */
    private final static QName _GetNameDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameDirectoryServiceInterfaceRequest");
    /**
     * Request name for UnlockCacheItemServiceInterfaceRequestType.
     */
    private final static QName _UnlockCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "unlockCacheItemServiceInterfaceRequest");
    /**
     * Plural set-attributes request for cache items. The singular form is
     * setAttributeCacheItemServiceInterfaceRequest.
     */
    private final static QName _SetAttributesCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setAttributesCacheItemServiceInterfaceRequest");
    /**
     * Boolean element with the bare local name "empty", built by createEmpty.
     */
    private final static QName _Empty_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "empty");
    /**
     * Request name for DeleteEntryServiceInterfaceRequestType.
     */
    private final static QName _DeleteEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteEntryServiceInterfaceRequest");
    /**
     * Singular "Repository" factory request.
     * getReportRepositoriesRepositoryFactoryServiceInterfaceRequest is a separate plural element.
     */
    private final static QName _GetReportRepositoryRepositoryFactoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getReportRepositoryRepositoryFactoryServiceInterfaceRequest");
    /**
     * Response name for PingDAVServerUtilServiceInterfaceResponseType.
     */
    private final static QName _PingDAVServerUtilServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "pingDAVServerUtilServiceInterfaceResponse");
    /**
     * ExceptionType element name used by createRepositoryDuplicateNameException.
     */
    private final static QName _RepositoryDuplicateNameException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryDuplicateNameException");
    /**
     * Request name for GetNameEntryServiceInterfaceRequestType.
     */
    private final static QName _GetNameEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameEntryServiceInterfaceRequest");
    /**
     * Spelled with lower-case "rootfolder" exactly as the annotation on
     * createEnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest. Any
     * change in case breaks the match.
     */
    private final static QName _EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ensureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest");
    /**
     * Request name for ExistsCacheCacheSetServiceInterfaceRequestType.
     */
    private final static QName _ExistsCacheCacheSetServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsCacheCacheSetServiceInterfaceRequest");
    /**
     * Plural set-attributes request for entries.
     */
    private final static QName _SetAttributesEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setAttributesEntryServiceInterfaceRequest");
    /**
     * ExceptionType element name used by createRepositoryIOException.
     */
    private final static QName _RepositoryIOException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryIOException");
    /**
     * String element name used by createRootDirectory. It is unrelated to the getRootDirectory
     * request and response elements.
     */
    private final static QName _RootDirectory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "rootDirectory");
    /**
     * Response name for GetContentCacheItemServiceInterfaceResponseType.
     */
    private final static QName _GetContentCacheItemServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getContentCacheItemServiceInterfaceResponse");
    /**
     * Response name for GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType.
     */
    private final static QName _GetReportRepositoryRepositoryFactoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getReportRepositoryRepositoryFactoryServiceInterfaceResponse");
    /**
     * Request name for GetNameRepositoryServiceInterfaceRequestType.
     */
    private final static QName _GetNameRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameRepositoryServiceInterfaceRequest");
    /**
     * Response name read by createCreateEntryDirectoryServiceInterfaceResponse.
     */
    private final static QName _CreateEntryDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createEntryDirectoryServiceInterfaceResponse");
    /**
     * String element name used by createCacheName.
     */
    private final static QName _CacheName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheName");
    /**
     * Request name for EnsurePathRepositoryServiceInterfaceRequestType.
     */
    private final static QName _EnsurePathRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ensurePathRepositoryServiceInterfaceRequest");
    /**
     * String element name used by createLoginId.
     */
    private final static QName _LoginId_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "loginId");
    /**
     * Names an ExceptionType element. It is not the Java class of the same simple name.
     */
    private final static QName _SecurityException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "SecurityException");
    /**
     * Directory-level entry-existence request name.
     */
    private final static QName _EntryExistsDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryExistsDirectoryServiceInterfaceRequest");
    /**
     * Entry-level entry-existence response name.
     */
    private final static QName _EntryExistsEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryExistsEntryServiceInterfaceResponse");
    /**
     * Request name for DeleteDirectoryServiceInterfaceRequestType. A no-filter variant exists
     * under deleteWithNoFilterDirectoryServiceInterfaceRequest.
     */
    private final static QName _DeleteDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteDirectoryServiceInterfaceRequest");
    /**
     * Request name for DeleteCacheItemServiceInterfaceRequestType.
     */
    private final static QName _DeleteCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteCacheItemServiceInterfaceRequest");
    /**
     * Response name for GetEntryRepositoryServiceInterfaceResponseType.
     */
    private final static QName _GetEntryRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getEntryRepositoryServiceInterfaceResponse");
    /**
     * Request name for GetContentEntryServiceInterfaceRequestType.
     */
    private final static QName _GetContentEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getContentEntryServiceInterfaceRequest");
    /**
     * String element name used by createRepositoryName. It is separate from the shorter reposName
     * element.
     */
    private final static QName _RepositoryName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "repositoryName");
    /**
     * Request name for IsEmptyEntryServiceInterfaceRequestType.
     */
    private final static QName _IsEmptyEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isEmptyEntryServiceInterfaceRequest");
    /**
     * String element name used by createProjectName.
     */
    private final static QName _ProjectName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "projectName");
    /**
     * Request name for HasReportRepositoryServiceRepositoryServiceInterfaceRequestType. It is not
     * the Boolean hasReportRepositoryService element.
     */
    private final static QName _HasReportRepositoryServiceRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "hasReportRepositoryServiceRepositoryServiceInterfaceRequest");
    /**
     * Request name for CreateCacheCacheSetServiceInterfaceRequestType.
     */
    private final static QName _CreateCacheCacheSetServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createCacheCacheSetServiceInterfaceRequest");
    /**
     * Binary element name. createContent carries a byte[] under it.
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
     * Request name for DeleteTransientDataImportedEntryServiceInterfaceRequestType.
     */
    private final static QName _DeleteTransientDataImportedEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteTransientDataImportedEntryServiceInterfaceRequest");
    /**
     * ExceptionType element name used by createRepositoryNotDirectoryException.
     */
    private final static QName _RepositoryNotDirectoryException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryNotDirectoryException");
    /**
     * Response name read by createCreateDirectoryDirectoryServiceInterfaceResponse.
     */
    private final static QName _CreateDirectoryDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "createDirectoryDirectoryServiceInterfaceResponse");
    /**
     * Element name whose payload is CacheItemNameListType.
     */
    private final static QName _CacheItemNameList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheItemNameList");
    /**
     * Request name for DeleteWithNoFilterDirectoryServiceInterfaceRequestType.
     */
    private final static QName _DeleteWithNoFilterDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteWithNoFilterDirectoryServiceInterfaceRequest");
    /**
     * Short String element name used by createReposName. repositoryName is a different element.
     */
    private final static QName _ReposName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "reposName");
    /**
     * Singular get-attribute request for cache items.
     */
    private final static QName _GetAttributeCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributeCacheItemServiceInterfaceRequest");
    /**
     * String element name used by createNewName.
     */
    private final static QName _NewName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "newName");
    /**
     * The one element here declared with payload type Object, built by createAttrValue.
     */
    private final static QName _AttrValue_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "attrValue");
    /**
     * Response name for GetEntryDirectoryServiceInterfaceResponseType.
     */
    private final static QName _GetEntryDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getEntryDirectoryServiceInterfaceResponse");
    /**
     * Response name for GetDirectoryRepositoryServiceInterfaceResponseType.
     */
    private final static QName _GetDirectoryRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryRepositoryServiceInterfaceResponse");
    /**
     * Response name for GetDirectoryFromNameRepositoryServiceInterfaceResponseType.
     */
    private final static QName _GetDirectoryFromNameRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryFromNameRepositoryServiceInterfaceResponse");
    /**
     * String element name used by createCacheItemName.
     */
    private final static QName _CacheItemName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheItemName");
    /**
     * Request name for CloseRepositoryServiceInterfaceRequestType.
     */
    private final static QName _CloseRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "closeRepositoryServiceInterfaceRequest");
    /**
     * ExceptionType element name used by createRepositoryIllegalNameException.
     */
    private final static QName _RepositoryIllegalNameException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryIllegalNameException");
    /**
     * Request name for ListCachesCacheSetServiceInterfaceRequestType. The per-cache item listing
     * uses listCacheItemsCacheServiceInterfaceRequest.
     */
    private final static QName _ListCachesCacheSetServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "listCachesCacheSetServiceInterfaceRequest");
    /**
     * Request name for DeleteContentEntryServiceInterfaceRequestType.
     */
    private final static QName _DeleteContentEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "deleteContentEntryServiceInterfaceRequest");
    /**
     * Request name for PingDAVServerUtilServiceInterfaceRequestType.
     */
    private final static QName _PingDAVServerUtilServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "pingDAVServerUtilServiceInterfaceRequest");
    /**
     * Plain set-content request for entries. The with-option form has its own element name.
     */
    private final static QName _SetContentEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setContentEntryServiceInterfaceRequest");
    /**
     * Entry rename request name.
     */
    private final static QName _RenameToEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "renameToEntryServiceInterfaceRequest");
    /**
     * String element name used by createEntryName.
     */
    private final static QName _EntryName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "entryName");
    /**
     * Response name for ExistsCacheItemCacheServiceInterfaceResponseType.
     */
    private final static QName _ExistsCacheItemCacheServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsCacheItemCacheServiceInterfaceResponse");
    /**
     * Directory-side isDirectory response name.
     */
    private final static QName _IsDirectoryDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isDirectoryDirectoryServiceInterfaceResponse");
    /**
     * Request name for GetCacheStatusRepositoryFactoryServiceInterfaceRequestType.
     */
    private final static QName _GetCacheStatusRepositoryFactoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getCacheStatusRepositoryFactoryServiceInterfaceRequest");
    /**
     * Element name whose payload is ReposNameListType.
     */
    private final static QName _ReposNameList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "reposNameList");
    /**
     * Response name for HasReportRepositoryServiceRepositoryServiceInterfaceResponseType.
     */
    private final static QName _HasReportRepositoryServiceRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "hasReportRepositoryServiceRepositoryServiceInterfaceResponse");
    /**
     * ExceptionType element name used by createRepositoryNotFoundException.
     */
    private final static QName _RepositoryNotFoundException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryNotFoundException");
    /**
     * Request name for GetParentEntryEntryServiceInterfaceRequestType.
     */
    private final static QName _GetParentEntryEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getParentEntryEntryServiceInterfaceRequest");
    /**
     * String element name used by createCacheStatus.
     */
    private final static QName _CacheStatus_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "cacheStatus");
    /**
     * Request name for ExistsProjectContentServiceInterfaceRequestType.
     */
    private final static QName _ExistsProjectContentServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsProjectContentServiceInterfaceRequest");
    /**
     * String element name used by createAttrName. Its value counterpart attrValue is typed Object.
     */
    private final static QName _AttrName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "attrName");
    /**
     * String element name used by createMoveToDirPathUrl.
     */
    private final static QName _MoveToDirPathUrl_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "moveToDirPathUrl");
    /**
     * Singular get-attribute response for entries.
     */
    private final static QName _GetAttributeEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributeEntryServiceInterfaceResponse");
    /**
     * Request name for GetHomeDirectoryRepositoryServiceInterfaceRequestType.
     */
    private final static QName _GetHomeDirectoryRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getHomeDirectoryRepositoryServiceInterfaceRequest");
    /**
     * Response name for GetNameEntryServiceInterfaceResponseType.
     */
    private final static QName _GetNameEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getNameEntryServiceInterfaceResponse");
    /**
     * Plural "Contents" size request for cache items.
     */
    private final static QName _GetSizeOfContentsCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getSizeOfContentsCacheItemServiceInterfaceRequest");
    /**
     * Singular set-attribute request for entries.
     */
    private final static QName _SetAttributeEntryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "setAttributeEntryServiceInterfaceRequest");
    /**
     * Ensure-content request without the "Forrootfolder" suffix. It is a separate element from the
     * one on the Forrootfolder field.
     */
    private final static QName _EnsureRepositoryContentExistsRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ensureRepositoryContentExistsRepositoryServiceInterfaceRequest");
    /**
     * Singular "Content" size response for entries.
     */
    private final static QName _GetSizeOfContentEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getSizeOfContentEntryServiceInterfaceResponse");
    /**
     * Directory-level getDirectory request name.
     */
    private final static QName _GetDirectoryDirectoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryDirectoryServiceInterfaceRequest");
    /**
     * Request name for GetDirectoryFromNameRepositoryServiceInterfaceRequestType.
     */
    private final static QName _GetDirectoryFromNameRepositoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryFromNameRepositoryServiceInterfaceRequest");
    /**
     * Request name for RenameToProjectContentServiceInterfaceRequestType.
     */
    private final static QName _RenameToProjectContentServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "renameToProjectContentServiceInterfaceRequest");
    /**
     * ExceptionType element name used by createContentNameNotFoundException.
     */
    private final static QName _ContentNameNotFoundException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "ContentNameNotFoundException");
    /**
     * Directory-level getDirectory response name.
     */
    private final static QName _GetDirectoryDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getDirectoryDirectoryServiceInterfaceResponse");
    /**
     * Response name for GetRepositoryIdRepositoryServiceInterfaceResponseType.
     */
    private final static QName _GetRepositoryIdRepositoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getRepositoryIdRepositoryServiceInterfaceResponse");
    /**
     * Response name for IsEmptyEntryServiceInterfaceResponseType.
     */
    private final static QName _IsEmptyEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "isEmptyEntryServiceInterfaceResponse");
    /**
     * Capitalised element name whose payload is UserIdType.
     */
    private final static QName _UserId_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "UserId");
    /**
     * Request name for GetContentCacheItemServiceInterfaceRequestType.
     */
    private final static QName _GetContentCacheItemServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getContentCacheItemServiceInterfaceRequest");
    /**
     * Response name for ExistsProjectContentServiceInterfaceResponseType.
     */
    private final static QName _ExistsProjectContentServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "existsProjectContentServiceInterfaceResponse");
    /**
     * Entry rename response name.
     */
    private final static QName _RenameToEntryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "renameToEntryServiceInterfaceResponse");
    /**
     * ExceptionType element name used by createRepositoryLockedException.
     */
    private final static QName _RepositoryLockedException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "RepositoryLockedException");
    /**
     * Element name whose payload is AttributeEntryType. It is distinct from the plural attributes
     * element.
     */
    private final static QName _AttributeEntry_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "attributeEntry");
    /**
     * Boolean element name used by createProjectExists.
     */
    private final static QName _ProjectExists_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "projectExists");
    /**
     * Singular get-attribute response for cache items.
     */
    private final static QName _GetAttributeCacheItemServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getAttributeCacheItemServiceInterfaceResponse");
    /**
     * Directory rename response name.
     */
    private final static QName _RenameToDirectoryServiceInterfaceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "renameToDirectoryServiceInterfaceResponse");
    /**
     * String element name used by createProjectPathUrl.
     */
    private final static QName _ProjectPathUrl_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "projectPathUrl");
    /**
     * Capitalised String element name used by createMessage. A lower-case "message" element would
     * not match it.
     */
    private final static QName _Message_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "Message");
    /**
     * Plural "Repositories" factory request name, used only by the last-but-one element method.
     */
    private final static QName _GetReportRepositoriesRepositoryFactoryServiceInterfaceRequest_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", "getReportRepositoriesRepositoryFactoryServiceInterfaceRequest");
    /**
     * Request name for CreateCacheItemCacheServiceInterfaceRequestType, read by the final element
     * method.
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
        // Each call returns a new, unfilled object, so callers never share state through this
        // factory. Wrap it with
        // createGetReportRepositoriesRepositoryFactoryServiceInterfaceRequest to give it its
        // element name.
        return new GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExistsProjectContentServiceInterfaceResponseType }
     * 
     */
    public ExistsProjectContentServiceInterfaceResponseType createExistsProjectContentServiceInterfaceResponseType() {
        // Fresh response object. createExistsProjectContentServiceInterfaceResponse wraps it under
        // the existsProjectContentServiceInterfaceResponse name.
        return new ExistsProjectContentServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetParentEntryEntryServiceInterfaceResponseType }
     * 
     */
    public GetParentEntryEntryServiceInterfaceResponseType createGetParentEntryEntryServiceInterfaceResponseType() {
        // Returns a blank GetParentEntryEntryServiceInterfaceResponseType. Its element wrapper is
        // createGetParentEntryEntryServiceInterfaceResponse.
        return new GetParentEntryEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link DeleteWithNoFilterDirectoryServiceInterfaceRequestType }
     * 
     */
    public DeleteWithNoFilterDirectoryServiceInterfaceRequestType createDeleteWithNoFilterDirectoryServiceInterfaceRequestType() {
        // New no-filter delete request. Fill it, then pass it to
        // createDeleteWithNoFilterDirectoryServiceInterfaceRequest.
        return new DeleteWithNoFilterDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetParentEntryEntryServiceInterfaceRequestType }
     * 
     */
    public GetParentEntryEntryServiceInterfaceRequestType createGetParentEntryEntryServiceInterfaceRequestType() {
        // Blank parent-entry request. It is wrapped by
        // createGetParentEntryEntryServiceInterfaceRequest.
        return new GetParentEntryEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributeCacheItemServiceInterfaceRequestType }
     * 
     */
    public GetAttributeCacheItemServiceInterfaceRequestType createGetAttributeCacheItemServiceInterfaceRequestType() {
        // New singular get-attribute request for cache items. Its wrapper is
        // createGetAttributeCacheItemServiceInterfaceRequest.
        return new GetAttributeCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link CreateEntryDirectoryServiceInterfaceResponseType }
     * 
     */
    public CreateEntryDirectoryServiceInterfaceResponseType createCreateEntryDirectoryServiceInterfaceResponseType() {
        // Blank response for entry creation. It is wrapped by
        // createCreateEntryDirectoryServiceInterfaceResponse.
        return new CreateEntryDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetProjectContentServiceInterfaceResponseType }
     * 
     */
    public GetProjectContentServiceInterfaceResponseType createGetProjectContentServiceInterfaceResponseType() {
        // New GetProjectContentServiceInterfaceResponseType. Its wrapper is
        // createGetProjectContentServiceInterfaceResponse.
        return new GetProjectContentServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link IsDirectoryDirectoryServiceInterfaceRequestType }
     * 
     */
    public IsDirectoryDirectoryServiceInterfaceRequestType createIsDirectoryDirectoryServiceInterfaceRequestType() {
        // Blank directory-side isDirectory request. Its wrapper is
        // createIsDirectoryDirectoryServiceInterfaceRequest.
        return new IsDirectoryDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link EnsurePathRepositoryServiceInterfaceRequestType }
     * 
     */
    public EnsurePathRepositoryServiceInterfaceRequestType createEnsurePathRepositoryServiceInterfaceRequestType() {
        // New ensure-path request. It is wrapped by
        // createEnsurePathRepositoryServiceInterfaceRequest.
        return new EnsurePathRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ListCachesCacheSetServiceInterfaceRequestType }
     * 
     */
    public ListCachesCacheSetServiceInterfaceRequestType createListCachesCacheSetServiceInterfaceRequestType() {
        // Blank list-caches request. Its wrapper is
        // createListCachesCacheSetServiceInterfaceRequest.
        return new ListCachesCacheSetServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link RenameToDirectoryServiceInterfaceResponseType }
     * 
     */
    public RenameToDirectoryServiceInterfaceResponseType createRenameToDirectoryServiceInterfaceResponseType() {
        // New directory rename response. Its wrapper is
        // createRenameToDirectoryServiceInterfaceResponse.
        return new RenameToDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link SetAttributeEntryServiceInterfaceRequestType }
     * 
     */
    public SetAttributeEntryServiceInterfaceRequestType createSetAttributeEntryServiceInterfaceRequestType() {
        // Blank singular set-attribute request for entries. Its wrapper is
        // createSetAttributeEntryServiceInterfaceRequest.
        return new SetAttributeEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributeEntryServiceInterfaceResponseType }
     * 
     */
    public GetAttributeEntryServiceInterfaceResponseType createGetAttributeEntryServiceInterfaceResponseType() {
        // New singular get-attribute response for entries. Its wrapper is
        // createGetAttributeEntryServiceInterfaceResponse.
        return new GetAttributeEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetCacheStatusRepositoryFactoryServiceInterfaceResponseType }
     * 
     */
    public GetCacheStatusRepositoryFactoryServiceInterfaceResponseType createGetCacheStatusRepositoryFactoryServiceInterfaceResponseType() {
        // Blank cache-status response. Its wrapper is
        // createGetCacheStatusRepositoryFactoryServiceInterfaceResponse.
        return new GetCacheStatusRepositoryFactoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link CreateEntryDirectoryServiceInterfaceRequestType }
     * 
     */
    public CreateEntryDirectoryServiceInterfaceRequestType createCreateEntryDirectoryServiceInterfaceRequestType() {
        // New entry-creation request. It is wrapped by
        // createCreateEntryDirectoryServiceInterfaceRequest.
        return new CreateEntryDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link RenameToEntryServiceInterfaceRequestType }
     * 
     */
    public RenameToEntryServiceInterfaceRequestType createRenameToEntryServiceInterfaceRequestType() {
        // Blank entry rename request. Its wrapper is createRenameToEntryServiceInterfaceRequest.
        return new RenameToEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetContentEntryServiceInterfaceResponseType }
     * 
     */
    public GetContentEntryServiceInterfaceResponseType createGetContentEntryServiceInterfaceResponseType() {
        // New GetContentEntryServiceInterfaceResponseType. Its wrapper is
        // createGetContentEntryServiceInterfaceResponse.
        return new GetContentEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link CreateCacheItemCacheServiceInterfaceRequestType }
     * 
     */
    public CreateCacheItemCacheServiceInterfaceRequestType createCreateCacheItemCacheServiceInterfaceRequestType() {
        // Blank cache-item creation request. Its wrapper is the last method in the class,
        // createCreateCacheItemCacheServiceInterfaceRequest.
        return new CreateCacheItemCacheServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link DeleteEntryServiceInterfaceRequestType }
     * 
     */
    public DeleteEntryServiceInterfaceRequestType createDeleteEntryServiceInterfaceRequestType() {
        // New entry delete request. Its wrapper is createDeleteEntryServiceInterfaceRequest.
        return new DeleteEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link PingDAVServerUtilServiceInterfaceResponseType }
     * 
     */
    public PingDAVServerUtilServiceInterfaceResponseType createPingDAVServerUtilServiceInterfaceResponseType() {
        // Blank ping response. Its wrapper is createPingDAVServerUtilServiceInterfaceResponse.
        return new PingDAVServerUtilServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link IsEmptyEntryServiceInterfaceRequestType }
     * 
     */
    public IsEmptyEntryServiceInterfaceRequestType createIsEmptyEntryServiceInterfaceRequestType() {
        // New isEmpty request. Its wrapper is createIsEmptyEntryServiceInterfaceRequest.
        return new IsEmptyEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetEntryDirectoryServiceInterfaceResponseType }
     * 
     */
    public GetEntryDirectoryServiceInterfaceResponseType createGetEntryDirectoryServiceInterfaceResponseType() {
        // Blank directory-level getEntry response. Its wrapper is
        // createGetEntryDirectoryServiceInterfaceResponse.
        return new GetEntryDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link RenameToDirectoryServiceInterfaceRequestType }
     * 
     */
    public RenameToDirectoryServiceInterfaceRequestType createRenameToDirectoryServiceInterfaceRequestType() {
        // New directory rename request. Its wrapper is
        // createRenameToDirectoryServiceInterfaceRequest.
        return new RenameToDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link CreateDirectoryDirectoryServiceInterfaceResponseType }
     * 
     */
    public CreateDirectoryDirectoryServiceInterfaceResponseType createCreateDirectoryDirectoryServiceInterfaceResponseType() {
        // Blank directory-creation response. Its wrapper is
        // createCreateDirectoryDirectoryServiceInterfaceResponse.
        return new CreateDirectoryDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link MoveToDirectoryServiceInterfaceRequestType }
     * 
     */
    public MoveToDirectoryServiceInterfaceRequestType createMoveToDirectoryServiceInterfaceRequestType() {
        // New move request. Its wrapper is createMoveToDirectoryServiceInterfaceRequest.
        return new MoveToDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributeEntryServiceInterfaceRequestType }
     * 
     */
    public GetAttributeEntryServiceInterfaceRequestType createGetAttributeEntryServiceInterfaceRequestType() {
        // Blank singular get-attribute request for entries. Its wrapper is
        // createGetAttributeEntryServiceInterfaceRequest.
        return new GetAttributeEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ReposNameListType }
     * 
     */
    public ReposNameListType createReposNameListType() {
        // New, empty ReposNameListType. createReposNameList gives it the reposNameList element
        // name.
        return new ReposNameListType();
    }

    /**
     * Create an instance of {@link GetDirectoryDirectoryServiceInterfaceRequestType }
     * 
     */
    public GetDirectoryDirectoryServiceInterfaceRequestType createGetDirectoryDirectoryServiceInterfaceRequestType() {
        // Blank directory-level getDirectory request. Its wrapper is
        // createGetDirectoryDirectoryServiceInterfaceRequest.
        return new GetDirectoryDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link UserIdType }
     * 
     */
    public UserIdType createUserIdType() {
        // New UserIdType. createUserId wraps it under the capitalised UserId name.
        return new UserIdType();
    }

    /**
     * Create an instance of {@link ExistsCacheCacheSetServiceInterfaceRequestType }
     * 
     */
    public ExistsCacheCacheSetServiceInterfaceRequestType createExistsCacheCacheSetServiceInterfaceRequestType() {
        // Blank cache-existence request. Its wrapper is
        // createExistsCacheCacheSetServiceInterfaceRequest.
        return new ExistsCacheCacheSetServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetNameEntryServiceInterfaceRequestType }
     * 
     */
    public GetNameEntryServiceInterfaceRequestType createGetNameEntryServiceInterfaceRequestType() {
        // New entry getName request. Its wrapper is createGetNameEntryServiceInterfaceRequest.
        return new GetNameEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExistsCacheItemCacheServiceInterfaceResponseType }
     * 
     */
    public ExistsCacheItemCacheServiceInterfaceResponseType createExistsCacheItemCacheServiceInterfaceResponseType() {
        // Blank cache-item existence response. Its wrapper is
        // createExistsCacheItemCacheServiceInterfaceResponse.
        return new ExistsCacheItemCacheServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link DeleteCacheItemServiceInterfaceRequestType }
     * 
     */
    public DeleteCacheItemServiceInterfaceRequestType createDeleteCacheItemServiceInterfaceRequestType() {
        // New cache-item delete request. Its wrapper is
        // createDeleteCacheItemServiceInterfaceRequest.
        return new DeleteCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetDirectoryFromNameRepositoryServiceInterfaceResponseType }
     * 
     */
    public GetDirectoryFromNameRepositoryServiceInterfaceResponseType createGetDirectoryFromNameRepositoryServiceInterfaceResponseType() {
        // Blank getDirectoryFromName response. Its wrapper is
        // createGetDirectoryFromNameRepositoryServiceInterfaceResponse.
        return new GetDirectoryFromNameRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link RenameToEntryServiceInterfaceResponseType }
     * 
     */
    public RenameToEntryServiceInterfaceResponseType createRenameToEntryServiceInterfaceResponseType() {
        // New entry rename response. Its wrapper is createRenameToEntryServiceInterfaceResponse.
        return new RenameToEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link DeleteCacheServiceInterfaceRequestType }
     * 
     */
    public DeleteCacheServiceInterfaceRequestType createDeleteCacheServiceInterfaceRequestType() {
        // Blank cache delete request. Its wrapper is createDeleteCacheServiceInterfaceRequest.
        return new DeleteCacheServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link IsDirectoryDirectoryServiceInterfaceResponseType }
     * 
     */
    public IsDirectoryDirectoryServiceInterfaceResponseType createIsDirectoryDirectoryServiceInterfaceResponseType() {
        // New directory-side isDirectory response. Its wrapper is
        // createIsDirectoryDirectoryServiceInterfaceResponse.
        return new IsDirectoryDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetDirectoryRepositoryServiceInterfaceResponseType }
     * 
     */
    public GetDirectoryRepositoryServiceInterfaceResponseType createGetDirectoryRepositoryServiceInterfaceResponseType() {
        // Blank repository-level getDirectory response. Its wrapper is
        // createGetDirectoryRepositoryServiceInterfaceResponse.
        return new GetDirectoryRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link DeleteProjectContentServiceInterfaceRequestType }
     * 
     */
    public DeleteProjectContentServiceInterfaceRequestType createDeleteProjectContentServiceInterfaceRequestType() {
        // New project delete request. Its wrapper is
        // createDeleteProjectContentServiceInterfaceRequest.
        return new DeleteProjectContentServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetSizeOfContentsCacheItemServiceInterfaceRequestType }
     * 
     */
    public GetSizeOfContentsCacheItemServiceInterfaceRequestType createGetSizeOfContentsCacheItemServiceInterfaceRequestType() {
        // Blank cache-item size request. Its wrapper is
        // createGetSizeOfContentsCacheItemServiceInterfaceRequest.
        return new GetSizeOfContentsCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExistsCacheCacheSetServiceInterfaceResponseType }
     * 
     */
    public ExistsCacheCacheSetServiceInterfaceResponseType createExistsCacheCacheSetServiceInterfaceResponseType() {
        // New cache-existence response. Its wrapper is
        // createExistsCacheCacheSetServiceInterfaceResponse.
        return new ExistsCacheCacheSetServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link ClearCacheRepositoryFactoryServiceInterfaceRequestType }
     * 
     */
    public ClearCacheRepositoryFactoryServiceInterfaceRequestType createClearCacheRepositoryFactoryServiceInterfaceRequestType() {
        // Blank clear-cache request. Its wrapper is
        // createClearCacheRepositoryFactoryServiceInterfaceRequest.
        return new ClearCacheRepositoryFactoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributesEntryServiceInterfaceRequestType }
     * 
     */
    public GetAttributesEntryServiceInterfaceRequestType createGetAttributesEntryServiceInterfaceRequestType() {
        // New plural get-attributes request for entries. Its wrapper is
        // createGetAttributesEntryServiceInterfaceRequest.
        return new GetAttributesEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link CreateDirectoryDirectoryServiceInterfaceRequestType }
     * 
     */
    public CreateDirectoryDirectoryServiceInterfaceRequestType createCreateDirectoryDirectoryServiceInterfaceRequestType() {
        // Blank directory-creation request. Its wrapper is
        // createCreateDirectoryDirectoryServiceInterfaceRequest.
        return new CreateDirectoryDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetEntryDirectoryServiceInterfaceRequestType }
     * 
     */
    public GetEntryDirectoryServiceInterfaceRequestType createGetEntryDirectoryServiceInterfaceRequestType() {
        // New directory-level getEntry request. Its wrapper is
        // createGetEntryDirectoryServiceInterfaceRequest.
        return new GetEntryDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link SetContentWithOptionEntryServiceInterfaceRequestType }
     * 
     */
    public SetContentWithOptionEntryServiceInterfaceRequestType createSetContentWithOptionEntryServiceInterfaceRequestType() {
        // Blank set-content-with-option request. Its wrapper is
        // createSetContentWithOptionEntryServiceInterfaceRequest.
        return new SetContentWithOptionEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetNameEntryServiceInterfaceResponseType }
     * 
     */
    public GetNameEntryServiceInterfaceResponseType createGetNameEntryServiceInterfaceResponseType() {
        // New entry getName response. Its wrapper is createGetNameEntryServiceInterfaceResponse.
        return new GetNameEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link IsDirectoryEntryServiceInterfaceRequestType }
     * 
     */
    public IsDirectoryEntryServiceInterfaceRequestType createIsDirectoryEntryServiceInterfaceRequestType() {
        // Blank entry-side isDirectory request. Its wrapper is
        // createIsDirectoryEntryServiceInterfaceRequest.
        return new IsDirectoryEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExceptionType }
     * 
     */
    public ExceptionType createExceptionType() {
        // New ExceptionType. The same instance type can go to any of the …Exception element
        // methods, and the wrapper chosen decides which fault name is written.
        return new ExceptionType();
    }

    /**
     * Create an instance of {@link EntryExistsEntryServiceInterfaceRequestType }
     * 
     */
    public EntryExistsEntryServiceInterfaceRequestType createEntryExistsEntryServiceInterfaceRequestType() {
        // Blank entry-level existence request. Its wrapper is
        // createEntryExistsEntryServiceInterfaceRequest.
        return new EntryExistsEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link CacheNameListType }
     * 
     */
    public CacheNameListType createCacheNameListType() {
        // New, empty CacheNameListType. createCacheNameList wraps it under cacheNameList.
        return new CacheNameListType();
    }

    /**
     * Create an instance of {@link EntryExistsDirectoryServiceInterfaceResponseType }
     * 
     */
    public EntryExistsDirectoryServiceInterfaceResponseType createEntryExistsDirectoryServiceInterfaceResponseType() {
        // Blank directory-level entry-existence response. Its wrapper is
        // createEntryExistsDirectoryServiceInterfaceResponse.
        return new EntryExistsDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link CloseRepositoryServiceInterfaceRequestType }
     * 
     */
    public CloseRepositoryServiceInterfaceRequestType createCloseRepositoryServiceInterfaceRequestType() {
        // New close request. Its wrapper is createCloseRepositoryServiceInterfaceRequest.
        return new CloseRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetRootDirectoryRepositoryServiceInterfaceResponseType }
     * 
     */
    public GetRootDirectoryRepositoryServiceInterfaceResponseType createGetRootDirectoryRepositoryServiceInterfaceResponseType() {
        // Blank root-directory response. Its wrapper is
        // createGetRootDirectoryRepositoryServiceInterfaceResponse.
        return new GetRootDirectoryRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType }
     * 
     */
    public EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType createEnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType() {
        // New Forrootfolder ensure-content request. Its wrapper is
        // createEnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest, not
        // the variant without the suffix.
        return new EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetHomeDirectoryRepositoryServiceInterfaceRequestType }
     * 
     */
    public GetHomeDirectoryRepositoryServiceInterfaceRequestType createGetHomeDirectoryRepositoryServiceInterfaceRequestType() {
        // Blank home-directory request. Its wrapper is
        // createGetHomeDirectoryRepositoryServiceInterfaceRequest.
        return new GetHomeDirectoryRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link EntryExistsEntryServiceInterfaceResponseType }
     * 
     */
    public EntryExistsEntryServiceInterfaceResponseType createEntryExistsEntryServiceInterfaceResponseType() {
        // New entry-level existence response. Its wrapper is
        // createEntryExistsEntryServiceInterfaceResponse.
        return new EntryExistsEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link ListCacheItemsCacheServiceInterfaceRequestType }
     * 
     */
    public ListCacheItemsCacheServiceInterfaceRequestType createListCacheItemsCacheServiceInterfaceRequestType() {
        // Blank list-cache-items request. Its wrapper is
        // createListCacheItemsCacheServiceInterfaceRequest.
        return new ListCacheItemsCacheServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link LockCacheItemServiceInterfaceRequestType }
     * 
     */
    public LockCacheItemServiceInterfaceRequestType createLockCacheItemServiceInterfaceRequestType() {
        // New lock request. Its wrapper is createLockCacheItemServiceInterfaceRequest.
        return new LockCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExistsProjectContentServiceInterfaceRequestType }
     * 
     */
    public ExistsProjectContentServiceInterfaceRequestType createExistsProjectContentServiceInterfaceRequestType() {
        // Blank project-existence request. Its wrapper is
        // createExistsProjectContentServiceInterfaceRequest.
        return new ExistsProjectContentServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetSizeOfContentEntryServiceInterfaceRequestType }
     * 
     */
    public GetSizeOfContentEntryServiceInterfaceRequestType createGetSizeOfContentEntryServiceInterfaceRequestType() {
        // New entry size request. Its wrapper is
        // createGetSizeOfContentEntryServiceInterfaceRequest.
        return new GetSizeOfContentEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetRepositoryIdRepositoryServiceInterfaceRequestType }
     * 
     */
    public GetRepositoryIdRepositoryServiceInterfaceRequestType createGetRepositoryIdRepositoryServiceInterfaceRequestType() {
        // Blank repository-id request. Its wrapper is
        // createGetRepositoryIdRepositoryServiceInterfaceRequest.
        return new GetRepositoryIdRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetNameDirectoryServiceInterfaceResponseType }
     * 
     */
    public GetNameDirectoryServiceInterfaceResponseType createGetNameDirectoryServiceInterfaceResponseType() {
        // New directory getName response. Its wrapper is
        // createGetNameDirectoryServiceInterfaceResponse.
        return new GetNameDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetContentCacheItemServiceInterfaceResponseType }
     * 
     */
    public GetContentCacheItemServiceInterfaceResponseType createGetContentCacheItemServiceInterfaceResponseType() {
        // Blank cache-item content response. Its wrapper is
        // createGetContentCacheItemServiceInterfaceResponse.
        return new GetContentCacheItemServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link DeleteContentEntryServiceInterfaceRequestType }
     * 
     */
    public DeleteContentEntryServiceInterfaceRequestType createDeleteContentEntryServiceInterfaceRequestType() {
        // New delete-content request. Its wrapper is
        // createDeleteContentEntryServiceInterfaceRequest.
        return new DeleteContentEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributeCacheItemServiceInterfaceResponseType }
     * 
     */
    public GetAttributeCacheItemServiceInterfaceResponseType createGetAttributeCacheItemServiceInterfaceResponseType() {
        // Blank singular get-attribute response for cache items. Its wrapper is
        // createGetAttributeCacheItemServiceInterfaceResponse.
        return new GetAttributeCacheItemServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link AttributesType }
     * 
     */
    public AttributesType createAttributesType() {
        // New, empty AttributesType. createAttributes wraps it under attributes.
        return new AttributesType();
    }

    /**
     * Create an instance of {@link UnlockCacheItemServiceInterfaceRequestType }
     * 
     */
    public UnlockCacheItemServiceInterfaceRequestType createUnlockCacheItemServiceInterfaceRequestType() {
        // Blank unlock request. Its wrapper is createUnlockCacheItemServiceInterfaceRequest.
        return new UnlockCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link SetContentCacheItemServiceInterfaceRequestType }
     * 
     */
    public SetContentCacheItemServiceInterfaceRequestType createSetContentCacheItemServiceInterfaceRequestType() {
        // New cache-item set-content request. Its wrapper is
        // createSetContentCacheItemServiceInterfaceRequest.
        return new SetContentCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link SetAttributesEntryServiceInterfaceRequestType }
     * 
     */
    public SetAttributesEntryServiceInterfaceRequestType createSetAttributesEntryServiceInterfaceRequestType() {
        // Blank plural set-attributes request for entries. Its wrapper is
        // createSetAttributesEntryServiceInterfaceRequest.
        return new SetAttributesEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link RefreshPathUrlRepositoryServiceInterfaceRequestType }
     * 
     */
    public RefreshPathUrlRepositoryServiceInterfaceRequestType createRefreshPathUrlRepositoryServiceInterfaceRequestType() {
        // New refresh-path request. Its wrapper is
        // createRefreshPathUrlRepositoryServiceInterfaceRequest.
        return new RefreshPathUrlRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link SetContentEntryServiceInterfaceRequestType }
     * 
     */
    public SetContentEntryServiceInterfaceRequestType createSetContentEntryServiceInterfaceRequestType() {
        // Blank plain set-content request for entries. Its wrapper is
        // createSetContentEntryServiceInterfaceRequest.
        return new SetContentEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetContentEntryServiceInterfaceRequestType }
     * 
     */
    public GetContentEntryServiceInterfaceRequestType createGetContentEntryServiceInterfaceRequestType() {
        // New entry getContent request. Its wrapper is
        // createGetContentEntryServiceInterfaceRequest.
        return new GetContentEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link RenameToProjectContentServiceInterfaceRequestType }
     * 
     */
    public RenameToProjectContentServiceInterfaceRequestType createRenameToProjectContentServiceInterfaceRequestType() {
        // Blank project rename request. Its wrapper is
        // createRenameToProjectContentServiceInterfaceRequest.
        return new RenameToProjectContentServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetDirectoryDirectoryServiceInterfaceResponseType }
     * 
     */
    public GetDirectoryDirectoryServiceInterfaceResponseType createGetDirectoryDirectoryServiceInterfaceResponseType() {
        // New directory-level getDirectory response. Its wrapper is
        // createGetDirectoryDirectoryServiceInterfaceResponse.
        return new GetDirectoryDirectoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetContentCacheItemServiceInterfaceRequestType }
     * 
     */
    public GetContentCacheItemServiceInterfaceRequestType createGetContentCacheItemServiceInterfaceRequestType() {
        // Blank cache-item content request. Its wrapper is
        // createGetContentCacheItemServiceInterfaceRequest.
        return new GetContentCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link PingDAVServerUtilServiceInterfaceRequestType }
     * 
     */
    public PingDAVServerUtilServiceInterfaceRequestType createPingDAVServerUtilServiceInterfaceRequestType() {
        // New ping request. Its wrapper is createPingDAVServerUtilServiceInterfaceRequest.
        return new PingDAVServerUtilServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link AttributeEntryType }
     * 
     */
    public AttributeEntryType createAttributeEntryType() {
        // Blank AttributeEntryType. createAttributeEntry wraps it under attributeEntry.
        return new AttributeEntryType();
    }

    /**
     * Create an instance of {@link GetDirectoryRepositoryServiceInterfaceRequestType }
     * 
     */
    public GetDirectoryRepositoryServiceInterfaceRequestType createGetDirectoryRepositoryServiceInterfaceRequestType() {
        // New repository-level getDirectory request. Its wrapper is
        // createGetDirectoryRepositoryServiceInterfaceRequest.
        return new GetDirectoryRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link WriteProjectContentServiceInterfaceRequestType }
     * 
     */
    public WriteProjectContentServiceInterfaceRequestType createWriteProjectContentServiceInterfaceRequestType() {
        // Blank project write request. Its wrapper is
        // createWriteProjectContentServiceInterfaceRequest.
        return new WriteProjectContentServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link DeleteDirectoryServiceInterfaceRequestType }
     * 
     */
    public DeleteDirectoryServiceInterfaceRequestType createDeleteDirectoryServiceInterfaceRequestType() {
        // New directory delete request. Its wrapper is
        // createDeleteDirectoryServiceInterfaceRequest.
        return new DeleteDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link CreateCacheCacheSetServiceInterfaceRequestType }
     * 
     */
    public CreateCacheCacheSetServiceInterfaceRequestType createCreateCacheCacheSetServiceInterfaceRequestType() {
        // Blank cache-creation request. Its wrapper is
        // createCreateCacheCacheSetServiceInterfaceRequest.
        return new CreateCacheCacheSetServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link KeywordListType }
     * 
     */
    public KeywordListType createKeywordListType() {
        // New, empty KeywordListType. createKeywordList wraps it under KeywordList.
        return new KeywordListType();
    }

    /**
     * Create an instance of {@link EnsurePathRepositoryServiceInterfaceResponseType }
     * 
     */
    public EnsurePathRepositoryServiceInterfaceResponseType createEnsurePathRepositoryServiceInterfaceResponseType() {
        // Blank ensure-path response. Its wrapper is
        // createEnsurePathRepositoryServiceInterfaceResponse.
        return new EnsurePathRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetCacheStatusRepositoryFactoryServiceInterfaceRequestType }
     * 
     */
    public GetCacheStatusRepositoryFactoryServiceInterfaceRequestType createGetCacheStatusRepositoryFactoryServiceInterfaceRequestType() {
        // New cache-status request. Its wrapper is
        // createGetCacheStatusRepositoryFactoryServiceInterfaceRequest.
        return new GetCacheStatusRepositoryFactoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link ExistsCacheItemCacheServiceInterfaceRequestType }
     * 
     */
    public ExistsCacheItemCacheServiceInterfaceRequestType createExistsCacheItemCacheServiceInterfaceRequestType() {
        // Blank cache-item existence request. Its wrapper is
        // createExistsCacheItemCacheServiceInterfaceRequest.
        return new ExistsCacheItemCacheServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetAttributesCacheItemServiceInterfaceRequestType }
     * 
     */
    public GetAttributesCacheItemServiceInterfaceRequestType createGetAttributesCacheItemServiceInterfaceRequestType() {
        // New plural get-attributes request for cache items. Its wrapper is
        // createGetAttributesCacheItemServiceInterfaceRequest.
        return new GetAttributesCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link IsEmptyEntryServiceInterfaceResponseType }
     * 
     */
    public IsEmptyEntryServiceInterfaceResponseType createIsEmptyEntryServiceInterfaceResponseType() {
        // Blank isEmpty response. Its wrapper is createIsEmptyEntryServiceInterfaceResponse.
        return new IsEmptyEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetHomeDirectoryRepositoryServiceInterfaceResponseType }
     * 
     */
    public GetHomeDirectoryRepositoryServiceInterfaceResponseType createGetHomeDirectoryRepositoryServiceInterfaceResponseType() {
        // New home-directory response. Its wrapper is
        // createGetHomeDirectoryRepositoryServiceInterfaceResponse.
        return new GetHomeDirectoryRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetProjectContentServiceInterfaceRequestType }
     * 
     */
    public GetProjectContentServiceInterfaceRequestType createGetProjectContentServiceInterfaceRequestType() {
        // Blank project getContent request. Its wrapper is
        // createGetProjectContentServiceInterfaceRequest.
        return new GetProjectContentServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetEntryRepositoryServiceInterfaceRequestType }
     * 
     */
    public GetEntryRepositoryServiceInterfaceRequestType createGetEntryRepositoryServiceInterfaceRequestType() {
        // New repository-level getEntry request. Its wrapper is
        // createGetEntryRepositoryServiceInterfaceRequest.
        return new GetEntryRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType }
     * 
     */
    public GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType createGetReportRepositoryRepositoryFactoryServiceInterfaceRequestType() {
        // Blank single-repository factory request. Its wrapper is
        // createGetReportRepositoryRepositoryFactoryServiceInterfaceRequest.
        return new GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetNameRepositoryServiceInterfaceRequestType }
     * 
     */
    public GetNameRepositoryServiceInterfaceRequestType createGetNameRepositoryServiceInterfaceRequestType() {
        // New repository getName request. Its wrapper is
        // createGetNameRepositoryServiceInterfaceRequest.
        return new GetNameRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link UserIdListType }
     * 
     */
    public UserIdListType createUserIdListType() {
        // Blank UserIdListType. createUserIdList wraps it under UserIdList.
        return new UserIdListType();
    }

    /**
     * Create an instance of {@link IsDirectoryEntryServiceInterfaceResponseType }
     * 
     */
    public IsDirectoryEntryServiceInterfaceResponseType createIsDirectoryEntryServiceInterfaceResponseType() {
        // New entry-side isDirectory response. Its wrapper is
        // createIsDirectoryEntryServiceInterfaceResponse.
        return new IsDirectoryEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetRepositoryIdRepositoryServiceInterfaceResponseType }
     * 
     */
    public GetRepositoryIdRepositoryServiceInterfaceResponseType createGetRepositoryIdRepositoryServiceInterfaceResponseType() {
        // Blank repository-id response. Its wrapper is
        // createGetRepositoryIdRepositoryServiceInterfaceResponse.
        return new GetRepositoryIdRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link EntryExistsDirectoryServiceInterfaceRequestType }
     * 
     */
    public EntryExistsDirectoryServiceInterfaceRequestType createEntryExistsDirectoryServiceInterfaceRequestType() {
        // New directory-level entry-existence request. Its wrapper is
        // createEntryExistsDirectoryServiceInterfaceRequest.
        return new EntryExistsDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link HasReportRepositoryServiceRepositoryServiceInterfaceResponseType }
     * 
     */
    public HasReportRepositoryServiceRepositoryServiceInterfaceResponseType createHasReportRepositoryServiceRepositoryServiceInterfaceResponseType() {
        // Blank has-service response. Its wrapper is
        // createHasReportRepositoryServiceRepositoryServiceInterfaceResponse.
        return new HasReportRepositoryServiceRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetDirectoryFromNameRepositoryServiceInterfaceRequestType }
     * 
     */
    public GetDirectoryFromNameRepositoryServiceInterfaceRequestType createGetDirectoryFromNameRepositoryServiceInterfaceRequestType() {
        // New getDirectoryFromName request. Its wrapper is
        // createGetDirectoryFromNameRepositoryServiceInterfaceRequest.
        return new GetDirectoryFromNameRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetRootDirectoryRepositoryServiceInterfaceRequestType }
     * 
     */
    public GetRootDirectoryRepositoryServiceInterfaceRequestType createGetRootDirectoryRepositoryServiceInterfaceRequestType() {
        // Blank root-directory request. Its wrapper is
        // createGetRootDirectoryRepositoryServiceInterfaceRequest.
        return new GetRootDirectoryRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetSizeOfContentEntryServiceInterfaceResponseType }
     * 
     */
    public GetSizeOfContentEntryServiceInterfaceResponseType createGetSizeOfContentEntryServiceInterfaceResponseType() {
        // New entry size response. Its wrapper is
        // createGetSizeOfContentEntryServiceInterfaceResponse.
        return new GetSizeOfContentEntryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetEntryRepositoryServiceInterfaceResponseType }
     * 
     */
    public GetEntryRepositoryServiceInterfaceResponseType createGetEntryRepositoryServiceInterfaceResponseType() {
        // Blank repository-level getEntry response. Its wrapper is
        // createGetEntryRepositoryServiceInterfaceResponse.
        return new GetEntryRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link CacheItemNameListType }
     * 
     */
    public CacheItemNameListType createCacheItemNameListType() {
        // New, empty CacheItemNameListType. createCacheItemNameList wraps it under
        // cacheItemNameList.
        return new CacheItemNameListType();
    }

    /**
     * Create an instance of {@link SetAttributeCacheItemServiceInterfaceRequestType }
     * 
     */
    public SetAttributeCacheItemServiceInterfaceRequestType createSetAttributeCacheItemServiceInterfaceRequestType() {
        // Blank singular set-attribute request for cache items. Its wrapper is
        // createSetAttributeCacheItemServiceInterfaceRequest.
        return new SetAttributeCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetSizeOfContentsCacheItemServiceInterfaceResponseType }
     * 
     */
    public GetSizeOfContentsCacheItemServiceInterfaceResponseType createGetSizeOfContentsCacheItemServiceInterfaceResponseType() {
        // New cache-item size response. Its wrapper is
        // createGetSizeOfContentsCacheItemServiceInterfaceResponse.
        return new GetSizeOfContentsCacheItemServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetNameRepositoryServiceInterfaceResponseType }
     * 
     */
    public GetNameRepositoryServiceInterfaceResponseType createGetNameRepositoryServiceInterfaceResponseType() {
        // Blank repository getName response. Its wrapper is
        // createGetNameRepositoryServiceInterfaceResponse.
        return new GetNameRepositoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType }
     * 
     */
    public EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType createEnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType() {
        // New ensure-content request without the Forrootfolder suffix. Its wrapper is
        // createEnsureRepositoryContentExistsRepositoryServiceInterfaceRequest.
        return new EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link HasReportRepositoryServiceRepositoryServiceInterfaceRequestType }
     * 
     */
    public HasReportRepositoryServiceRepositoryServiceInterfaceRequestType createHasReportRepositoryServiceRepositoryServiceInterfaceRequestType() {
        // Blank has-service request. Its wrapper is
        // createHasReportRepositoryServiceRepositoryServiceInterfaceRequest.
        return new HasReportRepositoryServiceRepositoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link SetAttributesCacheItemServiceInterfaceRequestType }
     * 
     */
    public SetAttributesCacheItemServiceInterfaceRequestType createSetAttributesCacheItemServiceInterfaceRequestType() {
        // New plural set-attributes request for cache items. Its wrapper is
        // createSetAttributesCacheItemServiceInterfaceRequest.
        return new SetAttributesCacheItemServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType }
     * 
     */
    public GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType createGetReportRepositoryRepositoryFactoryServiceInterfaceResponseType() {
        // Blank single-repository factory response. Its wrapper is
        // createGetReportRepositoryRepositoryFactoryServiceInterfaceResponse.
        return new GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType();
    }

    /**
     * Create an instance of {@link GetNameDirectoryServiceInterfaceRequestType }
     * 
     */
    public GetNameDirectoryServiceInterfaceRequestType createGetNameDirectoryServiceInterfaceRequestType() {
        // New directory getName request. Its wrapper is
        // createGetNameDirectoryServiceInterfaceRequest.
        return new GetNameDirectoryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link DeleteTransientDataImportedEntryServiceInterfaceRequestType }
     * 
     */
    public DeleteTransientDataImportedEntryServiceInterfaceRequestType createDeleteTransientDataImportedEntryServiceInterfaceRequestType() {
        // Blank transient-data delete request. Its wrapper is
        // createDeleteTransientDataImportedEntryServiceInterfaceRequest.
        return new DeleteTransientDataImportedEntryServiceInterfaceRequestType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ServiceException")
    public JAXBElement<ExceptionType> createServiceException(ExceptionType value) {
        // Passing null as scope makes JAXBElement treat this as a global element. The value is
        // wrapped without any check, so a null ExceptionType yields an element whose isNil()
        // returns true.
        return new JAXBElement<ExceptionType>(_ServiceException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttributeCacheItemServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setAttributeCacheItemServiceInterfaceRequest")
    public JAXBElement<SetAttributeCacheItemServiceInterfaceRequestType> createSetAttributeCacheItemServiceInterfaceRequest(SetAttributeCacheItemServiceInterfaceRequestType value) {
        // Pairs the caller's request object with its element name so a marshaller can write it as
        // a root. The declared type argument must stay the same class as the generic parameter, or
        // the element's Java type and its declared type disagree.
        return new JAXBElement<SetAttributeCacheItemServiceInterfaceRequestType>(_SetAttributeCacheItemServiceInterfaceRequest_QNAME, SetAttributeCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClearCacheRepositoryFactoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "clearCacheRepositoryFactoryServiceInterfaceRequest")
    public JAXBElement<ClearCacheRepositoryFactoryServiceInterfaceRequestType> createClearCacheRepositoryFactoryServiceInterfaceRequest(ClearCacheRepositoryFactoryServiceInterfaceRequestType value) {
        // Returns a global element, since scope is null. The argument is not validated, so an
        // unfilled request marshals as whatever defaults that object holds.
        return new JAXBElement<ClearCacheRepositoryFactoryServiceInterfaceRequestType>(_ClearCacheRepositoryFactoryServiceInterfaceRequest_QNAME, ClearCacheRepositoryFactoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsDirectoryDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isDirectoryDirectoryServiceInterfaceRequest")
    public JAXBElement<IsDirectoryDirectoryServiceInterfaceRequestType> createIsDirectoryDirectoryServiceInterfaceRequest(IsDirectoryDirectoryServiceInterfaceRequestType value) {
        // Wraps a directory-side isDirectory request. During unmarshalling, JAXB uses this
        // method's annotation to pick IsDirectoryDirectoryServiceInterfaceRequestType for an
        // element with this name.
        return new JAXBElement<IsDirectoryDirectoryServiceInterfaceRequestType>(_IsDirectoryDirectoryServiceInterfaceRequest_QNAME, IsDirectoryDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListCacheItemsCacheServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "listCacheItemsCacheServiceInterfaceRequest")
    public JAXBElement<ListCacheItemsCacheServiceInterfaceRequestType> createListCacheItemsCacheServiceInterfaceRequest(ListCacheItemsCacheServiceInterfaceRequestType value) {
        // Builds the root element for a cache-item listing request from the shared static QName.
        // No new QName is made per call.
        return new JAXBElement<ListCacheItemsCacheServiceInterfaceRequestType>(_ListCacheItemsCacheServiceInterfaceRequest_QNAME, ListCacheItemsCacheServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "hasReportRepositoryService")
    public JAXBElement<Boolean> createHasReportRepositoryService(Boolean value) {
        // Wraps a Boolean, so three states are possible: true, false, or null, where isNil()
        // reports true.
        return new JAXBElement<Boolean>(_HasReportRepositoryService_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntryExistsDirectoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryExistsDirectoryServiceInterfaceResponse")
    public JAXBElement<EntryExistsDirectoryServiceInterfaceResponseType> createEntryExistsDirectoryServiceInterfaceResponse(EntryExistsDirectoryServiceInterfaceResponseType value) {
        // Response wrapper. When JAXB unmarshals an element with this name, the JAXBElement it
        // returns has this same QName and declared type.
        return new JAXBElement<EntryExistsDirectoryServiceInterfaceResponseType>(_EntryExistsDirectoryServiceInterfaceResponse_QNAME, EntryExistsDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRootDirectoryRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getRootDirectoryRepositoryServiceInterfaceRequest")
    public JAXBElement<GetRootDirectoryRepositoryServiceInterfaceRequestType> createGetRootDirectoryRepositoryServiceInterfaceRequest(GetRootDirectoryRepositoryServiceInterfaceRequestType value) {
        // Wraps a root-directory request as a global element. The response side is
        // createGetRootDirectoryRepositoryServiceInterfaceResponse.
        return new JAXBElement<GetRootDirectoryRepositoryServiceInterfaceRequestType>(_GetRootDirectoryRepositoryServiceInterfaceRequest_QNAME, GetRootDirectoryRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryCreateException")
    public JAXBElement<ExceptionType> createRepositoryCreateException(ExceptionType value) {
        // Same ExceptionType payload as the other fault elements. Only the QName passed here makes
        // the written element a RepositoryCreateException.
        return new JAXBElement<ExceptionType>(_RepositoryCreateException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryPathUrl")
    public JAXBElement<String> createEntryPathUrl(String value) {
        // Wraps a String path under entryPathUrl. The string is written as element text as given,
        // with no check of its form here.
        return new JAXBElement<String>(_EntryPathUrl_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributesCacheItemServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributesCacheItemServiceInterfaceRequest")
    public JAXBElement<GetAttributesCacheItemServiceInterfaceRequestType> createGetAttributesCacheItemServiceInterfaceRequest(GetAttributesCacheItemServiceInterfaceRequestType value) {
        // Wraps the plural get-attributes request for cache items under its global name.
        return new JAXBElement<GetAttributesCacheItemServiceInterfaceRequestType>(_GetAttributesCacheItemServiceInterfaceRequest_QNAME, GetAttributesCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "pingResult")
    public JAXBElement<Boolean> createPingResult(Boolean value) {
        // Wraps a Boolean ping outcome. A null argument gives an element whose isNil() returns
        // true rather than a false value.
        return new JAXBElement<Boolean>(_PingResult_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RenameToDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "renameToDirectoryServiceInterfaceRequest")
    public JAXBElement<RenameToDirectoryServiceInterfaceRequestType> createRenameToDirectoryServiceInterfaceRequest(RenameToDirectoryServiceInterfaceRequestType value) {
        // Gives the directory rename request its element name. Without this wrapper the request
        // object carries no element name of its own from this class.
        return new JAXBElement<RenameToDirectoryServiceInterfaceRequestType>(_RenameToDirectoryServiceInterfaceRequest_QNAME, RenameToDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameRepositoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameRepositoryServiceInterfaceResponse")
    public JAXBElement<GetNameRepositoryServiceInterfaceResponseType> createGetNameRepositoryServiceInterfaceResponse(GetNameRepositoryServiceInterfaceResponseType value) {
        // Wraps the repository getName response. Unmarshalling an element with this name yields a
        // JAXBElement of this declared type.
        return new JAXBElement<GetNameRepositoryServiceInterfaceResponseType>(_GetNameRepositoryServiceInterfaceResponse_QNAME, GetNameRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link KeywordListType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "KeywordList")
    public JAXBElement<KeywordListType> createKeywordList(KeywordListType value) {
        // Wraps a keyword list under the capitalised KeywordList name. Because XML names are
        // case-sensitive, a lower-case keywordList element would not map here.
        return new JAXBElement<KeywordListType>(_KeywordList_QNAME, KeywordListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryDeleteException")
    public JAXBElement<ExceptionType> createRepositoryDeleteException(ExceptionType value) {
        // Tags an ExceptionType as RepositoryDeleteException. Any ExceptionType instance can be
        // passed, and the payload itself does not record which fault name it travels under.
        return new JAXBElement<ExceptionType>(_RepositoryDeleteException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributesEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributesEntryServiceInterfaceRequest")
    public JAXBElement<GetAttributesEntryServiceInterfaceRequestType> createGetAttributesEntryServiceInterfaceRequest(GetAttributesEntryServiceInterfaceRequestType value) {
        // Wraps the plural get-attributes request for entries as a global element.
        return new JAXBElement<GetAttributesEntryServiceInterfaceRequestType>(_GetAttributesEntryServiceInterfaceRequest_QNAME, GetAttributesEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryException")
    public JAXBElement<ExceptionType> createRepositoryException(ExceptionType value) {
        // Wraps an ExceptionType under the general RepositoryException name. The more specific
        // fault elements are separate names, not subtypes of this one in this registry.
        return new JAXBElement<ExceptionType>(_RepositoryException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsDirectoryEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isDirectoryEntryServiceInterfaceRequest")
    public JAXBElement<IsDirectoryEntryServiceInterfaceRequestType> createIsDirectoryEntryServiceInterfaceRequest(IsDirectoryEntryServiceInterfaceRequestType value) {
        // Wraps an entry-side isDirectory request. It is kept apart from the directory-side method
        // by both QName and declared type.
        return new JAXBElement<IsDirectoryEntryServiceInterfaceRequestType>(_IsDirectoryEntryServiceInterfaceRequest_QNAME, IsDirectoryEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntryExistsEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryExistsEntryServiceInterfaceRequest")
    public JAXBElement<EntryExistsEntryServiceInterfaceRequestType> createEntryExistsEntryServiceInterfaceRequest(EntryExistsEntryServiceInterfaceRequestType value) {
        // Wraps an entry-level existence request under its global name.
        return new JAXBElement<EntryExistsEntryServiceInterfaceRequestType>(_EntryExistsEntryServiceInterfaceRequest_QNAME, EntryExistsEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ContentException")
    public JAXBElement<ExceptionType> createContentException(ExceptionType value) {
        // Tags an ExceptionType as ContentException.
        return new JAXBElement<ExceptionType>(_ContentException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MoveToDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "moveToDirectoryServiceInterfaceRequest")
    public JAXBElement<MoveToDirectoryServiceInterfaceRequestType> createMoveToDirectoryServiceInterfaceRequest(MoveToDirectoryServiceInterfaceRequestType value) {
        // Wraps a move request as a global element.
        return new JAXBElement<MoveToDirectoryServiceInterfaceRequestType>(_MoveToDirectoryServiceInterfaceRequest_QNAME, MoveToDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsDirectoryEntryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isDirectoryEntryServiceInterfaceResponse")
    public JAXBElement<IsDirectoryEntryServiceInterfaceResponseType> createIsDirectoryEntryServiceInterfaceResponse(IsDirectoryEntryServiceInterfaceResponseType value) {
        // Wraps an entry-side isDirectory response.
        return new JAXBElement<IsDirectoryEntryServiceInterfaceResponseType>(_IsDirectoryEntryServiceInterfaceResponse_QNAME, IsDirectoryEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CacheNameListType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheNameList")
    public JAXBElement<CacheNameListType> createCacheNameList(CacheNameListType value) {
        // Wraps a CacheNameListType under the lower-case cacheNameList name.
        return new JAXBElement<CacheNameListType>(_CacheNameList_QNAME, CacheNameListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryExists")
    public JAXBElement<Boolean> createEntryExists(Boolean value) {
        // Wraps a Boolean existence flag. A null value makes isNil() return true.
        return new JAXBElement<Boolean>(_EntryExists_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "sizeOfContent")
    public JAXBElement<Long> createSizeOfContent(Long value) {
        // Wraps a Long, the 64-bit range of xs:long, so a size of 3000000000 fits here though it
        // would overflow an int. A null value gives a nil element rather than zero.
        return new JAXBElement<Long>(_SizeOfContent_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteProjectContentServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteProjectContentServiceInterfaceRequest")
    public JAXBElement<DeleteProjectContentServiceInterfaceRequestType> createDeleteProjectContentServiceInterfaceRequest(DeleteProjectContentServiceInterfaceRequestType value) {
        // Wraps a project delete request under its global name.
        return new JAXBElement<DeleteProjectContentServiceInterfaceRequestType>(_DeleteProjectContentServiceInterfaceRequest_QNAME, DeleteProjectContentServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "UnsupportedOperationException")
    public JAXBElement<ExceptionType> createUnsupportedOperationException(ExceptionType value) {
        // Tags an ExceptionType with the UnsupportedOperationException element name. It does not
        // create or throw a Java exception.
        return new JAXBElement<ExceptionType>(_UnsupportedOperationException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserIdListType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "UserIdList")
    public JAXBElement<UserIdListType> createUserIdList(UserIdListType value) {
        // Wraps a UserIdListType under the capitalised UserIdList name.
        return new JAXBElement<UserIdListType>(_UserIdList_QNAME, UserIdListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnsurePathRepositoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ensurePathRepositoryServiceInterfaceResponse")
    public JAXBElement<EnsurePathRepositoryServiceInterfaceResponseType> createEnsurePathRepositoryServiceInterfaceResponse(EnsurePathRepositoryServiceInterfaceResponseType value) {
        // Wraps the ensure-path response.
        return new JAXBElement<EnsurePathRepositoryServiceInterfaceResponseType>(_EnsurePathRepositoryServiceInterfaceResponse_QNAME, EnsurePathRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCacheStatusRepositoryFactoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getCacheStatusRepositoryFactoryServiceInterfaceResponse")
    public JAXBElement<GetCacheStatusRepositoryFactoryServiceInterfaceResponseType> createGetCacheStatusRepositoryFactoryServiceInterfaceResponse(GetCacheStatusRepositoryFactoryServiceInterfaceResponseType value) {
        // Wraps the cache-status response under its global name.
        return new JAXBElement<GetCacheStatusRepositoryFactoryServiceInterfaceResponseType>(_GetCacheStatusRepositoryFactoryServiceInterfaceResponse_QNAME, GetCacheStatusRepositoryFactoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProjectContentServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getProjectContentServiceInterfaceResponse")
    public JAXBElement<GetProjectContentServiceInterfaceResponseType> createGetProjectContentServiceInterfaceResponse(GetProjectContentServiceInterfaceResponseType value) {
        // Wraps the project getContent response.
        return new JAXBElement<GetProjectContentServiceInterfaceResponseType>(_GetProjectContentServiceInterfaceResponse_QNAME, GetProjectContentServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsCacheItemCacheServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsCacheItemCacheServiceInterfaceRequest")
    public JAXBElement<ExistsCacheItemCacheServiceInterfaceRequestType> createExistsCacheItemCacheServiceInterfaceRequest(ExistsCacheItemCacheServiceInterfaceRequestType value) {
        // Wraps a cache-item existence request.
        return new JAXBElement<ExistsCacheItemCacheServiceInterfaceRequestType>(_ExistsCacheItemCacheServiceInterfaceRequest_QNAME, ExistsCacheItemCacheServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEntryRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getEntryRepositoryServiceInterfaceRequest")
    public JAXBElement<GetEntryRepositoryServiceInterfaceRequestType> createGetEntryRepositoryServiceInterfaceRequest(GetEntryRepositoryServiceInterfaceRequestType value) {
        // Wraps a repository-level getEntry request. The directory-level one goes through
        // createGetEntryDirectoryServiceInterfaceRequest.
        return new JAXBElement<GetEntryRepositoryServiceInterfaceRequestType>(_GetEntryRepositoryServiceInterfaceRequest_QNAME, GetEntryRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRepositoryIdRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getRepositoryIdRepositoryServiceInterfaceRequest")
    public JAXBElement<GetRepositoryIdRepositoryServiceInterfaceRequestType> createGetRepositoryIdRepositoryServiceInterfaceRequest(GetRepositoryIdRepositoryServiceInterfaceRequestType value) {
        // Wraps a repository-id request.
        return new JAXBElement<GetRepositoryIdRepositoryServiceInterfaceRequestType>(_GetRepositoryIdRepositoryServiceInterfaceRequest_QNAME, GetRepositoryIdRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEntryDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createEntryDirectoryServiceInterfaceRequest")
    public JAXBElement<CreateEntryDirectoryServiceInterfaceRequestType> createCreateEntryDirectoryServiceInterfaceRequest(CreateEntryDirectoryServiceInterfaceRequestType value) {
        // Wraps an entry-creation request under createEntryDirectoryServiceInterfaceRequest.
        return new JAXBElement<CreateEntryDirectoryServiceInterfaceRequestType>(_CreateEntryDirectoryServiceInterfaceRequest_QNAME, CreateEntryDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteCaches")
    public JAXBElement<Boolean> createDeleteCaches(Boolean value) {
        // Wraps a Boolean deleteCaches flag. Null yields an element whose isNil() returns true.
        return new JAXBElement<Boolean>(_DeleteCaches_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ContentFileException")
    public JAXBElement<ExceptionType> createContentFileException(ExceptionType value) {
        // Tags an ExceptionType as ContentFileException.
        return new JAXBElement<ExceptionType>(_ContentFileException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetContentCacheItemServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setContentCacheItemServiceInterfaceRequest")
    public JAXBElement<SetContentCacheItemServiceInterfaceRequestType> createSetContentCacheItemServiceInterfaceRequest(SetContentCacheItemServiceInterfaceRequestType value) {
        // Wraps a cache-item set-content request.
        return new JAXBElement<SetContentCacheItemServiceInterfaceRequestType>(_SetContentCacheItemServiceInterfaceRequest_QNAME, SetContentCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributeEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributeEntryServiceInterfaceRequest")
    public JAXBElement<GetAttributeEntryServiceInterfaceRequestType> createGetAttributeEntryServiceInterfaceRequest(GetAttributeEntryServiceInterfaceRequestType value) {
        // Wraps a singular get-attribute request for entries.
        return new JAXBElement<GetAttributeEntryServiceInterfaceRequestType>(_GetAttributeEntryServiceInterfaceRequest_QNAME, GetAttributeEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryRepositoryServiceInterfaceRequest")
    public JAXBElement<GetDirectoryRepositoryServiceInterfaceRequestType> createGetDirectoryRepositoryServiceInterfaceRequest(GetDirectoryRepositoryServiceInterfaceRequestType value) {
        // Wraps a repository-level getDirectory request.
        return new JAXBElement<GetDirectoryRepositoryServiceInterfaceRequestType>(_GetDirectoryRepositoryServiceInterfaceRequest_QNAME, GetDirectoryRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LockCacheItemServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "lockCacheItemServiceInterfaceRequest")
    public JAXBElement<LockCacheItemServiceInterfaceRequestType> createLockCacheItemServiceInterfaceRequest(LockCacheItemServiceInterfaceRequestType value) {
        // Wraps a lock request. Unlocking goes through
        // createUnlockCacheItemServiceInterfaceRequest.
        return new JAXBElement<LockCacheItemServiceInterfaceRequestType>(_LockCacheItemServiceInterfaceRequest_QNAME, LockCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParentEntryEntryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getParentEntryEntryServiceInterfaceResponse")
    public JAXBElement<GetParentEntryEntryServiceInterfaceResponseType> createGetParentEntryEntryServiceInterfaceResponse(GetParentEntryEntryServiceInterfaceResponseType value) {
        // Wraps the parent-entry response.
        return new JAXBElement<GetParentEntryEntryServiceInterfaceResponseType>(_GetParentEntryEntryServiceInterfaceResponse_QNAME, GetParentEntryEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "rootFolderName")
    public JAXBElement<String> createRootFolderName(String value) {
        // Wraps a String under rootFolderName. The text is written unchanged.
        return new JAXBElement<String>(_RootFolderName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSizeOfContentEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getSizeOfContentEntryServiceInterfaceRequest")
    public JAXBElement<GetSizeOfContentEntryServiceInterfaceRequestType> createGetSizeOfContentEntryServiceInterfaceRequest(GetSizeOfContentEntryServiceInterfaceRequestType value) {
        // Wraps an entry size request.
        return new JAXBElement<GetSizeOfContentEntryServiceInterfaceRequestType>(_GetSizeOfContentEntryServiceInterfaceRequest_QNAME, GetSizeOfContentEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameDirectoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameDirectoryServiceInterfaceResponse")
    public JAXBElement<GetNameDirectoryServiceInterfaceResponseType> createGetNameDirectoryServiceInterfaceResponse(GetNameDirectoryServiceInterfaceResponseType value) {
        // Wraps a directory getName response.
        return new JAXBElement<GetNameDirectoryServiceInterfaceResponseType>(_GetNameDirectoryServiceInterfaceResponse_QNAME, GetNameDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheItemExists")
    public JAXBElement<Boolean> createCacheItemExists(Boolean value) {
        // Wraps a Boolean cache-item existence flag. A null value reads back as a nil element.
        return new JAXBElement<Boolean>(_CacheItemExists_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "name")
    public JAXBElement<String> createName(String value) {
        // Wraps a String under the bare element name "name". Any other element with that local
        // part in a different namespace does not map here.
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheNameExists")
    public JAXBElement<Boolean> createCacheNameExists(Boolean value) {
        // Wraps a Boolean cache-name existence flag.
        return new JAXBElement<Boolean>(_CacheNameExists_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateDirectoryDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createDirectoryDirectoryServiceInterfaceRequest")
    public JAXBElement<CreateDirectoryDirectoryServiceInterfaceRequestType> createCreateDirectoryDirectoryServiceInterfaceRequest(CreateDirectoryDirectoryServiceInterfaceRequestType value) {
        // Wraps a directory-creation request.
        return new JAXBElement<CreateDirectoryDirectoryServiceInterfaceRequestType>(_CreateDirectoryDirectoryServiceInterfaceRequest_QNAME, CreateDirectoryDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ContentMalformedNameException")
    public JAXBElement<ExceptionType> createContentMalformedNameException(ExceptionType value) {
        // Tags an ExceptionType as ContentMalformedNameException.
        return new JAXBElement<ExceptionType>(_ContentMalformedNameException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEntryDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getEntryDirectoryServiceInterfaceRequest")
    public JAXBElement<GetEntryDirectoryServiceInterfaceRequestType> createGetEntryDirectoryServiceInterfaceRequest(GetEntryDirectoryServiceInterfaceRequestType value) {
        // Wraps a directory-level getEntry request.
        return new JAXBElement<GetEntryDirectoryServiceInterfaceRequestType>(_GetEntryDirectoryServiceInterfaceRequest_QNAME, GetEntryDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "IllegalArgumentException")
    public JAXBElement<ExceptionType> createIllegalArgumentException(ExceptionType value) {
        // Tags an ExceptionType with the IllegalArgumentException element name. It produces XML
        // only and throws nothing.
        return new JAXBElement<ExceptionType>(_IllegalArgumentException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "Keyword")
    public JAXBElement<String> createKeyword(String value) {
        // Wraps one String under Keyword. Lists of keywords use createKeywordList instead.
        return new JAXBElement<String>(_Keyword_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetContentWithOptionEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setContentWithOptionEntryServiceInterfaceRequest")
    public JAXBElement<SetContentWithOptionEntryServiceInterfaceRequestType> createSetContentWithOptionEntryServiceInterfaceRequest(SetContentWithOptionEntryServiceInterfaceRequestType value) {
        // Wraps a set-content-with-option request under its own element name. It is not
        // interchangeable with the plain set-content element.
        return new JAXBElement<SetContentWithOptionEntryServiceInterfaceRequestType>(_SetContentWithOptionEntryServiceInterfaceRequest_QNAME, SetContentWithOptionEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProjectContentServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getProjectContentServiceInterfaceRequest")
    public JAXBElement<GetProjectContentServiceInterfaceRequestType> createGetProjectContentServiceInterfaceRequest(GetProjectContentServiceInterfaceRequestType value) {
        // Wraps a project getContent request.
        return new JAXBElement<GetProjectContentServiceInterfaceRequestType>(_GetProjectContentServiceInterfaceRequest_QNAME, GetProjectContentServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSizeOfContentsCacheItemServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getSizeOfContentsCacheItemServiceInterfaceResponse")
    public JAXBElement<GetSizeOfContentsCacheItemServiceInterfaceResponseType> createGetSizeOfContentsCacheItemServiceInterfaceResponse(GetSizeOfContentsCacheItemServiceInterfaceResponseType value) {
        // Wraps the cache-item size response.
        return new JAXBElement<GetSizeOfContentsCacheItemServiceInterfaceResponseType>(_GetSizeOfContentsCacheItemServiceInterfaceResponse_QNAME, GetSizeOfContentsCacheItemServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHomeDirectoryRepositoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getHomeDirectoryRepositoryServiceInterfaceResponse")
    public JAXBElement<GetHomeDirectoryRepositoryServiceInterfaceResponseType> createGetHomeDirectoryRepositoryServiceInterfaceResponse(GetHomeDirectoryRepositoryServiceInterfaceResponseType value) {
        // Wraps the home-directory response.
        return new JAXBElement<GetHomeDirectoryRepositoryServiceInterfaceResponseType>(_GetHomeDirectoryRepositoryServiceInterfaceResponse_QNAME, GetHomeDirectoryRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributesType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "attributes")
    public JAXBElement<AttributesType> createAttributes(AttributesType value) {
        // Wraps an AttributesType under attributes. Single entries use createAttributeEntry.
        return new JAXBElement<AttributesType>(_Attributes_QNAME, AttributesType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "pathUrl")
    public JAXBElement<String> createPathUrl(String value) {
        // Wraps a String under pathUrl.
        return new JAXBElement<String>(_PathUrl_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WriteProjectContentServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "writeProjectContentServiceInterfaceRequest")
    public JAXBElement<WriteProjectContentServiceInterfaceRequestType> createWriteProjectContentServiceInterfaceRequest(WriteProjectContentServiceInterfaceRequestType value) {
        // Wraps a project write request.
        return new JAXBElement<WriteProjectContentServiceInterfaceRequestType>(_WriteProjectContentServiceInterfaceRequest_QNAME, WriteProjectContentServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isDirectory")
    public JAXBElement<Boolean> createIsDirectory(Boolean value) {
        // Wraps a Boolean under isDirectory, apart from the isDirectory request and response
        // elements.
        return new JAXBElement<Boolean>(_IsDirectory_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RefreshPathUrlRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "refreshPathUrlRepositoryServiceInterfaceRequest")
    public JAXBElement<RefreshPathUrlRepositoryServiceInterfaceRequestType> createRefreshPathUrlRepositoryServiceInterfaceRequest(RefreshPathUrlRepositoryServiceInterfaceRequestType value) {
        // Wraps a refresh-path request.
        return new JAXBElement<RefreshPathUrlRepositoryServiceInterfaceRequestType>(_RefreshPathUrlRepositoryServiceInterfaceRequest_QNAME, RefreshPathUrlRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCacheServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteCacheServiceInterfaceRequest")
    public JAXBElement<DeleteCacheServiceInterfaceRequestType> createDeleteCacheServiceInterfaceRequest(DeleteCacheServiceInterfaceRequestType value) {
        // Wraps a whole-cache delete request.
        return new JAXBElement<DeleteCacheServiceInterfaceRequestType>(_DeleteCacheServiceInterfaceRequest_QNAME, DeleteCacheServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContentEntryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getContentEntryServiceInterfaceResponse")
    public JAXBElement<GetContentEntryServiceInterfaceResponseType> createGetContentEntryServiceInterfaceResponse(GetContentEntryServiceInterfaceResponseType value) {
        // Wraps an entry getContent response.
        return new JAXBElement<GetContentEntryServiceInterfaceResponseType>(_GetContentEntryServiceInterfaceResponse_QNAME, GetContentEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "dirName")
    public JAXBElement<String> createDirName(String value) {
        // Wraps a String under dirName.
        return new JAXBElement<String>(_DirName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsCacheCacheSetServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsCacheCacheSetServiceInterfaceResponse")
    public JAXBElement<ExistsCacheCacheSetServiceInterfaceResponseType> createExistsCacheCacheSetServiceInterfaceResponse(ExistsCacheCacheSetServiceInterfaceResponseType value) {
        // Wraps a cache-existence response.
        return new JAXBElement<ExistsCacheCacheSetServiceInterfaceResponseType>(_ExistsCacheCacheSetServiceInterfaceResponse_QNAME, ExistsCacheCacheSetServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "homeDirectory")
    public JAXBElement<String> createHomeDirectory(String value) {
        // Wraps a String under homeDirectory. It is separate from the home-directory response
        // element.
        return new JAXBElement<String>(_HomeDirectory_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "repositoryId")
    public JAXBElement<String> createRepositoryId(String value) {
        // Wraps a String under repositoryId.
        return new JAXBElement<String>(_RepositoryId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRootDirectoryRepositoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getRootDirectoryRepositoryServiceInterfaceResponse")
    public JAXBElement<GetRootDirectoryRepositoryServiceInterfaceResponseType> createGetRootDirectoryRepositoryServiceInterfaceResponse(GetRootDirectoryRepositoryServiceInterfaceResponseType value) {
        // Wraps the root-directory response. It pairs with the request wrapper
        // createGetRootDirectoryRepositoryServiceInterfaceRequest.
        return new JAXBElement<GetRootDirectoryRepositoryServiceInterfaceResponseType>(_GetRootDirectoryRepositoryServiceInterfaceResponse_QNAME, GetRootDirectoryRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameDirectoryServiceInterfaceRequest")
    public JAXBElement<GetNameDirectoryServiceInterfaceRequestType> createGetNameDirectoryServiceInterfaceRequest(GetNameDirectoryServiceInterfaceRequestType value) {
        // Wraps a directory getName request.
        return new JAXBElement<GetNameDirectoryServiceInterfaceRequestType>(_GetNameDirectoryServiceInterfaceRequest_QNAME, GetNameDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnlockCacheItemServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "unlockCacheItemServiceInterfaceRequest")
    public JAXBElement<UnlockCacheItemServiceInterfaceRequestType> createUnlockCacheItemServiceInterfaceRequest(UnlockCacheItemServiceInterfaceRequestType value) {
        // Wraps an unlock request.
        return new JAXBElement<UnlockCacheItemServiceInterfaceRequestType>(_UnlockCacheItemServiceInterfaceRequest_QNAME, UnlockCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttributesCacheItemServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setAttributesCacheItemServiceInterfaceRequest")
    public JAXBElement<SetAttributesCacheItemServiceInterfaceRequestType> createSetAttributesCacheItemServiceInterfaceRequest(SetAttributesCacheItemServiceInterfaceRequestType value) {
        // Wraps a plural set-attributes request for cache items.
        return new JAXBElement<SetAttributesCacheItemServiceInterfaceRequestType>(_SetAttributesCacheItemServiceInterfaceRequest_QNAME, SetAttributesCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "empty")
    public JAXBElement<Boolean> createEmpty(Boolean value) {
        // Wraps a Boolean under the bare name "empty". A null value gives a nil element, not
        // false.
        return new JAXBElement<Boolean>(_Empty_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteEntryServiceInterfaceRequest")
    public JAXBElement<DeleteEntryServiceInterfaceRequestType> createDeleteEntryServiceInterfaceRequest(DeleteEntryServiceInterfaceRequestType value) {
        // Wraps an entry delete request.
        return new JAXBElement<DeleteEntryServiceInterfaceRequestType>(_DeleteEntryServiceInterfaceRequest_QNAME, DeleteEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getReportRepositoryRepositoryFactoryServiceInterfaceRequest")
    public JAXBElement<GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType> createGetReportRepositoryRepositoryFactoryServiceInterfaceRequest(GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType value) {
        // Wraps a single-repository factory request.
        return new JAXBElement<GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType>(_GetReportRepositoryRepositoryFactoryServiceInterfaceRequest_QNAME, GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingDAVServerUtilServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "pingDAVServerUtilServiceInterfaceResponse")
    public JAXBElement<PingDAVServerUtilServiceInterfaceResponseType> createPingDAVServerUtilServiceInterfaceResponse(PingDAVServerUtilServiceInterfaceResponseType value) {
        // Wraps the ping response.
        return new JAXBElement<PingDAVServerUtilServiceInterfaceResponseType>(_PingDAVServerUtilServiceInterfaceResponse_QNAME, PingDAVServerUtilServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryDuplicateNameException")
    public JAXBElement<ExceptionType> createRepositoryDuplicateNameException(ExceptionType value) {
        // Tags an ExceptionType as RepositoryDuplicateNameException.
        return new JAXBElement<ExceptionType>(_RepositoryDuplicateNameException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameEntryServiceInterfaceRequest")
    public JAXBElement<GetNameEntryServiceInterfaceRequestType> createGetNameEntryServiceInterfaceRequest(GetNameEntryServiceInterfaceRequestType value) {
        // Wraps an entry getName request.
        return new JAXBElement<GetNameEntryServiceInterfaceRequestType>(_GetNameEntryServiceInterfaceRequest_QNAME, GetNameEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ensureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest")
    public JAXBElement<EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType> createEnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest(EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType value) {
        // Wraps the Forrootfolder ensure-content request. Its QName keeps the lower-case
        // "rootfolder" spelling of the annotation.
        return new JAXBElement<EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType>(_EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequest_QNAME, EnsureRepositoryContentExistsForrootfolderRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsCacheCacheSetServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsCacheCacheSetServiceInterfaceRequest")
    public JAXBElement<ExistsCacheCacheSetServiceInterfaceRequestType> createExistsCacheCacheSetServiceInterfaceRequest(ExistsCacheCacheSetServiceInterfaceRequestType value) {
        // Wraps a cache-existence request.
        return new JAXBElement<ExistsCacheCacheSetServiceInterfaceRequestType>(_ExistsCacheCacheSetServiceInterfaceRequest_QNAME, ExistsCacheCacheSetServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttributesEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setAttributesEntryServiceInterfaceRequest")
    public JAXBElement<SetAttributesEntryServiceInterfaceRequestType> createSetAttributesEntryServiceInterfaceRequest(SetAttributesEntryServiceInterfaceRequestType value) {
        // Wraps a plural set-attributes request for entries.
        return new JAXBElement<SetAttributesEntryServiceInterfaceRequestType>(_SetAttributesEntryServiceInterfaceRequest_QNAME, SetAttributesEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryIOException")
    public JAXBElement<ExceptionType> createRepositoryIOException(ExceptionType value) {
        // Tags an ExceptionType as RepositoryIOException.
        return new JAXBElement<ExceptionType>(_RepositoryIOException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "rootDirectory")
    public JAXBElement<String> createRootDirectory(String value) {
        // Wraps a String under rootDirectory.
        return new JAXBElement<String>(_RootDirectory_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContentCacheItemServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getContentCacheItemServiceInterfaceResponse")
    public JAXBElement<GetContentCacheItemServiceInterfaceResponseType> createGetContentCacheItemServiceInterfaceResponse(GetContentCacheItemServiceInterfaceResponseType value) {
        // Wraps a cache-item content response.
        return new JAXBElement<GetContentCacheItemServiceInterfaceResponseType>(_GetContentCacheItemServiceInterfaceResponse_QNAME, GetContentCacheItemServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getReportRepositoryRepositoryFactoryServiceInterfaceResponse")
    public JAXBElement<GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType> createGetReportRepositoryRepositoryFactoryServiceInterfaceResponse(GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType value) {
        // Wraps the single-repository factory response.
        return new JAXBElement<GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType>(_GetReportRepositoryRepositoryFactoryServiceInterfaceResponse_QNAME, GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameRepositoryServiceInterfaceRequest")
    public JAXBElement<GetNameRepositoryServiceInterfaceRequestType> createGetNameRepositoryServiceInterfaceRequest(GetNameRepositoryServiceInterfaceRequestType value) {
        // Wraps a repository getName request.
        return new JAXBElement<GetNameRepositoryServiceInterfaceRequestType>(_GetNameRepositoryServiceInterfaceRequest_QNAME, GetNameRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEntryDirectoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createEntryDirectoryServiceInterfaceResponse")
    public JAXBElement<CreateEntryDirectoryServiceInterfaceResponseType> createCreateEntryDirectoryServiceInterfaceResponse(CreateEntryDirectoryServiceInterfaceResponseType value) {
        // Wraps the entry-creation response.
        return new JAXBElement<CreateEntryDirectoryServiceInterfaceResponseType>(_CreateEntryDirectoryServiceInterfaceResponse_QNAME, CreateEntryDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheName")
    public JAXBElement<String> createCacheName(String value) {
        // Wraps a String under cacheName.
        return new JAXBElement<String>(_CacheName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnsurePathRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ensurePathRepositoryServiceInterfaceRequest")
    public JAXBElement<EnsurePathRepositoryServiceInterfaceRequestType> createEnsurePathRepositoryServiceInterfaceRequest(EnsurePathRepositoryServiceInterfaceRequestType value) {
        // Wraps an ensure-path request.
        return new JAXBElement<EnsurePathRepositoryServiceInterfaceRequestType>(_EnsurePathRepositoryServiceInterfaceRequest_QNAME, EnsurePathRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "loginId")
    public JAXBElement<String> createLoginId(String value) {
        // Wraps a String under loginId. The value goes into the XML as given, with no masking
        // here.
        return new JAXBElement<String>(_LoginId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "SecurityException")
    public JAXBElement<ExceptionType> createSecurityException(ExceptionType value) {
        // Tags an ExceptionType with the SecurityException element name.
        return new JAXBElement<ExceptionType>(_SecurityException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntryExistsDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryExistsDirectoryServiceInterfaceRequest")
    public JAXBElement<EntryExistsDirectoryServiceInterfaceRequestType> createEntryExistsDirectoryServiceInterfaceRequest(EntryExistsDirectoryServiceInterfaceRequestType value) {
        // Wraps a directory-level entry-existence request.
        return new JAXBElement<EntryExistsDirectoryServiceInterfaceRequestType>(_EntryExistsDirectoryServiceInterfaceRequest_QNAME, EntryExistsDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntryExistsEntryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryExistsEntryServiceInterfaceResponse")
    public JAXBElement<EntryExistsEntryServiceInterfaceResponseType> createEntryExistsEntryServiceInterfaceResponse(EntryExistsEntryServiceInterfaceResponseType value) {
        // Wraps an entry-level entry-existence response.
        return new JAXBElement<EntryExistsEntryServiceInterfaceResponseType>(_EntryExistsEntryServiceInterfaceResponse_QNAME, EntryExistsEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteDirectoryServiceInterfaceRequest")
    public JAXBElement<DeleteDirectoryServiceInterfaceRequestType> createDeleteDirectoryServiceInterfaceRequest(DeleteDirectoryServiceInterfaceRequestType value) {
        // Wraps a directory delete request.
        return new JAXBElement<DeleteDirectoryServiceInterfaceRequestType>(_DeleteDirectoryServiceInterfaceRequest_QNAME, DeleteDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCacheItemServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteCacheItemServiceInterfaceRequest")
    public JAXBElement<DeleteCacheItemServiceInterfaceRequestType> createDeleteCacheItemServiceInterfaceRequest(DeleteCacheItemServiceInterfaceRequestType value) {
        // Wraps a cache-item delete request.
        return new JAXBElement<DeleteCacheItemServiceInterfaceRequestType>(_DeleteCacheItemServiceInterfaceRequest_QNAME, DeleteCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEntryRepositoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getEntryRepositoryServiceInterfaceResponse")
    public JAXBElement<GetEntryRepositoryServiceInterfaceResponseType> createGetEntryRepositoryServiceInterfaceResponse(GetEntryRepositoryServiceInterfaceResponseType value) {
        // Wraps a repository-level getEntry response.
        return new JAXBElement<GetEntryRepositoryServiceInterfaceResponseType>(_GetEntryRepositoryServiceInterfaceResponse_QNAME, GetEntryRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContentEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getContentEntryServiceInterfaceRequest")
    public JAXBElement<GetContentEntryServiceInterfaceRequestType> createGetContentEntryServiceInterfaceRequest(GetContentEntryServiceInterfaceRequestType value) {
        // Wraps an entry getContent request.
        return new JAXBElement<GetContentEntryServiceInterfaceRequestType>(_GetContentEntryServiceInterfaceRequest_QNAME, GetContentEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "repositoryName")
    public JAXBElement<String> createRepositoryName(String value) {
        // Wraps a String under repositoryName.
        return new JAXBElement<String>(_RepositoryName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsEmptyEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isEmptyEntryServiceInterfaceRequest")
    public JAXBElement<IsEmptyEntryServiceInterfaceRequestType> createIsEmptyEntryServiceInterfaceRequest(IsEmptyEntryServiceInterfaceRequestType value) {
        // Wraps an isEmpty request.
        return new JAXBElement<IsEmptyEntryServiceInterfaceRequestType>(_IsEmptyEntryServiceInterfaceRequest_QNAME, IsEmptyEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "projectName")
    public JAXBElement<String> createProjectName(String value) {
        // Wraps a String under projectName.
        return new JAXBElement<String>(_ProjectName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HasReportRepositoryServiceRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "hasReportRepositoryServiceRepositoryServiceInterfaceRequest")
    public JAXBElement<HasReportRepositoryServiceRepositoryServiceInterfaceRequestType> createHasReportRepositoryServiceRepositoryServiceInterfaceRequest(HasReportRepositoryServiceRepositoryServiceInterfaceRequestType value) {
        // Wraps the has-service request. The Boolean hasReportRepositoryService element is built
        // by a different method.
        return new JAXBElement<HasReportRepositoryServiceRepositoryServiceInterfaceRequestType>(_HasReportRepositoryServiceRepositoryServiceInterfaceRequest_QNAME, HasReportRepositoryServiceRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCacheCacheSetServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createCacheCacheSetServiceInterfaceRequest")
    public JAXBElement<CreateCacheCacheSetServiceInterfaceRequestType> createCreateCacheCacheSetServiceInterfaceRequest(CreateCacheCacheSetServiceInterfaceRequestType value) {
        // Wraps a cache-creation request.
        return new JAXBElement<CreateCacheCacheSetServiceInterfaceRequestType>(_CreateCacheCacheSetServiceInterfaceRequest_QNAME, CreateCacheCacheSetServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "content")
    public JAXBElement<byte[]> createContent(byte[] value) {
        // Wraps raw bytes. JAXB writes a byte[] as base64 text by default, so each 3 input bytes
        // become 4 characters: a 6-byte array is written as 8 characters.
        return new JAXBElement<byte[]>(_Content_QNAME, byte[].class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "dirPathUrl")
    public JAXBElement<String> createDirPathUrl(String value) {
        // Wraps a String under dirPathUrl.
        return new JAXBElement<String>(_DirPathUrl_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "changeType")
    public JAXBElement<String> createChangeType(String value) {
        // Wraps a String under changeType. No set of allowed values is enforced here.
        return new JAXBElement<String>(_ChangeType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteTransientDataImportedEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteTransientDataImportedEntryServiceInterfaceRequest")
    public JAXBElement<DeleteTransientDataImportedEntryServiceInterfaceRequestType> createDeleteTransientDataImportedEntryServiceInterfaceRequest(DeleteTransientDataImportedEntryServiceInterfaceRequestType value) {
        // Wraps a transient-data delete request.
        return new JAXBElement<DeleteTransientDataImportedEntryServiceInterfaceRequestType>(_DeleteTransientDataImportedEntryServiceInterfaceRequest_QNAME, DeleteTransientDataImportedEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryNotDirectoryException")
    public JAXBElement<ExceptionType> createRepositoryNotDirectoryException(ExceptionType value) {
        // Tags an ExceptionType as RepositoryNotDirectoryException.
        return new JAXBElement<ExceptionType>(_RepositoryNotDirectoryException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateDirectoryDirectoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createDirectoryDirectoryServiceInterfaceResponse")
    public JAXBElement<CreateDirectoryDirectoryServiceInterfaceResponseType> createCreateDirectoryDirectoryServiceInterfaceResponse(CreateDirectoryDirectoryServiceInterfaceResponseType value) {
        // Wraps the directory-creation response.
        return new JAXBElement<CreateDirectoryDirectoryServiceInterfaceResponseType>(_CreateDirectoryDirectoryServiceInterfaceResponse_QNAME, CreateDirectoryDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CacheItemNameListType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheItemNameList")
    public JAXBElement<CacheItemNameListType> createCacheItemNameList(CacheItemNameListType value) {
        // Wraps a CacheItemNameListType under cacheItemNameList.
        return new JAXBElement<CacheItemNameListType>(_CacheItemNameList_QNAME, CacheItemNameListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteWithNoFilterDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteWithNoFilterDirectoryServiceInterfaceRequest")
    public JAXBElement<DeleteWithNoFilterDirectoryServiceInterfaceRequestType> createDeleteWithNoFilterDirectoryServiceInterfaceRequest(DeleteWithNoFilterDirectoryServiceInterfaceRequestType value) {
        // Wraps a no-filter directory delete request.
        return new JAXBElement<DeleteWithNoFilterDirectoryServiceInterfaceRequestType>(_DeleteWithNoFilterDirectoryServiceInterfaceRequest_QNAME, DeleteWithNoFilterDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "reposName")
    public JAXBElement<String> createReposName(String value) {
        // Wraps a String under reposName.
        return new JAXBElement<String>(_ReposName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributeCacheItemServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributeCacheItemServiceInterfaceRequest")
    public JAXBElement<GetAttributeCacheItemServiceInterfaceRequestType> createGetAttributeCacheItemServiceInterfaceRequest(GetAttributeCacheItemServiceInterfaceRequestType value) {
        // Wraps a singular get-attribute request for cache items.
        return new JAXBElement<GetAttributeCacheItemServiceInterfaceRequestType>(_GetAttributeCacheItemServiceInterfaceRequest_QNAME, GetAttributeCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "newName")
    public JAXBElement<String> createNewName(String value) {
        // Wraps a String under newName.
        return new JAXBElement<String>(_NewName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "attrValue")
    public JAXBElement<Object> createAttrValue(Object value) {
        // Declared as Object, so any value the JAXB context can bind may be passed. On
        // marshalling, JAXB records the value's actual type with xsi:type, and a class unknown to
        // the context fails there rather than here.
        return new JAXBElement<Object>(_AttrValue_QNAME, Object.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEntryDirectoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getEntryDirectoryServiceInterfaceResponse")
    public JAXBElement<GetEntryDirectoryServiceInterfaceResponseType> createGetEntryDirectoryServiceInterfaceResponse(GetEntryDirectoryServiceInterfaceResponseType value) {
        // Wraps a directory-level getEntry response.
        return new JAXBElement<GetEntryDirectoryServiceInterfaceResponseType>(_GetEntryDirectoryServiceInterfaceResponse_QNAME, GetEntryDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryRepositoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryRepositoryServiceInterfaceResponse")
    public JAXBElement<GetDirectoryRepositoryServiceInterfaceResponseType> createGetDirectoryRepositoryServiceInterfaceResponse(GetDirectoryRepositoryServiceInterfaceResponseType value) {
        // Wraps a repository-level getDirectory response.
        return new JAXBElement<GetDirectoryRepositoryServiceInterfaceResponseType>(_GetDirectoryRepositoryServiceInterfaceResponse_QNAME, GetDirectoryRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryFromNameRepositoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryFromNameRepositoryServiceInterfaceResponse")
    public JAXBElement<GetDirectoryFromNameRepositoryServiceInterfaceResponseType> createGetDirectoryFromNameRepositoryServiceInterfaceResponse(GetDirectoryFromNameRepositoryServiceInterfaceResponseType value) {
        // Wraps the getDirectoryFromName response.
        return new JAXBElement<GetDirectoryFromNameRepositoryServiceInterfaceResponseType>(_GetDirectoryFromNameRepositoryServiceInterfaceResponse_QNAME, GetDirectoryFromNameRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheItemName")
    public JAXBElement<String> createCacheItemName(String value) {
        // Wraps a String under cacheItemName.
        return new JAXBElement<String>(_CacheItemName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "closeRepositoryServiceInterfaceRequest")
    public JAXBElement<CloseRepositoryServiceInterfaceRequestType> createCloseRepositoryServiceInterfaceRequest(CloseRepositoryServiceInterfaceRequestType value) {
        // Wraps a close request.
        return new JAXBElement<CloseRepositoryServiceInterfaceRequestType>(_CloseRepositoryServiceInterfaceRequest_QNAME, CloseRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryIllegalNameException")
    public JAXBElement<ExceptionType> createRepositoryIllegalNameException(ExceptionType value) {
        // Tags an ExceptionType as RepositoryIllegalNameException.
        return new JAXBElement<ExceptionType>(_RepositoryIllegalNameException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListCachesCacheSetServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "listCachesCacheSetServiceInterfaceRequest")
    public JAXBElement<ListCachesCacheSetServiceInterfaceRequestType> createListCachesCacheSetServiceInterfaceRequest(ListCachesCacheSetServiceInterfaceRequestType value) {
        // Wraps a list-caches request.
        return new JAXBElement<ListCachesCacheSetServiceInterfaceRequestType>(_ListCachesCacheSetServiceInterfaceRequest_QNAME, ListCachesCacheSetServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteContentEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "deleteContentEntryServiceInterfaceRequest")
    public JAXBElement<DeleteContentEntryServiceInterfaceRequestType> createDeleteContentEntryServiceInterfaceRequest(DeleteContentEntryServiceInterfaceRequestType value) {
        // Wraps a delete-content request.
        return new JAXBElement<DeleteContentEntryServiceInterfaceRequestType>(_DeleteContentEntryServiceInterfaceRequest_QNAME, DeleteContentEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingDAVServerUtilServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "pingDAVServerUtilServiceInterfaceRequest")
    public JAXBElement<PingDAVServerUtilServiceInterfaceRequestType> createPingDAVServerUtilServiceInterfaceRequest(PingDAVServerUtilServiceInterfaceRequestType value) {
        // Wraps a ping request. Its reply is built by
        // createPingDAVServerUtilServiceInterfaceResponse.
        return new JAXBElement<PingDAVServerUtilServiceInterfaceRequestType>(_PingDAVServerUtilServiceInterfaceRequest_QNAME, PingDAVServerUtilServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetContentEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setContentEntryServiceInterfaceRequest")
    public JAXBElement<SetContentEntryServiceInterfaceRequestType> createSetContentEntryServiceInterfaceRequest(SetContentEntryServiceInterfaceRequestType value) {
        // Wraps a plain set-content request for entries.
        return new JAXBElement<SetContentEntryServiceInterfaceRequestType>(_SetContentEntryServiceInterfaceRequest_QNAME, SetContentEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RenameToEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "renameToEntryServiceInterfaceRequest")
    public JAXBElement<RenameToEntryServiceInterfaceRequestType> createRenameToEntryServiceInterfaceRequest(RenameToEntryServiceInterfaceRequestType value) {
        // Wraps an entry rename request.
        return new JAXBElement<RenameToEntryServiceInterfaceRequestType>(_RenameToEntryServiceInterfaceRequest_QNAME, RenameToEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "entryName")
    public JAXBElement<String> createEntryName(String value) {
        // Wraps a String under entryName.
        return new JAXBElement<String>(_EntryName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsCacheItemCacheServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsCacheItemCacheServiceInterfaceResponse")
    public JAXBElement<ExistsCacheItemCacheServiceInterfaceResponseType> createExistsCacheItemCacheServiceInterfaceResponse(ExistsCacheItemCacheServiceInterfaceResponseType value) {
        // Wraps a cache-item existence response.
        return new JAXBElement<ExistsCacheItemCacheServiceInterfaceResponseType>(_ExistsCacheItemCacheServiceInterfaceResponse_QNAME, ExistsCacheItemCacheServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsDirectoryDirectoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isDirectoryDirectoryServiceInterfaceResponse")
    public JAXBElement<IsDirectoryDirectoryServiceInterfaceResponseType> createIsDirectoryDirectoryServiceInterfaceResponse(IsDirectoryDirectoryServiceInterfaceResponseType value) {
        // Wraps a directory-side isDirectory response.
        return new JAXBElement<IsDirectoryDirectoryServiceInterfaceResponseType>(_IsDirectoryDirectoryServiceInterfaceResponse_QNAME, IsDirectoryDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCacheStatusRepositoryFactoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getCacheStatusRepositoryFactoryServiceInterfaceRequest")
    public JAXBElement<GetCacheStatusRepositoryFactoryServiceInterfaceRequestType> createGetCacheStatusRepositoryFactoryServiceInterfaceRequest(GetCacheStatusRepositoryFactoryServiceInterfaceRequestType value) {
        // Wraps a cache-status request.
        return new JAXBElement<GetCacheStatusRepositoryFactoryServiceInterfaceRequestType>(_GetCacheStatusRepositoryFactoryServiceInterfaceRequest_QNAME, GetCacheStatusRepositoryFactoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReposNameListType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "reposNameList")
    public JAXBElement<ReposNameListType> createReposNameList(ReposNameListType value) {
        // Wraps a ReposNameListType under reposNameList.
        return new JAXBElement<ReposNameListType>(_ReposNameList_QNAME, ReposNameListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HasReportRepositoryServiceRepositoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "hasReportRepositoryServiceRepositoryServiceInterfaceResponse")
    public JAXBElement<HasReportRepositoryServiceRepositoryServiceInterfaceResponseType> createHasReportRepositoryServiceRepositoryServiceInterfaceResponse(HasReportRepositoryServiceRepositoryServiceInterfaceResponseType value) {
        // Wraps the has-service response.
        return new JAXBElement<HasReportRepositoryServiceRepositoryServiceInterfaceResponseType>(_HasReportRepositoryServiceRepositoryServiceInterfaceResponse_QNAME, HasReportRepositoryServiceRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryNotFoundException")
    public JAXBElement<ExceptionType> createRepositoryNotFoundException(ExceptionType value) {
        // Tags an ExceptionType as RepositoryNotFoundException.
        return new JAXBElement<ExceptionType>(_RepositoryNotFoundException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParentEntryEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getParentEntryEntryServiceInterfaceRequest")
    public JAXBElement<GetParentEntryEntryServiceInterfaceRequestType> createGetParentEntryEntryServiceInterfaceRequest(GetParentEntryEntryServiceInterfaceRequestType value) {
        // Wraps the parent-entry request.
        return new JAXBElement<GetParentEntryEntryServiceInterfaceRequestType>(_GetParentEntryEntryServiceInterfaceRequest_QNAME, GetParentEntryEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "cacheStatus")
    public JAXBElement<String> createCacheStatus(String value) {
        // Wraps a String under cacheStatus.
        return new JAXBElement<String>(_CacheStatus_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsProjectContentServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsProjectContentServiceInterfaceRequest")
    public JAXBElement<ExistsProjectContentServiceInterfaceRequestType> createExistsProjectContentServiceInterfaceRequest(ExistsProjectContentServiceInterfaceRequestType value) {
        // Wraps a project-existence request.
        return new JAXBElement<ExistsProjectContentServiceInterfaceRequestType>(_ExistsProjectContentServiceInterfaceRequest_QNAME, ExistsProjectContentServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "attrName")
    public JAXBElement<String> createAttrName(String value) {
        // Wraps a String under attrName.
        return new JAXBElement<String>(_AttrName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "moveToDirPathUrl")
    public JAXBElement<String> createMoveToDirPathUrl(String value) {
        // Wraps a String under moveToDirPathUrl.
        return new JAXBElement<String>(_MoveToDirPathUrl_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributeEntryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributeEntryServiceInterfaceResponse")
    public JAXBElement<GetAttributeEntryServiceInterfaceResponseType> createGetAttributeEntryServiceInterfaceResponse(GetAttributeEntryServiceInterfaceResponseType value) {
        // Wraps a singular get-attribute response for entries.
        return new JAXBElement<GetAttributeEntryServiceInterfaceResponseType>(_GetAttributeEntryServiceInterfaceResponse_QNAME, GetAttributeEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHomeDirectoryRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getHomeDirectoryRepositoryServiceInterfaceRequest")
    public JAXBElement<GetHomeDirectoryRepositoryServiceInterfaceRequestType> createGetHomeDirectoryRepositoryServiceInterfaceRequest(GetHomeDirectoryRepositoryServiceInterfaceRequestType value) {
        // Wraps a home-directory request.
        return new JAXBElement<GetHomeDirectoryRepositoryServiceInterfaceRequestType>(_GetHomeDirectoryRepositoryServiceInterfaceRequest_QNAME, GetHomeDirectoryRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNameEntryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getNameEntryServiceInterfaceResponse")
    public JAXBElement<GetNameEntryServiceInterfaceResponseType> createGetNameEntryServiceInterfaceResponse(GetNameEntryServiceInterfaceResponseType value) {
        // Wraps an entry getName response.
        return new JAXBElement<GetNameEntryServiceInterfaceResponseType>(_GetNameEntryServiceInterfaceResponse_QNAME, GetNameEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSizeOfContentsCacheItemServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getSizeOfContentsCacheItemServiceInterfaceRequest")
    public JAXBElement<GetSizeOfContentsCacheItemServiceInterfaceRequestType> createGetSizeOfContentsCacheItemServiceInterfaceRequest(GetSizeOfContentsCacheItemServiceInterfaceRequestType value) {
        // Wraps a cache-item size request.
        return new JAXBElement<GetSizeOfContentsCacheItemServiceInterfaceRequestType>(_GetSizeOfContentsCacheItemServiceInterfaceRequest_QNAME, GetSizeOfContentsCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttributeEntryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "setAttributeEntryServiceInterfaceRequest")
    public JAXBElement<SetAttributeEntryServiceInterfaceRequestType> createSetAttributeEntryServiceInterfaceRequest(SetAttributeEntryServiceInterfaceRequestType value) {
        // Wraps a singular set-attribute request for entries.
        return new JAXBElement<SetAttributeEntryServiceInterfaceRequestType>(_SetAttributeEntryServiceInterfaceRequest_QNAME, SetAttributeEntryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ensureRepositoryContentExistsRepositoryServiceInterfaceRequest")
    public JAXBElement<EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType> createEnsureRepositoryContentExistsRepositoryServiceInterfaceRequest(EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType value) {
        // Wraps the ensure-content request without the Forrootfolder suffix.
        return new JAXBElement<EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType>(_EnsureRepositoryContentExistsRepositoryServiceInterfaceRequest_QNAME, EnsureRepositoryContentExistsRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSizeOfContentEntryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getSizeOfContentEntryServiceInterfaceResponse")
    public JAXBElement<GetSizeOfContentEntryServiceInterfaceResponseType> createGetSizeOfContentEntryServiceInterfaceResponse(GetSizeOfContentEntryServiceInterfaceResponseType value) {
        // Wraps an entry size response.
        return new JAXBElement<GetSizeOfContentEntryServiceInterfaceResponseType>(_GetSizeOfContentEntryServiceInterfaceResponse_QNAME, GetSizeOfContentEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryDirectoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryDirectoryServiceInterfaceRequest")
    public JAXBElement<GetDirectoryDirectoryServiceInterfaceRequestType> createGetDirectoryDirectoryServiceInterfaceRequest(GetDirectoryDirectoryServiceInterfaceRequestType value) {
        // Wraps a directory-level getDirectory request.
        return new JAXBElement<GetDirectoryDirectoryServiceInterfaceRequestType>(_GetDirectoryDirectoryServiceInterfaceRequest_QNAME, GetDirectoryDirectoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryFromNameRepositoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryFromNameRepositoryServiceInterfaceRequest")
    public JAXBElement<GetDirectoryFromNameRepositoryServiceInterfaceRequestType> createGetDirectoryFromNameRepositoryServiceInterfaceRequest(GetDirectoryFromNameRepositoryServiceInterfaceRequestType value) {
        // Wraps a getDirectoryFromName request.
        return new JAXBElement<GetDirectoryFromNameRepositoryServiceInterfaceRequestType>(_GetDirectoryFromNameRepositoryServiceInterfaceRequest_QNAME, GetDirectoryFromNameRepositoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RenameToProjectContentServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "renameToProjectContentServiceInterfaceRequest")
    public JAXBElement<RenameToProjectContentServiceInterfaceRequestType> createRenameToProjectContentServiceInterfaceRequest(RenameToProjectContentServiceInterfaceRequestType value) {
        // Wraps a project rename request.
        return new JAXBElement<RenameToProjectContentServiceInterfaceRequestType>(_RenameToProjectContentServiceInterfaceRequest_QNAME, RenameToProjectContentServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "ContentNameNotFoundException")
    public JAXBElement<ExceptionType> createContentNameNotFoundException(ExceptionType value) {
        // Tags an ExceptionType as ContentNameNotFoundException.
        return new JAXBElement<ExceptionType>(_ContentNameNotFoundException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDirectoryDirectoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getDirectoryDirectoryServiceInterfaceResponse")
    public JAXBElement<GetDirectoryDirectoryServiceInterfaceResponseType> createGetDirectoryDirectoryServiceInterfaceResponse(GetDirectoryDirectoryServiceInterfaceResponseType value) {
        // Wraps a directory-level getDirectory response.
        return new JAXBElement<GetDirectoryDirectoryServiceInterfaceResponseType>(_GetDirectoryDirectoryServiceInterfaceResponse_QNAME, GetDirectoryDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRepositoryIdRepositoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getRepositoryIdRepositoryServiceInterfaceResponse")
    public JAXBElement<GetRepositoryIdRepositoryServiceInterfaceResponseType> createGetRepositoryIdRepositoryServiceInterfaceResponse(GetRepositoryIdRepositoryServiceInterfaceResponseType value) {
        // Wraps a repository-id response.
        return new JAXBElement<GetRepositoryIdRepositoryServiceInterfaceResponseType>(_GetRepositoryIdRepositoryServiceInterfaceResponse_QNAME, GetRepositoryIdRepositoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsEmptyEntryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "isEmptyEntryServiceInterfaceResponse")
    public JAXBElement<IsEmptyEntryServiceInterfaceResponseType> createIsEmptyEntryServiceInterfaceResponse(IsEmptyEntryServiceInterfaceResponseType value) {
        // Wraps an isEmpty response.
        return new JAXBElement<IsEmptyEntryServiceInterfaceResponseType>(_IsEmptyEntryServiceInterfaceResponse_QNAME, IsEmptyEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserIdType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "UserId")
    public JAXBElement<UserIdType> createUserId(UserIdType value) {
        // Wraps a UserIdType under the capitalised UserId name.
        return new JAXBElement<UserIdType>(_UserId_QNAME, UserIdType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetContentCacheItemServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getContentCacheItemServiceInterfaceRequest")
    public JAXBElement<GetContentCacheItemServiceInterfaceRequestType> createGetContentCacheItemServiceInterfaceRequest(GetContentCacheItemServiceInterfaceRequestType value) {
        // Wraps a cache-item content request.
        return new JAXBElement<GetContentCacheItemServiceInterfaceRequestType>(_GetContentCacheItemServiceInterfaceRequest_QNAME, GetContentCacheItemServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsProjectContentServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "existsProjectContentServiceInterfaceResponse")
    public JAXBElement<ExistsProjectContentServiceInterfaceResponseType> createExistsProjectContentServiceInterfaceResponse(ExistsProjectContentServiceInterfaceResponseType value) {
        // Wraps a project-existence response.
        return new JAXBElement<ExistsProjectContentServiceInterfaceResponseType>(_ExistsProjectContentServiceInterfaceResponse_QNAME, ExistsProjectContentServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RenameToEntryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "renameToEntryServiceInterfaceResponse")
    public JAXBElement<RenameToEntryServiceInterfaceResponseType> createRenameToEntryServiceInterfaceResponse(RenameToEntryServiceInterfaceResponseType value) {
        // Wraps an entry rename response.
        return new JAXBElement<RenameToEntryServiceInterfaceResponseType>(_RenameToEntryServiceInterfaceResponse_QNAME, RenameToEntryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "RepositoryLockedException")
    public JAXBElement<ExceptionType> createRepositoryLockedException(ExceptionType value) {
        // Tags an ExceptionType as RepositoryLockedException.
        return new JAXBElement<ExceptionType>(_RepositoryLockedException_QNAME, ExceptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributeEntryType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "attributeEntry")
    public JAXBElement<AttributeEntryType> createAttributeEntry(AttributeEntryType value) {
        // Wraps an AttributeEntryType under attributeEntry.
        return new JAXBElement<AttributeEntryType>(_AttributeEntry_QNAME, AttributeEntryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "projectExists")
    public JAXBElement<Boolean> createProjectExists(Boolean value) {
        // Wraps a Boolean project-existence flag. Null yields an element whose isNil() returns
        // true.
        return new JAXBElement<Boolean>(_ProjectExists_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAttributeCacheItemServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getAttributeCacheItemServiceInterfaceResponse")
    public JAXBElement<GetAttributeCacheItemServiceInterfaceResponseType> createGetAttributeCacheItemServiceInterfaceResponse(GetAttributeCacheItemServiceInterfaceResponseType value) {
        // Wraps a singular get-attribute response for cache items.
        return new JAXBElement<GetAttributeCacheItemServiceInterfaceResponseType>(_GetAttributeCacheItemServiceInterfaceResponse_QNAME, GetAttributeCacheItemServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RenameToDirectoryServiceInterfaceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "renameToDirectoryServiceInterfaceResponse")
    public JAXBElement<RenameToDirectoryServiceInterfaceResponseType> createRenameToDirectoryServiceInterfaceResponse(RenameToDirectoryServiceInterfaceResponseType value) {
        // Wraps a directory rename response.
        return new JAXBElement<RenameToDirectoryServiceInterfaceResponseType>(_RenameToDirectoryServiceInterfaceResponse_QNAME, RenameToDirectoryServiceInterfaceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "projectPathUrl")
    public JAXBElement<String> createProjectPathUrl(String value) {
        // Wraps a String under projectPathUrl.
        return new JAXBElement<String>(_ProjectPathUrl_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "Message")
    public JAXBElement<String> createMessage(String value) {
        // Wraps a String under the capitalised Message name.
        return new JAXBElement<String>(_Message_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "getReportRepositoriesRepositoryFactoryServiceInterfaceRequest")
    public JAXBElement<GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType> createGetReportRepositoriesRepositoryFactoryServiceInterfaceRequest(GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType value) {
        // Wraps the plural repositories factory request.
        return new JAXBElement<GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType>(_GetReportRepositoriesRepositoryFactoryServiceInterfaceRequest_QNAME, GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCacheItemCacheServiceInterfaceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", name = "createCacheItemCacheServiceInterfaceRequest")
    public JAXBElement<CreateCacheItemCacheServiceInterfaceRequestType> createCreateCacheItemCacheServiceInterfaceRequest(CreateCacheItemCacheServiceInterfaceRequestType value) {
        // Wraps a cache-item creation request. Like every element method here, it reads a static
        // QName and keeps no state between calls.
        return new JAXBElement<CreateCacheItemCacheServiceInterfaceRequestType>(_CreateCacheItemCacheServiceInterfaceRequest_QNAME, CreateCacheItemCacheServiceInterfaceRequestType.class, null, value);
    }

}

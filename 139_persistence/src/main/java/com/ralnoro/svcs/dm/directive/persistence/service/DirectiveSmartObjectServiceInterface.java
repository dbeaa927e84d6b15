package com.ralnoro.svcs.dm.directive.persistence.service;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.etl.DirectiveInterface;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Directive smart object operations used by the DM persistence layer.
 */
public interface DirectiveSmartObjectServiceInterface {
    /**
     * Unlike the single-path overload, this one takes an explicit repository and also declares
     * RemoteException.
     */
    public DirectiveInterface getDirectiveByPath(RepositoryInterface fromRepo, String alternatePath, String fullName)
            throws RemoteException, ServiceException;

    public List<DirectiveInterface> getDirectivesByName(String name) throws ServiceException;

    public BrowseMetadataInterface createDirective(PersistedDirective persisted) throws ServiceException;

    public BrowseMetadataInterface saveDirective(PersistedDirective persisted) throws ServiceException;

    /**
     * The directive is named by its old and new paths, while deleteDirective takes an object
     * identifier instead.
     */
    public BrowseMetadataInterface renameDirective(String oldPath, String newPath) throws ServiceException;

    public boolean deleteDirective(String objectIdentifier) throws ServiceException;

    public boolean doesDirectiveExistByName(String directiveName) throws ServiceException;

    public boolean doesDirectiveExistByNameInFolder(String directiveName, String location) throws ServiceException;

    public boolean doesDirectiveExistById(String id) throws ServiceException;

    /**
     * Most lookups come in pairs: one returns DirectiveInterface objects, the other returns
     * BrowseMetadataInterface objects.
     */
    public List<DirectiveInterface> getDirectiveTemplates() throws ServiceException;

    public List<BrowseMetadataInterface> getBrowseObjectDirectiveTemplates() throws ServiceException;

    public List<DirectiveInterface> getDirectives() throws ServiceException;

    public List<BrowseMetadataInterface> getBrowseObjectDirectives() throws ServiceException;

    public List<DirectiveInterface> getPersistedDirectives() throws ServiceException;

    public List<BrowseMetadataInterface> getBrowseObjectPersistedDirectives() throws ServiceException;

    public DirectiveInterface getDirectiveByGUID(String guid) throws ServiceException;

    public List<BrowseMetadataInterface> getBrowseObjectDirectivesByName(String directiveName)
            throws ServiceException, RemoteException;

    /**
     * This takes a metadata id rather than a GUID, and it also declares RemoteException, so
     * callers must handle both exceptions.
     */
    public BrowseMetadataInterface getBrowseObjectDirectiveByMetadataId(
            RepositoryInterface targetRepository,
            String directiveMetadataId) throws RemoteException, ServiceException;

    public DirectiveInterface getDirectiveByPath(String path) throws ServiceException;

    public List<BrowseMetadataInterface> getBrowseObjectsWithParentPaths(List<String> directivePaths)
            throws ServiceException;

    /**
     * This and the next two accessors declare no checked exceptions, so implementations cannot
     * throw ServiceException from them.
     */
    public String getFolderLocation(BrowseMetadataInterface browseObject);

    public String getDirectiveGUIDFromBrowseMetadata(BrowseMetadataInterface browseObject);

    public String getObjectLocation(BrowseMetadataInterface browseObject);

    public BrowseMetadataInterface getBrowseObjectDirectiveByGUID(String guid) throws ServiceException;

    public BrowseMetadataInterface getBrowseObjectDirectiveTemplateByGUID(String guid) throws ServiceException;
}

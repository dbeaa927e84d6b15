/*
 * Routes folder create, read, update, delete and lifecycle calls to a FolderDAO chosen by the
 * folder's numeric object type. The type is first mapped to a type name through a static table,
 * and that name then selects a DAO from the injected discovered-services registry. Mutating and
 * checking operations use getDao, which throws ObjectNotFoundException when no DAO can be found,
 * while lookups use getDaoNoException and return null instead. The lifecycle operations take only
 * an ObjectIdentity, so move and rename first load the folder through getFolderById and then
 * delegate with the folder's own type.
 */
package com.ralnoro.svcs.content.folder.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.folder.dao.FolderDAO;
import com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.UserFolderType;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service( "folderContentService" )
@Publishable
@Content(
    objectTypes = {
        "Folder",
        "RootFolder",
        "SystemFolder",
        "JcrFolder",
        "RepositoryRootFolder",
        "UserFolder",
        "Folder.SecuredData"
})
@PreAuthorize("isAuthenticated()")
public class FolderServiceImpl implements FolderService, LifecycleSupportService {
    // Maps each numeric object type to the type name used as the key in the DAO registry; the
    // names match the @Content object types. It is filled once in the static block and only read
    // afterward, and an unmapped type yields null.
    private static Map<Long,String> FOLDER_TYPES;
    
    static {
        FOLDER_TYPES = new HashMap<Long,String>();
        FOLDER_TYPES.put(28L, "Folder" );
        FOLDER_TYPES.put(29L, "RootFolder" );
        FOLDER_TYPES.put(75L, "SystemFolder" );
        FOLDER_TYPES.put(79L, "JcrFolder" );
        FOLDER_TYPES.put(105L, "RepositoryRootFolder");
        FOLDER_TYPES.put(85L, "UserFolder");
        FOLDER_TYPES.put(167L, "Folder.SecuredData");
    }
    
    // Injected through setDaos; every DAO lookup in this class goes through it, so it must be set
    // before any service method is called.
    private DiscoveredServicesInterface<FolderDAO> daos;
    
    public FolderServiceImpl() {
    }
    
    
    @Autowired 
    public void setDaos(@Qualifier("folderDaos") DiscoveredServicesInterface<FolderDAO> daos) {
        this.daos = daos;
    }
    
    // Looks the type up in the table, for example 28 gives "Folder" and an unmapped 30 gives null.
    private String getTypeName( long objectType ) {
        return FOLDER_TYPES.get(objectType);
    }
    
    // Distinguishes two failures: an unmapped type, where the exception carries the number as a
    // string, and a mapped type with no registered DAO, where it carries the name. For example, 85
    // resolves to "UserFolder", and if no such DAO is registered the second exception is thrown.
    private FolderDAO getDao( long objectType ) throws ObjectNotFoundException {
        String objectTypeName = getTypeName(objectType);
        if( null == objectTypeName ) {
            throw new ObjectNotFoundException( "Folder DAO not found for object type: " + objectType, Long.toString(objectType) );
        }
        FolderDAO ret = daos.getService(objectTypeName);
        if( ret == null ) {
            throw new ObjectNotFoundException( "Folder DAO not found for object type: " + objectTypeName, objectTypeName );
        }
        return ret;
    }
    
    // Performs the same two-step lookup but returns null for both failure cases, for callers that
    // report absence with null.
    private FolderDAO getDaoNoException( long objectType ) {
        String objectTypeName = getTypeName(objectType);
        if( null == objectTypeName ) {
            return null;
        }
        FolderDAO ret = daos.getService(objectTypeName);
        return ret;
    }
    
    
    /**
     * {@inheritDoc}
     */
    public Folder createFolder( Folder parent, String name, String description ) throws ObjectNotFoundException, ObjectExistsException, ValidationException {
    Assert.notNull(parent);
    Assert.hasText(name);
    
    // The DAO is chosen by the parent's type, not the new folder's, and it receives the parent as
    // an ObjectIdentity.
    return getDao( parent.getObjectType() ).create( ObjectIdentityUtils.createObjectIdentity(parent), name, description );
    }
    
    /**
     * {@inheritDoc}
     */
    public Folder getFolderById( ObjectIdentity id ) {
    Assert.notNull(id);
    
    // An unmapped type or a missing DAO becomes a null result rather than an exception; moveObject
    // and renameObject rely on this and turn null into their own ObjectNotFoundException.
    FolderDAO dao = getDaoNoException( id.getObjectType() );
    if( null == dao ) {
        return null;
    }
    
    Folder ret = dao.findById(id);
    return ret;
    }
    
    /**
     * {@inheritDoc}
     */
    public Folder getFolderByPath(String path, long objectType) {
    Assert.notNull(path);
    Assert.hasText(path);
    
    // The same objectType both selects the DAO and is passed on to findByPath.
    FolderDAO dao = getDaoNoException(objectType);
        if( null == dao ) {
            return null;
        }        
        Folder ret = dao.findByPath(path, objectType);
    return ret;
    }
    
    public Folder getUserFolder(UserFolderType userFolderType, boolean userFolderCreateFlag) {
	// Passes a null user name to the three-argument overload.
	return getUserFolder((String) null, userFolderType, userFolderCreateFlag);
    }
    
    public Folder getUserFolder(String userName, UserFolderType userFolderType, boolean userFolderCreateFlag) {
	// user folders are served by the DAO for the plain "Folder" type
	FolderDAO dao = getDaoNoException(28L);
	return dao.getUserFolder(userName, userFolderType, userFolderCreateFlag);
    }
    
    /**
     * {@inheritDoc}
     */
    public Folder updateFolder( Folder folder ) throws ObjectNotFoundException, ObjectModifiedException {
    Assert.notNull(folder);
    // Dispatches on the folder's own type; ObjectModifiedException comes from the DAO's update.
    return getDao(folder.getObjectType()).update(folder);
    }

    /**
     * {@inheritDoc}
     */
    public void deleteFolder( Folder folder ) throws ObjectNotFoundException, ContainerNotEmptyException {
    Assert.notNull(folder);
    // The DAO deletes by identity, so the folder is converted to an ObjectIdentity first.
    getDao(folder.getObjectType()).delete(ObjectIdentityUtils.createObjectIdentity(folder));
    }

    /**
     * {@inheritDoc}
     */
    public Folder renameFolder( Folder folder, String newName ) throws ObjectNotFoundException, ValidationException {
    Assert.notNull(folder);
    Assert.notNull(newName);
    Assert.hasText(newName);
    return getDao(folder.getObjectType()).rename(folder, newName);
    }

    /**
     * {@inheritDoc}
     */
    public boolean canDeleteFolder( Folder folder ) throws ObjectNotFoundException {
    Assert.notNull(folder);
    return getDao(folder.getObjectType()).canDelete(ObjectIdentityUtils.createObjectIdentity(folder));
    }

    /**
     * {@inheritDoc}
     */
    public boolean canRenameFolder( Folder folder ) throws ObjectNotFoundException {
    Assert.notNull(folder);
    return getDao(folder.getObjectType()).canRename(ObjectIdentityUtils.createObjectIdentity(folder));
    }

    /**
     * {@inheritDoc}
     */
    public boolean childExists( Folder folder, String childName, long objectType ) throws ObjectNotFoundException {
    Assert.notNull(folder);
    Assert.notNull(childName);
    Assert.hasText(childName);
    // Only the parent folder's type selects the DAO; the objectType argument describes the child
    // and goes to the DAO unchanged.
    return getDao(folder.getObjectType()).childExists(ObjectIdentityUtils.createObjectIdentity(folder), childName, objectType);
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasChildren( Folder folder ) throws ObjectNotFoundException {
    Assert.notNull(folder);
    return getDao(folder.getObjectType()).hasChildren(ObjectIdentityUtils.createObjectIdentity(folder));
    }

    /**
     * {@inheritDoc}
     */
    public boolean deleteObject( ObjectIdentity id ) throws ObjectNotFoundException,
                                                                    ContainerNotEmptyException {
    Assert.notNull(id);
    // Returns true whenever delete completes, so failure is reported only through exceptions.
    getDao( id.getObjectType() ).delete(id);
    return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean moveObject( ObjectIdentity id, Folder destination ) throws ObjectNotFoundException,
                                                                        ObjectExistsException {
    Assert.notNull(id);
    Assert.notNull(destination);
   
    // Loading through getFolderById turns an unknown type, a missing DAO or a missing folder into
    // a single ObjectNotFoundException that carries the raw id.
    Folder folder = getFolderById(id);
    if( folder == null ) {
        throw new ObjectNotFoundException("No folder found for id: " + id,id.getId());
    }
    // The DAO is selected by the loaded folder's type, not the destination's.
    getDao( folder.getObjectType() ).move(folder,destination);
    return true;
    
    }

    /**
     * {@inheritDoc}
     */
    public boolean renameObject( ObjectIdentity id, String newName ) throws ObjectNotFoundException,
                                                                    ObjectExistsException,
                                                                    ValidationException {
    Assert.notNull(id);

    Folder folder = getFolderById(id);
    if( folder == null ) {
        throw new ObjectNotFoundException("No folder found for id: " + id,id.getId());
    }
    // renameFolder checks newName, so a null or blank name is rejected only after the folder
    // lookup has succeeded.
    renameFolder(folder,newName);
    return true;
    }

    /**
     * {@inheritDoc}
     */
    public ContentObjectDescriptor copyObject( ObjectIdentity objectIdentity, Folder folder ) throws ObjectNotFoundException {
    Assert.notNull(objectIdentity);
    Assert.notNull(folder);
       
    throw new RuntimeException("NOT YET IMPLEMENTED: copy");
    }

    // Returns the same four operations for every type; objectType is not consulted.
    public List<OperationName> getSupportedOperations(long objectType)  throws ObjectNotFoundException {
        return Arrays.asList(
                OperationName.DELETE,
                OperationName.RENAME,
                OperationName.MOVE,
                OperationName.COPY);
    }

}

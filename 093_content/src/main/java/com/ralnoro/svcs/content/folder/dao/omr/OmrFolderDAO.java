/*
 * Reads and writes content-service Folder objects in the metadata repository, using the metadata
 * template and utilities from BaseOmrFolderDAO. Lookups go by id or by path, and
 * getFolderFromMetadata turns the repository object into a Folder. Delete, update and move fetch a
 * detached copy through a child server from newChild(true), change it, then commit; they roll back
 * when a check or call fails. Repository root folders cannot be deleted or renamed here, and
 * update refuses a name change on them. Service and remote exceptions are rethrown as unchecked
 * RuntimeException, mostly after logging.
 */
package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.dao.FolderDAO;
import com.ralnoro.svcs.content.framework.client.UserFolderType;

import java.rmi.RemoteException;
import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
@Content(objectTypes={"Folder", "SystemFolder", "RepositoryRootFolder", "UserFolder"})
public class OmrFolderDAO extends BaseOmrFolderDAO implements FolderDAO
{
	private static final Logger log = Logger.getLogger(OmrFolderDAO.class);
	
	/** this template is used to limit the data we read for a folder **/
	private static final String FOLDER_TEMPLATE = 
	"<Templates><Tree>" +
    "\n    <ParentTree/>" +
    "\n    <SoftwareComponents/>" +
	"\n</Tree>" +
    "\n</Templates>";
	
	
	public OmrFolderDAO() {
	}

	
	// The name is validated before the parent is resolved by id. createFolder from the base class
	// then builds the child under that parent.
	@Override
	public Folder create(ObjectIdentity parent, String name, String description)
	throws com.ralnoro.svcs.content.framework.client.ObjectExistsException, 
		com.ralnoro.svcs.content.framework.client.ObjectNotFoundException, 
		com.ralnoro.svcs.content.framework.client.ValidationException
	{
		getMetadataUtils().validateName(name);
		FolderInterface parentOmrFolder = getMetadataTemplate().searchRequiredFolderById(parent.getId());
		return createFolder(parentOmrFolder, name, description);
	}
	
	
	// The folder is fetched by its repository key into a child server, so nothing changes until
	// commit. It is deleted only after it proves to have no children and is not a repository root.
	// Each refusal rolls back first and then throws: ContainerNotEmptyException for children,
	// IllegalArgumentException for a root. Errors from the rollback itself are swallowed so the
	// refusal is what reaches the caller. delete here and in SecuredFolderDAO both end here.
	protected void deleteOmrFolder(FolderInterface omrFolder)
	throws com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException
	{
		ChildServerInterface childServer = null;
		try {
			ServerInterface server = getMetadataTemplate().getServer();
			childServer = server.newChild(true);
			FolderInterface detachedFolder = (FolderInterface) childServer.fetch(omrFolder.getReposKey());
			if(detachedFolder.getChildCount() != 0)	{
				try {childServer.rollback();} catch(Exception ex) {}
				throw new com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException("Folder must be empty to delete it.");
			} else if(getMetadataUtils().isRepositoryRoot(detachedFolder, getMetadataTemplate().getServer())) {
				try {childServer.rollback();} catch(Exception ex) {}
				throw new IllegalArgumentException("The folder is a repository root and must be deleted with an administrative tool.");
			} else {
				detachedFolder.delete();
				childServer.commit();
			}
		}
		catch(ServiceException e){
			// childServer is still null if getServer or newChild failed, so a rollback is tried
			// only once a child exists.
			if(childServer != null){
				try {childServer.rollback();} catch(Exception ex) {} 
			}
			log.error("Service exception deleting folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Service exception deleting folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
		}
		catch(RemoteException e){
			if(childServer != null){
				try {childServer.rollback();} catch(Exception ex) {} 
			}
			log.error("Remote exception deleting folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Remote exception deleting folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
		}
	}
	
	
	// For type code 85 the answer is the MY_FOLDER user folder from the template's user context,
	// created if needed, kept only when its id equals the requested id. Any other type is searched
	// with FOLDER_TEMPLATE, and the result is dropped when its object type differs. Example: id X
	// asked with type 28 but stored with another type gives null.
	@Override
	public Folder findById(ObjectIdentity id)
	{
		Folder ret = null;
		if(id.getObjectType() == 85) {
			ret = getUserFolder(null, UserFolderType.MY_FOLDER, true);
			if(!id.getId().equals(ret.getId()))
				ret = null;
		} else {
			FolderInterface omrFolder = (FolderInterface) 
				getMetadataTemplate().searchMetadataObjectById(id.getId(), FOLDER_TEMPLATE);
			ret = getFolderFromMetadata(omrFolder);
			if((ret != null) && (ret.getObjectType() != id.getObjectType()))
				return null;
		}
		return ret;
	}
	
	
	// For type code 85 the MY_FOLDER user folder is returned only when its path equals the given
	// path. Other paths get a public type suffix before lookup: "/" becomes "/(RootFolder)" and
	// "/Shared" becomes "/Shared(Folder)".
	@Override
	public Folder findByPath(String path, long objectType)
	{
		Folder ret = null;
		if(objectType == 85) {
			ret = getUserFolder(null, UserFolderType.MY_FOLDER, true);
			if(!path.equals(ret.getPath()))
				ret = null;
			return ret;
		}

		// not looking for a users folder, use the regular method..
		String publicType = ("/".equals(path)) ? "RootFolder" : "Folder";
		FolderInterface omrFolder = (FolderInterface) 
    		getMetadataTemplate().getMetadataObjectByPath(path + "(" + publicType + ")");
    	ret = (omrFolder == null) ? null : getFolderFromMetadata(omrFolder);
    	if(ret != null) {
    		// A request for type 28 keeps any result that FolderTypeUtil reports as a folder type,
    		// or whose type is 28 itself. Any other requested type must match exactly.
    		if(objectType == 28) {
    			// anything folder is ok
    			if(!FolderTypeUtil.isFolderType(ret.getObjectType()) && ret.getObjectType() != objectType)
    				ret = null;
    		} else if(ret.getObjectType() != objectType){
    			// other objectType request, the type has to match
    			return null;
    		}
    	}
    	return ret;
	}


	// The folder comes from the user context's auth server. The result is null when the server
	// returns no folder. Service and remote failures are rethrown unchecked with the cause kept.
	@Override
	public Folder getUserFolder(String userName, UserFolderType folderType, boolean createIfNecessary)
	{
		Folder ret = null;
		UserContextInterface user = getMetadataTemplate().getUserContext();
		try {
			ServerInterface server = user.getAuthServer();
			com.ralnoro.services.information.UserFolderType isFolderType = null;
			// The mapping is HOME_FOLDER to HOMEFOLDER, MY_FOLDER to MYFOLDER and APPLICATION_DATA
			// to APPFOLDER. Any other value throws IllegalArgumentException before the server is
			// called.
			if(folderType.equals(UserFolderType.HOME_FOLDER))
				isFolderType = com.ralnoro.services.information.UserFolderType.HOMEFOLDER;
			else if(folderType.equals(UserFolderType.MY_FOLDER))
				isFolderType = com.ralnoro.services.information.UserFolderType.MYFOLDER;
			else if(folderType.equals(UserFolderType.APPLICATION_DATA))
				isFolderType = com.ralnoro.services.information.UserFolderType.APPFOLDER;
			else
				throw new IllegalArgumentException("Invalid folder type");
			FolderInterface homeFolder = server.getHomeFolder(userName, isFolderType, null, createIfNecessary);
			if(homeFolder != null)
				ret = getFolderFromMetadata(homeFolder);
		}
		catch(ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch(RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return ret;
	}
	

	// Optimistic update through a child server: the root-rename rule and the version check run on
	// a detached copy, then the fields are copied, updated and committed.
	@Override
	public Folder update(Folder folder)
	throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException, 
		   com.ralnoro.svcs.content.framework.client.ObjectModifiedException
	{
		FolderInterface omrFolder = 
    		getMetadataTemplate().searchRequiredFolderById(folder.getId());
    	if(omrFolder == null)
			throw new com.ralnoro.svcs.content.framework.client.ObjectNotFoundException(
			   "Folder not found for update: " + folder, folder.getId());
    	ChildServerInterface childServer = null;
    	FolderInterface detachedFolder = null;
    	try {
	    	ServerInterface server = getMetadataTemplate().getServer();
			childServer = server.newChild(true);
			detachedFolder = (FolderInterface) childServer.fetch(omrFolder.getReposKey());
    		// On a repository root only a change of name is refused, so its other fields can still
    		// be updated.
    		if(getMetadataUtils().isRepositoryRoot(detachedFolder, getMetadataTemplate().getServer()) &&
    		   !folder.getName().equals(detachedFolder.getName())) {
    			try {childServer.rollback();} catch(Exception ex) {}
    			throw new IllegalArgumentException("The repository root folders may not be renamed.");
    		}
    	   	// The repository modify time in milliseconds acts as the version. It must equal
    	   	// folder.getInternalVersion(), or the child is rolled back and ObjectModifiedException
    	   	// is thrown. Example: a folder read with version 1000 whose modify time is now 2000
    	   	// fails here.
    	   	Date modifiedDate = detachedFolder.getModifyDate();
    	   	long omrVersion = modifiedDate.getTime();
    	   	if(omrVersion != folder.getInternalVersion()) {
    		   try {childServer.rollback();} catch(Exception ex) {}
    		   throw new com.ralnoro.svcs.content.framework.client.ObjectModifiedException(
    		    "The Folder appears to have been changed since it was read.", folder.getId());
    	   	}
    	} catch(ServiceException ex) {
    		try {childServer.rollback();} catch(Exception ex2) {}
        	throw new RuntimeException(ex.getMessage(), ex);
    	} catch(RemoteException ex) {
    		try {childServer.rollback();} catch(Exception ex2) {}
        	throw new RuntimeException(ex.getMessage(), ex);
    	}
		// The returned Folder is built from the detached copy after the fields are copied but
		// before update and commit, so it is not re-read. A failure in update or commit rolls the
		// child back and is rethrown unchecked.
		getMetadataUtils().updateContentObject(folder, detachedFolder);
		Folder ret = getFolderFromMetadata(detachedFolder);
		try {
			detachedFolder.update();
   			childServer.commit();
   			return ret;
		} catch(Exception ex) {
			try {childServer.rollback();} catch(Exception ex2) {}
        	throw new RuntimeException(ex.getMessage(), ex);
    	}
	}

	// Only type code 28 is deletable here. Any other type is reported as ObjectNotFoundException
	// before any lookup. SecuredFolderDAO overrides this with its own type code.
	@Override
	public void delete(ObjectIdentity id)
	throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException, 
			com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException
	{
		if(28L != id.getObjectType())
			throw new com.ralnoro.svcs.content.framework.client.ObjectNotFoundException(
							 "Type isn't deleteable: " + id.getObjectType(), id.getId());
		FolderInterface omrFolder = 
    		getMetadataTemplate().searchRequiredFolderById(id.getId());
		deleteOmrFolder(omrFolder);    	
	}

	// Types other than 28 give false without a lookup, and so do repository roots. Otherwise the
	// answer is whether the current user holds WriteMetadata on the folder, read straight from the
	// searched object.
	@Override
	public boolean canDelete(ObjectIdentity id)
	throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException 
	{
		if(28L != id.getObjectType())
			return false; // objects of this type cannot be deleted
		FolderInterface omrFolder = 
    		getMetadataTemplate().searchRequiredFolderById(id.getId());
		try {
			if(getMetadataUtils().isRepositoryRoot(omrFolder, getMetadataTemplate().getServer()))
				return false; // repository roots cannot be deleted via this interface.
			return omrFolder.isAuthorized("WriteMetadata");
		}
		catch(ServiceException e) {
			log.error("Service exception checking delete permission on folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Service exception checking delete permission on folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
		}
		catch(RemoteException e) {
			log.error("Remote exception checking delete permission on folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Remote exception checking delete permission on folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
		}
	}

	// Same rule as canDelete but with no type check: any folder found by id may be renamed unless
	// it is a repository root, provided WriteMetadata is granted.
	@Override
	public boolean canRename(ObjectIdentity id)
	throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException 
	{
		FolderInterface omrFolder = 
    		getMetadataTemplate().searchRequiredFolderById(id.getId());
		try {
			if(getMetadataUtils().isRepositoryRoot(omrFolder, getMetadataTemplate().getServer()))
				return false; // repository roots cannot be renamed via this interface.
			return omrFolder.isAuthorized("WriteMetadata");
		}
		catch(ServiceException e) {
			log.error("Service exception checking rename permission on folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Service exception checking rename permission on folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
		}
		catch(RemoteException e) {
			log.error("Remote exception checking rename permission on folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Remote exception checking rename permission on folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
		}
	}

    // Matches the literal id "ROOT_FOLDER_ID" together with type code 29; both must match.
    private boolean isRootFolder(ObjectIdentity id) 
    {
    	return "ROOT_FOLDER_ID".equals(id.getId()) && 29L == id.getObjectType(); 
    }
    
	// The literal root identity is resolved by the path "/(RootFolder)" instead of by id.
	// hasDuplicate then tests the name against the type name that getObjectTypeService gives for
	// the numeric objectType.
	@Override
	public boolean childExists(ObjectIdentity id, String name,  long objectType)
	throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException 
	{
		FolderInterface omrFolder = isRootFolder(id) ? 
			(FolderInterface) getMetadataTemplate().getMetadataObjectByPath("/(RootFolder)") :
			getMetadataTemplate().searchRequiredFolderById(id.getId());
		try {
			return omrFolder.hasDuplicate(name, getObjectTypeService().getTypeById(objectType).getName());
		}
		catch(ServiceException e) {
			log.error("Service exception checking if child exists on folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Service exception checking if child exists on folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
		}
		catch(RemoteException e) {
			log.error("Remote exception checking if child exists on folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Remote exception checking if child exists on folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
		}
	}

	// Reads the child count from the searched folder directly, without a child server.
	@Override
	public boolean hasChildren(ObjectIdentity id)
	throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException { 
		FolderInterface omrFolder = 
			getMetadataTemplate().searchRequiredFolderById(id.getId());
		try {
			return omrFolder.getChildCount() != 0;
		}
		catch(ServiceException e) {
			log.error("Service exception checking if folder has children on folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Service exception checking if folder has children on folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
		}
		catch(RemoteException e) {
			log.error("Remote exception checking if folder has children on folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Remote exception checking if folder has children on folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
		}
	}

	// Both folders are fetched into one child server, so moveTo and update commit together or are
	// rolled back together. Both ids must resolve before any change starts.
	@Override
	public Folder move(Folder folder, Folder destination)
	throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException
	{
		FolderInterface omrFolder = 
    		getMetadataTemplate().searchRequiredFolderById(folder.getId());
		FolderInterface omrDestination = 
			getMetadataTemplate().searchRequiredFolderById(destination.getId());
    	ChildServerInterface childServer = null;
    	FolderInterface detachedFolder = null;
    	FolderInterface detachedDestination = null;
    	try 
    	{
	    	ServerInterface server = getMetadataTemplate().getServer();
			childServer = server.newChild(true);
			detachedFolder = (FolderInterface) childServer.fetch(omrFolder.getReposKey());
			detachedDestination = (FolderInterface) childServer.fetch(omrDestination.getReposKey());
			detachedFolder.moveTo(detachedDestination);
			detachedFolder.update();
			childServer.commit();
    	}
		catch(RemoteException e) {
			if(childServer != null) {
				try {childServer.rollback();} catch(Exception ex) {}
    		}
			log.error("Remote exception moving folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Remote exception moving folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
    	}
		catch(ServiceException e){
    		if(childServer != null) {
				try {childServer.rollback();} catch(Exception ex) {} 
    		}
			log.error("Service exception moving folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Service exception moving folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
    	}
		// Read the folder again after the move.
		return getFolderFromMetadata(getMetadataTemplate().
            				searchRequiredFolderById(folder.getId()));
	}


	// Renames in place on the searched folder, with no child server. A root check failure throws
	// IllegalArgumentException uncaught. On ServiceException the repository server's pending
	// changes are cleared, ignoring errors from that step, before the rethrow. A RemoteException
	// is only logged and rethrown. The result is read again by id.
	@Override
	public Folder rename(Folder folder, String newName)
	throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException,
	       com.ralnoro.svcs.content.framework.client.ValidationException
	{
		getMetadataUtils().validateName(newName);
		FolderInterface omrFolder = 
    		getMetadataTemplate().searchRequiredFolderById(folder.getId());
		try {
			if(getMetadataUtils().isRepositoryRoot(omrFolder, getMetadataTemplate().getServer()))
				throw new IllegalArgumentException("Repository root folders can't be renamed.");
			omrFolder.setName(newName);
			omrFolder.update();
		} catch(RemoteException e) {
			log.error("Remote exception renaming folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Remote exception renaming folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
    	} catch(ServiceException e) {
    		try {
    			ServerInterface server = omrFolder.getRepository().getServer();
    			server.clearPendingChanges(true);
    		} catch(Exception ex) {}
			log.error("Service exception renaming folder: " + ((Object) omrFolder).toString(), e);
			throw new RuntimeException("Service exception renaming folder [" + ((Object) omrFolder).toString() + "] - " + e.getMessage());
    	}
		return getFolderFromMetadata(getMetadataTemplate().
            				searchRequiredFolderById(folder.getId()));
 	}

}

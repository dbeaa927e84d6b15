/*
 * Presents the single root folder as a fixed object built in memory instead of one read from a
 * store, identified by the id ROOT_FOLDER_ID together with object type 29. Each method that takes
 * an identity first runs assertRootFolder, so any other id gets ObjectNotFoundException. Creating
 * a child is the only change it performs: it validates the name, fetches the root from the
 * metadata server and hands off to the inherited createFolder. Delete, update, move and rename
 * throw RuntimeException for the root, and childExists asks two other folder DAOs, looked up by
 * type name, whether the name is already taken.
 */
package com.ralnoro.svcs.content.folder.dao;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.RootFolderInterface;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.dao.omr.BaseOmrFolderDAO;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.UserFolderType;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes="RootFolder")
public class RootFolderDAO extends BaseOmrFolderDAO implements FolderDAO {

	private static final Logger log = Logger.getLogger(RootFolderDAO.class);
	
	/**
	 * Registry of folder DAOs keyed by type name; childExists fetches the "Folder" and "JcrFolder"
	 * entries from it.
	 */
	private DiscoveredServicesInterface<FolderDAO> daos;
    
    /**
     * Id string that marks the root; assertRootFolder also requires object type 29, and
     * JcrFolderDAO compares against the same literal.
     */
    public static final String ROOT_FOLDER_ID = "ROOT_FOLDER_ID";
    
	@Autowired
    public void setDaos(@Qualifier("folderDaos") DiscoveredServicesInterface<FolderDAO> daos) {
    	this.daos = daos;
    }

	public Folder create(ObjectIdentity parentId, String name,
			String description) throws ObjectExistsException,
			ObjectNotFoundException, ValidationException {
		// The name is validated before the parent check, so a bad name gives ValidationException
		// even when the parent is not the root.
		getMetadataUtils().validateName(name);
		assertRootFolder(parentId);
		RootFolderInterface rootFolder;
		try {
			rootFolder = getMetadataTemplate().getServer().getRootFolder();
		} catch (Exception e) {
			// Any failure reaching the metadata server is logged and rethrown unchecked, so
			// callers see neither ObjectNotFoundException nor ValidationException for it.
			log.error("Exception getting root folder in OMR",e);
			throw new RuntimeException("Exception getting root folder in OMR - "+e.getMessage());
		}
		return createFolder((FolderInterface) rootFolder, name, description);
	}

	public void delete(ObjectIdentity id) throws ObjectNotFoundException {
		// A non-root id yields ObjectNotFoundException; only the real root reaches the
		// unconditional RuntimeException below.
		assertRootFolder(id);
		throw new RuntimeException("Can't delete root folder");
	}

	public Folder update(Folder folder) throws ObjectNotFoundException,
			ObjectModifiedException {
		assertRootFolder(ObjectIdentityUtils.createObjectIdentity(folder));
		throw new RuntimeException("Can't update root folder");
	}

	public Folder findById(ObjectIdentity identifier) {
		// Only the id string is compared here, not the object type, so this is looser than
		// assertRootFolder.
		if (!ROOT_FOLDER_ID.equals(identifier.getId())) {
			return null;
		}
		Folder ret = new Folder();
		populateRootFolderContentNode(ret);
		return ret;
	}

	public Folder findByPath(String path, long objectType) {
		// Only the exact path "/" matches; objectType is not checked.
		if (!"/".equals(path)) {
			return null;
		}
		Folder ret = new Folder();
		populateRootFolderContentNode(ret);
		return ret;
	}

	public Folder move(Folder folder, Folder destination)
			throws ObjectNotFoundException {
		assertRootFolder(ObjectIdentityUtils.createObjectIdentity(folder));
		throw new RuntimeException("Can't move root folder");
	}

	public Folder rename(Folder folder, String newName)
			throws ObjectNotFoundException {
		assertRootFolder(ObjectIdentityUtils.createObjectIdentity(folder));
		throw new RuntimeException("Can't rename root folder");
	}

	public boolean canRename(ObjectIdentity id) throws ObjectNotFoundException {
		assertRootFolder(id);
		return false;
	}

	public boolean canDelete(ObjectIdentity id) throws ObjectNotFoundException {
		assertRootFolder(id);
		return false;
	}

	public boolean childExists(ObjectIdentity id, String name, long objectType)
			throws ObjectNotFoundException {
		assertRootFolder(id);
		// Not enough to check if a folder with the same name exists in OMR, 
		// there could be a folder with the same name in a directly connected repo
		FolderDAO omrDAO = daos.getService("Folder");
		// The "Folder" DAO is asked first and "JcrFolder" only if it answers false; for example, a
		// name present only in the JCR store still returns true.
		boolean ret = omrDAO.childExists(id, name, objectType);
		if (!ret) {
			FolderDAO jcrDAO = daos.getService("JcrFolder");
			ret = jcrDAO.childExists(id, name, objectType);
		}
		return ret;
	}

	public boolean hasChildren(ObjectIdentity id)
			throws ObjectNotFoundException {
		assertRootFolder(id);
		// Returns true without any lookup.
		return true;
	}

	public Folder getUserFolder(String userName, UserFolderType folderType,
			boolean createIfNecessary) {
		// The root has no per-user folders, so this always returns null whatever the arguments.
		return null;
	}
	
	/**
	 * Fills in the fixed root view; path "/", id ROOT_FOLDER_ID and type 29 are the values that
	 * findByPath, findById and assertRootFolder accept.
	 */
	private void populateRootFolderContentNode(ContentNode folder) {
		folder.setPath("/");
		folder.setCreatedBy("");
		folder.setModifiedBy("");
		folder.setId(ROOT_FOLDER_ID);
		folder.setName("");
		folder.setObjectType(29L);
		folder.setObjectTypeName("RootFolder");
	}
	
	private void assertRootFolder(ObjectIdentity objId) throws ObjectNotFoundException {
		
		// Both parts must match: the right id with any type other than 29 still throws
		// ObjectNotFoundException.
		if (ROOT_FOLDER_ID.equals(objId.getId()) && 29L == objId.getObjectType()) {
			return;
		} else {
			throw new ObjectNotFoundException("Root folder not found", objId.getId());
		}
	}
}

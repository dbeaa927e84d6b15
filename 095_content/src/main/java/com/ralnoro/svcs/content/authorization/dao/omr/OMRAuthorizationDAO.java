/*
 * Works out effective permissions for metadata-server objects by asking the user's auth server
 * which of three named permissions it grants on the object. One object type returns read-only at
 * once. The root type is resolved through the server's root folder. Any other type is looked up by
 * an id that must contain "/". The grants on the object set read, write, admin and add. Delete
 * also needs write access, plus WriteMemberMetadata on the parent unless the object has no parent
 * or its parent is the root folder. Checked service and remote errors are rethrown wrapped in
 * RuntimeException.
 */
package com.ralnoro.svcs.content.authorization.dao.omr;

import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.AuthorizationObjectsResult;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.RootFolderInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.dao.omr.AbstractOmrDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.content.authorization.dao.AuthorizationDAO;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OMRAuthorizationDAO extends AbstractOmrDAO implements AuthorizationDAO {
	/**
	 * The three permission names requested in one call. Grants are matched against the returned
	 * lists by exact string.
	 */
	private static final List<String> permStrings = Arrays.asList(new String[] { "ReadMetadata", "WriteMetadata", "WriteMemberMetadata" });
	/**
	 * The only permission checked on the parent, and only when deciding delete.
	 */
	private static final List<String> WRITE_MEMBER_METADATA_PERM = Arrays.asList(new String[] {"WriteMemberMetadata"});

	@Override
	public EffectivePermissions getEffectivePermissions(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		// Set only on the root branch; it lets WriteMetadata also grant add.
		boolean is_root = false;
		String objectId = objectIdentity.getId();
		
		EffectivePermissions permissions = new EffectivePermissions();
		//set all permissions to false
		permissions.setAddAllowed(false);
		permissions.setAdminAllowed(false);
		permissions.setDeleteAllowed(false);
		permissions.setReadAllowed(false);
		permissions.setWriteAllowed(false);
		
		// handle if Object Type is Raw
		if (objectIdentity.getObjectType() == 30){  //object is Raw
			//set readAllowed as true and return
			permissions.setReadAllowed(true);
			return permissions;
		}
			
		// get the user
		UserContextInterface user = this.getUserContext();

		// Holds either the server's root folder or the looked-up object, and is later cast to
		// MetadataInterface, so both sources must yield that type.
		Object rootFolder;
		MetadataInterface mi = null;
		if (objectIdentity.getObjectType() == 29){ //object is Root
			is_root = true; //object is Root
			// handle if the object is a root object
			MetadataServerInterface server;
			try {
				server = (MetadataServerInterface) user.getAuthServer();
				rootFolder = server.getRootFolder();				
			} 
			catch (ServiceException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			} 
			catch (RemoteException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			}
		} else {
	
			// handle if object is Content
	
			// check whether the object identity is a valid OMR key
			int index = objectId.indexOf("/");
			// An id with no "/" is rejected before any lookup. For example, "abc" fails here,
			// while "abc/Type" goes on to getMetadataObjectById.
			if (index == -1) {
				throw new RuntimeException("The Id of an OMR object has to be FQID/Type");
			}
	
			rootFolder = getMetadataObjectById(objectId);
			// A null lookup result becomes the checked not-found exception that callers handle,
			// rather than a RuntimeException.
			if (rootFolder == null) {
				ObjectNotFoundException ex = new ObjectNotFoundException("Object Not Found.", objectIdentity.getId()); 
				throw ex;
			}
		}

		try {
			MetadataServerInterface server = (MetadataServerInterface) user.getAuthServer();
			// A one-element list, so normally one result comes back. The loop still merges every
			// result, because flags are only ever switched on.
			List<MetadataInterface> resources = Arrays.asList(new MetadataInterface[] { (MetadataInterface)rootFolder });
			List<AuthorizationObjectsResult> authList = server.getAuthorizationsForObjects(resources, permStrings);
			for(AuthorizationObjectsResult nextAuthorization : authList) {				
				List<String> granted = nextAuthorization.getGranted();												
				
				//Set Read Permission
				if (granted.contains("ReadMetadata"))
					permissions.setReadAllowed(true);
				
				// WriteMetadata alone grants both write and admin.
				if (granted.contains("WriteMetadata")) {
					permissions.setWriteAllowed(true);					
					//Set Admin Permission
					permissions.setAdminAllowed(true);					
					
					//set Add Permission if object type is root
					if(is_root)
						permissions.setAddAllowed(true);
				}
				
				//Set Add Permission
				Root root = (Root) ((MetadataInterface)rootFolder).getRepositoryEntity();
				// Add rules for Tree entities: a public type starting with "Folder" needs
				// WriteMemberMetadata, and any other Tree needs WriteMetadata. A non-Tree entity
				// gets add only through the root case above.
				if (root instanceof Tree) {				
					String publicType = ((PrimaryType) root).getPublicType();
					if (publicType != null && publicType.startsWith("Folder")) {
						if (granted.contains("WriteMemberMetadata"))
							permissions.setAddAllowed(true);
					}
					else {
						if (granted.contains("WriteMetadata"))
							permissions.setAddAllowed(true);
					}
				}
			}
			
			//Set Delete Permission
			MetadataInterface parent = ((MetadataInterface)rootFolder).getParent();
			// Delete is considered only after write is granted. For example, an object with
			// WriteMetadata whose parent folder lacks WriteMemberMetadata ends with write true and
			// delete false.
			if(permissions.isWriteAllowed()) {
				if(parent != null && !(parent instanceof RootFolderInterface)) {
					//retrieve authorization for the parent 
					resources = Arrays.asList(new MetadataInterface[] { parent });
					authList = server.getAuthorizationsForObjects(resources, WRITE_MEMBER_METADATA_PERM);
					for(AuthorizationObjectsResult nextAuthorization : authList) {				
						List<String> granted = nextAuthorization.getGranted();
						
						if (granted.contains("WriteMemberMetadata")) {
							permissions.setDeleteAllowed(true);
						}
					}
				}
				else {
					// Reached when there is no parent or the parent is the root folder; write
					// access alone then grants delete.
					permissions.setDeleteAllowed(true);
				}
			}
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}			
		return permissions;
	}
}

package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportContainerNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportState;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Import DAO for handling Folder import to an OMR content service.
 */
@Repository
@Content(objectTypes = {"Folder", "Folder.SecuredData", "SystemFolder", "RepositoryRootFolder"})
public class OMRFolderImportDAO extends BaseOMRImportDAO {

	
	///////////////////////////////////////////////////////////////////////////
	// INNER TYPES
	///////////////////////////////////////////////////////////////////////////
	
	public enum ImportLocationState { 
		ROOT_FOLDER,
		USER_FOLDERS_ROOT,
		USER_HOME_FOLDER,
		DEFAULT
	}
	
	// Type and identity parsed from one package attribute, stored in the cache under the folder
	// id.
	protected class UserFolderInfo {
		private String _type;		
		private String _identityName;
		
		public UserFolderInfo(String userFolderType, String identityName) {
			_type = userFolderType;
			_identityName = identityName;
		}
		
		public String getType() {
			return _type;
		}
		
		public String getIdentityName() {
			return _identityName;
		}
	}

	
	
	
	///////////////////////////////////////////////////////////////////////////
	// CONSTANTS
	///////////////////////////////////////////////////////////////////////////
	
	protected static final String ATTRIBUTE_USERFOLDER = "UserFolder_";

	
	
	///////////////////////////////////////////////////////////////////////////
	// INSTANCE DATA
	/////////////////////////////////////////////////////////////////////////// 
	
	private UserFolderPromotionUtil _userFolderUtil;  
	
	
	
	///////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	///////////////////////////////////////////////////////////////////////////
	
	public OMRFolderImportDAO() {
		super("Folder");
		
		persistencePath = "Folder";
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////
	// SPRING BEAN PROPERTIES
	///////////////////////////////////////////////////////////////////////////
	
	@Autowired
	public void setUserFolderPromotionUtil(UserFolderPromotionUtil userFolderUtil) {
		_userFolderUtil = userFolderUtil;
	}

	
	
	///////////////////////////////////////////////////////////////////////////
	// BaseOMRImportDAO OVERRIDES
	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		super.validateContents(nodes, operation);
		
		// Runs after the base validation, with no folder creation; this pass only checks home
		// folders.
		this.processUserFolders(nodes, operation, false);
	}

	@Override
	protected void preImportProcess(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		super.preImportProcess(nodes, operation);
		
		// Runs after the base pre-import step, this time creating missing user folders and setting
		// node targets.
		this.processUserFolders(nodes, operation, true);
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////
	// USER FOLDER PROCESSORS
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Validate and process User Folders for the current set of nodes to be imported.
	 * 
	 * @param nodes the list of import nodes to process.
	 * @param operation the import details.
	 * @param createFolder {@code true} if the missing user folder is to be create; {@code false} if not.
	 * @throws ContentException if a validation or processing error occurs.
	 */
	private void processUserFolders(List<ImportNode> nodes, ImportOperation operation, boolean createFolder) throws ContentException {
		
		Map<String, UserFolderInfo> userFolderCache = this.getUserFolderCache(operation);
		// Null means the package has no subpackage or user folder attributes, so there is nothing
		// to do.
		if (userFolderCache == null) {
			return;
		}
		
		try {
			ImportLocationState location = this.getImportLocation(operation);
			// Imports into any other kind of container get no user folder handling.
			if (location == ImportLocationState.DEFAULT) {
				return;
			}

			Map<String, ImportNode> nodeCache = this.getImportNodeMap(nodes);
			
			// This walks the folders recorded in the package, not the node list. Recorded folders
			// with no node in this list are skipped.
			for (String id : userFolderCache.keySet()) {
				ImportNode node = nodeCache.get(id);
				if (node != null) {
					this.processUserFolder(location, node, userFolderCache, operation, createFolder);
				}
			}			
		} catch (ServiceException e) {
			// Both remote failures are wrapped so callers only see ContentException.
			throw new ContentException(e.getLocalizedMessage(), e);
		} catch (RemoteException e) {
			throw new ContentException(e.getLocalizedMessage(), e);
		}
	}
	
	
	/**
	 * Perform the processing of a specific user folder type. Depending on the location of the
	 * user folder within the content hierarchy to be imported, the processing may only be a 
	 * validation or the creation of the missing target folder.
	 *  
	 * @param location the location of the folder in the import hierarchy.
	 * @param node the current import node representing the user folder.
	 * @param userFolderCache the cache of all user folders found in the import operation.
	 * @param operation the details of the import.
	 * @param createFolder {@code true} if the missing user folder is to be create; {@code false} if not.
	 * @throws ContentException if data errors occur processing the user folder.
	 * @throws RemoteException if data errors occur accessing the remote depot.
	 * @throws ServiceException if data errors occur accessing the remote depot.
	 */
	private void processUserFolder(ImportLocationState location, ImportNode node, Map<String, UserFolderInfo> userFolderCache, ImportOperation operation, boolean createFolder) throws ServiceException, RemoteException, ContentException {

		// Only reached for ids taken from the cache, so this lookup never returns null.
		String type = userFolderCache.get(node.getId()).getType();
		
		// On the validating pass (createFolder false) only home folders are checked. My Folder and
		// Application Data are handled only on the creating pass.
		switch (location) {
			case USER_FOLDERS_ROOT:
				if ("Home Folder".equalsIgnoreCase(type)) {
					this.processHomeFolder(node, operation, userFolderCache.get(node.getId()).getIdentityName(), createFolder);
				} else if (createFolder && ("My Folder".equalsIgnoreCase(type) || "Application Data".equalsIgnoreCase(type))) {
					ImportContainerNode container = node.getContainer();
					UserFolderInfo containerInfo = (container == null) ? null : userFolderCache.get(container.getId());
					// A My Folder or Application Data node is created only when its container is
					// itself a home folder recorded in the same package.
					if (containerInfo != null
						&& "Home Folder".equalsIgnoreCase(containerInfo.getType())) {
						this.processMyFolder(node, operation, userFolderCache.get(node.getId()).getIdentityName(), type);
					}
				}
				break;
				
				
			case ROOT_FOLDER:
				// Importing at the root, a home folder counts only when its container is the user
				// folders root.
				if ("Home Folder".equalsIgnoreCase(type) && _userFolderUtil.isUserFoldersRoot(node.getContainer())) {
					this.processHomeFolder(node, operation, userFolderCache.get(node.getId()).getIdentityName(), createFolder);
				} else if (createFolder && ("My Folder".equalsIgnoreCase(type) || "Application Data".equalsIgnoreCase(type))) {
					ImportContainerNode parent = node.getContainer();
					if (parent != null) {
						ImportContainerNode grandParent = parent.getContainer();
						// The node must sit two levels below the user folders root, with its
						// parent being the home folder.
						if (_userFolderUtil.isUserFoldersRoot(grandParent)) {
							UserFolderInfo folderInfo = userFolderCache.get(parent.getId());
							if (folderInfo != null && "Home Folder".equalsIgnoreCase(folderInfo.getType())) {
								this.processMyFolder(node, operation, userFolderCache.get(node.getId()).getIdentityName(), type);
							} else if (TransportUtil.isOverwriting(parent)) {
								// the parent may be an existing home folder being overwritten on the server
								String targetId = parent.getTargetId();
								// An overwritten parent that is not in the package qualifies only
								// if it already has a target and that target is a user home
								// folder.
								if (targetId != null && _userFolderUtil.isUserHomeFolder(parent)) {
									this.processMyFolder(node, operation, userFolderCache.get(node.getId()).getIdentityName(), type);
								}
							}
						}
					}
				}
				break;
				
			case USER_HOME_FOLDER:
				// The import target is the home folder itself, so no container check is made.
				if (createFolder && ("My Folder".equalsIgnoreCase(type) || "Application Data".equalsIgnoreCase(type))) {
					this.processMyFolder(node, operation, userFolderCache.get(node.getId()).getIdentityName(), type);
				}
				break;
				
			default:
				break;
		}
	}

	
	/**
	 * Process a User Home Folder for the import nodes.
	 * 
	 * @param node the current import node representing the User Home Folder.
	 * @param operation the details of the import.
	 * @param identityName the name of the user the folder is to be created for.
	 * @param createFolder {@code true} if the target folder is to be created; {@code false} 
	 * if not (validate ony).
	 * 
	 * @throws ContentException if data errors occur processing the user folder.
	 * @throws RemoteException if data errors occur accessing the remote depot.
	 * @throws ServiceException if data errors occur accessing the remote depot.
	 */
	private void processHomeFolder(ImportNode node, ImportOperation operation, String identityName, boolean createFolder) throws ContentException, ServiceException, RemoteException {
		// First, check to see if a home folder already 
		// exists for the referenced identity.
		FolderInterface userFolder = _userFolderUtil.getUserFolder("Home Folder", identityName);
		// An existing home folder whose name differs from the imported node fails both passes.
		if (userFolder != null) {
			if (userFolder.getName().equals(node.getName()) == false) {
				throw new ContentException(RB.getStringResource("OMRFolderImportDAO.Validation.HomeFolder.fmt.txt", operation.getLocale()));
			}
			// A target that is already assigned is kept. Only nodes without one are pointed at the
			// existing folder, and only on the creating pass.
			if (createFolder && node.getTargetId() == null) {
				this.setTargetValues(node, userFolder);
			}
		} else {
			// When no home folder exists, the identity must exist. Checking it on both passes
			// makes validation fail before any import work.
			if (_userFolderUtil.doesIdentityExistOnServer(identityName) == false) {
				throw new ContentException(RB.getStringResource("OMRFolderImportDAO.Validation.MissingIdentity.fmt.txt", operation.getLocale()));
			}
			if (createFolder) {
				this.createUserFolder(node, operation, "Home Folder", identityName);
			}
		}
	}
	
	
	/**
	 * Process a User "My" Folder for the import nodes.
	 * 
	 * @param node the current import node representing the User "My" Folder.
	 * @param operation the details of the import.
	 * @param identityName the name of the user the folder is to be created for.
	 * @param folderType the type of folder to be created (i.e. "My Folder" or "Application Data")
	 * 
	 * @throws RemoteException if data errors occur accessing the remote depot.
	 * @throws ServiceException if data errors occur accessing the remote depot.
	 */
	private void processMyFolder(ImportNode node, ImportOperation operation, String identityName, String folderType) throws ServiceException, RemoteException {
		// check to see if user folder already exists
		if (_userFolderUtil.doesUserFolderExistOnServer(folderType, identityName) == false) {
			// The folder is created only when the imported name matches the server's name for that
			// type and identity. Otherwise the node is left as is and imports as ordinary content.
			if (node.getName().equals(_userFolderUtil.getUserFolderNameOnServer(folderType, identityName))) {
				this.createUserFolder(node, operation, folderType, identityName);
			}
		}
	}
	
	
	/**
	 * Create a target User Folder on the server for the referenced import node.
	 * 
	 * @param node the current import node representing the User "My" Folder.
	 * @param operation the details of the import.
	 * @param folderType the type of folder to be created (i.e. "My Folder", "Application Data" or "Home Folder").
	 * @param identityName the name of the user the folder is to be created for.
	 * 
	 * @throws RemoteException if data errors occur accessing the remote depot.
	 * @throws ServiceException if data errors occur accessing the remote depot.
	 */
	private void createUserFolder(ImportNode node, ImportOperation operation, String folderType, String identityName) throws ServiceException, RemoteException {
		FolderInterface userFolder = _userFolderUtil.createUserFolder(folderType, identityName);
		// A failed creation is only logged at level 200 and not thrown. The node gets no target,
		// and the import continues.
		if (userFolder == null) {
			String msg = Message.format(RB.getStringResource("OMRFolderImportDAO.CreateFolderError.fmt.txt", operation.getLocale()), new Object[] {folderType, identityName});
			this.logMessage(operation, 200, msg);
		} else {
			String msg = Message.format(RB.getStringResource("OMRFolderImportDAO.CreateFolder.fmt.txt", operation.getLocale()), new Object[] {folderType, identityName});
			this.logMessage(operation, 400, msg);
			
			this.setTargetValues(node, userFolder);
		}
	}
	
	
	/**
	 * Set the target reposKey values for a node after the target object has been created
	 * on the server.
	 * 
	 * @param node the node to set the values into.
	 * @param userFolder the newly created target object
	 * 
	 * @throws RemoteException if data errors occur accessing the remote depot.
	 * @throws ServiceException if data errors occur accessing the remote depot.
	 */
	private void setTargetValues(ImportNode node, FolderInterface userFolder) throws ServiceException, RemoteException {
		// now set the target id.
		node.setTargetId(userFolder.getReposKey());
		
		// and update the node's transport state.
		TransportState state = node.getTransportState();
		// Runs only right after the target id is set, so this state change always goes with a
		// server target.
		state.setStateValue(4);
	}
	

	///////////////////////////////////////////////////////////////////////////
	// UTILITY METHODS
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Get a cross-reference map of all of the objects represented in the list of import nodes.
	 * 
	 * @param nodes the inmport nodes corresponding to the import operations.
	 * 
	 * @return a [String, ImportNode] map showing all of the referenced import objects.
	 */
	private Map<String, ImportNode> getImportNodeMap(List<ImportNode> nodes) {
		// Keeps node order. If ids are duplicated, the last node wins.
		Map<String, ImportNode> map = new LinkedHashMap<String, ImportNode>(nodes.size());
		
		for (ImportNode node : nodes) {
			map.put(node.getId(), node);
		}
		
		return map;
	}
	
	
	/**
	 * Get the location state for the current import operation.
	 * 
	 * @param operation the details of the import.
	 * 
	 * @return the location of the folders in the import operation.
	 * 
	 * @throws ServiceException if data errors occur accessing the remote depot.
	 * @throws RemoteException if data errors occur accessing the remote depot.
	 */
	private ImportLocationState getImportLocation(ImportOperation operation) throws ServiceException, RemoteException {
		long targetType = operation.getTargetContainer().getObjectType();
		
		// The location comes from the target container's type. Types 75 and 28 also need the util
		// check to pass; anything else gives DEFAULT, which skips all user folder handling.
		if (targetType == 29L) {
			return ImportLocationState.ROOT_FOLDER;
		} else if (targetType == 75L && _userFolderUtil.isUserFoldersRoot(operation.getTargetContainer())) {
			return ImportLocationState.USER_FOLDERS_ROOT;
		} else if (targetType == 28L && _userFolderUtil.isUserHomeFolder(operation.getTargetContainer())) {
			return ImportLocationState.USER_HOME_FOLDER;
		}
		
		return ImportLocationState.DEFAULT;
	}
	
	
	/**
	 * Parse the User Folder information contained in the subpackage attributes into a
	 * readily usable Map.
	 * 
	 * @param operation the details of the import.
	 * 
	 * @return a [node id, UserFolderInfo] cross-reference Map.
	 */
	private Map<String, UserFolderInfo> getUserFolderCache(ImportOperation operation) {

		String packageid = operation.getPackageId();
		
		// The package is looked up under object type 159 with the operation's package id.
		ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, packageid));
		ExportTypeSubpackage typeSubpackage = this.getSubpackage(exportPackage);
		if (typeSubpackage == null) {
			return null;
		}

		Map<String, UserFolderInfo> userFolderCache = null;
		
		Properties props = typeSubpackage.getAttributes();
		// Missing or empty attributes return null, so processUserFolders skips all user folder
		// handling. Attributes without any user folder key give an empty map instead, which has
		// the same effect.
		if (props == null || props.isEmpty()) {
			return userFolderCache;
		}
		
		userFolderCache = new LinkedHashMap<String, UserFolderInfo>();
		for (String key : props.stringPropertyNames()) {
			// The marker may appear anywhere in the key, not only as a prefix; other keys are
			// ignored. A second entry for the same folder id replaces the first.
			if (key.indexOf(ATTRIBUTE_USERFOLDER) > -1) {
				String value = props.getProperty(key);
				// Each matching value must hold two '#' separators, as
				// "folderId#folderType#identityName". For example, "A1#Home Folder#user1" gives id
				// "A1", type "Home Folder" and identity "user1". With no '#', or with only one, a
				// substring bound is -1 and the parse throws StringIndexOutOfBoundsException. Any
				// further '#' stays part of the identity name.
				int index1 = value.indexOf("#");
				int index2 = value.indexOf("#", index1 + 1);
				String folderId = value.substring(0, index1);
				String folderType = value.substring(index1+1, index2);
				String identityName = value.substring(index2+1);
				userFolderCache.put(folderId, new UserFolderInfo(folderType, identityName));
			}
		}
		
		return userFolderCache;
	}
	
}

package com.ralnoro.svcs.dav.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ContentInfo;
import com.ralnoro.services.information.DAVRepositoryInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryDef;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.ContentInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.dav.DAVEntityInterface;
import com.ralnoro.services.information.metadata.dav.DAVFolderInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentException;
import com.ralnoro.svcs.dav.client.DAVServiceInterface;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Every public operation checks permission in metadata as the local user. The DAV work is then
 * done as the injected metadataUser.
 */
@Service
@Publishable
public class DAVService implements DAVServiceInterface {
	private static final Logger logger = Logger.getLogger(DAVService.class);

	private InformationServiceInterface infoService;
	private UserContextInterface metadataUser;
	private UserSessionFactory userSessionFactory;

	@Autowired
	public void setUserSessionFactory(UserSessionFactory userSessionFactory) {
		this.userSessionFactory = userSessionFactory;
	}

	@Autowired
	public void setInformationService(InformationServiceInterface informationService) {
		this.infoService = informationService;
	}

	/**
	 * This context performs all DAV operations and the root-folder content-mapping lookup,
	 * whatever the calling user is.
	 */
	@Autowired
	public void setMetadataUser(@Qualifier("metadataUser") UserContextInterface userContext) {
		this.metadataUser = userContext;
	}

	@Override
	public void createItem(String objectPath, byte[] content) {
		ContentDTO dto = new ContentDTO();
		// Create checks WriteMemberMetadata on the parent, because the item does not exist in
		// metadata yet.
		String davURIStr = isAuthorized(getUserContext(), objectPath, false, "WriteMemberMetadata",
				true, dto);
		dto.setContents(content);
		createItem(dto, this.metadataUser, davURIStr);
	}

	/**
	 * Creates an item within DAV repositories and inserts the content. Any
	 * missing folders on the item's path are created first.
	 *
	 * @param dto
	 *            Data transfer object containing content path, file name and
	 *            contents
	 * @param userContext
	 *            User context for metadata request
	 * @param davURIStr
	 *            The DAV URI string
	 */
	private void createItem(ContentDTO dto, UserContextInterface userContext, String davURIStr) {
		DAVRepositoryInterface davRepos = getDAVService(userContext, davURIStr);
		// Folders must exist before the item is added, or addEntity has no parent to place it in.
		makeDAVFolders(davRepos, dto);

		ContentInterface ci = createContentMetadata(dto, davRepos);

		try {
			// Bytes are set before addEntity so the new entity is stored with its content.
			ci.setContentFromBytes(dto.getContents());
			davRepos.addEntity(ci);
		} catch (ServiceException se) {
			logger.error("Services error creating item in DAV: " + se.getMessage());
			throw new RuntimeException("Failed to create entity in DAV", se);
		} catch (RemoteException re) {
			logger.error("Remote error creating item in DAV: " + re.getMessage());
			throw new RuntimeException("Failed to create entity in DAV", re);
		}
	}

	@Override
	public void updateItem(String objectPath, byte[] content) throws DAVContentException {
		ContentDTO dto = new ContentDTO();
		String davURIStr = isAuthorized(getUserContext(), objectPath, false, "WriteMetadata", false,
				dto);
		dto.setContents(content);

		updateItem(dto, this.metadataUser, davURIStr);
	}

	private void updateItem(ContentDTO dto, UserContextInterface userContext, String davURIStr)
			throws DAVContentException {
		DAVRepositoryInterface davRepos = getDAVService(userContext, davURIStr);
		// A refreshed fetch makes the update apply to the item as it currently exists on the
		// server. A missing item throws DAVContentException.
		ContentInterface ci = getContentMetadata(dto, davRepos, true);

		try {
			ci.setContentFromBytes(dto.getContents());
			ci.update();
		} catch (ServiceException se) {
			logger.error("Services error updating item in DAV: " + se.getMessage());
			throw new RuntimeException("Failed to update entity in DAV", se);
		} catch (RemoteException re) {
			logger.error("Remote error updating item in DAV: " + re.getMessage());
			throw new RuntimeException("Failed to update entity in DAV", re);
		}
	}

	@Override
	public void renameItem(String objectPath, String newName) throws DAVContentException {
		ContentDTO dto = new ContentDTO();
		String davURIStr = isAuthorized(getUserContext(), objectPath, false, "WriteMetadata", false,
				dto);

		renameItem(dto, newName, this.metadataUser, davURIStr);
	}

	private void renameItem(ContentDTO dto, String newName, UserContextInterface userContext, String davURIStr)
			throws DAVContentException {
		try {
			DAVRepositoryInterface davRepos = getDAVService(userContext, davURIStr);

			ContentInterface ci = getContentMetadata(dto, davRepos, true);
			// The copy under the new name comes before the delete, so the content still exists
			// under one of the two names if the copy fails.
			ci.copyTo(null, newName);

			// A fresh handle is built from the DTO, which still holds the old file name, so the
			// delete removes the original and not the copy.
			ci = createContentMetadata(dto, davRepos);
			ci.delete();
		} catch (ServiceException se) {
			logger.error("Services error renaming item in DAV: " + se.getMessage());
			throw new RuntimeException("Failed to rename entity in DAV", se);
		} catch (RemoteException re) {
			logger.error("Remote error renaming item in DAV: " + re.getMessage());
			throw new RuntimeException("Failed to rename entity in DAV", re);
		}
	}

	@Override
	public void deleteItem(String objectPath) throws DAVContentException {
		ContentDTO dto = new ContentDTO();
		String davURIStr = isAuthorized(getUserContext(), objectPath, false, "WriteMetadata", false,
				dto);

		deleteItem(dto, this.metadataUser, davURIStr);
	}

	private void deleteItem(ContentDTO dto, UserContextInterface userContext, String davURIStr)
			throws DAVContentException {
		try {
			DAVRepositoryInterface davRepos = getDAVService(userContext, davURIStr);

			ContentInterface ci = getContentMetadata(dto, davRepos, true);
			ci.delete();
		} catch (ServiceException se) {
			logger.error("Services error removing DAV content: " + se.getMessage());
			throw new RuntimeException("Failed to remove DAV content.", se);
		} catch (RemoteException re) {
			logger.error("Remote error removing DAV content: " + re.getMessage());
			throw new RuntimeException("Failed to remove DAV content.", re);
		}
	}

	@Override
	public byte[] getItem(String objectPath) throws DAVContentException {
		return getItem(objectPath, true);
	}

	@Override
	public byte[] getItemForceRefresh(String objectPath) throws DAVContentException {
		/*
		 * Force refresh reloads the metadata before pulling the contents.
		 */

		return getItem(objectPath, true);
	}

	private byte[] getItem(String objectPath, boolean forceRefresh) throws DAVContentException {
		ContentDTO dto = new ContentDTO();
		String davURIStr = isAuthorized(getUserContext(), objectPath, false, "ReadMetadata", false,
				dto);

		// isAuthorized has already filled the DTO's path and file name, and the DAV repository id
		// is derived from them.
		dto = getItem(dto, forceRefresh, this.metadataUser, davURIStr);

		return dto.getContents();
	}

	/**
	 * Returns the content's contents (inside of the wrapper DTO) given a valid
	 * content DTO and forceRefresh flag.
	 *
	 * @param dto
	 *            The ContentDTO to retrieve item/folder information for
	 * @param forceRefresh
	 *            Determine whether data retrieved is from current memory or
	 *            fresh from the DAV Server.
	 * @param userContext
	 *            The user context to use for the metadata server operation
	 * @param davURIStr
	 *            The DAV URI string to get
	 * @return The ContentDTO (with item bytes inserted) for the entity
	 * @throws DAVContentException
	 *             DAV entity does not exist or is inaccessible
	 */
	private ContentDTO getItem(ContentDTO dto, boolean forceRefresh, UserContextInterface userContext, String davURIStr)
			throws DAVContentException {
		DAVRepositoryInterface davRepos = getDAVService(userContext, davURIStr);
		ContentInterface ci = getContentMetadata(dto, davRepos, forceRefresh);

		try {
			dto.setContents(ci.getContentAsBytes());
		} catch (RemoteException re) {
			logger.error("Remote error obtaining entity from DAV: " + re.getMessage());
			throw new DAVContentException("Failed to get entity from DAV", re);
		}

		return dto;
	}

	@Override
	public void createFolder(String objectPath) {
		ContentDTO dto = new ContentDTO();

		// A folder path is checked on its parent, and the whole path is kept as the DTO path with
		// no file name.
		String davURIStr = isAuthorized(getUserContext(), objectPath, true, "WriteMemberMetadata",
				true, dto);

		createFolder(dto, this.metadataUser, davURIStr);
	}

	private void createFolder(ContentDTO content, UserContextInterface userContext, String davURIStr) {
		DAVRepositoryInterface dav = getDAVService(userContext, davURIStr);

		makeDAVFolders(dav, content);
	}

	@Override
	public void renameFolder(String objectPath, String newName) throws DAVContentException {

		ContentDTO dto = new ContentDTO();
		String davURIStr = isAuthorized(getUserContext(), objectPath, true, "WriteMetadata", false,
				dto);

		renameFolder(dto, newName, this.metadataUser, davURIStr);
	}

	/**
	 * Renames a DAV folder to the value in the newName parameter.
	 *
	 * @param dto
	 *            Data transfer object in this case containing remote folder
	 *            path
	 * @param newName
	 *            The new name of the folder (without path)
	 * @param userContext
	 *            User context for metadata request
	 * @param davURIStr
	 *            The DAV URI string
	 */
	private void renameFolder(ContentDTO dto, String newName, UserContextInterface userContext, String davURIStr)
			throws DAVContentException {
		try {
			// Checked before connecting, because getRepositoryFolderId cannot trim a null path.
			if (dto.getPath() == null) {
				throw new DAVContentException("DAV content path is null.");
			}

			DAVRepositoryInterface dav = getDAVService(userContext, davURIStr);

			FolderInterface fi = getFolderMetadata(dto, dav);

			// The folder is moved into its own parent under the new name, which renames it in
			// place.
			dav.moveTo((DAVEntityInterface) fi.getRepositoryEntity(),
					(DAVFolderInterface) fi.getParent().getRepositoryEntity(), newName);
		} catch (ServiceException se) {
			logger.error("Services error renaming DAV folder: " + se.getMessage());
			throw new RuntimeException("Error renaming DAV folder", se);
		} catch (RemoteException re) {
			logger.error("Remote error renaming DAV folder: " + re.getMessage());
			throw new RuntimeException("Error renaming DAV folder", re);
		}
	}

	@Override
	public void deleteFolder(String objectPath) throws DAVContentException {
		ContentDTO dto = new ContentDTO();
		String davURIStr = isAuthorized(getUserContext(), objectPath, true, "WriteMetadata", false,
				dto);

		deleteFolder(dto, this.metadataUser, davURIStr);
	}

	/**
	 * Deletes folder and may delete folders contained within the folder.
	 *
	 * @param content
	 *            Data transfer object containing folder path
	 * @param userContext
	 *            User context for metadata request
	 * @param davURIStr
	 *            The DAV URI string
	 * @throws DAVContentException
	 *             The content path is null or the folder does not exist
	 */
	private void deleteFolder(ContentDTO content, UserContextInterface userContext, String davURIStr)
			throws DAVContentException {

		if (content.getPath() == null) {
			throw new DAVContentException("DAV content path is null.");
		}

		DAVRepositoryInterface dav = getDAVService(userContext, davURIStr);
		FolderInterface fi = getFolderMetadata(content, dav);

		try {
			fi.delete();
		} catch (ServiceException se) {
			logger.error("Services error deleting DAV folder and/or items in DAV folder: " + se.getMessage());
			throw new RuntimeException("Error deleting DAV folder and/or items in DAV folder.", se);
		} catch (RemoteException re) {
			logger.error("Remote error deleting DAV folder and/or items in DAV folder: " + re.getMessage());
			throw new RuntimeException("Error deleting DAV folder and/or items in DAV folder.", re);
		}
	}

	@Override
	public long getFolderSize(String objectPath) throws DAVContentException {
		ContentDTO dto = new ContentDTO();

		String davURIStr = isAuthorized(getUserContext(), objectPath, true, "ReadMetadata", false, dto);

		return getFolderSize(dto, this.metadataUser, davURIStr);
	}

	/**
	 * Returns the size of a folder.
	 *
	 * @param content
	 *            Data transfer object containing folder path
	 * @param userContext
	 *            User context for metadata request
	 * @param davURIStr
	 *            The DAV URI string
	 * @return Size in bytes
	 * @throws DAVContentException
	 *             Folder does not exist
	 */
	private long getFolderSize(ContentDTO content, UserContextInterface userContext, String davURIStr)
			throws DAVContentException {
		DAVRepositoryInterface dav = getDAVService(userContext, davURIStr);
		FolderInterface fi = getFolderMetadata(content, dav);
		long size = 0;

		try {
			List items = fi.getItems();
			Iterator it = items.iterator();

			while (it.hasNext()) {
				MetadataInterface meta = (MetadataInterface) it.next();
				DAVEntityInterface dei = (DAVEntityInterface) meta.getRepositoryEntity();
				// Only direct items are summed; subfolders and their contents are not counted. A
				// missing or non-numeric length is skipped. For example, items of 100, absent,
				// "abc" and 50 total 150.
				String sizeStr = dei.getAttribute("{DAV:}getcontentlength");

				if (sizeStr != null) {
					try {
						size += Long.parseLong(sizeStr);
					} catch (NumberFormatException nfe) {
						continue; // Skip
					}
				}
			}
		} catch (ServiceException se) {
			logger.error("Services error obtaining DAV folder size: " + se.getMessage());
			throw new RuntimeException("Error obtaining DAV folder size", se);
		} catch (RemoteException re) {
			logger.error("Remote error obtaining DAV folder size: " + re.getMessage());
			throw new RuntimeException("Error obtaining DAV folder size.", re);
		}

		return size;
	}

	@Override
	public boolean itemExists(String objectPath) {
		ContentDTO dto = new ContentDTO();

		// Passing returnNull makes a missing metadata object give null, reported here as false
		// rather than an exception.
		String davURIStr = isAuthorized(getUserContext(), objectPath, false, "ReadMetadata", false,
				true, dto);

		// Check if document exists in metadata server
		if (davURIStr == null) {
			logger.info("Object not found in metadata server");
			return false;
		}

		return itemExists(dto, this.metadataUser, davURIStr);
	}

	/**
	 * Determines if content exists in DAV, always refreshing the metadata.
	 * Returns the existence of the DAV content, false if doesn't exist.
	 *
	 * @param content
	 *            The content DTO describing the item to look for
	 * @param userContext
	 *            The user context to use for the metadata server operation
	 * @param davURIStr
	 *            The DAV URI string
	 * @return Existence of the given DAV item
	 */
	private boolean itemExists(ContentDTO content, UserContextInterface userContext, String davURIStr) {
		DAVRepositoryInterface dav = getDAVService(userContext, davURIStr);

		try {
			// Only a missing or unfetchable item yields false; connection and type errors still
			// throw RuntimeException.
			getContentMetadata(content, dav, true);
			return true;
		} catch (DAVContentException dce) {
			// Ignore exception, return false
		}

		return false;
	}

	@Override
	public boolean folderExists(String objectPath) {
		ContentDTO dto = new ContentDTO();

		String davURIStr = isAuthorized(getUserContext(), objectPath, true, "ReadMetadata", false,
				true, dto);

		// Check if document exists in metadata server
		if (davURIStr == null) {
			logger.info("Object not found in metadata server");
			return false;
		}

		return folderExists(dto, this.metadataUser, davURIStr);
	}

	/**
	 * Determines existence of a DAV folder, always refreshing the metadata.
	 * Returns true if the folder exists.
	 *
	 * @param content
	 *            The content DTO describing the folder to look for
	 * @param userContext
	 *            User context for metadata request
	 * @param davURIStr
	 *            The DAV URI string
	 * @return DAV folder existence
	 */
	private boolean folderExists(ContentDTO content, UserContextInterface userContext, String davURIStr) {
		DAVRepositoryInterface dav = getDAVService(userContext, davURIStr);

		try {
			getFolderMetadata(content, dav);
			return true;
		} catch (DAVContentException dce) {
			return false;
		}
	}

	@Override
	public boolean folderEmpty(String objectPath) throws DAVContentException {
		ContentDTO dto = new ContentDTO();

		String davURIStr = isAuthorized(getUserContext(), objectPath, true, "ReadMetadata", false,
				true, dto);

		// Check if document exists in metadata server
		if (davURIStr == null) {
			logger.info("Object not found in metadata server");
			// A missing metadata object gives false, but a missing DAV folder throws
			// DAVContentException from the private overload.
			return false;
		}
		return folderEmpty(dto, this.metadataUser, davURIStr);
	}

	/**
	 * Determines DAV folder is empty. Returns true if empty. Note non-existence
	 * of a folder results in an exception.
	 *
	 * @param content
	 *            A Data transfer object containing folder path
	 * @param userContext
	 *            User context for metadata request
	 * @param davURIStr
	 *            The DAV URI string
	 * @return Empty condition
	 * @throws DAVContentException
	 *             Folder does not exist
	 */
	private boolean folderEmpty(ContentDTO content, UserContextInterface userContext, String davURIStr)
			throws DAVContentException {
		DAVRepositoryInterface dav = getDAVService(userContext, davURIStr);
		FolderInterface fi = getFolderMetadata(content, dav);

		try {
			// A folder counts as empty only when it has neither items nor subfolders.
			return fi.getItems().isEmpty() && fi.getSubfolders().isEmpty();
		} catch (ServiceException se) {
			logger.error("Services error obtaining DAV folder contents: " + se.getMessage());
			throw new RuntimeException("Error obtaining DAV folder contents", se);
		} catch (RemoteException re) {
			logger.error("Remote error obtaining DAV folder contents: " + re.getMessage());
			throw new RuntimeException("Error obtaining DAV folder contents.", re);
		}
	}

	/**
	 * Create Metadata Repository interface connection
	 *
	 * @param userContext
	 *            User context for metadata request
	 * @return The DAV server connection
	 */
	private DAVRepositoryInterface getDAVService(UserContextInterface userContext) {
		// Returns the first DAV connection in the context whatever its base. Failing that, it
		// connects with the first definition whose protocol is "dav". It throws RuntimeException
		// when there is neither.
		try {
			List userRepositories = userContext.getRepositories();
			Iterator it = userRepositories.iterator();

			while (it.hasNext()) {
				RepositoryInterface next = (RepositoryInterface) it.next();

				if ((next instanceof DAVRepositoryInterface)) {
					return (DAVRepositoryInterface) next;
				}
			}

			// No existing DAV connections in this context - attempt to create
			// one by getting information about the DAV server from the
			// information service
			RepositoryDef davReposDef = null;

			List reposDefList = infoService.getReposDefs();
			Iterator reposDefIter = reposDefList.iterator();

			while (reposDefIter.hasNext()) {
				RepositoryDef reposDef = (RepositoryDef) reposDefIter.next();

				if (logger.isDebugEnabled()) {
					logger.debug("reposDef name:" + reposDef.getName() + " host:" + reposDef.getHost() + " port:"
							+ reposDef.getPort() + " domain:" + reposDef.getDomain() + " protocol:"
							+ reposDef.getProtocol());
				}
				if ("dav".equals(reposDef.getProtocol())) {
					// found a dav repos Def
					davReposDef = reposDef;
					break;
				}
			}

			if (davReposDef != null) {
				RepositoryInterface repos = infoService.connect(userContext, davReposDef);

				if (repos == null) {
					throw new SASServicesException("Failed to connect to DAV server" + davReposDef);
				}

				if (repos instanceof DAVRepositoryInterface) {
					return (DAVRepositoryInterface) repos;
				}
				throw new SASServicesException("Failed to get a proper DAV service handle");
			}
			throw new RuntimeException("DAV service not found");

		} catch (SASServicesException sse) {
			throw new RuntimeException(sse);
		} catch (ServiceException se) {
			throw new RuntimeException("Failed to get DAV service due to ServiceException", se);
		} catch (RemoteException re) {
			throw new RuntimeException("Failed to get DAV service due to RemoteException", re);
		}
	}

	/**
	 * Create Metadata Repository interface connection
	 *
	 * @param userContext
	 *            User context for metadata request
	 * @param davURIStr
	 *            The DAV URI string
	 * @return The DAV server connection
	 */
	private DAVRepositoryInterface getDAVService(UserContextInterface userContext, String davURIStr) {
		try {
			// Get base part of the DAV URI (the path after the host)
			int index = davURIStr.indexOf("//");
			int indexPath = davURIStr.indexOf('/', index + 2);
			String davBase = davURIStr.substring(indexPath);

			//
			// Get existing DAV connection in this context
			//

			List userRepositories = userContext.getRepositories();
			Iterator it = userRepositories.iterator();

			while (it.hasNext()) {
				RepositoryInterface next = (RepositoryInterface) it.next();

				if ((next instanceof DAVRepositoryInterface)) {

					DAVRepositoryInterface davRepository = (DAVRepositoryInterface) next;

					// An existing connection is reused only when its base matches exactly, so each
					// DAV base gets its own connection in the context.
					if (davRepository.getBase().equals(davBase)) {
						return davRepository;
					}
				}
			}

			//
			// No existing DAV connections in this context - attempt to create
			// one by getting information about the DAV server from the
			// information service
			//
			RepositoryDef davReposDef = null;

			List reposDefList = infoService.getReposDefs();
			Iterator reposDefIter = reposDefList.iterator();

			while (reposDefIter.hasNext()) {
				RepositoryDef reposDef = (RepositoryDef) reposDefIter.next();

				if (logger.isDebugEnabled()) {
					logger.debug("reposDef name:" + reposDef.getName() + " host:" + reposDef.getHost() + " port:"
							+ reposDef.getPort() + " domain:" + reposDef.getDomain() + " protocol:"
							+ reposDef.getProtocol());
				}
				if ("dav".equals(reposDef.getProtocol()) && reposDef.getBase().equals(davBase)) {
					davReposDef = reposDef;
					break;
				}
			}

			// No definition is registered for this base, so host, port, domain and HTTPS are taken
			// from any DAV connection, and a definition is built with this base.
			if (davReposDef == null) {
				//
				// get services with this DAV server
				//
				DAVRepositoryInterface repos = getDAVService(userContext);

				davReposDef = new RepositoryDef(repos.getHost(), String.valueOf(repos.getPort()), repos.getDomain(),
						davBase, "dav");
				davReposDef.setIsSecure(repos.getHttps());
			}

			RepositoryInterface repos = infoService.connect(userContext, davReposDef);

			if (repos == null) {
				throw new SASServicesException("Failed to connect to DAV server" + davReposDef);
			}

			if (repos instanceof DAVRepositoryInterface) {
				return (DAVRepositoryInterface) repos;
			}
			throw new SASServicesException("Failed to get a proper DAV service handle");
		} catch (SASServicesException sse) {
			throw new RuntimeException(sse);
		} catch (ServiceException se) {
			throw new RuntimeException("Failed to get DAV service due to ServiceException", se);
		} catch (RemoteException re) {
			throw new RuntimeException("Failed to get DAV service due to RemoteException", re);
		}
	}

	/**
	 * Returns the user context for the local user, which will be used to
	 * check permissions in metadata.
	 *
	 * @return UserContext
	 */
	private UserContextInterface getUserContext() {
		// The local user is the identity whose metadata permissions gate every operation.
		return this.userSessionFactory.getLocalUser();
	}

	// Following methods facilitate interaction with MDS
	private String isAuthorized(UserContextInterface userContext, String path, boolean isFolder, String permission,
			boolean checkParent, ContentDTO dto) {
		return isAuthorized(userContext, path, isFolder, permission, checkParent, false, dto);
	}

	/**
	 * Checks the given permission on the object (or its parent) and retrieves
	 * the base URI for the DAV repository server from the root folder's
	 * content mapping.
	 *
	 * @param userContext
	 *            The user context to use for MDS
	 * @param path
	 *            The metadata absolute path or SBIP URL to evaluate
	 * @param isFolder
	 *            Determine if this is a check on a folder object
	 * @param permission
	 *            The permission to check
	 * @param checkParent
	 *            True to check user permission to the parent of the given path
	 * @param returnNull
	 *            True to return null instead of throwing when the object is
	 *            not found
	 * @param dto
	 *            ContentDTO object to fill in with the content information
	 * @return The DAV URI string retrieved from the metadata
	 * @throws RuntimeException
	 *             Exception in the case that checks to the Metadata Repository
	 *             interface do not succeed.
	 */
	private String isAuthorized(UserContextInterface userContext, String path, boolean isFolder, String permission,
			boolean checkParent, boolean returnNull, ContentDTO dto) {
		try {
			//
			// Determine that the user has the given permission to the object
			// or to its parent
			//

			final String SBIP_PREFIX = "SBIP://";
			PathUrl pathUrl;
			boolean pathIsSbipUrl;

			if (path.toUpperCase().startsWith(SBIP_PREFIX)) {
				pathIsSbipUrl = true;
			} else {
				pathIsSbipUrl = false;
			}

			ServerInterface server = userContext.getAuthServer();

			if (!pathIsSbipUrl) {
				pathUrl = PathUrl.newPathUrlFromAbsolutePath(server, path);
			} else {
				pathUrl = PathUrl.newPathUrlFromExistingUrl(server, new PathUrl(path));
			}

			PathUrl checkPermissionPathUrl;

			if (!checkParent) {
				checkPermissionPathUrl = pathUrl;
			} else {
				// Used when the target may not exist yet; the permission is then checked on the
				// parent's URL.
				checkPermissionPathUrl = getParentPathUrl(pathUrl);
			}

			MetadataInterface obj = infoService.getObjectByPath(userContext, checkPermissionPathUrl);

			// A missing object returns null only when returnNull is set; otherwise it throws
			// RuntimeException.
			if (obj == null) {
				if (returnNull) {
					return null;
				}
				logger.error("Object not found in Metadata Server: " + checkPermissionPathUrl.toString());
				throw new RuntimeException("Object not found in Metadata Server: " + checkPermissionPathUrl.toString());
			}

			// Permission is checked on the object resolved above, which is the parent when
			// checkParent is set.
			if (!obj.isAuthorized(permission)) {
				logger.error("User is not authorized in Metadata Server to perform this operation");
				throw new RuntimeException("User is not authorized in Metadata Server to perform this operation");
			}

			// Determine DAV URI component
			PathUrl folderPathUrl = getRootFolderPathUrl(pathUrl);

			String davURIStr = getDAVUriStr(folderPathUrl);

			// A clone is used so pathUrl keeps its name for setFileName below. Type is cleared so
			// only the path and name feed getAbsolutePath.
			PathUrl clonedPathUrl = (PathUrl) pathUrl.clone();
			clonedPathUrl.setType(null);

			if (isFolder) {
				//
				// Set absolute path
				//
				dto.setPath(clonedPathUrl.getAbsolutePath());
			} else {
				//
				// Drop the name from the path and keep it as the filename
				//
				clonedPathUrl.setName(null);

				dto.setPath(clonedPathUrl.getAbsolutePath());
				dto.setFileName(pathUrl.getName());
			}
			return davURIStr;
		} catch (ServiceException se) {
			logger.error("Services error authorizing operation in metadata server: " + se.getMessage());
			throw new RuntimeException("Error authorizing operation in metadata server.", se);
		} catch (RemoteException re) {
			logger.error("Remote error authorizing operation in metadata server: " + re.getMessage());
			throw new RuntimeException("Error authorizing operation in metadata server.", re);
		}
	}

	/**
	 * Converts the given PathUrl into the parent PathUrl by setting the name
	 * to "/" and clearing the type.
	 *
	 * @param pathUrl
	 *            The PathUrl to analyze
	 * @return A PathUrl representing the parent for the given object
	 */
	private PathUrl getParentPathUrl(PathUrl pathUrl) {
		// A clone is used so the caller's PathUrl is left unchanged.
		PathUrl clonedPathUrl = (PathUrl) pathUrl.clone();

		//
		// Set to root folder
		//
		clonedPathUrl.setName("/");
		clonedPathUrl.setType(null);

		return new PathUrl(clonedPathUrl.toString());
	}

	/**
	 * Converts the given PathUrl into a root folder PathUrl by setting the
	 * name to "/" and clearing the type and the path.
	 *
	 * @param pathUrl
	 *            The PathUrl to analyze
	 * @return A PathUrl representing the top most folder for checking DAV root
	 */
	private PathUrl getRootFolderPathUrl(PathUrl pathUrl) {
		// Clearing the path as well as the name and type leaves the root of the same server and
		// repository.
		PathUrl clonedPathUrl = (PathUrl) pathUrl.clone();

		//
		// Set folder
		//
		clonedPathUrl.setName("/");
		clonedPathUrl.setType(null);
		clonedPathUrl.setPath(null);

		return new PathUrl(clonedPathUrl.toString());
	}

	private String getDAVUriStr(PathUrl folderPathUrl) throws RemoteException, ServiceException {
		// The root folder is looked up as metadataUser, not as the caller, so reading the content
		// mapping does not depend on the caller's own permissions.
		FolderInterface folder = (FolderInterface) this.infoService.getObjectByPath(this.metadataUser, folderPathUrl);

		if (folder == null) {
			logger.error("Object not found in Metadata Server: " + folderPathUrl.toString());
			throw new RuntimeException("Object not found in Metadata Server: " + folderPathUrl.toString());
		}

		ContentInfo contentInfo = folder.getContentInfo();

		if (contentInfo == null) {
			logger.error("No Content Mapping found");
			throw new RuntimeException("No Content Mapping found");
		}

		String davURIStr = contentInfo.getRoot();
		String contentPath = contentInfo.getPath();

		// Remove the last part of the DAV URI if current root URI doesn't point
		// to folder
		PathUrl clonedPathUrl = (PathUrl) folderPathUrl.clone();
		clonedPathUrl.setType(null);

		if (!(clonedPathUrl.getAbsolutePath().equals(contentPath))) {
			int index = davURIStr.lastIndexOf('/');
			davURIStr = davURIStr.substring(0, index);
		}
		return davURIStr;
	}

	/**
	 * Create ContentInterface instance for DAV content management.
	 *
	 * @param dto
	 *            Data transfer object containing filename
	 * @param dav
	 *            The DAV repository interface for this operation
	 * @return An instance of MetadataInterface usable for DAV operations.
	 */
	private ContentInterface createContentMetadata(ContentDTO dto, DAVRepositoryInterface dav) {
		String fileName = dto.getFileName();
		MetadataInterface mi = null;

		try {
			// The id has the form path/fileName/item. Any failure is rethrown with its cause.
			mi = dav.newMetadata(getRepositoryId(dto), fileName, "item");
		} catch (Exception e) {
			throw new RuntimeException("Unable to obtain metadata interface.", e);
		}

		// Callers rely on content operations, so any other metadata type is rejected.
		if (!(mi instanceof ContentInterface)) {
			throw new RuntimeException("New metadata item does not implement ContentInterface; " + "operation failed.");
		}

		return (ContentInterface) mi;
	}

	/**
	 * Obtains the ContentInterface instance for DAV content management,
	 * optionally forcing a refresh of the metadata.
	 *
	 * @param dto
	 *            Data transfer object containing filename
	 * @param dav
	 *            The DAV repository interface for this operation
	 * @param forceRefresh
	 *            True to force refresh on getting metadata
	 * @return An instance of MetadataInterface usable for DAV operations.
	 * @throws DAVContentException
	 *             In the case the object does not exist or cannot be fetched
	 */
	private ContentInterface getContentMetadata(ContentDTO dto, DAVRepositoryInterface dav, boolean forceRefresh)
			throws DAVContentException {
		String reposId = getRepositoryId(dto);
		MetadataInterface mi = null;

		try {
			// Every fetch failure is only logged, so a server error and a missing item both
			// surface as DAVContentException.
			mi = dav.fetch(reposId, forceRefresh);
		} catch (Exception e) {
			// Fetch errors are only logged; a missing item is reported below
			logger.error("Error fetching content from DAV repository: " + e.getMessage());
		}

		if (mi == null) {
			logger.warn("Missing or null metadata for item '" + reposId + "'; item may not exist in DAV.");
			throw new DAVContentException(
					"Missing or null metadata for item '" + reposId + "', " + "possibly item does not exist");
		}

		// A folder at an item's id is a type mismatch and throws RuntimeException, not
		// DAVContentException.
		if (!(mi instanceof ContentInterface)) {
			logger.error("Metadata for DAV item does not implement ContentInterface; " + "operation failed.");
			throw new RuntimeException("Metadata for DAV item does not implement ContentInterface.");
		}

		return (ContentInterface) mi;
	}

	/**
	 * Returns the FolderInterface for this DAV folder, always forcing a
	 * refresh of the metadata.
	 *
	 * @param content
	 *            Data transfer object containing the folder path
	 * @param dav
	 *            The DAV repository service interface
	 * @return A folder interface for this DAV folder
	 * @throws DAVContentException
	 *             Exception thrown in the case that the folder does not exist
	 *             or cannot be fetched
	 */
	private FolderInterface getFolderMetadata(ContentDTO content, DAVRepositoryInterface dav)
			throws DAVContentException {
		String reposId = getRepositoryFolderId(content);
		MetadataInterface mi = null;

		try {
			// Always fetched with refresh, so folder checks see the current server state. Fetch
			// errors fall through to the null check below.
			mi = dav.fetch(reposId, true);
		} catch (ServiceException se) {
			// Only log it; a missing folder is reported below
			logger.error("Error fetching folder metadata from DAV repository: " + se.getMessage());
		} catch (RemoteException re) {
			// Only log it; a missing folder is reported below
			logger.error("Error fetching folder metadata from DAV repository: " + re.getMessage());
		}

		if (mi == null) {
			logger.warn("Missing or null metadata for folder '" + reposId + "'; folder may not exist in DAV.");
			throw new DAVContentException("Missing or null metadata for folder metadata in DAV.");
		}

		// Any non-folder metadata is rejected, so callers can always cast to FolderInterface.
		if (!(mi instanceof FolderInterface)) {
			logger.error("Metadata for DAV folder does not implement FolderInterface; " + "operation failed.");
			throw new RuntimeException("Metadata for DAV folder does not implement ContentInterface.");
		}

		return (FolderInterface) mi;
	}

	/**
	 * Makes each missing DAV folder along the path.
	 *
	 * @param davRepos
	 *            The DAV repository interface
	 * @param dto
	 *            Data transfer object containing folder path
	 * @return The DAV folder metadata deepest folder in the path is returned.
	 */
	private FolderInterface makeDAVFolders(DAVRepositoryInterface davRepos, ContentDTO dto) {
		try {
			String contentPath = trimPath(dto.getPath());
			// Without a root folder nothing can be created, so this fails at once.
			FolderInterface fi = davRepos.getRootFolder("/");

			if (fi == null) {
				// DAV server isn't correctly set up
				throw new RuntimeException("Failed to get DAV root folder, check DAV setup.");
			}

			// Refreshed before the walk so subfolders created by other sessions are found and not
			// created again.
			fi.refresh();

			int i = 0;
			int j = 0;

			// This walks the trimmed path one segment at a time, creating each missing folder. For
			// "a/b/c" it visits "a", "b" and "c", and any folder it creates gets the id
			// "a/folder", "a/b/folder" or "a/b/c/folder".
			do {
				// Use this pattern since contentPath should not have leading
				// or trailing slash
				j = contentPath.indexOf("/", i);
				String folder = (j < 0 ? contentPath.substring(i) : contentPath.substring(i, j));

				FolderInterface sf = fi.getSubfolder(folder);

				// Only missing segments are created. Existing folders along the path are reused
				// unchanged.
				if (sf == null) {
					String folderPath = (j < 0 ? contentPath : contentPath.substring(0, j));
					sf = (FolderInterface) davRepos.newMetadata(folderPath + "/" + "folder", "",
							"folder");

					davRepos.addEntity(sf);

					if (sf == null) {
						throw new RuntimeException("Failed to create folder in DAV.  Check DAV or common services.");
					}
				}

				// Skips past the separator. When j is -1 this sets i to 0, but the loop ends on
				// the same pass, so the value is never used.
				i = j + "/".length();
				fi = sf;
				// Refreshed so the next getSubfolder lookup sees children created on earlier
				// passes.
				fi.refresh();
			} while (j >= 0);

			return fi;
		} catch (ServiceException se) {
			throw new RuntimeException("Failed to create folders in DAV: " + se.getMessage(), se);
		} catch (RemoteException re) {
			throw new RuntimeException("Failed to create folders in DAV: " + re.getMessage(), re);
		}
	}

	/**
	 * Provides a new folder path given a new name.
	 *
	 * @param folder
	 *            The folder's path
	 * @param newName
	 *            The new folder name
	 * @return The path of the renamed (i.e. new) folder
	 */
	private String getNewFolder(String folder, String newName) {
		int index = folder.lastIndexOf('/');

		if (index <= 0) {
			throw new RuntimeException("Invalid Folder: " + folder);
		}

		folder = folder.substring(0, index + 1);

		return folder + newName;
	}

	/**
	 * Assembles the folder path from the ContentDTO object.
	 *
	 * @param content
	 *            The ContentDTO to analyze and pull information from
	 * @return A string containing the repository ID for this DAV folder
	 */
	private String getRepositoryFolderId(ContentDTO content) {
		String contentPath = trimPath(content.getPath());
		String fileName = content.getFileName();

		// An empty or null file name names the path itself. For example, path "/a/b/" gives
		// "a/b/folder", and with file name "c" it gives "a/b/c/folder".
		if ((fileName == null) || (fileName.length() == 0)) {
			return contentPath + "/" + "folder";
		}
		return contentPath + "/" + fileName + "/" + "folder";
	}

	/**
	 * Assembles the ID for the repository.
	 *
	 * @param content
	 *            The content dto to analyze for path and filename
	 * @return Assembled repository ID
	 */
	private String getRepositoryId(ContentDTO content) {
		String contentPath = trimPath(content.getPath());
		String fileName = content.getFileName();

		// Path "/a/b/" with file name "doc.xml" gives "a/b/doc.xml/item".
		return contentPath + "/" + fileName + "/" + "item";
	}

	/**
	 * Trims off all leading and trailing slashes in the path.
	 *
	 * @param path
	 *            Path to trim
	 * @return Trimmed path if starts with and/or ends with slash
	 */
	private String trimPath(String path) {
		// All repeated slashes are removed at each end. "//a/b//" becomes "a/b", and "/" becomes
		// the empty string. A null path throws NullPointerException.
		while (path.startsWith("/")) {
			path = path.substring("/".length());
		}

		while (path.endsWith("/")) {
			path = path.substring(0, path.length() - "/".length());
		}

		return path;
	}
}

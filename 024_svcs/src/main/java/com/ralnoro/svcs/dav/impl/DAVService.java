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
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;

/**
 * Implementation of the DAVService
 */
@Publishable
@Service
public class DAVService implements DAVServiceInterface
{

	/**
	 * Every public operation first checks the caller's permission in the metadata server with the
	 * local user's context, then does the DAV work through metadataUser. The *WithContext variants
	 * also remove the caller's ticket, but only after the DAV work succeeds; when an exception is
	 * thrown, the ticket stays.
	 */
	private static final Logger logger = Logger.getLogger(DAVService.class);

	private InformationServiceInterface infoService;
	/**
	 * All DAV repository work and the content-root lookup run as this user after the caller's
	 * permission has been checked.
	 */
	private UserContextInterface metadataUser;
	private UserSessionFactory userSessionFactory;

	@Autowired
	public void setUserSessionFactory(final UserSessionFactory userSessionFactory)
	{
		this.userSessionFactory = userSessionFactory;
	}

	@Autowired
	public void setInformationService(final InformationServiceInterface informationService)
	{
		this.infoService = informationService;
	}

	@Autowired
	public void setMetadataUser(@Qualifier("metadataUser") final UserContextInterface user)
	{
		this.metadataUser = user;
	}

	@Override
	public void createItemWithContext(final String objectPath, final byte[] content,
			final boolean destroyContext)
	{
		final ContentDTO dto = new ContentDTO();
		final String davURIStr = isAuthorized(getUserContext(), objectPath, false, "WriteMemberMetadata", true, dto);
		dto.setContents(content);
		this.createItem(dto, metadataUser, davURIStr, destroyContext);
	}

	@Override
	public void createItem(final String objectPath, final byte[] content)
	{
		createItemWithContext(objectPath, content, false);
	}

	/**
	 * Create a new item in DAV repository.
	 *
	 * @param dto payload
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param davURIStr actual URI
	 * @param destroyContext WIP context removal
	 */
	private void createItem(final ContentDTO dto, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext)
	{
		final DAVRepositoryInterface davRepos = this.getDAVService(userContext, davURIStr);
		// Parent folders must exist before the item is added, so missing ones are created first.
		makeDAVFolders(davRepos, dto);
		final ContentInterface ci = this.createContentMetadata(dto, davRepos);
		try
		{
			// Contents are set before addEntity, so the entity is created with its data in one
			// step.
			ci.setContentFromBytes(dto.getContents());
			davRepos.addEntity(ci);
		}
		catch (final ServiceException se)
		{
			logger.error("Services error creating item in DAV: " + se.getMessage());
			throw new RuntimeException("Failed to create entity in DAV", se);
		}
		catch (final RemoteException re)
		{
			logger.error("Remote error creating item in DAV: " + re.getMessage());
			throw new RuntimeException("Failed to create entity in DAV", re);
		}

		// Destroy the wip context
		if (destroyContext)
		{
			destroyCurrentContext();
		}
	}

	@Override
	public void updateItem(final String objectPath, final byte[] content) throws DAVContentException
	{
		updateItemWithContext(objectPath, content, false);
	}

	@Override
	public void updateItemWithContext(final String objectPath, final byte[] content,
			final boolean destroyContext) throws DAVContentException
	{
		final ContentDTO dto = new ContentDTO();
		final String davURIStr = isAuthorized(getUserContext(), objectPath, false, "WriteMetadata", false, dto);
		dto.setContents(content);
		this.updateItem(dto, metadataUser, davURIStr, destroyContext);
	}

	/**
	 * Updates an existing item with the contents of dto.
	 *
	 * @param dto payload
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param davURIStr actual URI
	 * @param destroyContext WIP context removal
	 * @throws DAVContentException when error occurs
	 */
	private void updateItem(final ContentDTO dto, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext) throws DAVContentException
	{
		final DAVRepositoryInterface davRepos = this.getDAVService(userContext, davURIStr);
		// forceRefresh is true, so the update acts on current metadata. A missing item ends in
		// DAVContentException.
		final ContentInterface ci = this.getContentMetadata(dto, davRepos, true);
		try
		{
			ci.setContentFromBytes(dto.getContents());
			ci.update();
		}
		catch (final ServiceException se)
		{
			logger.error("Services error updating item in DAV: " + se.getMessage());
			throw new RuntimeException("Failed to update entity in DAV", se);
		}
		catch (final RemoteException re)
		{
			logger.error("Remote error updating item in DAV: " + re.getMessage());
			throw new RuntimeException("Failed to update entity in DAV", re);
		}

		// Destroy the wip context
		if (destroyContext)
		{
			destroyCurrentContext();
		}

	}

	@Override
	public void renameItem(final String objectPath, final String newName) throws DAVContentException
	{
		renameItemWithContext(objectPath, newName, false);
	}

	@Override
	public void renameItemWithContext(final String objectPath, final String newName,
			final boolean destroyContext) throws DAVContentException
	{

		final ContentDTO dto = new ContentDTO();
		// Rename needs WriteMetadata on the item itself, not on its parent.
		final String davURIStr = isAuthorized(getUserContext(), objectPath, false, "WriteMetadata", false, dto);
		this.renameItem(dto, newName, metadataUser, davURIStr, destroyContext);
	}

	/**
	 * Renames the file in dto with the given newName.
	 *
	 * @param dto payload
	 * @param newName target name
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param davURIStr actual URI
	 * @param destroyContext WIP context removal
	 * @throws DAVContentException when error occurs
	 */
	private void renameItem(final ContentDTO dto, final String newName, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext) throws DAVContentException
	{
		try
		{
			final DAVRepositoryInterface davRepos = this.getDAVService(userContext, davURIStr);
			ContentInterface ci = this.getContentMetadata(dto, davRepos, true);
			// The copy comes before the delete, so a failed copy throws before anything is removed
			// and the original stays in place.
			ci.copyTo(null, newName);

			// Need to get new, refreshed metadata
			ci = this.createContentMetadata(dto, davRepos);
			// The metadata built from the unchanged dto still names the old id, so this removes
			// the original after the copy exists.
			ci.delete();
		}
		catch (final ServiceException se)
		{
			logger.error("Services error renaming item in DAV: " + se.getMessage());
			throw new RuntimeException("Failed to rename entity in DAV", se);
		}
		catch (final RemoteException re)
		{
			logger.error("Remote error renaming item in DAV: " + re.getMessage());
			throw new RuntimeException("Failed to rename entity in DAV", re);
		}

		// Destroy the wip context
		if (destroyContext)
		{
			destroyCurrentContext();
		}

	}

	@Override
	public void deleteItem(final String objectPath) throws DAVContentException
	{
		deleteItemWithContext(objectPath, false);
	}

	@Override
	public void deleteItemWithContext(final String objectPath, final boolean destroyContext)
			throws DAVContentException
	{
		final ContentDTO dto = new ContentDTO();
		// Delete needs WriteMetadata on the item itself.
		final String davURIStr = isAuthorized(getUserContext(), objectPath, false, "WriteMetadata", false, dto);
		this.deleteItem(dto, metadataUser, davURIStr, destroyContext);
	}

	/**
	 * Delete an item from the DAV repository.
	 *
	 * @param dto payload
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param davURIStr actual URI
	 * @param destroyContext WIP context removal
	 * @throws DAVContentException - if any exception occurs while removing the DAV Content
	 */
	private void deleteItem(final ContentDTO dto, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext) throws DAVContentException
	{
		try
		{
			final DAVRepositoryInterface davRepos = this.getDAVService(userContext, davURIStr);
			// A missing item ends in DAVContentException before anything is deleted.
			final ContentInterface ci = this.getContentMetadata(dto, davRepos, true);
			ci.delete();
		}
		catch (final ServiceException se)
		{
			logger.error("Services error removing DAV content: " + se.getMessage());
			throw new RuntimeException("Failed to remove DAV content.", se);
		}
		catch (final RemoteException re)
		{
			logger.error("Remote error removing DAV content: " + re.getMessage());
			throw new RuntimeException("Failed to remove DAV content.", re);
		}

		// Destroy the wip context
		if (destroyContext)
		{
			destroyCurrentContext();
		}

	}

	@Override
	public byte[] getItem(final String objectPath) throws DAVContentException
	{
		// All four public getItem variants pass forceRefresh true, so every read fetches again.
		return getItem(objectPath, true, false);
	}

	@Override
	public byte[] getItemWithContext(final String objectPath, final boolean destroyContext)
			throws DAVContentException
	{
		return getItem(objectPath, true, destroyContext);
	}

	@Override
	public byte[] getItemForceRefresh(final String objectPath) throws DAVContentException
	{
		return getItem(objectPath, true, false);
	}

	@Override
	public byte[] getItemForceRefreshWithContext(final String objectPath, final boolean destroyContext)
			throws DAVContentException
	{
		return getItem(objectPath, true, destroyContext);
	}

	/**
	 * Return contents of file at path. Consumer can use returned contents to do
	 * any number of things (e.g. return UI content using http, etc).
	 *
	 * @param objectPath path of the object
	 * @param forceRefresh whether to force refresh when fetching from the repository
	 * @param destroyContext WIP context removal
	 * @return byte[] file contents represented as a byte array.
	 * @throws DAVContentException
	 */
	private byte[] getItem(final String objectPath, final boolean forceRefresh, final boolean destroyContext)
			throws DAVContentException
	{

		// construct a dto and use it to determine the repository id needed for a fetch
		ContentDTO dto = new ContentDTO();
		// The item path is checked for ReadMetadata on the object itself, not on its parent.
		final String davURIStr = isAuthorized(getUserContext(), objectPath, false, "ReadMetadata", false, dto);
		dto = this.getItem(dto, forceRefresh, metadataUser, davURIStr);
		final byte[] contents = dto.getContents();

		if (destroyContext)
		{
			destroyCurrentContext();
		}

		return contents;
	}

	/**
	 * Returns the contents of the file described in dto.
	 *
	 * @param dto payload
	 * @param forceRefresh - whether to force refresh when fetching from the repository
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param davURIStr actual URI
	 * @return payload holding the contents of the requested item
	 * @throws DAVContentException - if any exception occurs when obtaining the contents of the requested DAV item
	 */
	private ContentDTO getItem(final ContentDTO dto, final boolean forceRefresh, final UserContextInterface userContext,
			final String davURIStr) throws DAVContentException
	{
		final DAVRepositoryInterface davRepos = this.getDAVService(userContext, davURIStr);

		final ContentInterface ci = this.getContentMetadata(dto, davRepos, forceRefresh);

		try
		{
			dto.setContents(ci.getContentAsBytes());
			return dto;
		}
		catch (final RemoteException re)
		{
			logger.error("Remote error obtaining entity from DAV: " + re.getMessage());
			throw new DAVContentException("Failed to get entity from DAV", re);
		}
	}

	@Override
	public void createFolder(final String objectPath)
	{
		createFolderWithContext(objectPath, false);
	}

	@Override
	public void createFolderWithContext(final String objectPath, final boolean destroyContext)
	{
		final ContentDTO dto = new ContentDTO();
		// The folder path is checked for WriteMemberMetadata on its parent, since the folder
		// itself is new.
		final String davURIStr = isAuthorized(getUserContext(), objectPath, true, "WriteMemberMetadata", true, dto);
		this.createFolder(dto, metadataUser, davURIStr, destroyContext);
	}

	/**
	 * Create a folder in the DAV repository..
	 *
	 * @param content payload
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param davURIStr actual URI
	 * @param destroyContext WIP context removal
	 */
	private void createFolder(final ContentDTO content, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext)
	{
		final DAVRepositoryInterface dav = this.getDAVService(userContext, davURIStr);
		// The target folder is the last component of the dto path, so this creates it along with
		// any missing ancestors.
		makeDAVFolders(dav, content);

		if (destroyContext)
		{
			destroyCurrentContext();
		}

	}

	@Override
	public void renameFolder(final String objectPath, final String newName) throws DAVContentException
	{
		renameFolderWithContext(objectPath, newName, false);
	}

	@Override
	public void renameFolderWithContext(final String objectPath, final String newName,
			final boolean destroyContext) throws DAVContentException
	{
		final ContentDTO dto = new ContentDTO();
		// The folder path is checked for WriteMetadata on the folder itself.
		final String davURIStr = isAuthorized(getUserContext(), objectPath, true, "WriteMetadata", false, dto);
		this.renameFolder(dto, newName, metadataUser, davURIStr, destroyContext);
	}

	/**
	 * Rename the folder referenced in dto to newName.
	 *
	 * @param dto payload
	 * @param newName target name
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param davURIStr actual URI
	 * @param destroyContext WIP context removal
	 * @throws DAVContentException
	 */
	private void renameFolder(final ContentDTO dto, final String newName, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext) throws DAVContentException
	{
		try
		{
			// Checked before getRepositoryFolderId, whose trimPath would throw
			// NullPointerException on a null path.
			if (dto.getPath() == null)
			{
				throw new DAVContentException("DAV content path is null.");
			}
			// get the DAV repository and folder metadata for this folder
			final DAVRepositoryInterface dav = this.getDAVService(userContext, davURIStr);

			final FolderInterface fi = this.getFolderMetadata(dto, dav);

			// rename by moving the folder into its own parent under the new name
			dav.moveTo((DAVEntityInterface) fi.getRepositoryEntity(),
					(DAVFolderInterface) (fi.getParent().getRepositoryEntity()), newName);
		}
		catch (final ServiceException se)
		{
			logger.error("Services error renaming DAV folder: " + se.getMessage());
			throw new RuntimeException("Error renaming DAV folder", se);
		}
		catch (final RemoteException re)
		{
			logger.error("Remote error renaming DAV folder: " + re.getMessage());
			throw new RuntimeException("Error renaming DAV folder", re);
		}

		// Destroy the wip context
		if (destroyContext)
		{
			destroyCurrentContext();
		}

	}

	@Override
	public void deleteFolder(final String objectPath) throws DAVContentException
	{
		deleteFolderWithContext(objectPath, false);
	}

	@Override
	public void deleteFolderWithContext(final String objectPath, boolean destroyContext)
			throws DAVContentException
	{
		final ContentDTO dto = new ContentDTO();
		final String davURIStr = isAuthorized(getUserContext(), objectPath, true, "WriteMetadata", false, dto);
		this.deleteFolder(dto, metadataUser, davURIStr, destroyContext);
	}

	/**
	 * Delete folder in payload.
	 *
	 * @param content payload
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param davURIStr actual URI
	 * @param destroyContext WIP context removal
	 * @throws DAVContentException
	 */
	private void deleteFolder(final ContentDTO content, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext) throws DAVContentException
	{
		if (content.getPath() == null)
		{
			throw new DAVContentException("DAV content path is null.");
		}

		// get the DAV repository and folder metadata for this folder
		final DAVRepositoryInterface dav = this.getDAVService(userContext, davURIStr);
		final FolderInterface fi = this.getFolderMetadata(content, dav);

		try
		{
			// delete folder specified by this metadata
			fi.delete();
		}
		catch (final ServiceException se)
		{
			logger.error("Services error deleting DAV folder and/or items in DAV folder: " + se.getMessage());
			throw new RuntimeException("Error deleting DAV folder and/or items in DAV folder.", se);
		}
		catch (final RemoteException re)
		{
			logger.error("Remote error deleting DAV folder and/or items in DAV folder: " + re.getMessage());
			throw new RuntimeException("Error deleting DAV folder and/or items in DAV folder.", re);
		}

		// Destroy the wip context
		if (destroyContext)
		{
			destroyCurrentContext();
		}

	}

	@Override
	public long getFolderSize(final String objectPath) throws DAVContentException
	{
		return getFolderSizeWithContext(objectPath, false);
	}

	@Override
	public long getFolderSizeWithContext(final String objectPath, final boolean destroyContext)
			throws DAVContentException
	{
		final ContentDTO dto = new ContentDTO();
		// The folder path is checked for ReadMetadata without returnNull, so a missing folder
		// throws.
		final String davURIStr = isAuthorized(getUserContext(), objectPath, true, "ReadMetadata", false, dto);
		return this.getFolderSize(dto, metadataUser, davURIStr, destroyContext);
	}

	/**
	 * Returns the size of the folder in dto.
	 *
	 * @param content payload
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param destroyContext WIP context removal
	 * @return size of folder in bytes
	 * @throws DAVContentException
	 */
	private long getFolderSize(final ContentDTO content, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext) throws DAVContentException
	{
		// get the DAV service for this content
		final DAVRepositoryInterface dav = this.getDAVService(userContext, davURIStr);

		// get the DAV folder metadata for this content
		final FolderInterface fi = this.getFolderMetadata(content, dav);

		// iterate through each item and obtain the size attribute
		long size = 0;
		try
		{
			// get the items in this folder
			final List items = fi.getItems();

			// loop through the items to obtain the sizes and add them to "size"
			Iterator it = items.iterator();
			while (it.hasNext())
			{
				// get the metadata reference
				final MetadataInterface meta = (MetadataInterface) it.next();

				// get the dav entity to obtain the getcontentlength attribute
				final DAVEntityInterface dei = (DAVEntityInterface) meta.getRepositoryEntity();

				// pull the size attribute and add it to size
				final String sizeStr = dei.getAttribute("{DAV:}getcontentlength");
				// Items without a content length, or with a non-numeric one, add nothing instead
				// of failing the whole sum.
				if (sizeStr != null)
				{
					try
					{
						size += Long.parseLong(sizeStr);
					}
					catch (final NumberFormatException nfe)
					{
						// do nothing since we ignore errors and keep going
					}
				}
			}
		}
		catch (final ServiceException se)
		{
			logger.error("Services error obtaining DAV folder size: " + se.getMessage());
			throw new RuntimeException("Error obtaining DAV folder size", se);
		}
		catch (final RemoteException re)
		{
			logger.error("Remote error obtaining DAV folder size: " + re.getMessage());
			throw new RuntimeException("Error obtaining DAV folder size.", re);
		}

		// Destroy the wip context
		if (destroyContext)
		{
			destroyCurrentContext();
		}

		return size;
	}

	@Override
	public boolean itemExistsWithContext(final String objectPath, final boolean destroyContext)
	{
		final ContentDTO dto = new ContentDTO();
		// returnNull is set so a path with no metadata object yields false instead of an
		// exception.
		final String davURIStr = isAuthorized(getUserContext(), objectPath, false, "ReadMetadata", false, true, dto);
		if (davURIStr == null)
		{
			// isAuthorized returned null, so the file does not exist
			logger.info("Object not found in metadata server");
			if (destroyContext)
			{
				destroyCurrentContext();
			}

			return false;
		}
		// A metadata object can exist while the DAV item is missing. This second check looks in
		// DAV.
		return itemExists(dto, metadataUser, davURIStr, destroyContext);

	}

	@Override
	public boolean itemExists(final String objectPath)
	{
		return itemExistsWithContext(objectPath, false);
	}

	/**
	 * Predicate which indicates if the item exists.
	 *
	 * @param content payload
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param destroyContext WIP context removal
	 * @return boolean - whether item exists in DAV
	 */
	private boolean itemExists(final ContentDTO content, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext)
	{
		// get the DAV repository
		final DAVRepositoryInterface dav = this.getDAVService(userContext, davURIStr);

		try
		{
			this.getContentMetadata(content, dav, true);
		}
		catch (final DAVContentException dce)
		{
			if (destroyContext)
			{
				destroyCurrentContext();
			}

			return false;
		}
		if (destroyContext)
		{
			destroyCurrentContext();
		}

		return true;
	}

	@Override
	public boolean folderExists(final String objectPath)
	{
		return folderExistsWithContext(objectPath, false);
	}

	@Override
	public boolean folderExistsWithContext(final String objectPath, final boolean destroyContext)
	{
		final ContentDTO dto = new ContentDTO();
		// returnNull is set so a missing folder yields false instead of an exception.
		final String davURIStr = isAuthorized(getUserContext(), objectPath, true, "ReadMetadata", false, true, dto);
		if (davURIStr == null)
		{
			// isAuthorized returned null, so the file does not exist
			logger.info("Object not found in metadata server");

			// Destroy the wip context
			if (destroyContext)
			{
				try
				{
					// This branch removes the caller's ticket, as the other paths do. If that
					// fails, it logs a warning and still answers false.
					destroyCurrentContext();
				}
				catch (final Exception rmtEx)
				{
					logger.warn("Could not destroy destroyContext session. Error is: " + rmtEx.getMessage());
					return false;
				}
			}

			return false;
		}
		return folderExists(dto, metadataUser, davURIStr, destroyContext);

	}

	/**
	 * Predicate which indicates if the folder exists.
	 *
	 * @param content payload
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param davURIStr actual URI
	 * @param destroyContext WIP context removal
	 *
	 * @return boolean - whether specified folder exists in DAV
	 */
	private boolean folderExists(final ContentDTO content, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext)
	{
		// get the DAV repository
		final DAVRepositoryInterface dav = this.getDAVService(userContext, davURIStr);

		try
		{
			this.getFolderMetadata(content, dav);
		}
		catch (final DAVContentException dce)
		{
			// Destroy the wip context
			if (destroyContext)
			{
				destroyCurrentContext();
			}

			return false;
		}

		// Destroy the wip context
		if (destroyContext)
		{
			destroyCurrentContext();
		}

		return true;
	}

	@Override
	public boolean folderEmpty(final String objectPath) throws DAVContentException
	{
		return folderEmptyWithContext(objectPath, false);
	}

	@Override
	public boolean folderEmptyWithContext(final String objectPath, final boolean destroyContext)
			throws DAVContentException
	{

		final ContentDTO dto = new ContentDTO();
		final String davURIStr = isAuthorized(getUserContext(), objectPath, true, "ReadMetadata", false, true, dto);
		if (davURIStr == null)
		{
			// isAuthorized returned null, so the file does not exist
			logger.info("Object not found in metadata server");

			// Destroy the wip context
			if (destroyContext)
			{
				try
				{
					// Same as in folderExistsWithContext: the caller's ticket is removed,
					// and a failure still yields false.
					destroyCurrentContext();
				}
				catch (final Exception rmtEx)
				{
					logger.warn("Could not destroy destroyContext session. Error is: " + rmtEx.getMessage());
					return false;
				}
			}

			return false;
		}
		return folderEmpty(dto, metadataUser, davURIStr, destroyContext);

	}

	/**
	 * Predicate which indicates if the folder for a given type is empty.
	 *
	 * @param content payload
	 * @param userContext authorized user context, credentials and repository endpoints
	 * @param davURIStr actual URI
	 * @param destroyContext WIP context removal
	 * @return boolean - whether specified folder is empty
	 */
	private boolean folderEmpty(final ContentDTO content, final UserContextInterface userContext,
			final String davURIStr, final boolean destroyContext) throws DAVContentException
	{
		// get the DAV service for this content
		final DAVRepositoryInterface dav = this.getDAVService(userContext, davURIStr);

		// get the DAV folder metadata for this content
		final FolderInterface fi = this.getFolderMetadata(content, dav);

		try
		{
			// get the items in this folder to determine if it's empty
			final boolean isEmpty = fi.getItems().isEmpty() && fi.getSubfolders().isEmpty();

			// Destroy the wip context
			if (destroyContext)
			{
				destroyCurrentContext();
			}

			return isEmpty;
		}
		catch (final ServiceException se)
		{
			logger.error("Services error obtaining DAV folder contents: " + se.getMessage());
			throw new RuntimeException("Error obtaining DAV folder contents", se);
		}
		catch (final RemoteException re)
		{
			logger.error("Remote error obtaining DAV folder contents: " + re.getMessage());
			throw new RuntimeException("Error obtaining DAV folder contents.", re);
		}
	}

	/**
	 * Gets an instance of a DAVRepositoryInterface that can be used for adding
	 * and removing content from the DAV repository.
	 *
	 * @return DAVRepositoryInterface the DAV repository
	 */
	private DAVRepositoryInterface getDAVService(final UserContextInterface userContext)
	{
		RepositoryInterface repos = null;
		try
		{
			// get the repositories registered with the user context
			final List userRepositories = userContext.getRepositories();

			// loop to find the dav repository
			DAVRepositoryInterface davRepos = null;
			// The first DAV repository on the user context wins, with no base check. This overload
			// serves only as the fallback source of host and port settings.
			for (final Iterator it = userRepositories.iterator(); it.hasNext();)
			{
				final RepositoryInterface possibleDavRepos = (RepositoryInterface) it.next();
				if (possibleDavRepos instanceof DAVRepositoryInterface)
				{
					davRepos = (DAVRepositoryInterface) possibleDavRepos;
					break;
				}
			}

			if (davRepos == null)
			{
				// loop to find the repos def that has the value "dav" in the protocol
				// If we find it, use the connect(UserContextInterface, RepositoryDef) call
				// specifying the found reposDef
				RepositoryDef davReposDef = null;
				final List reposDefList = infoService.getReposDefs();
				for (final Iterator reposDefIter = reposDefList.iterator(); reposDefIter.hasNext();)
				{
					final RepositoryDef reposDef = (RepositoryDef) reposDefIter.next();
					if (logger.isDebugEnabled())
					{
						logger.debug("reposDef name:" + reposDef.getName() + " host:" + reposDef.getHost() + " port:" + reposDef.getPort()
								+ " domain:" + reposDef.getDomain() + " protocol:" + reposDef.getProtocol());
					}
					// The first definition whose protocol is exactly "dav" is used. The comparison
					// is case-sensitive.
					if ("dav".equals(reposDef.getProtocol()))
					{
						davReposDef = reposDef;
						break;

					}
				}

				// check to see if we found a repos def
				if (davReposDef != null)
				{
					repos = (RepositoryInterface) infoService.connect(userContext, davReposDef);
					if (repos == null)
					{
						throw new SASServicesException("Failed to connect to DAV server" + davReposDef);
					}
					if (repos instanceof DAVRepositoryInterface)
					{
						davRepos = (DAVRepositoryInterface) repos;
					}
					else
					{
						throw new SASServicesException("Failed to get a proper DAV service handle");
					}
				}
				else
				{
					throw new RuntimeException("DAV service not found");
				}
			}

			return davRepos;
		}
		catch (final SASServicesException sse)
		{
			throw new RuntimeException(sse);
		}
		catch (final ServiceException se)
		{
			throw new RuntimeException("Failed to get DAV service due to ServiceException", se);
		}
		catch (final RemoteException re)
		{
			throw new RuntimeException("Failed to get DAV service due to RemoteException", re);
		}

	}

	/**
	 * Gets an instance of a DAVRepositoryInterface that can be used for adding
	 * and removing content from the DAV repository.
	 *
	 * @return DAVRepositoryInterface the DAV repository whose base matches the given URI
	 */
	private DAVRepositoryInterface getDAVService(final UserContextInterface userContext, final String davURIStr)
	{
		RepositoryInterface repos = null;
		try
		{
			// Strip off the scheme name and host from the davURIStr
			final int index = davURIStr.indexOf("//");
			final int indexPath = davURIStr.indexOf('/', index + 2);
			final String davBase = davURIStr.substring(indexPath);

			// get the repositories registered with the user context
			final List userRepositories = userContext.getRepositories();

			// loop to find the dav repository
			DAVRepositoryInterface davRepos = null;
			for (final Iterator it = userRepositories.iterator(); it.hasNext();)
			{
				final RepositoryInterface possibleDavRepos = (RepositoryInterface) it.next();
				// Matching on base picks the repository for this content root when the user
				// context holds several DAV repositories.
				if (possibleDavRepos instanceof DAVRepositoryInterface && ((DAVRepositoryInterface) possibleDavRepos).getBase().equals(davBase))
				{
					davRepos = (DAVRepositoryInterface) possibleDavRepos;
					break;
				}
			}

			if (davRepos == null)
			{
				// loop to find the repos def that has the value "dav" in the protocol
				// If we find it, use the connect(UserContextInterface, RepositoryDef) call
				// specifying the found reposDef
				RepositoryDef davReposDef = null;
				final List reposDefList = infoService.getReposDefs();
				for (final Iterator reposDefIter = reposDefList.iterator(); reposDefIter.hasNext();)
				{
					final RepositoryDef reposDef = (RepositoryDef) reposDefIter.next();
					if (logger.isDebugEnabled())
					{
						logger.debug("reposDef name:" + reposDef.getName() + " host:" + reposDef.getHost() + " port:" + reposDef.getPort()
								+ " domain:" + reposDef.getDomain() + " protocol:" + reposDef.getProtocol());
					}
					if ("dav".equals(reposDef.getProtocol()) && reposDef.getBase().equals(davBase))
					{
						davReposDef = reposDef;
						break;
					}
				}

				// check to see if we found a repos def; otherwise derive one from any DAV repository
				if (davReposDef == null)
				{
					final DAVRepositoryInterface defaultRepos = getDAVService(userContext);
					davReposDef = new RepositoryDef(defaultRepos.getHost(), String.valueOf(defaultRepos.getPort()),
							defaultRepos.getDomain(), davBase, "dav");
					davReposDef.setIsSecure(defaultRepos.getHttps());
				}

				// A null result and a non-DAV repository are both turned into RuntimeExceptions by
				// the catch below.
				repos = (RepositoryInterface) infoService.connect(userContext, davReposDef);
				if (repos == null)
				{
					throw new SASServicesException("Failed to connect to DAV server" + davReposDef);
				}
				if (repos instanceof DAVRepositoryInterface)
				{
					davRepos = (DAVRepositoryInterface) repos;
				}
				else
				{
					throw new SASServicesException("Failed to get a proper DAV service handle");
				}
			}

			return davRepos;
		}
		catch (final SASServicesException sse)
		{
			throw new RuntimeException(sse);
		}
		catch (final ServiceException se)
		{
			throw new RuntimeException("Failed to get DAV service due to ServiceException", se);
		}
		catch (final RemoteException re)
		{
			throw new RuntimeException("Failed to get DAV service due to RemoteException", re);
		}

	}

	/**
	 * Gets the UserContextInterface instance.
	 *
	 * @return UserContextInterface
	 */
	private UserContextInterface getUserContext()
	{
		// This user is only used for the permission check in isAuthorized.
		return userSessionFactory.getLocalUser();
	}

	/**
	 * Determine whether the user has the right to perform this action.
	 *
	 * @param path path of the object
	 * @param isFolder whether the object is a folder
	 * @param permission permission to check for
	 * @return DAV uri
	 */
	private String isAuthorized(final UserContextInterface userContext, final String path, final boolean isFolder,
			final String permission, final boolean checkParent, final ContentDTO dto)
	{
		return isAuthorized(userContext, path, isFolder, permission, checkParent, false, dto);
	}

	/**
	 * Determine whether the user has the right to perform this action.
	 *
	 * @param path path of the object
	 * @param isFolder whether the object is a folder
	 * @param permission permission to check for
	 * @param returnNull whether to return null when the metadata object is not found
	 * @return DAV uri
	 */
	private String isAuthorized(final UserContextInterface userContext, final String path, final boolean isFolder,
			final String permission, final boolean checkParent, final boolean returnNull, final ContentDTO dto)
	{
		try
		{
			final String SBIP_PREFIX = "SBIP://";
			final boolean pathIsSbipUrl = path.toUpperCase().startsWith(SBIP_PREFIX) ? true : false;
			final ServerInterface server = userContext.getAuthServer();
			final PathUrl pathUrl = (!pathIsSbipUrl) ? PathUrl.newPathUrlFromAbsolutePath(server, path) : PathUrl.newPathUrlFromExistingUrl(server,
					new PathUrl(path));

			// Verify if the user can perform this operation
			MetadataInterface obj;
			PathUrl checkPermissionPathUrl;
			// Create operations pass checkParent so the permission is tested on the parent,
			// because the object to be created does not exist yet in the metadata server.
			if (!checkParent)
			{
				checkPermissionPathUrl = pathUrl;
			}
			else
			{
				checkPermissionPathUrl = getParentPathUrl(pathUrl);
			}

			// The permission check runs as the calling user, but getDAVUriStr and all later DAV
			// calls use metadataUser. Only this lookup decides whether the caller may act.
			obj = infoService.getObjectByPath(userContext, checkPermissionPathUrl);
			if (obj == null)
			{
				// returnNull only covers a missing object. A found object that fails the
				// permission check still throws, so exists/empty checks never return false for an
				// unauthorized path.
				if (returnNull)
				{
					// The caller would like a null to be returned for the file not found case
					return null;
				}
				logger.error("Object not found in Metadata Server: " + checkPermissionPathUrl.toString());
				throw new RuntimeException("Object not found in Metadata Server: " + checkPermissionPathUrl.toString());
			}

			if (!obj.isAuthorized(permission))
			{
				logger.error("User is not authorized in Metadata Server to perform this operation");
				throw new RuntimeException("User is not authorized in Metadata Server to perform this operation");
			}

			// Compute the DAV URL path
			final PathUrl folderPathUrl = getRootFolderPathUrl(pathUrl);
			final String davURIStr = getDAVUriStr(folderPathUrl);
			final PathUrl clonedPathUrl = (PathUrl) pathUrl.clone();
			// Clearing the type keeps the type suffix out of the absolute path used to build DAV
			// ids.
			clonedPathUrl.setType(null);
			// Folders keep the full path and no file name. For items, setName(null) drops the last
			// component, so the dto path names the containing folder and the file name holds
			// pathUrl's name. getRepositoryId and getRepositoryFolderId depend on this split.
			if (isFolder)
			{
				dto.setPath(clonedPathUrl.getAbsolutePath());
			}
			else
			{
				clonedPathUrl.setName(null);
				dto.setPath(clonedPathUrl.getAbsolutePath());
				dto.setFileName(pathUrl.getName());
			}

			return davURIStr;
		}
		catch (final ServiceException se)
		{
			logger.error("Services error authorizing operation in metadata server: " + se.getMessage());
			throw new RuntimeException("Error authorizing operation in metadata server.", se);
		}
		catch (final RemoteException re)
		{
			logger.error("Remote error authorizing operation in metadata server: " + re.getMessage());
			throw new RuntimeException("Error authorizing operation in metadata server.", re);
		}

	}

	/**
	 * Determine the parent path of the path url.
	 *
	 * @param pathUrl pathUrl object we want the parent for.
	 * @return PathUrl
	 */
	private PathUrl getParentPathUrl(final PathUrl pathUrl)
	{
		// The clone keeps pathUrl unchanged. Setting the name to "/" and clearing the type leave
		// the containing folder, which is then parsed again into a new PathUrl from its string
		// form.
		final PathUrl clonedPathUrl = (PathUrl) pathUrl.clone();
		clonedPathUrl.setName("/");
		clonedPathUrl.setType(null);
		return new PathUrl(clonedPathUrl.toString());
	}

	/**
	 * Determine the parent folder path of the path url.
	 *
	 * @param pathUrl pathUrl object we want the parent folder path for.
	 * @return PathUrl
	 */
	private PathUrl getRootFolderPathUrl(final PathUrl pathUrl)
	{
		final PathUrl clonedPathUrl = (PathUrl) pathUrl.clone();
		clonedPathUrl.setName("/");
		clonedPathUrl.setType(null);
		// Unlike getParentPathUrl, this also clears the path, leaving only the root component.
		clonedPathUrl.setPath(null);
		return new PathUrl(clonedPathUrl.toString());
	}

	/**
	 * Determine the DAV URL based on the folder path.
	 *
	 * @param folderPathUrl path of the root folder in the metadata server
	 * @return the URI string for the DAV repository
	 */
	private String getDAVUriStr(final PathUrl folderPathUrl) throws RemoteException, ServiceException
	{
		// The content root folder is looked up as metadataUser, not as the caller.
		final FolderInterface folder = (FolderInterface) infoService.getObjectByPath(metadataUser, folderPathUrl);
		if (folder == null)
		{
			logger.error("Object not found in Metadata Server: " + folderPathUrl.toString());
			throw new RuntimeException("Object not found in Metadata Server: " + folderPathUrl.toString());
		}
		final ContentInfo contentInfo = folder.getContentInfo();
		if (contentInfo == null)
		{
			logger.error("No Content Mapping found");
			throw new RuntimeException("No Content Mapping found");
		}

		String davURIStr = contentInfo.getRoot();
		final String contentPath = contentInfo.getPath();
		final PathUrl clonedPathUrl = (PathUrl) folderPathUrl.clone();
		clonedPathUrl.setType(null);

		// The folder is not a content root folder. We should extract
		// the base contentRoot URL to which the Path can be appended to form
		// the child URL.
		if (!clonedPathUrl.getAbsolutePath().equals(contentPath))
		{
			final int index = davURIStr.lastIndexOf('/');
			davURIStr = davURIStr.substring(0, index);
		}

		return davURIStr;
	}

	/**
	 * Creates metadata reference for content whose information is contained in
	 * the DTO.
	 */
	private ContentInterface createContentMetadata(final ContentDTO dto, final DAVRepositoryInterface dav)
	{
		final String fileName = dto.getFileName();
		// Get the new item metadata interface
		MetadataInterface mi = null;
		try
		{
			// Builds metadata for the id computed from the dto without touching DAV. Any failure
			// is rethrown with its cause.
			mi = dav.newMetadata(this.getRepositoryId(dto), fileName, "item");
		}
		catch (final Exception e)
		{
			throw new RuntimeException("Unable to obtain metadata interface.", e);
		}

		// Check to make sure the repository supports the correct interface
		if (!(mi instanceof ContentInterface))
		{
			throw new RuntimeException("New metadata item does not implement ContentInterface; operation failed.");
		}

		return (ContentInterface) mi;
	}

	/**
	 * Retrieves and returns a ContentInterface for this item from DAV repository.
	 */
	private ContentInterface getContentMetadata(final ContentDTO dto, final DAVRepositoryInterface dav,
			final boolean forceRefresh) throws DAVContentException
	{
		final String reposId = getRepositoryId(dto);

		// Get the new existing item metadata interface (if it exists)
		MetadataInterface mi = null;
		try
		{
			// fetch the existing item's metadata interface
			mi = dav.fetch(reposId, forceRefresh);
		}
		catch (final Exception e)
		{
			// a failed fetch is treated like a missing item below
			logger.error("Error fetching content from DAV repository: " + e.getMessage());
		}

		if (mi == null)
		{
			logger.warn("Missing or null metadata for item '" + reposId + "'; item may not exist in DAV.");
			throw new DAVContentException("Missing or null metadata for item '" + reposId + "', possibly item does not exist");
		}

		// Check to make sure the repository supports the correct interface
		if (!(mi instanceof ContentInterface))
		{
			logger.error("Metadata for DAV item does not implement ContentInterface; operation failed.");
			throw new RuntimeException("Metadata for DAV item does not implement ContentInterface.");
		}

		return (ContentInterface) mi;
	}

	/**
	 * Retrieves and returns a FolderInterface for this content from DAV repository.
	 */
	private FolderInterface getFolderMetadata(final ContentDTO content, final DAVRepositoryInterface dav)
			throws DAVContentException
	{
		final String reposId = getRepositoryFolderId(content);

		// Get the existing folder metadata interface (if it exists)
		MetadataInterface mi = null;
		try
		{
			// fetch the existing folder's metadata interface
			mi = dav.fetch(reposId, true);
		}
		catch (final ServiceException se)
		{
			// a failed fetch is treated like a missing folder below
			logger.error("Error fetching folder metadata from DAV repository: " + se.getMessage());
		}
		catch (final RemoteException re)
		{
			// a failed fetch is treated like a missing folder below
			logger.error("Error fetching folder metadata from DAV repository: " + re.getMessage());
		}

		if (mi == null)
		{
			logger.warn("Missing or null metadata for folder '" + reposId + "'; folder may not exist in DAV.");
			throw new DAVContentException("Missing or null metadata for folder metadata in DAV.");
		}

		// Check to make sure the repository supports the correct interface
		if (!(mi instanceof FolderInterface))
		{
			logger.error("Metadata for DAV folder does not implement FolderInterface; operation failed.");
			throw new RuntimeException("Metadata for DAV folder does not implement ContentInterface.");
		}

		return (FolderInterface) mi;
	}

	/**
	 * Create the corresponding DAV folders that does not exist.
	 *
	 * @param dto payload
	 * @return FolderInterface corresponding DAV folder interface
	 */
	private FolderInterface makeDAVFolders(final DAVRepositoryInterface davRepos, final ContentDTO dto)
	{
		try
		{
			// Components are taken from the trimmed path. For an item, the dto path is its
			// containing folder, so folders are created down to the parent.
			final String contentPath = this.trimPath(dto.getPath());

			// Get the rootfolder
			FolderInterface fi = davRepos.getRootFolder("/");
			if (fi == null)
			{
				throw new RuntimeException("Failed to get DAV root folder, check DAV setup.");
			}

			// Refreshed so getSubfolder sees children created since the folder was last loaded.
			fi.refresh();

			int i = 0;
			int j = 0;
			// Walks one component per pass. For "a/b/c": (i=0, j=1) "a", (i=2, j=3) "b", (i=4,
			// j=-1) "c", then the loop stops. Existing folders are reused and missing ones are
			// created.
			do
			{
				// Look for the next separator (e.g. "/");
				j = contentPath.indexOf(DAVService.FOLDER_DELIMITER, i);

				// Get the next folder name
				final String folder = j < 0 ? contentPath.substring(i) : contentPath.substring(i, j);

				// Get the desired folder
				FolderInterface sf = fi.getSubfolder(folder);
				// Does the folder exist
				if (sf == null)
				{
					// Create the folder
					final String folderPath = j < 0 ? contentPath : contentPath.substring(0, j);
					// A new folder id is its path from the root plus "/folder", e.g. "a/b/folder",
					// with an empty name.
					sf = (FolderInterface) davRepos.newMetadata(folderPath + DAVService.FOLDER_DELIMITER
							+ DAVService.FOLDER_DESCRIPTOR, "", "folder");
					davRepos.addEntity(sf);
					if (sf == null)
					{
						throw new RuntimeException("Failed to create folder in DAV.  Check DAV or common services.");
					}
				}

				// When j is -1, i wraps to 0, but the loop exits before i is used again.
				i = j + DAVService.FOLDER_DELIMITER.length();

				fi = sf;
				// Refresh the folder just reached or created, so the next pass finds its
				// subfolders.
				fi.refresh();

			} while (j >= 0);

			// Returns the deepest folder, which holds the new item or is the requested folder.
			return fi;
		}
		catch (final ServiceException se)
		{
			throw new RuntimeException("Failed to create folders in DAV: " + se.getMessage(), se);
		}
		catch (final RemoteException re)
		{
			throw new RuntimeException("Failed to create folders in DAV: " + re.getMessage(), re);
		}
	}

	/**
	 * Returns a new folder name string with the last component of folder being
	 * renamed to newName. Note that folder and newName should not contain a PathURL
	 * type; those should be added in by the calling component.
	 */
	private String getNewFolder(String folder, final String newName)
	{
		final int index = folder.lastIndexOf('/');
		if (index <= 0)
		{
			throw new RuntimeException("Invalid Folder: " + folder);
		}
		folder = folder.substring(0, index + 1);
		folder += newName;
		return folder;
	}

	/**
	 * Returns a Id for this repository folder entry, composed of the path, the
	 * filename and the repository folder descriptor.
	 */
	private String getRepositoryFolderId(final ContentDTO content)
	{
		final String contentPath = this.trimPath(content.getPath());
		final String fileName = content.getFileName();
		// Folder dtos from isAuthorized carry no file name, so "/Shared/Reports" gives
		// "Shared/Reports/folder". With a file name, it is inserted before "/folder".
		if (fileName == null || fileName.length() == 0)
		{
			return contentPath + DAVService.FOLDER_DELIMITER + DAVService.FOLDER_DESCRIPTOR;
		}
		return contentPath + DAVService.FOLDER_DELIMITER + fileName
				+ DAVService.FOLDER_DELIMITER + DAVService.FOLDER_DESCRIPTOR;
	}

	/**
	 * Returns a Id for this repository entry, composed of the path, the
	 * filename and the repository item descriptor.
	 */
	private String getRepositoryId(final ContentDTO content)
	{
		final String contentPath = this.trimPath(content.getPath());
		final String fileName = content.getFileName();

		// Example: path "/Shared/Reports" and file "a.txt" give "Shared/Reports/a.txt/item".
		return contentPath + DAVService.FOLDER_DELIMITER
				+ fileName + DAVService.FOLDER_DELIMITER + DAVService.ITEM_DESCRIPTOR;
	}

	/**
	 * Given a path, removes leading and trailing '/' characters, if any.
	 */
	private String trimPath(String path)
	{
		// path must not be null, or startsWith throws NullPointerException. renameFolder and
		// deleteFolder check for null first. Example: "//a/b/" becomes "a/b".
		while (path.startsWith(DAVService.FOLDER_DELIMITER))
		{
			path = path.substring(DAVService.FOLDER_DELIMITER.length());
		}
		while (path.endsWith(DAVService.FOLDER_DELIMITER))
		{
			path = path.substring(0, path.length() - DAVService.FOLDER_DELIMITER.length());
		}
		return path;
	}

	/**
	 * Used to delete the current WIP context
	 */
	private void destroyCurrentContext()
	{
		// Each missing piece is logged and skipped, not thrown, so a DAV operation that already
		// succeeded still returns its result.
		final SecurityContext securityContext = SecurityContextHolder.getContext();
		if (null == securityContext)
		{
			logger.warn("Unable to delete current WIP context, SecurityContextHolder is not populated. "
					+ "There must be a SecurityContext in order to create a derivative session/user.");
			return;
		}
		final Authentication authentication = securityContext.getAuthentication();
		if (authentication == null		)
		{
			logger.warn("Unable to delete current WIP context, SecurityContextHolder is not populated. "
					+ "There must be a SecurityContext in order to create a derivative session/user.");
			return;
		}
		final Object key = authentication.getCredentials();
		if (key == null)
		{
			logger.warn("Unable to delete current wIP context. Null credentials found while destroying WIP context");
			return;
		}

		// The credentials are cast to String and used as the ticket key. A non-String credential
		// throws ClassCastException.
		userSessionFactory.removeTicket((String) key);
	}

	/** folder delimiter */
	private static final String FOLDER_DELIMITER = "/";
	/** item descriptor */
	private static final String ITEM_DESCRIPTOR = "item";
	/** folder descriptor */
	private static final String FOLDER_DESCRIPTOR = "folder";

}

package com.ralnoro.svcs.dav.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.io.InputStreamAdapter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepositoryInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryDef;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.ContentInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.dav.DAVEntityInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentException;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import java.io.InputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("davContentService")
@Publishable
public class DAVContentService implements DAVContentServiceInterface {

	private static final Logger logger = Logger
		.getLogger(DAVContentService.class);

	private InformationServiceInterface infoService;

	private UrlGeneratorInterface urlGenerator;

	private UserSessionFactory userSessionFactory;

	@Autowired
	public void setUserSessionFactory(UserSessionFactory userSessionFactory) {
		this.userSessionFactory = userSessionFactory;
	}

	@Autowired
	public void setInformationService(
		InformationServiceInterface informationService) {
		this.infoService = informationService;
	}

	@Autowired
	public void setUrlGenerator(UrlGeneratorInterface generator) {
		this.urlGenerator = generator;
	}

	/**
	 * Creates a new item (with content) in the repository.
	 * 
	 * @param dto
	 *            Preloaded data transfer object for the item being created
	 */
	public void create(ContentDTO dto) {

		// The parent folders are made before the entity is added, so adding never targets a
		// missing path.
		DAVRepositoryInterface davRepos = getDAVService();

		// Make dav folders if they don't exist
		makeDAVFolders(davRepos, dto);

		/*
		 * Create the DAV entity and set the contents
		 */
		ContentInterface ci = createContentMetadata(dto, davRepos);
		try {
			Object inputStream = dto.getInputStream();
			if (null != inputStream) {
				// Only a stream that is not already Serializable is wrapped in InputStreamAdapter;
				// a Serializable stream is passed unchanged. A null stream falls back to the byte
				// array from the DTO.
				if (!(inputStream instanceof Serializable))
					inputStream = new InputStreamAdapter((InputStream) inputStream);
				ci.setContentFromStream((InputStream) inputStream);
			} else
				ci.setContentFromBytes(dto.getContents());
			// Create the entity and its contents in the repository
			davRepos.addEntity((MetadataInterface) ci);
		} catch (ServiceException se) {
			logger.error("Services error creating item in DAV: "
				+ se.getMessage());
			throw new RuntimeException("Failed to create entity in DAV", se);
		} catch (RemoteException re) {
			logger.error("Remote error creating item in DAV: "
				+ re.getMessage());
			throw new RuntimeException("Failed to create entity in DAV", re);
		}
	}

	/**
	 * Updates an existing item (with content) in the repository.
	 * 
	 * @param dto
	 *            Preloaded data transfer object for the item being updated
	 */
	public void update(ContentDTO dto) {

		DAVRepositoryInterface davRepos = getDAVService();

		/*
		 * Build the DAV entity and set the contents
		 */
		ContentInterface ci = createContentMetadata(dto, davRepos);
		try {
			Object inputStream = dto.getInputStream();
			if (null != inputStream) {
				// Same stream handling as in create: wrap a stream that is not Serializable, else
				// use the DTO's bytes when no stream is given.
				if (!(inputStream instanceof Serializable))
					inputStream = new InputStreamAdapter((InputStream) inputStream);
				ci.setContentFromStream((InputStream) inputStream);
			} else
				ci.setContentFromBytes(dto.getContents());
			// Update the entity and its contents in the repository
			ci.update();
		} catch (ServiceException se) {
			logger.error("Services error updating item in DAV: "
				+ se.getMessage());
			throw new RuntimeException("Failed to update entity in DAV", se);
		} catch (RemoteException re) {
			logger.error("Remote error updating item in DAV: "
				+ re.getMessage());
			throw new RuntimeException("Failed to update entity in DAV", re);
		}

	}

	/**
	 * Deletes an existing item (with content) in the repository.
	 * 
	 * @param dto
	 *            Preloaded data transfer object for the item being deleted
	 */
	public void delete(ContentDTO dto) {

		DAVRepositoryInterface davRepos = getDAVService();

		/*
		 * Build the DAV entity and delete it and its contents
		 */
		ContentInterface ci = createContentMetadata(dto, davRepos);
		try {
			// Delete the entity and its contents in the repository
			davRepos.deleteEntity((MetadataInterface) ci);
		} catch (ServiceException se) {
			logger.error("Services error removing DAV content: "
				+ se.getMessage());
			throw new RuntimeException("Failed to remove DAV content.", se);
		} catch (RemoteException re) {
			logger.error("Remote error removing DAV content: "
				+ re.getMessage());
			throw new RuntimeException("Failed to remove DAV content.", re);
		}

	}

	@Override
	public ContentDTO getItem(ContentDTO dto) throws DAVContentException {
		return getItem(dto, false);
	}

	public ContentDTO getItemForceRefresh(ContentDTO content)
		throws DAVContentException {
		return getItem(content, true);
	}

	public ContentDTO getItem(ContentDTO dto, boolean forceRefresh)
		throws DAVContentException {

		DAVRepositoryInterface davRepos = getDAVService();

		// The content stream is placed in the caller's DTO, and the same DTO instance is returned.
		ContentInterface ci = getContentMetadata(dto, davRepos, forceRefresh,
			false);
		try {
			dto.setContentsAsInputStream(ci.getContentAsStream());
		} catch (RemoteException re) {
			logger.error("Remote error obtaining entity from DAV: "
				+ re.getMessage());
			throw new DAVContentException("Failed to get entity from DAV", re);
		}
		return dto;

	}

	public Date getCreationDate(ContentDTO dto) throws DAVContentException {
		try {
			DAVRepositoryInterface davRepos = getDAVService();
			// Always forces a refresh, so the date reflects the repository, not a cached entry.
			ContentInterface ci = getContentMetadata(dto, davRepos, true, false);
			return ci.getCreateDate();
		} catch (ServiceException e) {
			throw new DAVContentException("Unable to retrieve date", e);
		} catch (RemoteException e) {
			throw new DAVContentException("Unable to retrieve date", e);
		}
	}

	/**
	 * Creates folders as needed in the WebDAV repository.
	 * 
	 * @param content
	 *            The object containing the folder path
	 */
	public void createFolderPath(ContentDTO content) {

		DAVRepositoryInterface dav = getDAVService();
		makeDAVFolders(dav, content);

	}

	/**
	 * Removes all items in the folder having the specified folder path
	 * represented by a WebDAV.
	 * 
	 * @param content
	 *            Identifies the path to the folder
	 * @param removeFolder
	 *            Whether to delete just the items in the folder or the folder
	 *            itself
	 * @throws DAVContentException
	 *             If the path is null or the folder cannot be found
	 */
	public void removeAllItems(ContentDTO content, boolean removeFolder)
		throws DAVContentException {

		// Check to see that the path is specified
		if (content.getPath() == null)
			throw new DAVContentException("DAV content path is null.");

		// Get a DAV handle
		DAVRepositoryInterface dav = getDAVService();

		// Get the metadata for the folder
		FolderInterface fi = getFolderMetadata(content, dav, false);

		// Now delete the folder or all items in the folder
		try {
			// With removeFolder false, the items are deleted one at a time and the folder itself
			// stays. A failure partway leaves the earlier items already deleted.
			if (removeFolder)
				fi.delete();
			else {
				java.util.List items = fi.getItems();
				java.util.Iterator it = items.iterator();
				while (it.hasNext()) {
					MetadataInterface meta = (MetadataInterface) it.next();
					meta.delete();
				}
			}
		} catch (ServiceException se) {
			logger
				.error("Services error deleting DAV folder and/or items in DAV folder: "
					+ se.getMessage());
			throw new RuntimeException(
				"Error deleting DAV folder and/or items in DAV folder.", se);
		} catch (RemoteException re) {
			logger
				.error("Remote error deleting DAV folder and/or items in DAV folder: "
					+ re.getMessage());
			throw new RuntimeException(
				"Error deleting DAV folder and/or items in DAV folder.", re);
		}

	}

	/**
	 * Returns the size of the specified folder in bytes.
	 * 
	 * @param content
	 *            Data transfer object used to uniquely identify the folder
	 * @return Size of the folder in bytes
	 */
	public long getFolderSize(ContentDTO content) throws DAVContentException {

		// Get a DAV handle
		DAVRepositoryInterface dav = getDAVService();

		// Get the metadata for the folder
		FolderInterface fi = getFolderMetadata(content, dav, false);

		// Accumulate all content lengths
		long size = 0;
		try {
			java.util.List items = fi.getItems();
			java.util.Iterator it = items.iterator();
			while (it.hasNext()) {
				MetadataInterface meta = (MetadataInterface) it.next();
				// The cast assumes every folder item is backed by a DAV entity. Only the direct
				// items of this folder are summed; items with a missing or non-numeric content
				// length add nothing.
				DAVEntityInterface dei = (DAVEntityInterface) meta
					.getRepositoryEntity();
				String sizeStr = dei
					.getAttribute("{DAV:}getcontentlength");
				if (sizeStr != null)
					try {
						size += Long.parseLong(sizeStr);
					} catch (NumberFormatException nfe) {
						// Ignore if this happens
					}
			}
		} catch (ServiceException se) {
			logger.error("Services error obtaining DAV folder size: "
				+ se.getMessage());
			throw new RuntimeException("Error obtaining DAV folder size", se);
		} catch (RemoteException re) {
			logger.error("Remote error obtaining DAV folder size: "
				+ re.getMessage());
			throw new RuntimeException("Error obtaining DAV folder size.", re);
		}

		return size;

	}

	/**
	 * Returns whether content exists in the repository.
	 * 
	 * @param content
	 *            Preloaded data transfer object for the item being obtained
	 * @return Whether the item's metadata could be obtained
	 */
	@Override
	public boolean contentExists(ContentDTO content) {

		// Get a DAV handle
		DAVRepositoryInterface dav = getDAVService();

		// Try to get the metadata for the item
		try {
			// Forces a refresh and passes missingOrNullOkay so a missing item returns false
			// without a warning. An unchecked error from getDAVService still propagates.
			getContentMetadata(content, dav, true, true);
		} catch (DAVContentException dce) {
			// If unable to get the metadata, return false
			return false;
		}

		return true;

	}

	/**
	 * Returns whether the specified folder exists in the repository.
	 */
	public boolean folderExists(ContentDTO content) {

		// Get a DAV handle
		DAVRepositoryInterface dav = getDAVService();

		// Try to get the metadata for the folder
		try {
			// A path that exists but is not a folder throws RuntimeException rather than returning
			// false.
			getFolderMetadata(content, dav, true);
		} catch (DAVContentException dce) {
			// If unable to get the metadata, return false
			return false;
		}

		return true;

	}

	/**
	 * Copies only contents from the input ContentDTO to new WebDAV content with
	 * the input name.
	 * 
	 * @param dto
	 *            Represents content in the repository to be copied
	 * @param newItemName
	 *            The full path (full name) of the item to be created
	 */
	public void copy(ContentDTO dto, String newItemName)
		throws DAVContentException {
		try {
			DAVRepositoryInterface davRepos = getDAVService();
			ContentInterface ci = getContentMetadata(dto, davRepos, true, false);
			FolderInterface newParentFolder = null;
			// The new name is split at its last "/": "a/b/c.txt" copies to folder "a/b" (created
			// if needed) under the name "c.txt". "/c.txt" targets the root. A name with no "/"
			// passes a null parent to copyTo.
			int idx = newItemName.lastIndexOf("/");
			if (idx >= 0) {
				String newParent = newItemName.substring(0, idx);
				newItemName = newItemName
					.substring(idx + "/".length());
				ContentDTO target = new ContentDTO();
				target.setPath(newParent);
				newParentFolder = makeDAVFolders(davRepos, target);
			}
			ci.copyTo(newParentFolder, newItemName);
		} catch (ServiceException se) {
			logger.error("Services error copying item in DAV: "
				+ se.getMessage());
			throw new RuntimeException("Error copying item in DAV", se);
		} catch (RemoteException re) {
			logger.error("Remote error copying item in DAV: " + re.getMessage());
			throw new RuntimeException("Error copying item in DAV", re);
		}
	}

	/**
	 * Returns the DAV file servlet URL
	 */
	public String getDavFileServletURL() {
		URL url = null;
		try {
			// Parsing into a URL checks the generated string; a malformed result fails here rather
			// than at the caller.
			String urlPath = urlGenerator.generateUrl(
				"BI Services Application", "/servlet/davfileservlet", "");
			url = new URL(urlPath);
		} catch (MalformedURLException me) {
			throw new RuntimeException(
				"Error retrieving url for DAV file servlet", me);
		}
		return url.toExternalForm();
	}

	/*
	 * Returns a handle to the WebDAV common service.
	 * 
	 * @return A DAV handle
	 */
	private DAVRepositoryInterface getDAVService() {
		try {
			SessionContextInterface sessionContext = userSessionFactory
				.getLocalSession();
			if (sessionContext == null) {
				throw new RuntimeException(
					"Failed to get a session context, possibly user handle is invalid");
			}

			UserContextInterface userContext = sessionContext.getUserContext();
			java.util.List userRepositories = userContext.getRepositories();

			// Determine if a handle to the WebDAV common service exists and if
			// so, return it
			for (Iterator it = userRepositories.iterator(); it.hasNext();) {
				RepositoryInterface next = (RepositoryInterface) it.next();
				if (next instanceof DAVRepositoryInterface) {
					return (DAVRepositoryInterface) next;
				}
			}

			// Since a handle to the WebDAV common service cannot be found,
			// obtain one by connecting via one of the repository definitions
			RepositoryDef davReposDef = null;
			java.util.List reposDefList = infoService.getReposDefs();
			Iterator reposDefIter = reposDefList.iterator();
			while (reposDefIter.hasNext()) {
				RepositoryDef reposDef = (RepositoryDef) reposDefIter.next();
				if (logger.isDebugEnabled())
					logger
						.debug("reposDef name:" + reposDef.getName() + " host:"
							+ reposDef.getHost() + " port:"
							+ reposDef.getPort() + " domain:"
							+ reposDef.getDomain() + " protocol:"
							+ reposDef.getProtocol());
				// The first repository definition whose protocol is exactly "dav" is used; later
				// matches are ignored.
				if ("dav".equals(reposDef.getProtocol())) {
					davReposDef = reposDef;
					break;
				}
			}
			if (davReposDef == null) {
				throw new RuntimeException("DAV service not found");
			} else {
				RepositoryInterface repos = infoService.connect(userContext,
					davReposDef);

				if (repos != null) {
					if (repos instanceof DAVRepositoryInterface) {
						return (DAVRepositoryInterface) repos;
					} else {
						throw new SASServicesException(
							"Failed to get a proper DAV service handle");
					}
				} else {
					throw new SASServicesException(
						"Failed to connect to DAV server" + davReposDef);
				}
			}
		} catch (SASServicesException sse) {
			throw new RuntimeException(sse);
		} catch (ServiceException se) {
			throw new RuntimeException(
				"Failed to get DAV service due to ServiceException", se);
		} catch (RemoteException re) {
			throw new RuntimeException(
				"Failed to get DAV service due to RemoteException", re);
		}
	}

	/*
	 * Builds and returns a DAV ContentInterface entity for use in creating new
	 * DAV items.
	 * 
	 * @param dto The data transfer object representing the item to be
	 * created @return The DAV ContentInterface; never null (an exception is
	 * thrown if null)
	 */
	private ContentInterface createContentMetadata(ContentDTO dto,
		DAVRepositoryInterface dav) {

		// Get local variables from dto
		String fileName = dto.getFileName();

		/*
		 * Create the DAV entity
		 */
		MetadataInterface mi = null;
		try {
			// Create metadata for the new item
			mi = dav.newMetadata(getRepositoryId(dto, true), fileName, "item");
		} catch (Exception e) {
			throw new RuntimeException("Unable to obtain metadata interface.", e);
		}

		// This should never occur
		if (!(mi instanceof ContentInterface))
			throw new RuntimeException(
				"New metadata item does not implement ContentInterface; operation failed.");

		return (ContentInterface) mi;
	}

	/*
	 * Gets the ContentInterface entity used in manipulating DAV items.
	 * 
	 * @param dto Data transfer object representing the item for which the
	 * metadata must be loaded @param dav The DAV handle @return A
	 * ContentInterface; never null (an exception is thrown if null)
	 * @throws DAVContentException The item was not found in the repository
	 */
	private ContentInterface getContentMetadata(ContentDTO dto,
		DAVRepositoryInterface dav, boolean forceRefresh,
		boolean missingOrNullOkay) throws DAVContentException {

		/*
		 * Get the DAV entity with its contents
		 */
		String reposId = getRepositoryId(dto, true);
		MetadataInterface mi = null;
		try {
			mi = dav.fetch(reposId, forceRefresh);
		} catch (Exception e) {
			logger.error("Error fetching content from DAV repository: "
				+ e.getMessage());
		}

		// Any fetch failure is logged above and treated like a missing item, so callers see only
		// DAVContentException. missingOrNullOkay only suppresses the warning; the exception is
		// still thrown, which is what contentExists relies on.
		if (null == mi) {
			String reposIdName = getRepositoryId(dto, false);
			if (!missingOrNullOkay)
				logger.warn("Missing or null metadata for item '" + reposIdName
					+ "'; item may not exist in DAV.");
			throw new DAVContentException(
				"Missing or null metadata for item '" + reposIdName
					+ "', possibly item does not exist");
		} else if (!(mi instanceof ContentInterface)) {
			// This should never occur
			logger
				.error("Metadata for DAV item does not implement ContentInterface; operation failed.");
			throw new RuntimeException(
				"Metadata for DAV item does not implement ContentInterface.");
		}

		return (ContentInterface) mi;

	}

	/*
	 * Gets the FolderInterface entity used in manipulating DAV folders.
	 * 
	 * @param content Data transfer object representing the folder for which the
	 * metadata must be loaded @param dav The DAV handle @return A
	 * FolderInterface; never null (an exception is thrown if null)
	 * @throws DAVContentException The folder was not found in the repository
	 */
	private FolderInterface getFolderMetadata(ContentDTO content,
		DAVRepositoryInterface dav, boolean missingOrNullOkay)
		throws DAVContentException {

		/*
		 * Get the DAV folder entity
		 */
		String reposId = getRepositoryFolderId(content, true);
		MetadataInterface mi = null;
		try {
			mi = dav.fetch(reposId, true);
		} catch (ServiceException se) {
			logger
				.error("Error fetching folder metadata from DAV repository: "
					+ se.getMessage());
		} catch (RemoteException re) {
			logger
				.error("Error fetching folder metadata from DAV repository: "
					+ re.getMessage());
		}

		// Check to see that the metadata found is not null and is representing
		// a folder
		if (mi == null) {
			// The warning and exception use the id without the "/folder" suffix. With an empty
			// file name the id is just the trimmed path.
			String reposIdName = getRepositoryFolderId(content, false);
			if (!missingOrNullOkay)
				logger.warn("Missing or null metadata for folder '"
					+ reposIdName + "'; folder may not exist in DAV.");
			throw new DAVContentException(
				"Missing or null metadata for folder '" + reposIdName
					+ "' in DAV.");
		} else if (!(mi instanceof FolderInterface)) {
			// This should never occur
			logger
				.error("Metadata for DAV folder does not implement FolderInterface; operation failed.");
			throw new RuntimeException(
				"Metadata for DAV folder does not implement ContentInterface.");
		}

		return (FolderInterface) mi;

	}

	/*
	 * Creates folder entities as needed for the path specified in the specified
	 * data transfer object.
	 * 
	 * @param davRepos Handle to the DAV service @param dto The object
	 * containing the path for which the folders are to be created @throws
	 * RuntimeException If creating the folder fails @return The folder
	 * interface fetched for the folder path (the root folder for an empty path)
	 */
	private FolderInterface makeDAVFolders(DAVRepositoryInterface davRepos,
		ContentDTO dto) {
		try {
			String contentPath = trimPath(dto.getPath());
			FolderInterface fi = davRepos.getRootFolder("/");

			// A null or empty path returns the root folder before the null-root check below.
			// Callers such as copy rely on this to target the root.
			if (null == contentPath || "".equals(contentPath))
				return fi;

			// This should never occur
			if (fi == null) {
				throw new RuntimeException(
					"Failed to get DAV root folder, check DAV setup.");
			}

			// Folder ids carry a "/folder" suffix and items an "/item" suffix. "/reports/q1/"
			// trims to "reports/q1", so the id fetched here is "reports/q1/folder". A hit here
			// skips the segment-by-segment loop entirely.
			fi = (FolderInterface) davRepos.fetch(contentPath
				+ "/" + "folder");

			if (fi == null) {
				// Folder not found, begin creating it
				StringTokenizer st = new StringTokenizer(contentPath, "/");
				StringBuffer reposId = new StringBuffer();
				boolean found = false;
				// Visits every segment of the path in order, growing the id one segment at a time,
				// so each parent folder is checked and, if missing, created before its child. For
				// "a/b/c" the ids checked are "a/folder", "a/b/folder" and "a/b/c/folder".
				while (st.hasMoreTokens() & !found) {
					if (reposId.length() > 0) {
						reposId.append("/");
					}
					reposId.append(st.nextToken());

					// See if this folder exists
					fi = (FolderInterface) davRepos.fetch(reposId.toString()
						+ "/" + "folder");

					// Create the folder if it does not exist
					if (fi == null) {
						FolderInterface sf = (FolderInterface) davRepos
							.newMetadata(reposId.toString()
								+ "/" + "folder", "",
								"folder");
						// Only a null result is checked; the new folder is added straight away so
						// the next segment's fetch can find it.
						if (sf == null)
							throw new RuntimeException(
								"Failed to create folder in DAV.  Check DAV or common services.");
						davRepos.addEntity((MetadataInterface) sf);
						fi = sf;
					}
				}
			}

			return fi;
		} catch (ServiceException se) {
			throw new RuntimeException("Failed to create folders in DAV: "
				+ se.getMessage(), se);
		} catch (RemoteException re) {
			throw new RuntimeException("Failed to create folders in DAV: "
				+ re.getMessage(), re);
		}
	}

	/*
	 * Returns the repository path based on content path and content name
	 * specified. Here "/" is the separator used to separate the path into
	 * folders.
	 * 
	 * @param content The object containing the content folder path and name
	 * @param addSuffix Whether the "folder" type suffix should be added to the
	 * folder @return The repository folder
	 */
	private String getRepositoryFolderId(ContentDTO content, boolean addSuffix) {
		String contentPath = trimPath(content.getPath());
		String fileName = content.getFileName();
		if (addSuffix) {
			// With no file name the path itself names the folder: "docs" gives "docs/folder".
			// Otherwise the file name is the last folder segment: "docs/sub/folder".
			if (fileName == null || fileName.length() == 0)
				return contentPath + "/" + "folder";
			else
				return contentPath + "/" + fileName + "/" + "folder";
		} else {
			if (fileName == null || fileName.length() == 0)
				return contentPath;
			else
				return contentPath + "/" + fileName;
		}
	}

	/*
	 * Returns the repository path for specified content. Here "/" is the
	 * separator used to separate the path into folders.
	 * 
	 * @param content The object containing the content name @param addSuffix
	 * Whether the "item" type suffix should be added to the file name @return
	 * The search path
	 */
	private String getRepositoryId(ContentDTO content, boolean addSuffix) {
		// Example: path "/docs/", file "x.txt" gives "docs/x.txt/item", or "docs/x.txt" without
		// the suffix. An empty path gives "/x.txt/item", and a null file name is concatenated as
		// the text "null".
		String contentPath = trimPath(content.getPath());
		String fileName = content.getFileName();
		if (addSuffix)
			return contentPath + "/" + fileName + "/" + "item";
		else
			return contentPath + "/" + fileName;
	}

	/*
	 * Trims leading and trailing file separators in path.
	 * 
	 * @param path The path to be trimmed @return The path without leading or
	 * trailing "/"
	 */
	private String trimPath(String path) {

		if (null == path)
			return "";

		// Strips every leading and trailing "/", so "//a/b/" becomes "a/b". Inner separators are
		// kept. Null becomes "" so callers never concatenate "null".
		while (path.startsWith("/"))
			path = path.substring("/".length());
		while (path.endsWith("/"))
			path = path.substring(0, path.length() - "/".length());

		return path;
	}
}

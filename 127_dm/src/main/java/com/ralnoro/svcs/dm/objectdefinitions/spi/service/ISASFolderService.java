package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;

import java.util.List;

/**
 * Folder and file access for a user's content. T is the file info type returned.
 */
public interface ISASFolderService<T extends ContentFileInfo> {
	
	/**
	 * Lists names of the folders and files contained in the given folder.
	 * 
	 * @param folderid
	 * @param optionalIncludes Optional list of directories to include, contents from other directories will not be returned if any are provided.
	 * @return
	 */
	List<T> listFolderContents(String folderid, String... optionalIncludes);

	/**
	 * Get information about the parent object of the given object.
	 * 
	 * @param objectid
	 * @return
	 */
	T getParent(String objectid);

	/**
	 * Lists names of the folders and files at the root directory for the user.
	 * 
	 * @param optionalIncludes Optional list of directories to include, contents from other directories will not be returned if any are provided.
	 * @return
	 */
	List<T> listUserRootContents(String... optionalIncludes);

	/**
	 * Retrieves the root folder for the user's content.
	 * 
	 * @return
	 */
	T getRootFolder();

	/**
	 * Retrieves the shared folder for the user's content. [e.g. /Shared Data]
	 * 
	 * @return
	 */
	T getUserRoot();

	/**
	 * Returns the object with the given id.
	 */
	T getObjectById(String id);

	/**
	 * Lists names of the folders and files contained in the given folder.
	 * 
	 * @param uri
	 *            The name of the item.
	 * @param optionalIncludes
	 *            Optional list of directories to include, contents from other directories will not be returned if any are provided.
	 * @return
	 */
	List<T> getObjectsByPath(String uri, String... optionalIncludes);

	/**
	 * Create new folder
	 * 
	 * @param path
	 * @return
	 */
	String makeFolder(String path);

	/**
	 * Takes the old path and the new URI. Returns a string.
	 */
	String renameFolder(String oldPath, String newURI);

	/**
	 * Deletes a folder.
	 * 
	 * @param path
	 */
	void deleteFolder(String path);

	/**
	 * Returns the name of user's data storage. i.e. "My Folder"
	 * 
	 * @return
	 */
	String getMyFolderName();

	/**
	 * Returns the path of user's data storage. i.e. /Users/DM_USER/My Folder
	 * 
	 * @return
	 */
	String getMyFolderPath();

	/**
	 * Returns the user's folder path in expanded form.
	 */
	String getMyFolderExpandedPath();

	/**
	 * Returns the user's own folder as an info object, not a path.
	 */
	T getMyFolder();
}

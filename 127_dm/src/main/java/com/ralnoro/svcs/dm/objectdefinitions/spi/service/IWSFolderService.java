package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;

import java.util.List;

/**
 * Interface represents a content service that is hosted on the Application Server's work space file system.
 * 
 *
 * @param <T>
 */
public interface IWSFolderService<T extends ContentFileInfo> {
	
	/**
	 * Lists names of the folders and files contained in the given folder.
	 * 
	 * @param folderId The fully-qualified path to the folder.
	 * @param optionalIncludes [Optional] List of files to include. Only contents from other files will not be returned if provided.
	 * @return
	 */
	public List<T> listFolderContents(String folderId, String... optionalIncludes);

	/**
	 * Get information about the parent object of the given object.
	 * 
	 * @param itemPath The fully-qualified path to the file.
	 * @return
	 */
	public T getParent(String itemPath);
	
	/**
	 * Lists the names of the files at the root directory.
	 * 
	 * @param optionalIncludes [Optional] List of files to include. Only contents from other files will not be returned if provided.
	 * @return
	 */
	public List<T> listUserRootContents(String... optionalIncludes);
	
	/**
	 * Retrieves information about the top of the work space.
	 * 
	 * @return
	 */
	public T getRootFolder();
	
	/**
	 * Retrieves information about the user root. I.e., the work path for the logged in user.
	 * 
	 * @return
	 */
	public T getUserRoot();
	
	
	/**
	 * Given a String representing a path. This method lists the contents of a File if the String is a directory, else it returns a single element list of the File.
	 * 
	 * @param fullPath The fully-qualified path to the file.
	 * @param optionalIncludes [Optional] List of files to include. Only contents from other file will not be returned if provided.
	 * @return
	 */
	public List<T> getObjectsByPath(String fullPath, String... optionalIncludes);

	/**
	 * Reports whether a file under the given path exists.
	 * 
	 * @param path The fully-qualified path.
	 * @return
	 */
	public boolean fileExists(String path);
	
	/**
	 * Deletes a file.
	 * 
	 * @param path The fully-qualified path.
	 */
	public void deleteFile(String path);
	
	/**
	 * Returns the string separators used in the representation of paths.
	 * 
	 * @return
	 */
	public String getFolderSeparator();
	
	/**
	 * Returns a representation of the fully qualified file path or name of a given IResourcePath. Components of the path are delimited by separators returned with getFolderSeparator().
	 * 
	 * @param resourcePath A file path on the server.
	 * @return
	 */
	public String getFileFullPath(IResourcePath resourcePath);
	
	/**
	 * Returns a representation of the fully qualified file path or name of a given ContentFileInfo.  Components of the path are delimited by separators returned with getFolderSeparator().
	 * 
	 * @param info A file from the server.
	 * @return
	 */
	public String getFileFullPath(ContentFileInfo info);
	
	/**
	 * Assigns a new name to the given file.
	 * 
	 * @param oldName Fully qualified name to the old file.
	 * @param newName The new name for the file.
	 */
	public void renameFile(String oldName, String newName);
	
	/**
	 * List all files at the given location. Includes all sub-folders if directly = true, else only list files at the directory.
	 * 
	 * @param path Location on file system.
	 * @param directly Whether or not to list contents of any sub-folders.
	 * @return Files within the given parameters.
	 */
	List<ContentFileInfo> listFilesInPath(IResourcePath path, boolean directly);
}

package com.ralnoro.svcs.dm.shared.spi;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFile;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;

import java.util.List;

/**
 * Interface implemented by components that expose the capability to list various
 * types of content found in a file system.
 *
 */
public interface IDirectoryService {

	/**
	 * Returns a {@link ContentFileInfo} object that corresponds to the contents
	 * of the file with the name provided.
	 *
	 * @param path - a possibly qualified name that specifies the absolute location
	 *             in the file system
	 * @return file information for the file requested
	 */
	public ContentFileInfo getFileInformation(String path);

	/**
	 * Produces a list of {@link ContentFileInfo} objects that represent the files
	 * in the given directory.
	 *
	 * @param path           - a possibly qualified name that specifies the absolute
	 *                       location in the file system
	 * @param filterFolders  - if true, the returned list will not contain any
	 *                       folder entries
	 * @return list of file and/or folder contents found in the provided location
	 */
	public List<ContentFileInfo> listFilesInPath(String path, boolean filterFolders);

	/**
	 * Produces a {@link ContentFileInfo} object that represents the contents of a
	 * parent directory of the one provided.
	 *
	 * @param path - a possibly qualified name that specifies the absolute location
	 *             in the file system
	 * @return file information for the parent folder of the one requested
	 */
	public ContentFileInfo getParent(String path);

	/**
	 * Produces a list of {@link ContentFileInfo} objects that represent the files
	 * in the root of the user's custom content area for this module.
	 *
	 * @return list of file and/or folder contents in the user's home directory
	 */
	public List<ContentFileInfo> listFilesInUserRoot();

	/**
	 * Requests an append operation and returns a {@link ContentFileInfo}
	 * that represents the object for other operations.
	 *
	 * @param file - identifies a possibly qualified name that specifies the absolute
	 *             or relative location in the file system
	 * @param data contents to append to the file
	 * @return file information containing the answer object for the append.
	 */
	public ContentFileInfo appendToFile(ContentFileInfo file, byte[] data);

	/**
	 * Creates a directory under the specified parent.
	 *
	 * @param defaultFilePath - a possibly qualified name that specifies the absolute
	 *             location in the file system
	 * @param dirname - name of requested folder to create under parent.
	 *
	 * @return name identifying newly created directory
	 */
	public String makeDirectory(String defaultFilePath, String dirname);

	/**
	 * Creates a directory at the location specified.
	 *
	 * @param name identifying directory to create
	 * @return name identifying newly created directory
	 *
	 */
	public String makeDirectory(String name);

	/**
	 * Returns a {@link ContentFile} object that represents the file with the name provided.
	 *
	 * @param path - a possibly qualified name that specifies the absolute location
	 *             in the file system
	 * @return file information for the file requested
	 */
	public ContentFile readFile(String path);


	/**
	 * Returns a {@link ContentFile} object that represents the file with the name provided.
	 *
	 * @param fileInfo object about file to read
	 * @return file information for the file requested
	 */
	public ContentFile readFile(ContentFileInfo fileInfo);

	/**
	 * Returns a {@link ContentFileInfo} object that represents the newly created file. If the
	 * file exists, an exception will be thrown.
	 *
	 * @param contentFile object to write to file subsystem
	 * @return object describing the file as it was written
	 */
	public ContentFileInfo writeFile(ContentFile contentFile);

	/**
	 * Returns a {@link ContentFileInfo} object that represents the newly created file. If the
	 * file exists, an exception will be thrown.
	 *
	 * @param fileInfo matching the target to write
	 * @param data contents to write into file
	 * @return object describing the file as it was written
	 */
	public ContentFileInfo writeFile(ContentFileInfo fileInfo, byte[] data);

	/**
	 * Returns a {@link ContentFileInfo} object that represents the newly created file.
	 *
	 * @param fileInfo matching the target to write
	 * @param data contents to write into file
	 * @param overwrite flag specifying overwrite behavior
	 * @return object describing the file as it was written
	 */
	public ContentFileInfo writeFile(ContentFileInfo fileInfo, byte[] data, boolean overwrite);


	/**
	 * Returns a {@link ContentFileInfo} object that represents the newly created file.
	 *
	 * @param fileInfo matching the target to write
	 * @param data contents to write into file
	 * @return object indicating either success or failure
	 */
	public ContentFileInfo appendFile(ContentFileInfo fileInfo, byte[] data);

	/**
	 * This method will delete a {@link ContentFileInfo}.
	 *
	 * @param fileInfo object about file to delete
	 */
	public void deleteFile(ContentFileInfo fileInfo);

	/**
	 * This method will delete a file or directory.
	 *
	 * @param path - a possibly qualified name that specifies the absolute or relative
	 * 				 location in the file system
	 * If directory has subfolders and files they will be deleted as well.
	 */
	public void deleteFile(String path);

	/**
	 * This method will delete a directory.
	 *
	 * @param path - a possibly qualified name that specifies the absolute or relative
	 * 				 location in the file system
	 */
	public void deleteDirectory(String path);

	/**
	 * This method will return the root directory.
	 *
	 * @return String containing root directory
	 */
	public String getRootDirectory();

	/**
	 * This method will return all files in the directory case sensitive sorted
	 *
	 * @param path - a possibly qualified name that specifies the absolute
	 *             or relative location in the file system
	 * @return sorted list of files and/or folders found in the provided location
	 */
	public List<ContentFileInfo> getDirectoryFilesSortedByName(String path);


	/**
	 * This method will return a list matching files in the given path
	 * and all its children.
	 *
	 * @param path - root path to start search from, search is recursive
	 * @param pattern - wild carded string used to select files
	 * @return files matching pattern that are in the path or its children
	 */
	public List<ContentFileInfo> getFilesFromChildren(String path, String pattern);


	/**
	 * Tests if a file exists at the path given
	 *
	 * @param path location
	 * @param name name of the file
	 * @return true if exists at path, false if not
	 *
	 */
	public boolean fileExists(String path, String name);

	/**
	 * Set the permissions on a file at a particular location
	 *
	 * @param filename location of file
	 * @param perms Unix style permissions to apply.  3 characters of either numbers 0-7
	 * 		  or letters r+w+x used.
	 */
	public void setPermissions(String filename, String perms);

}

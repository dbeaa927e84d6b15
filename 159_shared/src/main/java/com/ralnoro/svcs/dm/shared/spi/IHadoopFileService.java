package com.ralnoro.svcs.dm.shared.spi;

/**
 * Interface implemented by components that expose the capability to list various
 * types of content found in Hadoop.
 * 
 */
public interface IHadoopFileService extends IDirectoryService {

	/**
	 * Renames a file.
	 * 
	 * @param path the name of the file to rename
	 * @param newPath new name for file
	 */
	public void renameFile(String path, String newPath);

	/**
	 * Renames a directory.
	 * 
	 * @param path the name of the directory to rename
	 * @param newPath new name for directory
	 */
	public void renameDirectory(String path, String newPath);

	/**
	 * checks to see if the provided path has any children
	 * 
	 * @param path full path to directory to check
	 * 
	 * @return true if children are found, false otherwise
	 */
	public boolean hasChildren(String path);

	/**
	 * Deletes a directory and it's contents given the path
	 * 
	 * @param fullPath full path to the directory to be deleted
	 * @param deleteChildren if true will delete children, false otherwise
	 */
	public void deleteDirectory(String fullPath, boolean deleteChildren);
}

package com.ralnoro.svcs.content.client;

import java.util.List;

/**
 * The folders of the metadata server as one tree: the top folders, with their subfolders, and the
 * user's home folder.
 */
public interface VirtualFileSystemInterface
{
	/** @return the folders ({@link Folder}) */
	List getFolders();
}

package com.ralnoro.svcs.content.framework.client;

/**
 * A user's own folders: the home folder, My Folder in it, and the application data folder.
 */
public enum UserFolderType
{
	HOME_FOLDER, MY_FOLDER, APPLICATION_DATA
}

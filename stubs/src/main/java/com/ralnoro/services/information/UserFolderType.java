/*
 * Stand-in for the platform's kinds of a user's own folders: the home folder, My Folder in it,
 * and the application data folder in that. Part of the metadata-server stand-in.
 */
package com.ralnoro.services.information;

public enum UserFolderType
{
    HOMEFOLDER, MYFOLDER, APPFOLDER
}

/*
 * Declares the folder operations: reading a folder by identity, by path with an object type, or as
 * one of a user's own folders, and creating, updating, renaming and deleting one. canDeleteFolder,
 * canRenameFolder, childExists and hasChildren let a caller check a folder before it changes the
 * folder.
 */
package com.ralnoro.svcs.content.folder.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.UserFolderType;
import com.ralnoro.svcs.content.framework.client.ValidationException;

/**
 * Folders: read by identity or path, the users' own folders, create, update, rename and delete.
 */
public interface FolderService
{
	Folder createFolder(Folder parent, String name, String description)
		throws ObjectNotFoundException, ObjectExistsException, ValidationException;

	Folder getFolderById(ObjectIdentity id);

	Folder getFolderByPath(String path, long objectType);

	/**
	 * This form names no user. The overload below takes a userName with the same UserFolderType,
	 * which is HOME_FOLDER, MY_FOLDER or APPLICATION_DATA.
	 */
	Folder getUserFolder(UserFolderType userFolderType, boolean userFolderCreateFlag);

	Folder getUserFolder(String userName, UserFolderType userFolderType, boolean userFolderCreateFlag);

	Folder updateFolder(Folder folder) throws ObjectNotFoundException, ObjectModifiedException;

	/**
	 * Besides a missing folder, this declares ContainerNotEmptyException, the exception for a
	 * folder that still has children.
	 */
	void deleteFolder(Folder folder) throws ObjectNotFoundException, ContainerNotEmptyException;

	Folder renameFolder(Folder folder, String newName) throws ObjectNotFoundException, ValidationException;

	boolean canDeleteFolder(Folder folder) throws ObjectNotFoundException;

	boolean canRenameFolder(Folder folder) throws ObjectNotFoundException;

	boolean childExists(Folder folder, String childName, long objectType) throws ObjectNotFoundException;

	boolean hasChildren(Folder folder) throws ObjectNotFoundException;
}

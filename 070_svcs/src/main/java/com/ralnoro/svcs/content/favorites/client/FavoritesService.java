/*
 * Declares the operations on the caller's favorites. A favorites folder is made under an ordinary
 * Folder, and a group under any favorites container, so groups can nest. Several operations come
 * in pairs: a void form and one that returns a list of descriptors, or a form that appends and one
 * that takes a position. The generic update and rename methods return the same container subtype
 * they were given.
 */
package com.ralnoro.svcs.content.favorites.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import java.util.List;

/**
 * The caller's favorites: folders and groups of them, their objects added, inserted, read and removed.
 */
public interface FavoritesService
{
	/**
	 * addFavoritesItem does the same append but returns a list of descriptors instead of nothing.
	 */
	void addToFavorites(FavoritesContainer favoritesContainer, ObjectIdentity objectId) throws ObjectNotFoundException;

	/**
	 * The position is named index here and offset in addFavoritesItemAt.
	 */
	void addToFavoritesAt(FavoritesContainer favoritesContainer, int index, ObjectIdentity objectId) throws ObjectNotFoundException;

	List<ContentObjectDescriptor> addFavoritesItem(FavoritesContainer favoritesContainer, ObjectIdentity objectId) throws ObjectNotFoundException;

	List<ContentObjectDescriptor> addFavoritesItemAt(FavoritesContainer favoritesContainer, int offset, ObjectIdentity objectId) throws ObjectNotFoundException;

	/**
	 * The parent is a plain Folder, whereas createFavoritesGroup takes a favorites container as
	 * its parent.
	 */
	FavoritesFolder createFavoritesFolder(Folder parentFolder, String name, String description) throws ObjectNotFoundException, ObjectExistsException;

	FavoritesGroup createFavoritesGroup(FavoritesContainer parentFavoritesContainer, String name, String description) throws ObjectNotFoundException, ObjectExistsException;

	List<ContentObjectDescriptor> getFavorites(FavoritesContainer favoritesContainer) throws ObjectNotFoundException;

	List<FavoritesGroup> getFavoritesGroups(FavoritesContainer favoritesContainer) throws ObjectNotFoundException;

	FavoritesFolder getFavoritesFolder(ObjectIdentity objectId);

	FavoritesFolder getFavoritesFolderByPath(String path);

	/**
	 * Unlike the other lookups of a favorites folder, this one takes no identity and no path.
	 */
	FavoritesFolder getUserFavoritesFolder();

	void removeFromFavorites(FavoritesContainer favoritesContainer, ObjectIdentity objectId) throws ObjectNotFoundException;

	List<ContentObjectDescriptor> removeFavoritesItem(FavoritesContainer favoritesContainer, ObjectIdentity objectId) throws ObjectNotFoundException;

	void deleteFavoritesContainer(FavoritesContainer favoritesContainer) throws ObjectNotFoundException;

	<T extends FavoritesContainer> T updateFavoritesContainer(T favoritesContainer) throws ObjectNotFoundException;

	<T extends FavoritesContainer> T renameFavoritesContainer(T favoritesContainer, String newName) throws ObjectNotFoundException, ObjectExistsException;

	FavoritesGroup getFavoritesGroup(ObjectIdentity objectId);

	FavoritesGroup getFavoritesGroupByPath(String path);

	void removeAllFavorites(FavoritesContainer favoritesContainer) throws ObjectNotFoundException;

	/**
	 * The check by path also takes an object type, while the check by identity does not.
	 */
	boolean favoritesContainerExistsByPath(String path, long objectType);

	boolean favoritesContainerExistsById(ObjectIdentity objectId);
}

/*
 * Implements the favorites API: it creates favorites folders and groups, adds, removes and lists
 * favorite items, and finds, renames, updates and deletes containers. Each operation turns its
 * container into an ObjectIdentity with ObjectIdentityUtils and hands it to the single injected
 * FavoritesDAO, which holds all state. The add, list, remove-item and group-creation paths first
 * require the container's object type to be 76 or 78, and folder creation requires a parent of
 * type 28. Delete, update, rename, removeAll and the exists checks call the DAO without any type
 * check.
 */
package com.ralnoro.svcs.content.favorites.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.favorites.client.FavoritesContainer;
import com.ralnoro.svcs.content.favorites.client.FavoritesFolder;
import com.ralnoro.svcs.content.favorites.client.FavoritesGroup;
import com.ralnoro.svcs.content.favorites.client.FavoritesService;
import com.ralnoro.svcs.content.favorites.dao.FavoritesDAO;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@Content(objectTypes = { "FavoritesFolder", "FavoritesGroup" })
@PreAuthorize("isAuthenticated()")
public class FavoritesServiceImpl implements FavoritesService {

	private FavoritesDAO dao;

	@Autowired
	public void setFavoritesDAO(final FavoritesDAO dao) {
		this.dao = dao;
	}

	// This method and addToFavoritesAt are void forms of addFavoritesItem and addFavoritesItemAt.
	// They pass through the same type check and drop the descriptor list the DAO returns.
	@Override
	public void addToFavorites(final FavoritesContainer favoritesContainer, final ObjectIdentity objectId)
			throws ObjectNotFoundException {
		addFavoritesItem(favoritesContainer, objectId);
	}

	@Override
	public void addToFavoritesAt(final FavoritesContainer favoritesContainer, final int index,
			final ObjectIdentity objectId) throws ObjectNotFoundException {
		addFavoritesItemAt(favoritesContainer, index, objectId);
	}

	// A container whose getObjectType() is 28 fails with IllegalArgumentException, and the message
	// ends in its type name. For type 76 or 78, the container identity and the item id go to
	// dao.add, and the DAO's descriptor list is returned as it is.
	@Override
	public List<ContentObjectDescriptor> addFavoritesItem(final FavoritesContainer favoritesContainer,
			final ObjectIdentity objectId) throws ObjectNotFoundException {
		Assert.isTrue(
				isFavoritesType(favoritesContainer.getObjectType()),
				"Can't add favorites under a parent of type: "
						+ favoritesContainer.getObjectTypeName());
		return dao.add(ObjectIdentityUtils
				.createObjectIdentity(favoritesContainer), objectId);
	}

	// The offset is not range-checked here; it reaches dao.add exactly as given.
	@Override
	public List<ContentObjectDescriptor> addFavoritesItemAt(final FavoritesContainer favoritesContainer,
			final int offset, final ObjectIdentity objectId) throws ObjectNotFoundException {
		Assert.isTrue(
				isFavoritesType(favoritesContainer.getObjectType()),
				"Can't add favorites under a parent of type: "
						+ favoritesContainer.getObjectTypeName());
		return dao.add(ObjectIdentityUtils
				.createObjectIdentity(favoritesContainer), offset, objectId);
	}

	// Only a parent type of exactly 28 passes, so a parent of type 76 or 78 is rejected. Groups,
	// by contrast, are created under either favorites type through createFavoritesGroup.
	@Override
	public FavoritesFolder createFavoritesFolder(final Folder parentFolder, final String name, final String description)
			throws ObjectNotFoundException, ObjectExistsException {
		// A favorites folder can only be created under a plain folder (type 28)
		Assert.isTrue(parentFolder.getObjectType() == 28L,
				"Can't create favorites folder under a parent of type: "
						+ parentFolder.getObjectTypeName());
		return dao.create(ObjectIdentityUtils.createObjectIdentity(parentFolder), name, description);
	}

	// 76 is a favorites folder, 78 a favorites group
	private boolean isFavoritesType(final long objectType) {
		return objectType == 76L || objectType == 78L;
	}

	@Override
	public FavoritesGroup createFavoritesGroup(final FavoritesContainer parentFavoritesContainer, final String name,
			final String description) throws ObjectNotFoundException, ObjectExistsException {
		Assert.isTrue(
				isFavoritesType(parentFavoritesContainer.getObjectType()),
				"Can't create favorites group under a parent of type: "
						+ parentFavoritesContainer.getObjectTypeName());
		return dao.createGroup(ObjectIdentityUtils
				.createObjectIdentity(parentFavoritesContainer), name, description);
	}

	@Override
	public List<ContentObjectDescriptor> getFavorites(final FavoritesContainer favoritesContainer)
			throws ObjectNotFoundException {
		Assert.isTrue(
				isFavoritesType(favoritesContainer.getObjectType()),
				"Can't get contents of type: "
						+ favoritesContainer.getObjectTypeName());
		return dao.getContents(ObjectIdentityUtils.createObjectIdentity(favoritesContainer));
	}

	@Override
	public List<FavoritesGroup> getFavoritesGroups(final FavoritesContainer favoritesContainer)
			throws ObjectNotFoundException {
		Assert.isTrue(
				isFavoritesType(favoritesContainer.getObjectType()),
				"Can't get contents of type: "
						+ favoritesContainer.getObjectTypeName());
		return dao.getChildFavoritesGroups(ObjectIdentityUtils.createObjectIdentity(favoritesContainer));
	}

	// An id of the wrong type returns null without a DAO call; for example, an id of type 78
	// yields null here. For type 76, the DAO result is cast to FavoritesFolder.
	@Override
	public FavoritesFolder getFavoritesFolder(final ObjectIdentity objectId) {
		if (objectId.getObjectType() != 76L) {
			return null;
		}
		return (FavoritesFolder) dao.find(objectId);
	}

	// Unlike getFavoritesFolder, there is no type check on an id here. Type 76 is passed to
	// findByPath with the path, and the cast also succeeds when the DAO returns null.
	@Override
	public FavoritesFolder getFavoritesFolderByPath(final String path) {
		return (FavoritesFolder) dao.findByPath(path, 76L);
	}

	@Override
	public FavoritesFolder getUserFavoritesFolder() {
		return dao.findUserFavoritesFolder();
	}

	// Void wrapper over removeFavoritesItem that keeps its type check and drops the returned list.
	@Override
	public void removeFromFavorites(final FavoritesContainer favoritesContainer, final ObjectIdentity objectId)
			throws ObjectNotFoundException {
		removeFavoritesItem(favoritesContainer, objectId);
	}

	@Override
	public List<ContentObjectDescriptor> removeFavoritesItem(final FavoritesContainer favoritesContainer,
			final ObjectIdentity objectId) throws ObjectNotFoundException {
		Assert.isTrue(
				isFavoritesType(favoritesContainer.getObjectType()),
				"Can't remove an object from type: "
						+ favoritesContainer.getObjectTypeName());
		return dao.remove(ObjectIdentityUtils
				.createObjectIdentity(favoritesContainer), objectId);
	}

	// Any container's identity goes to dao.delete without a type check, which is the same DAO call
	// the lifecycle delete makes in the folder and group services.
	@Override
	public void deleteFavoritesContainer(final FavoritesContainer favoritesContainer)
			throws ObjectNotFoundException {
		dao.delete(ObjectIdentityUtils.createObjectIdentity(favoritesContainer));
	}

	// The casts to T are unchecked and erased, so a DAO result of another subtype is not caught
	// here. The ClassCastException would appear at the caller, where the value is assigned to a
	// concrete type.
	@Override
	@SuppressWarnings("unchecked")
	public <T extends FavoritesContainer> T updateFavoritesContainer(final T favoritesContainer)
			throws ObjectNotFoundException {
		return (T) dao.update(favoritesContainer);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends FavoritesContainer> T renameFavoritesContainer(final T favoritesContainer, final String newName)
			throws ObjectNotFoundException, ObjectExistsException {
		return (T) dao.rename(ObjectIdentityUtils.createObjectIdentity(favoritesContainer), newName);
	}

	// Same rule as getFavoritesFolder but with type 78, so an id of type 76 gives null.
	@Override
	public FavoritesGroup getFavoritesGroup(ObjectIdentity objectId) {
		if (objectId.getObjectType() != 78L) {
			return null;
		}
		return (FavoritesGroup) dao.find(objectId);
	}

	@Override
	public FavoritesGroup getFavoritesGroupByPath(String path) {
		return (FavoritesGroup) dao.findByPath(path, 78L);
	}

	// removeAll and both exists checks go straight to the DAO without checking the container or
	// object type.
	@Override
	public void removeAllFavorites(FavoritesContainer favoritesContainer) throws ObjectNotFoundException {
		dao.removeAll(ObjectIdentityUtils.createObjectIdentity(favoritesContainer));
	}

	@Override
	public boolean favoritesContainerExistsByPath(final String path, final long objectType) {
		return dao.exists(path, objectType);
	}

	@Override
	public boolean favoritesContainerExistsById(final ObjectIdentity objectId) {
		return dao.exists(objectId);
	}

}

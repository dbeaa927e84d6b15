/*
 * Handles rename and delete for favorites groups in the generic content lifecycle, registered
 * through @Content for the "FavoritesGroup" object type. Both operations check their arguments
 * with Spring's Assert and then call the shared FavoritesDAO, the only state the class holds, so
 * it must be injected before use.
 */
package com.ralnoro.svcs.content.favorites.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.favorites.dao.FavoritesDAO;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@Content(objectTypes = { "FavoritesGroup" })
@PreAuthorize("isAuthenticated()")
public class FavoritesGroupContentSupportServiceImpl implements LifecycleSupportService {

	private FavoritesDAO favoritesDAO;

	@Autowired
	public void setFavoritesDAO(final FavoritesDAO dao) {
		favoritesDAO = dao;
	}

	// Unlike the folder service, COPY is left out. The fixed-size list holds only RENAME and
	// DELETE, whatever objectType is passed.
	@Override
	public List<OperationName> getSupportedOperations(final long objectType) throws ObjectNotFoundException {
		return Arrays.asList(OperationName.RENAME, OperationName.DELETE);
	}

	@Override
	public ContentObjectDescriptor copyObject(final ObjectIdentity source, final Folder targetFolder)
			throws ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean moveObject(final ObjectIdentity source, final Folder targetFolder)
			throws ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	// A null id fails with IllegalArgumentException. Otherwise the result is true once the DAO
	// returns, and not-found is reported only by exceptions from the DAO.
	@Override
	public boolean deleteObject(final ObjectIdentity objectId) throws ObjectNotFoundException {
		Assert.notNull(objectId);
		favoritesDAO.delete(objectId);
		return true;
	}

	// The name must contain at least one non-whitespace character. Duplicate or invalid names can
	// only surface as checked exceptions from the DAO, since this method throws none of its own.
	@Override
	public boolean renameObject(final ObjectIdentity objectId, final String name)
			throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		Assert.notNull(objectId);
		Assert.hasText(name);
		favoritesDAO.rename(objectId, name);
		return true;
	}

}

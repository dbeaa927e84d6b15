/*
 * Exposes favorites folders to the generic content lifecycle, export, import and copy frameworks,
 * and is registered through @Content for the "FavoritesFolder" object type. Rename and delete
 * check their arguments and then call the shared FavoritesDAO. Export, import and node-based copy
 * are passed unchanged to DAOs that Spring picks by qualifier. The class holds no state beyond its
 * four injected DAOs, so every setter must have run before any operation is called, and each
 * method returns whatever its DAO returns.
 */
package com.ralnoro.svcs.content.favorites.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.favorites.dao.FavoritesDAO;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.dao.ExportDAO;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ExportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@Content(objectTypes = { "FavoritesFolder" })
@PreAuthorize("isAuthenticated()")
public class FavoritesFolderContentSupportServiceImpl
		implements
			ExportSupportService,
			ImportSupportService,
			LifecycleSupportService,
			CopySupportService {

	private FavoritesDAO favoritesDAO;
	private ExportDAO exportDAO;
	private ImportDAO importDAO;
	private CopyDAO copyDAO;

	@Autowired
	public void setFavoritesDAO(final FavoritesDAO dao) {
		favoritesDAO = dao;
	}

	// The qualifier names tie these setters to favorites-specific beans instead of leaving Spring
	// to choose by type among implementations of the shared lifecycle DAO interfaces.
	@Autowired
	public void setExportDAO(@Qualifier("favoritesExportDAO") final ExportDAO dao) {
		exportDAO = dao;
	}

	@Autowired
	public void setImportDAO(@Qualifier("favoritesImportDAO") final ImportDAO dao) {
		importDAO = dao;
	}

	@Autowired
	public void setCopyDAO(@Qualifier("favoritesCopyDAO") final CopyDAO dao) {
		copyDAO = dao;
	}

	// The objectType argument is ignored, so every call returns RENAME, DELETE and COPY.
	// Arrays.asList gives a fixed-size list, so a caller that tries to add or remove entries gets
	// UnsupportedOperationException.
	@Override
	public List<OperationName> getSupportedOperations(final long objectType) throws ObjectNotFoundException {
		return Arrays.asList(OperationName.RENAME, OperationName.DELETE, OperationName.COPY);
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

	// Spring's Assert.notNull rejects a null id with IllegalArgumentException before the DAO is
	// touched. The result is true whenever the DAO call returns, so failures reach the caller only
	// as exceptions.
	@Override
	public boolean deleteObject(final ObjectIdentity objectId) throws ObjectNotFoundException {
		Assert.notNull(objectId);
		favoritesDAO.delete(objectId);
		return true;
	}

	// Assert.hasText rejects a null, empty or whitespace-only name, such as "  ", before the DAO
	// sees it. The checked name-clash and validation exceptions can only come from
	// favoritesDAO.rename, since this method throws none of its own and returns true once the DAO
	// returns.
	@Override
	public boolean renameObject(final ObjectIdentity objectId, final String name)
			throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		Assert.notNull(objectId);
		Assert.hasText(name);
		favoritesDAO.rename(objectId, name);
		return true;
	}

	// Both the copy and its permission check go to the same qualified CopyDAO, so replacing that
	// bean changes the check and the copy together.
	@Override
	public CopyResult copyObject(final CopyNode node, final CopyOperation operation) throws ContentException {
		return copyDAO.copyObject(node, operation);
	}

	@Override
	public boolean isCopyAllowed(final CopyNode node, final CopyOperation operation) throws ContentException {
		return copyDAO.isCopyAllowed(node, operation);
	}

	// Export and its validation receive the same node list and operation. validateContents returns
	// nothing, so it reports problems only by throwing ContentException.
	@Override
	public ExportResult exportObjects(final List<ExportNode> nodes, final ExportOperation operation)
			throws ContentException {
		return exportDAO.exportObjects(nodes, operation);
	}

	@Override
	public void validateContents(final List<ExportNode> nodes, final ExportOperation operation)
			throws ContentException {
		exportDAO.validateContents(nodes, operation);
	}

	// Import mirrors export. The two validateContents overloads are told apart by their operation
	// parameter, because both list parameters erase to List.
	@Override
	public ImportResult importObjects(final List<ImportNode> nodes, final ImportOperation operation)
			throws ContentException {
		return importDAO.importObjects(nodes, operation);
	}

	@Override
	public void validateContents(final List<ImportNode> nodes, final ImportOperation operation)
			throws ContentException {
		importDAO.validateContents(nodes, operation);
	}

}

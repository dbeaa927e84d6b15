/*
 * Exposes export package operations to clients and to the generic lifecycle framework, delegating
 * every persistence step to the injected ExportPackageDAO. Client methods create, update, delete,
 * fetch and list packages and read or write raw content inside them. The lifecycle methods handle
 * delete and rename by identity and advertise only those two operations. The class-level
 * PreAuthorize requires an authenticated caller for its public methods.
 */
package com.ralnoro.svcs.content.transport.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.navigation.spi.NodeNavigationService;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportPackageLogResponse;
import com.ralnoro.svcs.content.transport.client.ExportPackageService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * Implementation of the ExportPackageService
 * 
 */
@Service
@Publishable
@Content(objectTypes = { "ExportPackage", "ExportContentItem" })
@ContentAliases({ @ContentAlias(objectType = "ContentDocument",
		supportServices = { NodeNavigationService.class }) })
@PreAuthorize("isAuthenticated()")

public class ExportPackageServiceImpl implements ExportPackageService, LifecycleSupportService {

	// Set by the autowired setter; every method dereferences it, so calls made before injection
	// fail.
	ExportPackageDAO dao;

	@Autowired
	public void setDao(ExportPackageDAO dao) {
		this.dao = dao;
	}

	@Override
	public ExportPackage create(ExportPackage exportPackage, Folder parent)
			throws ValidationException, ObjectExistsException, ObjectNotFoundException {
		ObjectIdentity identity = null;
		// With a parent folder, the package is created under it through the DAO's two-argument
		// create, using the folder's type and id as the identity; without one, the single-argument
		// create declared in ExportPackageDAO is used.
		if (parent != null) {
			identity = new ObjectIdentity(parent.getObjectType(), parent.getId());
			return dao.create(identity, exportPackage);
		} else {
			return dao.create(exportPackage);
		}

	}
	
	@Override
	public ExportPackageLogResponse createLog(final ExportPackage exportPackage, 
			Locale locale, String name, String application)
		throws ObjectNotFoundException, ObjectExistsException, ObjectModifiedException {

		return dao.createLog(exportPackage, locale, name, application);
	}

	@Override
	public ExportPackage update(ExportPackage exportPackage) throws ObjectNotFoundException,
			ObjectModifiedException {
		return dao.update(exportPackage);
	}

	public void delete(ExportPackage exportPackage) throws ObjectNotFoundException {
		dao.delete(exportPackage);
	}

	/**
	 * Returns the package specified by a given id.
	 *
	 * @param identity
	 *            parameter representing a id of a package
	 * @return the package for the given id
	 *
	 */
	@Override
	public ExportPackage getPackageById(ObjectIdentity identity) {
		// Only the id string is passed on, so the object type inside the identity is ignored; a
		// missing package is returned as whatever findById gives, without the check that
		// renameObject makes.
		return dao.findById(identity.getId());
	}

	// typePath and name are passed to the DAO as its folder and name arguments, locating the
	// content inside the package.
	public void setContent(ObjectIdentity identity, String typePath, String name, byte[] content)
			throws ObjectNotFoundException {
		this.dao.setContent(identity, typePath, name, content);
	}

	public byte[] getContent(ObjectIdentity identity, String typePath, String name)
			throws ObjectNotFoundException {
		return this.dao.getContent(identity, typePath, name);
	}

	public List<ExportPackage> getPackages() {
		return dao.findAll();
	}

	@Override
	public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException {
		return null;
	}

	@Override
	public boolean deleteObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		// Deletes by id alone and returns the DAO's result unchanged.
		return dao.deleteById(objectIdentity.getId());
	}

	@Override
	public boolean moveObject(ObjectIdentity objectIdentity, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException {
		return false;
	}

	@Override
	public boolean renameObject(ObjectIdentity objectIdentity, String newName)
			throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		// The package is loaded first so that a missing id raises ObjectNotFoundException before
		// rename is tried.
		ExportPackage exportPackage = dao.findById(objectIdentity.getId());
		if (exportPackage == null) {
			ObjectNotFoundException ex = new ObjectNotFoundException("", objectIdentity.getId());
			throw ex;
		}
		try {
			dao.rename(exportPackage, newName);
			return true;
		} catch (ObjectModifiedException ex) {
			throw new ValidationException(ex);
		}
	}

	@Override
	public List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException {
		// The same two operations are returned for any objectType; the argument is not read.
		List<OperationName> operationList = new ArrayList<OperationName>();
		operationList.add(OperationName.DELETE);
		operationList.add(OperationName.RENAME);
		return operationList;
	}
}

/*
 * Content support service for the "ProxyList" object type that forwards each working operation to
 * a DAO set by Spring setter injection. Delete checks the identity for null and then calls
 * ProxyListDAO. Import, validation, node-based copy and the copy check go unchanged to the
 * ImportDAO and CopyDAO chosen by their qualifiers. Folder-based copy, move and rename throw
 * UnsupportedOperationException, which agrees with DELETE being the only operation reported.
 */
package com.ralnoro.svcs.resource.platform.messagequeue.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;
import com.ralnoro.svcs.resource.platform.messagequeue.dao.ProxyListDAO;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@Content(objectTypes = "ProxyList")
@ContentAliases({
		@ContentAlias(objectType = "omrExport", supportServices = ExportSupportService.class),
		@ContentAlias(objectType = "omrRelationship", supportServices = RelationshipSupportService.class)})
@PreAuthorize("isAuthenticated()")
public class ProxyListContentSupportServiceImpl implements
		CopySupportService, LifecycleSupportService, ImportSupportService {
	// Set once by Spring; until then deleteObject would fail with a NullPointerException.
	private ProxyListDAO proxyListDAO;
	private ImportDAO importDAO;
	private CopyDAO copyDAO;

	@Autowired
	public void setDao(ProxyListDAO dao) {
		this.proxyListDAO = dao;
	}

	// The "proxyListImportDAO" qualifier chooses the ImportDAO bean by name, so this service does
	// not pick up the import DAO meant for another content type.
	@Autowired
	public void setImportDAO(
			@Qualifier("proxyListImportDAO") ImportDAO dao) {
		this.importDAO = dao;
	}

	@Autowired
	public void setCopyDAO(@Qualifier("proxyListCopyDAO") CopyDAO dao) {
		this.copyDAO = dao;
	}

	/**
	 *  {@inheritDoc}
	 */
	public List<OperationName> getSupportedOperations(long objectType)
			throws ObjectNotFoundException {
		// objectType plays no part; the fixed-size list from Arrays.asList throws if a caller
		// tries to add to it.
		return Arrays.asList(OperationName.DELETE);
	}

	/**
	 *  {@inheritDoc}
	 */
	public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity,
			Folder destination) throws ObjectNotFoundException,
			ObjectExistsException {
		// Only the CopyNode overload below copies; this folder-based form always throws the
		// unchecked exception.
		throw new UnsupportedOperationException("Not supported");
	}

	/**
	 *  {@inheritDoc}
	 */
	public boolean deleteObject(ObjectIdentity identity)
			throws ObjectNotFoundException {
		// Spring's Assert turns a null identity into IllegalArgumentException before proxyListDAO
		// is touched.
		Assert.notNull(identity);
		proxyListDAO.delete(identity);
		// Fixed true on every normal return, so errors reach callers solely as exceptions from the
		// DAO.
		return true;
	}

	/**
	 *  {@inheritDoc}
	 */
	public boolean moveObject(ObjectIdentity objectIdentity, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException("Not supported");
	}

	/**
	 *  {@inheritDoc}
	 */
	public boolean renameObject(ObjectIdentity identity, String newName)
			throws ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException("Not supported");
	}
	
	/**
	 *  {@inheritDoc} 
	 */
	@Override
	public ImportResult importObjects(final List<ImportNode> nodes,
			final ImportOperation operation) throws ContentException {
		// Import and validateContents both use the same ImportDAO, and the result is passed back
		// as is.
		return importDAO.importObjects(nodes, operation);
	}

	/**
	 *  {@inheritDoc} 
	 */
	@Override
	public void validateContents(final List<ImportNode> nodes,
			final ImportOperation operation) throws ContentException {
		importDAO.validateContents(nodes, operation);
	}

	/**
	 *  {@inheritDoc} 
	 */
	@Override
	public CopyResult copyObject(final CopyNode node,
			final CopyOperation operation) throws ContentException {
		return copyDAO.copyObject(node, operation);
	}

	/**
	 *  {@inheritDoc} 
	 */
	@Override
	public boolean isCopyAllowed(final CopyNode node,
			final CopyOperation operation) throws ContentException {
		// Whether a copy may proceed is left wholly to the CopyDAO's answer.
		return copyDAO.isCopyAllowed(node, operation);
	}
}

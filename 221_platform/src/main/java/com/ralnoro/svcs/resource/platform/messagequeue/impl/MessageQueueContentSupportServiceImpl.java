/*
 * Content support service for the "MessageQueue" and "JMSDestination" object types that hands each
 * working operation to an injected DAO. Delete goes to MessageQueueDAO, import and validation to
 * the ImportDAO, node-based copy and its permission check to the CopyDAO, and relationship lookup
 * to the RelationshipDAO. The folder-based copy, move and rename throw
 * UnsupportedOperationException, which matches getSupportedOperations reporting DELETE alone. The
 * four DAO references, set once by Spring setter injection, are the only state, and the service
 * methods only read them.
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
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.spi.RelationshipDAO;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;
import com.ralnoro.svcs.resource.platform.messagequeue.dao.MessageQueueDAO;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@Content(objectTypes = { "MessageQueue",
		"JMSDestination" })
@ContentAliases(@ContentAlias(objectType = "omrExport", supportServices = ExportSupportService.class))
@PreAuthorize("isAuthenticated()")
public class MessageQueueContentSupportServiceImpl implements
		CopySupportService, LifecycleSupportService, ImportSupportService,
		RelationshipSupportService {
	// Null until Spring calls setDao, so deleteObject fails with a NullPointerException if it is
	// reached before injection completes.
	private MessageQueueDAO messageQueueDAO;
	private ImportDAO importDAO;
	private CopyDAO copyDAO;
	private RelationshipDAO relationshipDAO;

	@Autowired
	public void setDao(MessageQueueDAO dao) {
		this.messageQueueDAO = dao;
	}

	// The qualifier selects the ImportDAO bean named "messageQueueImportDAO" rather than any other
	// ImportDAO; renaming it rewires both importObjects and validateContents.
	@Autowired
	public void setImportDAO(
			@Qualifier("messageQueueImportDAO") ImportDAO dao) {
		this.importDAO = dao;
	}

	@Autowired
	public void setCopyDAO(@Qualifier("messageQueueCopyDAO") CopyDAO dao) {
		this.copyDAO = dao;
	}

	@Autowired
	public void setRelationshipDAO(
			@Qualifier("messageQueueRelationshipDAO") RelationshipDAO dao) {
		this.relationshipDAO = dao;
	}

	/**
	 *  {@inheritDoc}
	 */
	public List<OperationName> getSupportedOperations(long objectType)
			throws ObjectNotFoundException {
		// The objectType argument is ignored, so every type served here reports DELETE only.
		// Arrays.asList returns a fixed-size list, so a caller that adds to it gets
		// UnsupportedOperationException.
		return Arrays.asList(OperationName.DELETE);
	}

	/**
	 *  {@inheritDoc}
	 */
	public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity,
			Folder destination) throws ObjectNotFoundException,
			ObjectExistsException {
		// Folder-based copy is refused with an unchecked exception; the CopyNode overload further
		// down is the one that copies, through copyDAO.
		throw new UnsupportedOperationException("Not supported");
	}

	/**
	 *  {@inheritDoc}
	 */
	public boolean deleteObject(ObjectIdentity identity)
			throws ObjectNotFoundException {
		// Spring's Assert throws IllegalArgumentException on a null identity, so the DAO never
		// receives null.
		Assert.notNull(identity);
		messageQueueDAO.delete(identity);
		// There is no false path: true comes back whenever the DAO returns, so a missing object or
		// any other failure can only reach the caller as an exception.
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
		// Pure delegation; import and validateContents share the same ImportDAO, and its result is
		// returned unchanged.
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
		return copyDAO.isCopyAllowed(node, operation);
	}

	/**
	 *  {@inheritDoc} 
	 */
	@Override
	public List<RelationshipModel> getRelationships(
			final ObjectIdentity objectIdentity) throws ObjectNotFoundException,
			RelationshipException {
		// The class implements RelationshipSupportService itself, so lookups run through the DAO
		// qualified as "messageQueueRelationshipDAO".
		return relationshipDAO.getRelationships(objectIdentity);
	}
}

/*
 * Content support service for the "MQM.Websphere", "MQM.MSMQ" and "MQM.JMS" object types that
 * passes each working operation to a DAO injected by Spring. Deletion calls MessageQueueManagerDAO
 * after a null check. Import, validation, node-based copy and the copy permission check are handed
 * unchanged to the qualified ImportDAO and CopyDAO beans. Folder-based copy, move and rename throw
 * UnsupportedOperationException, in line with DELETE being the only operation reported.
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
import com.ralnoro.svcs.resource.platform.messagequeue.dao.MessageQueueManagerDAO;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Content support service
 * 
 */
@Service
@Publishable
@Content(objectTypes = { "MQM.Websphere",
		"MQM.MSMQ",
		"MQM.JMS" })
@ContentAliases({
		@ContentAlias(objectType = "omrExport", supportServices = ExportSupportService.class),
		@ContentAlias(objectType = "omrRelationship", supportServices = RelationshipSupportService.class)})
@PreAuthorize("isAuthenticated()")
public class MessageQueueManagerContentSupportServiceImpl implements
		CopySupportService, LifecycleSupportService, ImportSupportService {
	// These three references stay null until their setters run; each service method dereferences
	// one of them without a check.
	private MessageQueueManagerDAO messageQueueManagerDAO;
	private ImportDAO importDAO;
	private CopyDAO copyDAO;

	@Autowired
	public void setDao(MessageQueueManagerDAO dao) {
		this.messageQueueManagerDAO = dao;
	}

	// The bean name "messageQueueManagerImportDAO" picks which ImportDAO implementation handles
	// importObjects and validateContents for these types.
	@Autowired
	public void setImportDAO(
			@Qualifier("messageQueueManagerImportDAO") ImportDAO dao) {
		this.importDAO = dao;
	}

	@Autowired
	public void setCopyDAO(
			@Qualifier("messageQueueManagerCopyDAO") CopyDAO dao) {
		this.copyDAO = dao;
	}

	public List<OperationName> getSupportedOperations(long objectType)
			throws ObjectNotFoundException {
		// The answer is the same for every objectType passed in, and the fixed-size list rejects
		// additions.
		return Arrays.asList(OperationName.DELETE);
	}

	public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity,
			Folder destination) throws ObjectNotFoundException,
			ObjectExistsException {
		// The unchecked exception means callers must not offer folder-based copy for these types;
		// the CopyNode overload below does copy, through copyDAO.
		throw new UnsupportedOperationException("Not supported");
	}

	public boolean deleteObject(ObjectIdentity identity)
			throws ObjectNotFoundException {
		// A null identity stops here with IllegalArgumentException instead of reaching the DAO.
		Assert.notNull(identity);
		messageQueueManagerDAO.delete(identity);
		// True is returned whenever the DAO returns normally; a failed delete can only show up as
		// an exception.
		return true;
	}

	public boolean moveObject(ObjectIdentity objectIdentity, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException("Not supported");
	}

	public boolean renameObject(ObjectIdentity identity, String newName)
			throws ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException("Not supported");
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public ImportResult importObjects(final List<ImportNode> nodes,
			final ImportOperation operation) throws ContentException {
		// The ImportResult comes straight from the DAO; nothing here inspects or alters the nodes.
		return importDAO.importObjects(nodes, operation);
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void validateContents(final List<ImportNode> nodes,
			final ImportOperation operation) throws ContentException {
		importDAO.validateContents(nodes, operation);
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public CopyResult copyObject(final CopyNode node,
			final CopyOperation operation) throws ContentException {
		return copyDAO.copyObject(node, operation);
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public boolean isCopyAllowed(final CopyNode node,
			final CopyOperation operation) throws ContentException {
		// The permission decision is made entirely by the DAO; no extra check is added here.
		return copyDAO.isCopyAllowed(node, operation);
	}

}

/*
 * Handles delete, import and relationship lookups for OLAP schema objects, each by a one-line
 * hand-off to an injected DAO. The three DAO fields are filled by @Autowired setters after the
 * empty constructor runs, with the import and relationship DAOs selected by bean name. Unlike the
 * cube and shared-dimension services, the class defines no copy-tree or export methods of its own.
 * Folder-based copy, move and rename all throw UnsupportedOperationException.
 */
package com.ralnoro.svcs.content.olap.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.olap.dao.OLAPSchemaDAO;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.spi.RelationshipDAO;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

// type OLAPSchema
@Publishable
@Service
@Content(objectTypes = "OLAPSchema")
@ContentAliases(value = {
	@ContentAlias(objectType="omrDataLocalization", supportServices = DataLocalizationSupportService.class),
	@ContentAlias(objectType="omrExport", supportServices = ExportSupportService.class)
})
public class OLAPSchemaContentSupportServiceImpl implements LifecycleSupportService,ImportSupportService,
		RelationshipSupportService
{
	// Used only by deleteObject, and resolved by type because its setter has no qualifier.
	private OLAPSchemaDAO schemaDAO;
	// Serves both import methods; validateContents and importObjects are separate calls, and
	// neither invokes the other.
	private ImportDAO importDAO;
	private RelationshipDAO relationshipDAO;

	public OLAPSchemaContentSupportServiceImpl()
	{
	}

	@Autowired
	public void setDao(OLAPSchemaDAO dao)
	{
		this.schemaDAO = dao;
	}
	
	@Autowired
	public void setImportDAO(@Qualifier("OLAPSchemaImportDAO") ImportDAO dao)
	{
		this.importDAO = dao;
	}

	@Autowired
	public void setRelationshipDAO(@Qualifier("OLAPSchemaRelationshipDAO") RelationshipDAO dao)
	{
		this.relationshipDAO = dao;
	}

	@Override
	public void validateContents(List<ImportNode> objectNodes, ImportOperation importOperation) throws ContentException
	{
		importDAO.validateContents(objectNodes, importOperation);
	}

	@Override
	public ImportResult importObjects(List<ImportNode> objectNodes, ImportOperation importOperation) throws ContentException
	{
		return importDAO.importObjects(objectNodes, importOperation);
	}
	
	// Always throws, and getSupportedOperations does not list COPY for this type either.
	@Override
	public ContentObjectDescriptor copyObject(ObjectIdentity objectId,Folder destinationFolder) throws ObjectNotFoundException,ObjectExistsException
	{
		throw new UnsupportedOperationException("Not supported");
	}

	// A null identity fails Assert.notNull with IllegalArgumentException before the DAO runs. True
	// is returned only after delete completes without throwing.
	@Override
	public boolean deleteObject(ObjectIdentity objectId) throws ObjectNotFoundException
	{
		Assert.notNull(objectId);
		this.schemaDAO.delete(objectId);
		return true;
	}

	@Override
	public boolean moveObject(ObjectIdentity objectId,Folder destinationFolder) throws ObjectNotFoundException,ObjectExistsException
	{
		throw new UnsupportedOperationException("Not supported");
	}

	@Override
	public boolean renameObject(ObjectIdentity objectId, String newName) throws ObjectNotFoundException,ObjectExistsException, ValidationException
	{
		throw new UnsupportedOperationException("Not supported");
	}

	// Only DELETE is reported, the single lifecycle operation this class does not refuse.
	// objectTypeId is ignored, and the fixed-size list cannot be changed by callers.
	@Override
	public List<OperationName> getSupportedOperations(long objectTypeId) throws ObjectNotFoundException
	{
		return Arrays.asList(OperationName.DELETE);
	}

	// Delegates to the OLAPSchemaRelationshipDAO bean; results and exceptions pass through
	// unchanged.
	@Override
	public List<RelationshipModel> getRelationships(ObjectIdentity objectId)throws ObjectNotFoundException, RelationshipException
	{
		return this.relationshipDAO.getRelationships(objectId);
	}

}

/*
 * Routes lifecycle, import, copy and relationship requests for shared dimensions to four injected
 * DAOs. Each method is a single delegation, apart from the null check on delete and the fixed
 * operation list. The fields are filled by the @Autowired setters after the empty constructor
 * runs, three of them by bean name, and every method assumes that injection is done. Folder-based
 * copy, move and rename are refused by throwing UnsupportedOperationException, while copying
 * through a CopyNode tree goes to the copy DAO.
 */
package com.ralnoro.svcs.content.olap.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.datareplacement.spi.DataSubstitutionSupportService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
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
import com.ralnoro.svcs.content.olap.dao.SharedDimensionDAO;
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

// type SharedDimension
@Publishable
@Service
@Content(objectTypes = "SharedDimension")
@ContentAliases(value = {
		@ContentAlias(objectType="omrDataLocalization", supportServices = DataLocalizationSupportService.class),
		@ContentAlias(objectType="omrDataSubstitution", supportServices = DataSubstitutionSupportService.class),
		@ContentAlias(objectType="omrExport", supportServices = ExportSupportService.class)
})
public class SharedDimensionContentSupportServiceImpl implements LifecycleSupportService,ImportSupportService,
		CopySupportService,RelationshipSupportService
{
	// Reached only from deleteObject; import, copy and relationship work each use their own DAO
	// field.
	private SharedDimensionDAO sharedDimensionDAO;
	private ImportDAO importDAO;
	// Backs both isCopyAllowed and the CopyNode copyObject. copyObject does not call isCopyAllowed
	// first, so a caller that wants the check must make it itself.
	private CopyDAO copyDAO;
	private RelationshipDAO relationshipDAO;

	public SharedDimensionContentSupportServiceImpl()
	{
	}

	// Resolved by type alone, unlike the other three setters, which name their bean with
	// @Qualifier.
	@Autowired
	public void setDao(SharedDimensionDAO dao)
	{
		this.sharedDimensionDAO = dao;
	}
	
	@Autowired
	public void setImportDAO(@Qualifier("sharedDimensionImportDAO") ImportDAO dao)
	{
		this.importDAO = dao;
	}

	@Autowired
	public void setCopyDAO(@Qualifier("sharedDimensionCopyDAO") CopyDAO dao)
	{
		this.copyDAO = dao;
	}

	@Autowired
	public void setRelationshipDAO(@Qualifier("sharedDimensionRelationshipDAO") RelationshipDAO dao)
	{
		this.relationshipDAO = dao;
	}

	@Override
	public boolean isCopyAllowed(CopyNode sourceTree, CopyOperation operation) throws ContentException
	{
		return copyDAO.isCopyAllowed(sourceTree, operation);
	}

	@Override
	public CopyResult copyObject(CopyNode sourceTree, CopyOperation operation) throws ContentException
	{
		return copyDAO.copyObject(sourceTree, operation);
	}

	// Only checks the nodes through the DAO; the actual import happens in importObjects, which
	// does not call this method.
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
	
	// Always throws, so the COPY entry in getSupportedOperations can only be served by the
	// CopyNode overload.
	@Override
	public ContentObjectDescriptor copyObject(ObjectIdentity objectId,Folder destinationFolder) throws ObjectNotFoundException,ObjectExistsException
	{
		throw new UnsupportedOperationException("Not supported");
	}

	// Null identities are rejected by Assert.notNull with IllegalArgumentException. DAO exceptions
	// propagate, so true is returned only after a completed delete.
	@Override
	public boolean deleteObject(ObjectIdentity objectId) throws ObjectNotFoundException
	{
		Assert.notNull(objectId);
		this.sharedDimensionDAO.delete(objectId);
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

	// The same list is returned for any objectTypeId. For example, a request for any type id
	// yields [DELETE, COPY], a fixed-size list that callers cannot extend.
	@Override
	public List<OperationName> getSupportedOperations(long objectTypeId) throws ObjectNotFoundException
	{
		return Arrays.asList(OperationName.DELETE, OperationName.COPY);
	}

	// Lookup is left wholly to the sharedDimensionRelationshipDAO bean, and its list and
	// exceptions reach the caller unchanged.
	@Override
	public List<RelationshipModel> getRelationships(ObjectIdentity objectId)	throws ObjectNotFoundException, RelationshipException
	{
		return this.relationshipDAO.getRelationships(objectId);
	}
}

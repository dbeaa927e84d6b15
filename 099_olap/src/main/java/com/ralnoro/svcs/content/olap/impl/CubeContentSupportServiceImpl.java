/*
 * Serves lifecycle, export, import and copy requests for cube content by handing each call
 * straight to one of four injected DAOs. Beyond that hand-off, it only adds a null check on delete
 * and a fixed list of supported operations. Spring builds the instance with the empty constructor
 * and then fills the DAO fields through the @Autowired setters, so every delegating method depends
 * on that injection having finished. Move, rename and the folder-based copy are refused by
 * throwing UnsupportedOperationException.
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
import com.ralnoro.svcs.content.olap.dao.CubeDAO;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

// type Cube
@Publishable
@Service
@Content(objectTypes = {"Cube","Job.CubeBuild"})
@ContentAliases(value = {
		@ContentAlias(objectType="omrDataLocalization", supportServices = DataLocalizationSupportService.class),
		@ContentAlias(objectType="omrDataSubstitution", supportServices = DataSubstitutionSupportService.class)
})
public class CubeContentSupportServiceImpl implements LifecycleSupportService,ExportSupportService,ImportSupportService,
		CopySupportService
{
	// Used only by deleteObject; export, import and copy each go to their own DAO field below.
	private CubeDAO cubeDAO;
	// The export, import and copy DAOs are picked by bean name through @Qualifier; if no bean of
	// that name exists, Spring cannot create this service.
	private ExportDAO exportDAO;
	private ImportDAO importDAO;
	private CopyDAO copyDAO;

	public CubeContentSupportServiceImpl()
	{
	}

	// Resolved by the CubeDAO type alone, since this setter has no qualifier.
	@Autowired
	public void setDao(CubeDAO dao){
		this.cubeDAO = dao;
	}
	
	@Autowired
	public void setImportDAO(@Qualifier("cubeImportDAO") ImportDAO dao)
	{
		this.importDAO = dao;
	}

	@Autowired
	public void setExportDAO(@Qualifier("cubeExportDAO") ExportDAO dao)
	{
		this.exportDAO = dao;
	}

	@Autowired
	public void setCopyDAO(@Qualifier("cubeCopyDAO") CopyDAO dao)
	{
		this.copyDAO = dao;
	}

	// Both copy methods pass the caller's tree and operation through unchanged, and whatever the
	// DAO decides or throws is what the caller sees.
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

	// The export validateContents below is a separate entry point and is not called from here, so
	// any validation before export is up to the caller.
	@Override
	public ExportResult exportObjects(List<ExportNode> objectNodes, ExportOperation operation) throws ContentException
	{
		return exportDAO.exportObjects(objectNodes, operation);
	}

	@Override
	public void validateContents(List<ExportNode> objectNodes, ExportOperation operation) throws ContentException
	{
		exportDAO.validateContents(objectNodes, operation);
	}

	// The validateContents overloads are split by element type: ImportNode lists go to importDAO,
	// and ExportNode lists go to exportDAO.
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
	
	// Always throws, so the CopyNode overload above is the only one here that does copy work.
	@Override
	public ContentObjectDescriptor copyObject(ObjectIdentity objectId,Folder destinationFolder) throws ObjectNotFoundException,ObjectExistsException
	{
		throw new UnsupportedOperationException("Not supported");
	}

	// A null identity fails Assert.notNull with IllegalArgumentException before the DAO is
	// reached. Any exception from the delete propagates, so true only means the DAO call returned
	// normally.
	@Override
	public boolean deleteObject(ObjectIdentity objectId) throws ObjectNotFoundException
	{
		Assert.notNull(objectId);
		this.cubeDAO.delete(objectId);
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

	// objectTypeId is not read, so every type this class is declared for gets the same answer.
	// COPY is listed while move and rename are not, matching which methods here throw. The list is
	// fixed-size, so callers cannot add or remove entries.
	@Override
	public List<OperationName> getSupportedOperations(long objectTypeId) throws ObjectNotFoundException
	{
		return Arrays.asList(OperationName.DELETE, OperationName.COPY);
	}
}

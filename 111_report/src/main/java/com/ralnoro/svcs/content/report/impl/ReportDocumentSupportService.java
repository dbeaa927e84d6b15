/*
 * Gives lifecycle operations (copy, move, rename, delete) and bulk copy to stored documents of the
 * listed PDF, Word, PowerPoint, Excel, CSV and CSS types. Single-object operations use the
 * ReportDAO bean smartObjectReportDAO: move, rename and single copy look the document up by id,
 * raise ObjectNotFoundException when nothing comes back, and then ask the DAO to make the change.
 * Bulk copy goes straight to the reportCopyDAO bean. Both DAOs arrive by setter injection, so they
 * stay null until the container calls the setters.
 */
package com.ralnoro.svcs.content.report.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.report.client.Report;
import com.ralnoro.svcs.content.report.dao.ReportDAO;
import com.ralnoro.svcs.content.streaming.spi.StreamSupportService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Generic Document Support Service Implementation.
 * 
 * 
 */
@Service
@Publishable
@Content(objectTypes = { 
		"DocumentPDF",
		"DocumentMSWord",
		"DocumentMSPowerPoint",
		"DocumentMSExcel",
		"DocumentCSV",
		"DocumentCSS"
} )
@ContentAliases( {
	@ContentAlias(objectType="reportStreamingFile", supportServices=StreamSupportService.class), 
	@ContentAlias(objectType="omrDataLocalization", supportServices=DataLocalizationSupportService.class)
} )
@PreAuthorize("isAuthenticated()")
public class ReportDocumentSupportService implements LifecycleSupportService, CopySupportService {
	
	// Documents are held as Report objects; every single-object lifecycle method here goes through
	// this DAO.
	private ReportDAO dao = null;
	// Used only by the CopyNode-based copyObject.
	private CopyDAO copydao = null;
	
	@Autowired
	public void setDao( @Qualifier( "smartObjectReportDAO" ) ReportDAO dao ) {
		this.dao = dao;
	}
	
	@Autowired
	public void setCopyDao( @Qualifier( "reportCopyDAO" ) CopyDAO dao ) {
		this.copydao = dao;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService#copyObject(com.ralnoro.svcs.commons.ObjectIdentity, com.ralnoro.svcs.content.folder.client.Folder)
	 */
	@Override
	public ContentObjectDescriptor copyObject( ObjectIdentity objectIdentity, Folder newParentFolder ) throws ObjectNotFoundException, ObjectExistsException {
		// Spring's Assert throws IllegalArgumentException on a null identity or folder before any
		// DAO access.
		Assert.notNull( objectIdentity );
		Assert.notNull( newParentFolder );
		// A missing document becomes ObjectNotFoundException, as in moveObject and renameObject.
		Report sourceObject = dao.findById( objectIdentity.getId() );	
		if ( sourceObject == null ) {
			throw new ObjectNotFoundException( "No document found for id: " + objectIdentity, objectIdentity.getId() );
		}
		Report resultObject = dao.copy( sourceObject, newParentFolder );
		// The descriptor describes the copy, not the source: id, name and creator come from the
		// new object, and the path is that of the target folder.
		ContentNode contentNode = new ContentNode();
		ContentObjectDescriptor cod = new ContentObjectDescriptor();
		cod.setContentObject( contentNode );
		// Appends a marker to the copy's description, so Q1 totals becomes Q1 totals--Copied; a
		// null description yields null--Copied under Java string concatenation.
		contentNode.setDescription( resultObject.getDescription() + "--Copied" );
		contentNode.setId( resultObject.getId() );
		contentNode.setName( resultObject.getName() );
		// Every copy is tagged with the fixed type code 98 and type name Report, whichever
		// document type the source had.
		contentNode.setObjectType( 98 );
		contentNode.setObjectTypeName( "Report" );
		contentNode.setPath( newParentFolder.getPath() );
		contentNode.setCreatedBy(resultObject.getCreatedBy());
		return cod;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.lifecycle.spi.CopySupportService#copyObject(com.ralnoro.svcs.content.lifecycle.client.CopyNode, com.ralnoro.svcs.content.lifecycle.client.CopyOperation)
	 */
	@Override
	public CopyResult copyObject( 
			CopyNode ownerNode, 
			CopyOperation copyOperation )
	throws ContentException {
		return copydao.copyObject( ownerNode, copyOperation );
	}

	// Permits every copy without looking at the node or operation.
	@Override
	public boolean isCopyAllowed( 
			CopyNode ownerNode, 
			CopyOperation copyOperation )
	throws ContentException {
		return true;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService#deleteObject(com.ralnoro.svcs.commons.ObjectIdentity)
	 */
	@Override
	public boolean deleteObject( ObjectIdentity objectIdentity ) throws ObjectNotFoundException {
		// Returns the DAO's own success flag; unlike move and rename, no lookup precedes the
		// delete.
		return dao.deleteById( objectIdentity.getId() );
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService#moveObject(com.ralnoro.svcs.commons.ObjectIdentity, com.ralnoro.svcs.content.folder.client.Folder)
	 */
	@Override
	public boolean moveObject( ObjectIdentity objectIdentity, Folder newParentFolder )
	throws ObjectNotFoundException, ObjectExistsException {
		Assert.notNull( objectIdentity );
		Assert.notNull( newParentFolder );
		// The DAO moves a loaded Report rather than an id, so the identity is resolved first.
		Report doc = dao.findById( objectIdentity.getId() );
		if ( doc == null ) {
			throw new ObjectNotFoundException( "No document found for id: " + objectIdentity, objectIdentity.getId() );
		}
		// The DAO's result is passed back unchanged as the move status.
		boolean status = dao.move( doc, newParentFolder );
		return status;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService#renameObject(com.ralnoro.svcs.commons.ObjectIdentity, java.lang.String)
	 */
	@Override
	public boolean renameObject( ObjectIdentity objectIdentity, String newName )
	throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		Assert.notNull( objectIdentity );
		// Rejects a null, empty or whitespace-only name with IllegalArgumentException.
		Assert.hasText( newName );
		Report doc = dao.findById( objectIdentity.getId() );
		if ( doc == null ) {
			throw new ObjectNotFoundException( "No document found for id: " + objectIdentity, objectIdentity.getId() );
		}
		try {
			// Success is reported as true whenever the DAO call returns normally; the returned
			// object plays no part in the answer.
			doc = dao.rename( doc, newName );
			return true;
		} catch (ObjectModifiedException ex) {
			// ObjectModifiedException is not in this method's throws clause, so it is rethrown as
			// an unchecked RuntimeException that keeps the original as its cause.
			throw new RuntimeException( ex.getMessage(), ex );
		}
	}

	@Override
	public List<OperationName> getSupportedOperations( long objectType ) throws ObjectNotFoundException {
		// Offers the same four operations for any objectType, since the argument is not read.
		// Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
		return Arrays.asList( new OperationName [] { OperationName.RENAME, OperationName.DELETE, OperationName.COPY, OperationName.MOVE } );
	}
	
}

/*
 * Serves reports of the Report, Report.Component and Report.Image types: create, update, delete,
 * fetch by id or path, keyword removal and named caches with their items. It also handles folder
 * lifecycle operations and bulk copy. DAO calls go to the smartObjectReportDAO bean through
 * getDao, and bulk copy goes to reportCopyDAO through getCopyDao, so a subclass can swap either
 * DAO by overriding the accessor. Copy, move and rename share one order: assert the arguments,
 * load with getReportById, throw ObjectNotFoundException on null, then call the DAO.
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
import com.ralnoro.svcs.content.report.client.ReportService;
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
 * Base class implementation for Report support service providers.
 * 
 * <p>
 * Contains the following properties:
 * <ul>
 * <li>DAOImpl - The implementation class's {@link ReportDAO}.</li>
 * <li>CopyDAO - The implementation class's {@link CopyDAO}.</li>
 * </ul>
 * 
 */
@Service
@Publishable
@Content(objectTypes = { 
		"Report",
		"Report.Component", 
		"Report.Image" 
} )
@ContentAliases( {
	// Beyond its own types, the class declares the reportStreamingFile and omrDataLocalization
	// aliases, each paired with the support service interface named beside it.
	@ContentAlias(objectType="reportStreamingFile", supportServices=StreamSupportService.class), 
	@ContentAlias(objectType="omrDataLocalization", supportServices=DataLocalizationSupportService.class)
} )
@PreAuthorize("isAuthenticated()")
public class ReportServiceImpl implements ReportService, LifecycleSupportService, CopySupportService {
	
	// Both fields stay null until Spring calls the setters, and every method reads them only
	// through the accessors below.
	private ReportDAO dao = null;
	private CopyDAO copydao = null;
	
	@Autowired
	public void setDao( @Qualifier( "smartObjectReportDAO" ) ReportDAO dao ) {
		this.dao = dao;
	}
	
	@Autowired
	public void setCopyDao( @Qualifier( "reportCopyDAO" ) CopyDAO dao ) {
		this.copydao = dao;
	}
	
	// Protected so subclasses can supply another DAO. Every ReportDAO call in this class goes
	// through here, so an override redirects all of them.
	protected ReportDAO getDao() {
		return dao;
	}
	protected CopyDAO getCopyDao() {
		return copydao;
	}

	/*
	 * @see
	 * com.ralnoro.svcs.content.report.client.ReportService#createReport(com.ralnoro.
	 * svcs.commons.ObjectIdentity,
	 * com.ralnoro.svcs.content.report.client.Report)
	 */
	public Report createReport( ObjectIdentity parentIdentity, Report report )
			throws ObjectNotFoundException, ObjectExistsException {
		// Returns whatever Report the DAO produces. No check of the parent or of name clashes is
		// made here, so the declared exceptions can come only from the DAO.
		return getDao().create( parentIdentity, report );
	}

	/*
	 * @see
	 * com.ralnoro.svcs.content.report.client.ReportService#updateReport(com.ralnoro
	 * .svcs.content.report.client.Report)
	 */
	public Report updateReport( Report report ) throws ObjectNotFoundException,
			ObjectModifiedException {
		// No lookup or version check happens here, so ObjectModifiedException can reach the caller
		// only from the DAO.
		return getDao().update( report );
	}

	/*
	 * @see
	 * com.ralnoro.svcs.content.report.client.ReportService#deleteReport(com.ralnoro
	 * .svcs.content.report.client.Report)
	 */
	public void deleteReport( Report report ) throws ObjectNotFoundException {
		// Deletes by the report's id and discards the boolean deleteById returns, unlike
		// deleteObject, which passes it on. A null report fails with NullPointerException.
		getDao().deleteById( report.getId() );
	}

	/*
	 * @see
	 * com.ralnoro.svcs.content.report.client.ReportService#getReportById(com.ralnoro
	 * .svcs.commons.ObjectIdentity)
	 */
	public Report getReportById( ObjectIdentity objectIdentity ) {
		// Returns null when the DAO finds nothing; copyObject, moveObject and renameObject check
		// for that null to raise ObjectNotFoundException.
		return getDao().findById( objectIdentity.getId() );
	}

	/*
	 * @see
	 * com.ralnoro.svcs.content.report.client.ReportService#removeAllKeywords(com
	 * .sas.svcs.content.report.client.Report)
	 */
	public void removeAllKeywords( Report report )
			throws ObjectNotFoundException, ObjectModifiedException {
		getDao().removeAllKeywords( report );
	}

	// Type code and name stamped on the descriptor that copyObject returns; subclasses can
	// override them to label their copies differently.
	protected long getObjectType() { return 98; };
	protected String getObjectTypeName() { return "Report"; }
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService#copyObject(com.ralnoro.svcs.commons.ObjectIdentity, com.ralnoro.svcs.content.folder.client.Folder)
	 */
	@Override
	public ContentObjectDescriptor copyObject( ObjectIdentity objectIdentity, Folder newParentFolder ) throws ObjectNotFoundException, ObjectExistsException {
		// Spring's Assert rejects a null identity or folder with IllegalArgumentException before
		// any lookup.
		Assert.notNull( objectIdentity );
		Assert.notNull( newParentFolder );
		// Loads through getReportById, so a subclass override of that lookup applies here too.
		Report sourceObject = getReportById( objectIdentity );	
		if ( sourceObject == null ) {
			throw new ObjectNotFoundException( "No report found for id: " + objectIdentity, objectIdentity.getId() );
		}
		Report resultObject = getDao().copy( sourceObject, newParentFolder );
		// The descriptor describes the new copy. Id, name and creator come from the DAO's result,
		// the path is that of the target folder, and the type comes from the overridable hooks.
		ContentNode contentNode = new ContentNode();
		ContentObjectDescriptor cod = new ContentObjectDescriptor();
		cod.setContentObject( contentNode );
		// For example, a description Sales becomes Sales--Copied; a null description gives
		// null--Copied by Java string concatenation.
		contentNode.setDescription( resultObject.getDescription() + "--Copied" );
		contentNode.setId( resultObject.getId() );
		contentNode.setName( resultObject.getName() );
		contentNode.setObjectType( getObjectType() );
		contentNode.setObjectTypeName( getObjectTypeName() );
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
		return getCopyDao().copyObject( ownerNode, copyOperation );
	}

	// Permits every copy, whatever the node or operation.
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
		// Deletes by id without a prior lookup, so the not-found case is left to the DAO; its
		// boolean is returned as is.
		return getDao().deleteById( objectIdentity.getId() );
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService#moveObject(com.ralnoro.svcs.commons.ObjectIdentity, com.ralnoro.svcs.content.folder.client.Folder)
	 */
	@Override
	public boolean moveObject( ObjectIdentity objectIdentity, Folder newParentFolder )
	throws ObjectNotFoundException, ObjectExistsException {
		Assert.notNull( objectIdentity );
		Assert.notNull( newParentFolder );
		// The move needs the stored Report object, so the identity is resolved first.
		Report doc = getReportById( objectIdentity );
		if ( doc == null ) {
			throw new ObjectNotFoundException( "No report found for id: " + objectIdentity, objectIdentity.getId() );
		}
		boolean status = getDao().move( doc, newParentFolder );
		return status;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService#renameObject(com.ralnoro.svcs.commons.ObjectIdentity, java.lang.String)
	 */
	@Override
	public boolean renameObject( ObjectIdentity objectIdentity, String newName )
	throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		Assert.notNull( objectIdentity );
		// Spring's Assert rejects a null, empty or whitespace-only name with
		// IllegalArgumentException.
		Assert.hasText( newName );
		Report doc = getReportById( objectIdentity );
		if ( doc == null ) {
			throw new ObjectNotFoundException( "No report found for id: " + objectIdentity, objectIdentity.getId() );
		}
		try {
			// Success is reported as true whenever the DAO call returns normally; the returned
			// object plays no part in the answer.
			doc = getDao().rename( doc, newName );
			return true;
		} catch (ObjectModifiedException ex) {
			// ObjectModifiedException is not in the throws clause, so it is wrapped in an
			// unchecked RuntimeException that keeps the original as its cause.
			throw new RuntimeException( ex.getMessage(), ex );
		}
	}

	@Override
	public List<OperationName> getSupportedOperations( long objectType ) throws ObjectNotFoundException {
		// Returns the same four operations for every objectType, which is not read. The list from
		// Arrays.asList is fixed-size, so callers cannot add or remove entries.
		return Arrays.asList( new OperationName [] { OperationName.RENAME, OperationName.DELETE, OperationName.COPY, OperationName.MOVE } );
	}

	@Override
	public Report createCache( ObjectIdentity objectIdentity, String name ) throws ObjectNotFoundException, ObjectModifiedException {
		// This and the cache methods that call the DAO below pass their arguments through
		// unchanged and return its result, with no argument checks here.
		return getDao().createCache( objectIdentity, name );
	}

	@Override
	public Report deleteCache( ObjectIdentity objectIdentity, String name ) throws ObjectNotFoundException, ObjectModifiedException {
		return getDao().deleteCache( objectIdentity, name );
	}

	@Override
	public Report createCacheItem( ObjectIdentity objectIdentity, String cacheName, String itemName ) throws ObjectNotFoundException, ObjectModifiedException {
		return getDao().createCacheItem( objectIdentity, cacheName, itemName );
	}

	@Override
	public Report deleteCacheItem( ObjectIdentity objectIdentity, String cacheName, String itemName ) throws ObjectNotFoundException, ObjectModifiedException {
	   return getDao().deleteCacheItem( objectIdentity, cacheName, itemName );
	}

	@Override
	public Report getCacheItem( ObjectIdentity objectIdentity, String itemName ) throws ObjectNotFoundException, ObjectModifiedException {
		return null;
	}

	@Override
	public boolean existsCacheItem( ObjectIdentity objectIdentity, String cacheName, String itemName ) throws ObjectNotFoundException, ObjectModifiedException {
		return getDao().existsCacheItem( objectIdentity, cacheName, itemName );
	}

	@Override
	public boolean existsCache( ObjectIdentity objectIdentity, String cacheName ) throws ObjectNotFoundException, ObjectModifiedException {
		return getDao().existsCache( objectIdentity, cacheName );
	}

	@Override
	public List listCaches( ObjectIdentity objectIdentity ) throws ObjectNotFoundException, ObjectModifiedException {
	    // Raw List: the element type is whatever the DAO returns, so callers must cast.
	    return getDao().listCaches( objectIdentity );
	}

	@Override
	public List listCacheItems( ObjectIdentity objectIdentity, String cacheName ) throws ObjectNotFoundException, ObjectModifiedException {
	    return getDao().listCacheItems( objectIdentity, cacheName );
	}

	@Override
	public Report readCacheItem( ObjectIdentity objectIdentity, String itemName ) throws ObjectNotFoundException, ObjectModifiedException {
		return null;
	}

	@Override
	public Report getReportByPath(String path) throws ObjectNotFoundException {
		// Path lookup goes straight to findByPath. Unlike copy, move and rename, no null check
		// here turns a miss into ObjectNotFoundException, so that is left to the DAO.
		return getDao().findByPath(path);
	}
}

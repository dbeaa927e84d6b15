/*
 * Supplies search-index data for Report and Report.Component objects: the objects of a type,
 * optionally only those modified since a date, and the field metadata for a type. Each call is
 * answered by the IndexDataSchemaDAO bean reportOMRIndexDataDAO, and the protected doBrowse flag
 * goes along with every object query.
 */
package com.ralnoro.svcs.content.report.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaDAO;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaSupportService;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Base class implementation for Report index data support service providers.
 * 
 * <p>
 * Contains the following properties:
 * <ul>
 * <li><b>dao</b> - The IndexDataSchemaDAO implementation.</li>
 * </ul>
 * 
 */
@Service
@Content(objectTypes={ "Report", "Report.Component"})
@Publishable
public class ReportIndexDataSupportService implements IndexDataSchemaSupportService {

	private IndexDataSchemaDAO dao;
	
	// False here. It is sent as the third argument of every getObjects call, and it is protected
	// so subclasses can change it.
	protected boolean doBrowse = false;
	
	@Autowired
	public void setDao( @Qualifier( value="reportOMRIndexDataDAO" ) IndexDataSchemaDAO dao ) {
		this.dao = dao;
	}

	/* 
	 * @see com.ralnoro.svcs.content.search.spi.IndexDataSchemaSupportService#getObjectsOfType(long)
	 */
	@Override
	public Set<ContentSearchObject> getObjectsOfType( long objectType ) {
		// Routes through getObjectsOfTypeSince with a null date, which that method forwards
		// unchanged, so both queries reach the DAO by one path.
		return getObjectsOfTypeSince( objectType, null );
	}
	
	/*
	 * @see com.ralnoro.svcs.content.search.spi.IndexDataSchemaSupportService#getObjectsOfTypeSince(long, java.util.Date)
	 */
	@Override
	public Set<ContentSearchObject> getObjectsOfTypeSince( long objectType, Date modifiedSince ) {
		// The DAO alone decides how the date and doBrowse narrow the returned set.
		return dao.getObjects( objectType, modifiedSince, doBrowse );
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.search.spi.IndexDataSchemaSupportService#getFieldMetadataForType(long)
	 */
	@Override
	public List<IndexDataAttribute> getFieldMetadataForType( long objectType ) {
		// Forwards the type code untouched; the attribute list is whatever the DAO returns.
		return dao.getFieldMetadataForType( objectType );
	}

}

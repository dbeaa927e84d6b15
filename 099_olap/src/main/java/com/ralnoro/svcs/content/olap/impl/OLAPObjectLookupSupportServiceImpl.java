package com.ralnoro.svcs.content.olap.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.LookupDAO;
import com.ralnoro.svcs.content.lookup.spi.LookupSupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * Lookup support for supported cube objects.
 */
@Service
@Publishable
@Content(objectTypes = {"Dimension" ,"Hierarchy" ,"Measure" ,"CalculatedMeasure" ,"Level"})
@PreAuthorize("isAuthenticated()")
public class OLAPObjectLookupSupportServiceImpl implements LookupSupportService {

	// This stays null until setDAO is called by Spring.
	private LookupDAO dao;
	
	// The qualifier selects the OLAP lookup DAO that serves all five listed object types.
	@Autowired
	public void setDAO(@Qualifier("OLAPObjectLookupDAO") LookupDAO dao) {
		this.dao = dao;
	}	
	
	/**
	 * Find the descriptor of an OLAP object, such as a dimension, measure, level
	 * or hierarchy.
	 * 
	 * @param identity
	 *            identity of the object to find
	 * @return descriptor of the matching object
	 * 
	 */
	public ContentObjectDescriptor findObject(ObjectIdentity identity) {
		// The class-level isAuthenticated rule applies here, and the DAO's result is returned
		// unchanged.
		return dao.findObject(identity);
	}

}

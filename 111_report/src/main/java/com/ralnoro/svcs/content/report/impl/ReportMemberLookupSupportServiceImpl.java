/*
 * Answers single and bulk lookups of ReportCacheItem and ReportSection objects for authenticated
 * callers, forwarding each request unchanged to the BulkLookupDAO bean reportMemberLookupDAO.
 */
package com.ralnoro.svcs.content.report.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.BulkLookupDAO;
import com.ralnoro.svcs.content.lookup.spi.BulkLookupSupportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * Report MemberLookup Support Service Implementation.
 * 
 * 
 */
@Service
@Publishable
@Content(objectTypes = { 
		"ReportCacheItem",
		"ReportSection"		
} )
@PreAuthorize("isAuthenticated()")
public class ReportMemberLookupSupportServiceImpl implements BulkLookupSupportService {

	private BulkLookupDAO lookupDAO;
	
	@Autowired
	public void setDao( @Qualifier( "reportMemberLookupDAO" ) BulkLookupDAO lookupDAO ) {
		this.lookupDAO = lookupDAO;
	}
	
	@Override
	public ContentObjectDescriptor findObject(ObjectIdentity objectIdentity) {
		// Returns the DAO's descriptor for one identity as is.
		return lookupDAO.findObject( objectIdentity );
	}
	@Override
	public Map<ObjectIdentity, ContentObjectDescriptor> findObjects(List<ObjectIdentity> keys) {
		// Resolves many identities in one DAO call. The map from identity to descriptor comes
		// entirely from the DAO, including how it treats keys it cannot resolve.
		return lookupDAO.findObjects( keys );
	}

}

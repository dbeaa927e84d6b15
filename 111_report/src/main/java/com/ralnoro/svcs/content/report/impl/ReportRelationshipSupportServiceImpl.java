/*
 * Lists the relationships of a Report, Report.Component or Report.Image owner for authenticated
 * callers. The single method forwards the owner identity to the RelationshipDAO bean
 * reportRelationshipDAO and returns its list as is.
 */
package com.ralnoro.svcs.content.report.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.spi.RelationshipDAO;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes = { 
		"Report",
		"Report.Component",
		"Report.Image" 
} )
@PreAuthorize("isAuthenticated()")
public class ReportRelationshipSupportServiceImpl implements	RelationshipSupportService {
	
	private RelationshipDAO dao;
	
	// The qualifier makes sure only the reportRelationshipDAO bean is wired in, even if other
	// RelationshipDAO beans exist.
	@Autowired
	public void setDao( 
			@Qualifier( "reportRelationshipDAO" ) RelationshipDAO dao ) {
		this.dao = dao;
	}
	
	@Override
	public List<RelationshipModel> getRelationships( 
			ObjectIdentity ownerObjectIdentity )
			throws ObjectNotFoundException, RelationshipException {
		// Any ObjectNotFoundException or RelationshipException comes from the DAO; nothing is
		// checked here.
		return dao.getRelationships( ownerObjectIdentity );
	}

}

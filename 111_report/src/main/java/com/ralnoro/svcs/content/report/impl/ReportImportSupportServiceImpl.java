/*
 * Serves import of Report, Report.Component and Report.Image content to authenticated callers.
 * Validation and import are forwarded with their arguments unchanged to the ImportDAO bean named
 * reportImportDAO.
 */
package com.ralnoro.svcs.content.report.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;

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
public class ReportImportSupportServiceImpl implements ImportSupportService {

	private ImportDAO _dao;

	@Autowired
	public void setDAO( 
			@Qualifier( "reportImportDAO" ) ImportDAO dao ) {
		_dao = dao;
	}

	@Override
	public void validateContents(
			List<ImportNode> ownerNodes,
			ImportOperation importOperation)
			throws ContentException {
		// Has no return value, so a failed validation can show up only as an exception from the
		// DAO call.
		_dao.validateContents( ownerNodes, importOperation );
	}

	@Override
	public ImportResult importObjects(
			List<ImportNode> ownerNodes,
			ImportOperation importOperation)
			throws ContentException {
		// Returns the DAO's ImportResult as is. importObjects does not call validateContents
		// itself, so running validation first is up to the caller.
		return _dao.importObjects( ownerNodes, importOperation );
	}

}

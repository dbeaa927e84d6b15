/*
 * Serves export of Report, Report.Component and Report.Image content to authenticated callers.
 * Both steps, validation and export, are forwarded with their arguments unchanged to the ExportDAO
 * bean named reportExportDAO.
 */
package com.ralnoro.svcs.content.report.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ExportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;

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
public class ReportExportSupportServiceImpl implements ExportSupportService {

	private ExportDAO _dao;

	@Autowired
	public void setDAO( 
			@Qualifier( "reportExportDAO" ) ExportDAO dao ) {
		_dao = dao;
	}

	// Has no return value, so problems can show up only as exceptions thrown from the DAO call.
	@Override
	public void validateContents(
			List<ExportNode> ownerNodes,
			ExportOperation exportOperation)
			throws ContentException {
		_dao.validateContents( ownerNodes, exportOperation );
	}

	@Override
	public ExportResult exportObjects(
			List<ExportNode> ownerNodes,
			ExportOperation exportOperation)
			throws ContentException {
		// Returns the ExportResult the DAO builds. Nothing here calls validateContents first, so
		// running it beforehand is up to the caller.
		return _dao.exportObjects( ownerNodes, exportOperation );
	}

}

/*
 * Handles bulk copy requests for Report, Report.Component and Report.Image content. Each request
 * goes to the CopyDAO bean named reportCopyDAO, and every copy is permitted. The DAO must be
 * injected before either method runs.
 */
package com.ralnoro.svcs.content.report.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;
import com.ralnoro.svcs.content.streaming.spi.StreamSupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * Report Copy Support Service Implementation.
 * 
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
	// Besides its own object types, the class declares the reportStreamingFile and
	// omrDataLocalization aliases, each paired with the support service interface named beside it.
	@ContentAlias(objectType="reportStreamingFile", supportServices=StreamSupportService.class), 
	@ContentAlias(objectType="omrDataLocalization", supportServices=DataLocalizationSupportService.class)
} )
@PreAuthorize("isAuthenticated()")
public class ReportCopySupportServiceImpl implements CopySupportService {

	private CopyDAO dao;

	// Setter injection; the qualifier picks the reportCopyDAO bean when several CopyDAO beans
	// exist.
	@Autowired
	public void setDAO( 
			@Qualifier( "reportCopyDAO" ) CopyDAO dao ) {
		this.dao = dao;
	}

	@Override
	public CopyResult copyObject( 
			CopyNode ownerNode, 
			CopyOperation copyOperation )
	throws ContentException {
		return dao.copyObject( ownerNode, copyOperation );
	}

	// Imposes no checks of its own: the copy is permitted for any owner node and operation.
	@Override
	public boolean isCopyAllowed( 
			CopyNode ownerNode, 
			CopyOperation copyOperation )
	throws ContentException {
		return true;
	}

}

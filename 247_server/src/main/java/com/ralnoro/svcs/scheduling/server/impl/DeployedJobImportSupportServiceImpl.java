/*
 * Import support for "DeployedJob" content. Validation and import requests go unchanged to an
 * ImportDAO that Spring supplies under the qualifier "deployedJobImportDAO". Apart from that
 * reference the bean has no state and no logic of its own, so changes to how jobs are imported
 * belong in that DAO or in these two methods.
 */
package com.ralnoro.svcs.scheduling.server.impl;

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
import org.springframework.stereotype.Service;

/**
 * ImportSupportServiceImpl can be modified to implement any custom logic needed when importing your object.
 * 
 */
@Service
@Publishable
@Content(objectTypes = { "DeployedJob" })
public class DeployedJobImportSupportServiceImpl implements ImportSupportService {
	// Stays null until Spring calls setDAO, and both methods need it to be set.
	private ImportDAO _dao;

	@Autowired
	public void setDAO(@Qualifier("deployedJobImportDAO") ImportDAO dao) {
		_dao = dao;
	}

	public DeployedJobImportSupportServiceImpl() {
	}

	@Override
	public void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		// Any ContentException raised by the DAO goes up to the caller unchanged.
		_dao.validateContents(nodes, operation);
	}

	@Override
	public ImportResult importObjects(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		// The ImportResult comes straight from the DAO.
		return _dao.importObjects(nodes, operation);
	}
}

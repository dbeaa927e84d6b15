package com.ralnoro.svcs.scheduling.server.impl;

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
import org.springframework.stereotype.Service;

/**
 * ExportSupportServiceImpl can be modified to implement any custom logic needed when exporting your object.
 * 
 */
@Service
@Publishable
@Content(objectTypes = { "DeployedFlow" })
public class DeployedFlowExportSupportServiceImpl implements ExportSupportService {
	// Null until Spring calls setDAO, so the service cannot be used when built by hand with the
	// no-argument constructor.
	private ExportDAO _dao;

	// Bound by the bean name "deployedFlowExportDAO"; this string must match the bean definition.
	@Autowired
	public void setDAO(@Qualifier("deployedFlowExportDAO") ExportDAO dao) {
		_dao = dao;
	}

	public DeployedFlowExportSupportServiceImpl() {
	}

	/**
	 * Validates through the DAO whether the passed in <i>objects</i> can be exported.
	 */
	@Override
	public void validateContents(List<ExportNode> objects, ExportOperation operation) throws ContentException {
		// Any rejection surfaces as the DAO's ContentException, passed through unchanged.
		_dao.validateContents(objects, operation);
	}

	/**
	 * Exports the passed in <i>objects</i> through the DAO using the specified
	 * <i>operation</i>.
	 */
	@Override
	public ExportResult exportObjects(List<ExportNode> objects, ExportOperation operation) throws ContentException {
		return _dao.exportObjects(objects, operation);
	}
}

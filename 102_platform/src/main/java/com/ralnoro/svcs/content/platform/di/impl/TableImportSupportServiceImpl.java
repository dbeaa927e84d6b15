package com.ralnoro.svcs.content.platform.di.impl;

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

/**
 * This service coordinates the import operation for SAS Data Integration Studio tables.
 * It implements ImportSupportService.
 */
@Service
@Publishable
@Content(objectTypes="Table")
@PreAuthorize("isAuthenticated()")
public class TableImportSupportServiceImpl implements ImportSupportService {
	/**
	 * Assigned only by setDAO. Both import methods use it without a null check.
	 */
	private ImportDAO _dao;

	/**
	 * Sets the DAO used for importing SAS Data Integration Studio tables.
	 * @param importDAO
	 *            The table import DAO.
	 */
	@Autowired
	public void setDAO(@Qualifier("tableImportDAO") ImportDAO importDAO) {
		// The bean name "tableImportDAO" keeps this apart from the library import DAO, which has
		// the same ImportDAO type.
		_dao = importDAO;
	}
	
	/**
	 * The Import Validation Service checks if the package is valid for the import
	 * operation specified. This method checks both the objects specified in the package
	 * and any post-import actions defined for those objects. This method throws an
	 * ContentException if the validation fails.
	 * 
	 * @param importNodes
	 *            The objects to be included in the package.
	 * @param operation
	 *          The import operation being performed.
	 * @throws ContentException
	 *             Thrown if the import package is invalid for the operation
	 *             specified.
	 */
	public void validateContents(List<ImportNode> importNodes,
			ImportOperation operation) throws ContentException {
		// The nodes and operation are forwarded unchanged. A null or empty list is accepted or
		// rejected by the DAO, not here.
		_dao.validateContents(importNodes, operation);
	}

	/**
	 * This method imports the objects specified. The objects and the corresponding
	 * post-export actions written to the package are processed and completed during the
	 * import operation.
	 * 
	 * @param importNodes
	 *            The objects to be included in the import.
	 * @param operation
	 *          The import operation being performed.
	 * @return The import result.
	 * @throws ContentException
	 */
	public ImportResult importObjects(List<ImportNode> importNodes,
			ImportOperation operation) throws ContentException {
		// importObjects does not run validateContents first, so any validation before the import
		// depends on the caller or the DAO.
		return _dao.importObjects(importNodes, operation);
	}
}

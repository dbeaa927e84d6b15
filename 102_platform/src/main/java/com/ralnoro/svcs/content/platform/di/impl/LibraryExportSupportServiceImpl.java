package com.ralnoro.svcs.content.platform.di.impl;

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

/**
 * Service for exporting SAS Data Integration Studio libraries to a transfer
 * package.
 */
@Service
@Publishable
@Content(objectTypes = "Library")
@PreAuthorize("isAuthenticated()")
public class LibraryExportSupportServiceImpl implements ExportSupportService {
	/**
	 * Null until Spring calls setDAO. Both export methods use it without a check.
	 */
	private ExportDAO _dao;

	/**
	 * Sets the DAO used for exporting SAS Data Integration Studio
	 * libraries.
	 * 
	 * @param exportDAO
	 *          The library export DAO.
	 */
	@Autowired
	public void setDAO(@Qualifier("libraryExportDAO") ExportDAO exportDAO) {
		// The qualifier ties this to the bean "libraryExportDAO". The table export service uses
		// the same ExportDAO type under a different bean name.
		_dao = exportDAO;
	}

	/**
	 * The Export Validation Service checks if the export package is valid for the
	 * export operation specified. This method checks both the objects specified in
	 * the package and any post-import actions defined for those objects. This
	 * method throws an ContentException if the validation fails.
	 * 
	 * @param exportNodes
	 *          The objects to be included in the package.
	 * @param operation
	 *          The export operation being performed.
	 * @throws ContentException
	 *           Thrown if the export package is invalid for the operation specified.
	 */
	@Override
	public void validateContents(List<ExportNode> exportNodes,
			ExportOperation operation) throws ContentException {
		// Failure is signalled only by the ContentException the DAO throws. A normal return means
		// the package passed, and there is no result to inspect.
		_dao.validateContents(exportNodes, operation);
	}

	/**
	 * This method exports the objects specified. The objects and the corresponding
	 * post-export actions are written out to the package.
	 * 
	 * @param exportNodes
	 *          The objects to be included in the package.
	 * @param operation
	 *          The export operation being performed.
	 * @return The export result.
	 * @throws ContentException
	 */
	@Override
	public ExportResult exportObjects(List<ExportNode> exportNodes,
			ExportOperation operation) throws ContentException {
		// exportObjects does not call validateContents, so the DAO gets the node list exactly as
		// passed, empty or not.
		return _dao.exportObjects(exportNodes, operation);
	}
}

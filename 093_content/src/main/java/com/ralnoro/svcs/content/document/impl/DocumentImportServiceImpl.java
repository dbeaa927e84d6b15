/*
 * Imports ContentDocument objects by passing the whole node list and operation to the ImportDAO
 * bean qualified as jcrDocumentImportDAO, and returns that DAO's result unchanged. setDao must
 * have run before importObjects is called.
 */
package com.ralnoro.svcs.content.document.impl;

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

@Publishable
@Service
@Content(objectTypes={"ContentDocument"} )
public class DocumentImportServiceImpl implements ImportSupportService {

	ImportDAO dao;

	@Autowired
	public void setDao(@Qualifier("jcrDocumentImportDAO")ImportDAO dao) {
		this.dao = dao;
	}

	public ImportResult importObjects(List<ImportNode> nodes,ImportOperation operation) throws ContentException {
		return dao.importObjects(nodes,operation);
	}

	// Performs no checks, so no document-specific validation happens here before importObjects.
	public void validateContents(List<ImportNode> nodes,
			ImportOperation operation) {

	}
}

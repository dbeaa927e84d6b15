/*
 * For virtual folders both steps are no-ops: validation never throws, and importObjects returns a
 * new, empty ImportResult without reading either the nodes or the operation, so nothing is created
 * on the server for these nodes.
 */
package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Import handler for virtual folders; it imports nothing.
 */
@Repository
@Content(objectTypes="Folder.Virtual")
public class VirtualFolderImportDAO implements ImportDAO{

	@Override
	public void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
	}

	@Override
	public ImportResult importObjects(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		ImportResult result = new ImportResult();
		return result;
	}
}

/*
 * Handles the "Folder.Virtual" type without writing anything. Validation accepts any list, and
 * export only wraps the supplied nodes in a new ExportResult, so those nodes still appear in the
 * combined result that a folder export dispatcher builds.
 */
package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ExportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportResult;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
@Content(objectTypes="Folder.Virtual")
public class VirtualFolderExportDAO implements ExportDAO{

	@Override
	public void validateContents(List<ExportNode> nodes, ExportOperation operation)
		throws ContentException {
	}

	@Override
	public ExportResult exportObjects(List<ExportNode> nodes, ExportOperation operation)
		throws ContentException {
		// The input list becomes the result's node list as given, with no filtering.
		ExportResult result = new ExportResult();
		result.setExportNodes(nodes);
		return result;
	}
}

/*
 * An export support service gets a list of nodes of its types with the export operation, in one
 * call to validate their contents and one to export them into an ExportResult; both may throw
 * ContentException.
 */
package com.ralnoro.svcs.content.lifecycle.spi;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import java.util.List;

/**
 * Exports the objects of its types into the operation's package.
 */
public interface ExportSupportService extends ContentOperationSupportService
{
	void validateContents(List<ExportNode> nodes, ExportOperation operation) throws ContentException;

	ExportResult exportObjects(List<ExportNode> nodes, ExportOperation operation) throws ContentException;
}

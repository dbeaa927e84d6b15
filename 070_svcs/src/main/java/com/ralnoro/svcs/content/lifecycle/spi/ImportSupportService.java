/*
 * An import support service gets a list of nodes of its types with the import operation, in one
 * call to validate their contents and one to import them into an ImportResult; both may throw
 * ContentException.
 */
package com.ralnoro.svcs.content.lifecycle.spi;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import java.util.List;

/**
 * Imports the objects of its types from the operation's package.
 */
public interface ImportSupportService extends ContentOperationSupportService
{
	void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException;

	ImportResult importObjects(List<ImportNode> nodes, ImportOperation operation) throws ContentException;
}

/*
 * Declares the export steps. createModel builds an ExportOperation from one identity or a list of
 * them, optionally narrowed by a ContentFilterCriteria, validateModel checks it, and then export
 * or exportAsynchronously writes a named package under a parent folder.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import java.util.List;

/**
 * Exports content objects into packages: the model of what goes, its validation and the export itself, at once or queued.
 */
public interface ExportService
{
	/**
	 * Each createModel form takes an operation and returns an ExportOperation, which is what
	 * validateModel and the export calls take.
	 */
	ExportOperation createModel(ObjectIdentity identity, ExportOperation operation) throws ObjectNotFoundException, ContentException;

	ExportOperation createModel(ObjectIdentity identity, ExportOperation operation, ContentFilterCriteria filter) throws ObjectNotFoundException, ContentException;

	ExportOperation createModel(List<ObjectIdentity> identityList, ExportOperation operation) throws ObjectNotFoundException, ContentException;

	ExportOperation createModel(List<ObjectIdentity> identityList, ExportOperation operation, ContentFilterCriteria filter) throws ObjectNotFoundException, ContentException;

	ExportOperation validateModel(ExportOperation operation) throws ContentException;

	/**
	 * Takes the String request id that exportAsynchronously returns, and the ExportStatus holds an
	 * ExportDescriptor once one is set.
	 */
	ExportStatus getExportStatus(String requestId) throws ContentException;

	String exportAsynchronously(String packageName, Folder parentFolder, ExportOperation operation) throws ContentException;

	/**
	 * The synchronous form returns the ExportDescriptor directly, and its packageId names the
	 * package.
	 */
	ExportDescriptor export(String packageName, Folder parentFolder, ExportOperation operation) throws ContentException;
}

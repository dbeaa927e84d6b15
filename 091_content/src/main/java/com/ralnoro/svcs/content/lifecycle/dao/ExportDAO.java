package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.spi.ExportResult;

import java.util.List;

/**
 * Interface for a content object export DAO.
 */
public interface ExportDAO 
{
	/**
	 * Validates each export node prior to exporting. This is called
	 * prior to calling <code>exportObjects</code>.
	 * @param nodes			A list of export nodes.
	 * @param operation		The export operation.
	 * @throws ContentException
	 */
	public void validateContents(List<ExportNode> nodes, ExportOperation operation) throws ContentException;

	/**
	 * Exports a list of ContentComponent objects.
	 * @param nodes			A list of export nodes.
	 * @param operation		The most recent export operation.
	 * @return	The result of the export.
	 * @throws ContentException
	 */
	public ExportResult exportObjects(List<ExportNode> nodes, ExportOperation operation) throws ContentException;
}

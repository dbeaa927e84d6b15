package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;

import java.util.List;

/**
 * Interface for the a content object import DAO.
 */
public interface ImportDAO
{
	/**
	 * This method will read each of the contents of the nodes in the list of 
	 * Nodes passed in and ensure that each object is valid for import into
	 * the target location.  This method will be called prior to 
	 * importObjects and should ensure that the object can be imported.
	 * @param nodes			List of import nodes to validate and import.
	 * @param operation		The current import operation.
	 */
	public void validateContents(List<ImportNode> nodes, ImportOperation operation)
		throws ContentException;
	
	/**
	 * Imports a list of objects to the specified location (in this case, a folder).
	 * Objects passed in to this method will have been validated using the 
	 * validateContents method.
	 * @param importNodes   List of nodes to import.
	 * @param operation     The most recent import operation.
	 * 
	 * @return  The result of the import.
	 */
	public ImportResult importObjects(List<ImportNode> importNodes, ImportOperation operation)
		throws ContentException;
}

/*
 * Contract for parsing term-type data text into term types; implementations may reject input by
 * throwing SchemaValidationException.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermType;

import java.util.List;

public interface ITermTypeImporter 
{
	public List<ImportExportTermType> importTermTypes(String termTypeData) throws SchemaValidationException;
}

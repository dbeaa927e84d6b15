/*
 * Contract for turning a list of term types into one exported string.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermType;

import java.util.List;

public interface ITermTypeExporter
{
	public String exportTermTypes(List<ImportExportTermType> termTypesToExport);
}

package com.ralnoro.svcs.dm.businessdata.transport.client;

import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;

import java.util.List;

/**
 * Interface for exporting {@link ImportExportTerm} objects to XML.
 * 
 * @see ITermImporter
 */
public interface ITermExporter
{
	/**
	 * Exports a list of ImportExportTerm objects to an XML-formatted string.
	 * 
	 * @param terms The list of ImportExportTerm items to export
	 * @return an XML-formatted string containing the exported terms.
	 * @see ImportExportTerm
	 */
	public String exportTerms(List<ImportExportTerm> terms);
	
	/**
	 * Exports a list of ImportExportTerm objects to an XML-formatted string.
	 * 
	 * @param terms The list of ImportExportTerm items to export.
	 * @param connectString The connect string used for the export.
	 * @return an XML-formatted string containing the exported terms.
	 * @see ImportExportTerm
	 */
	public String exportTerms(List<ImportExportTerm> terms, String connectString);
}

package com.ralnoro.svcs.dm.businessdata.transport.client;

/**
 * The is the factory you use to obtain a copy of an ITermExporter object.
 *
 */
public interface ITermExporterFactory 
{
	/**
	 * Returns a new instance of an ITermExporter object using the default connection.
	 * @return ITermExporter interface to export terms to XML format.
	 */
	public ITermExporter newTermExporter();
	
	/**
	 * Returns a new instance of an ITermExporter object.
	 * @param connectString The connect string to the business data network when exporting terms.
	 * @return ITermExporter interface to export terms to XML format.
	 */
	public ITermExporter newTermExporter(final String connectString);
}

package com.ralnoro.svcs.dm.businessdata.transport.client;

/**
 * The is the factory you use to obtain a copy of an ITermImporter object.
 *
 */
public interface ITermImporterFactory 
{
	/**
	 * Returns a new instance of an ITermImporter object using the default connection.
	 * @return ITermImporter interface to import terms from XML format.
	 */
	public ITermImporter newTermImporter();
	
	/**
	 * Returns a new instance of an ITermImporter object.
	 * @param connectString The connect string to the business data network when importing terms.
	 * @return ITermImporter interface to import terms from XML format.
	 */
	public ITermImporter newTermImporter(final String connectString);
}

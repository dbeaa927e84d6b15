package com.ralnoro.dm.services.datadirector.rest.util;

/**
 * Defines MediaType Strings used in SAS products, which apply to
 * Services.
 *
 */
public class CommonSASMediaType {

	/**
	 * The "+json" suffix marks each payload as JSON, and the text before it names the SAS-specific
	 * format.
	 */
	public static final String COLLECTION_JSON_VALUE = "application/vnd.sas.collection+json";

	public static final String ERROR_JSON_VALUE = "application/vnd.sas.error+json";

	public static final String LINKS_JSON_VALUE = "application/vnd.sas.links+json";

	/**
	 * Private constructor to disallow instantiation.
	 */
	private CommonSASMediaType() {

	}

}

package com.ralnoro.dm.services.datadirector.rest.util;

/**
 * A media type definition for client-accessible resources provided by the
 * data loader.
 */
public class DataLoaderMediaType {
	/**
	 * The summary and result types extend the directive and job names with a dotted suffix. All of
	 * them end in "+json", which marks JSON payloads.
	 */
	public static final String DIRECTIVE_JSON_VALUE = "application/vnd.sas.dataloader.directive+json";
	
	public static final String DIRECTIVE_SUMMARY_JSON_VALUE = "application/vnd.sas.dataloader.directive.summary+json";
	
	public static final String JOB_JSON_VALUE = "application/vnd.sas.dataloader.job+json";
	
	public static final String JOB_RESULT_JSON_VALUE = "application/vnd.sas.dataloader.job.result+json";
	
	/**
	 * Private constructor to disallow instantiation.
	 */
	private DataLoaderMediaType() {

	}

}

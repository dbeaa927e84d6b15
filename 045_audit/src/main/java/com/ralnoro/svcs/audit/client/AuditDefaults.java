package com.ralnoro.svcs.audit.client;

/********************************************************************
 * Constant variables specifying default values utilized by the Audit Recorder. 
 *
 */
public class AuditDefaults {
	
	/** Default text string for missing 'IDs' or User Tokens */
	public static final String UNKNOWN_USER = "Unknown";
	
	/** Default text string for non-user actions. If used, allows for non-null, non-empty auditable items but doesn't track a specific end user. */
	public static final String NO_USER = "None";
	
	/** Default executor type for actions submitted through a client application */
	public static final String DEFAULT_TYPE_APP = "SAS Application";

	/** Default service type when executor is acting in normal automated job functions */
	public static final String DEFAULT_TYPE_SERVICE = "SAS Service";
	
	/** Default service name when executor is acting in normal automated job functions */
	public static final String DEFAULT_NAME_SERVICE = "Asychronous Process";

}

package com.ralnoro.svcs.dm.workflow.server.util;

/**
 * Contains constants used throughout the server.
 */
public final class WorkflowConstants {

	/** Message type for push telling the UI to refresh */
	public static final String MSG_TYPE_REFRESH_UI = "REFRESH UI";

	/** Destination for pushed workflow events */
	public static final String PUSH_DESTINATION = "WorkflowEventPushDestination";

	/** Path to DataObject - error code */
	public static final String DATAOBJECT_PATH_ERRORCODE = "/Error Code";

	/** Path to DataObject - error message */
	public static final String DATAOBJECT_PATH_ERRORMSG = "/Error Message";

	/** Prevent this class from being instantiated. */
	private WorkflowConstants() {
	}
}

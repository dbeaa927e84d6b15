package com.ralnoro.svcs.audit.client;

/**
 * Audit default values.
 */
public final class AuditDefaults {
    // This class can not be instantiated.
    private AuditDefaults() {
    }

    /**
     * Represents an unknown user. This typically indicates the user has not
     * been authenticated but may also indicate that the audit is launched from
     * an internal (e.g., server-to-server) context.
     */
    public static final String UNKNOWN_USER = "Unknown";

    /**
     * The reserved value used as an indicator that a given user identifier is
     * missing.
     */
    public static final String NO_USER = "None";

    /**
     * The default action execution type that will be applied if not specified
     * by SAS application code.
     */
    public static final String DEFAULT_TYPE_APP = "SAS Application";

    /**
     * The default action execution type that will be applied if not specified
     * by the SAS service code.
     */
    public static final String DEFAULT_TYPE_SERVICE = "SAS Service";

    /**
     * The default action execution name that will be applied if not specified
     * by the SAS service code.
     */
    public static final String DEFAULT_NAME_SERVICE = "Asychronous Process";
}

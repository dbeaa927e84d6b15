package com.ralnoro.svcs.common.query.execution.executors;

/**
 * Constants of the in-memory analytic (LASR) server's client library.
 */
public final class LasrConstants {

    /** Class names in the client library, loaded at run time. */
    public static final String LASR_CLIENT_CLASS = "com.ralnoro.lasr.LASRClient";
    public static final String LASR_ACTION_OPTIONS_CLASS = "com.ralnoro.lasr.ActionOptions";

    /** The type name of a numeric column. */
    public static final int LASR_DATA_TYPE_NUM = 1;

    /** The type name of a character column. */
    public static final int LASR_DATA_TYPE_CHAR = 2;

    private LasrConstants() {
    }
}

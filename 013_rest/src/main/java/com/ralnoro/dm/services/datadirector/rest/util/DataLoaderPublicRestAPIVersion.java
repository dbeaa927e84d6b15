package com.ralnoro.dm.services.datadirector.rest.util;

/**
 * Defines the versions of various DataLoader REST API representations.
 */
public class DataLoaderPublicRestAPIVersion {
    /**
     * The resource classes set version to a literal 1 rather than to these constants, so a change
     * must be made in both places.
     */
    public static final int API_VERSION = 1;
    public static final int DIRECTIVE_SUMMARY_VERSION = 1;
    public static final int JOB_VERSION = 1;
    public static final int JOB_RESULT_VERSION = 1;

    /**
     * Private constructor to disallow instantiation
     */
    private DataLoaderPublicRestAPIVersion() {

    }

}

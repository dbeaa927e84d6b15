package com.ralnoro.svcs.dm.shared.config;

/**
 * Constants for names of Capabilities in the application.
 *
 */
public class ApplicationConstants
{
    /**
     * Capability name used to gate administration of the application.
     */
    public static String CAP_ADMINISTER_APPLICATION = "AdministerApplication";
}

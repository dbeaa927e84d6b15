package com.ralnoro.svcs.resource.platform.identity.dao.omr;

/**
 * Internal constants used for identity metadata processing.
 * 
 *
 */
public class IdentityServiceConstants
{
    /**
     * Passed as the usage version to the SmartObjectRoleDAO base constructor.
     */
    public static final String USAGE_VERSION = "1000000.0";
}

package com.ralnoro.dm.services.lineage.server.util;

/**
 * A collection of constants for the lineage services.
 */
public final class LineageConstants
{
    /**
     * Private so the class cannot be instantiated; it only holds constants.
     */
    private LineageConstants() { }
    /**
     * For lineage searches, this flag determines if group objects should be returned 
     * or not
     */
    public static final String APPCFG_LINEAGE_LISTGROUPOBJECTS 
        = "sasdm.lineage.listgroupobjects";
}

package com.ralnoro.svcs.dm.businessdata.server.util;

/**
 * Provides utility functions to filter out term IDs based on the current user's permissions
 * 
 * Please see {@linkplain TermSecurityEnforcementAdvice#filterTermIds(int[], String)} for details
 *
 */
public interface TermFilteringUtil {

    /**
     * Delegates to the advice named above, with the current user's permission applied.
     */
    int[] filterTermIds(int[] termIds, String permission);
}

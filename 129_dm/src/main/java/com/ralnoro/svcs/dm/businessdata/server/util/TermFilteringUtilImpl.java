package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.svcs.dm.businessdata.server.advice.security.TermSecurityEnforcementAdvice;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Provides utility functions to filter out term IDs based on the current user's permissions
 * 
 * Please see {@linkplain TermSecurityEnforcementAdvice#filterTermIds(int[], String)} for details
 *
 */
public class TermFilteringUtilImpl implements TermFilteringUtil {

    /**
     * All filtering is done by this advice bean. This class adds no checks of its own.
     */
    @Autowired
    private TermSecurityEnforcementAdvice termSecurityEnforcementAdvice;

    /**
     * {@inheritDoc}
     */
    @Override
    public int[] filterTermIds(int[] termIds, String permission) {
        // Arguments, including null, are passed through unchanged.
        return termSecurityEnforcementAdvice.filterTermIds(termIds, permission);
    }

}

package com.ralnoro.svcs.jobmonitor.impl.dao;

/**
 * Helpers of the job monitor DAOs.
 */
final class DAOUtilities
{
    private DAOUtilities()
    {
    }

    /**
     * Cuts a value to the length of its column; null stays null.
     */
    static String truncate(String value, int maxLength)
    {
        return ((value == null) || (value.length() <= maxLength)) ? value : value.substring(0, maxLength);
    }
}

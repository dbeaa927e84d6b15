/*
 * Stand-in for the platform's configuration of a folder model: the details read of its objects and
 * whether the cache is bypassed and empty values are kept. The stand-in reads the store each time
 * and keeps every value, so the choices are only kept.
 */
package com.ralnoro.services.information.sasfolders;

import com.ralnoro.services.information.search.ResultDetails;

public class ModelConfiguration
{
    private final ResultDetails objectDetails = new ResultDetails();
    private boolean includeEmptyValues;
    private boolean bypassingCache;

    public ResultDetails getObjectDetails()
    {
        return objectDetails;
    }

    public void setIncludeEmptyValues(boolean includeEmptyValues)
    {
        this.includeEmptyValues = includeEmptyValues;
    }

    public void setBypassingCache(boolean bypassingCache)
    {
        this.bypassingCache = bypassingCache;
    }
}

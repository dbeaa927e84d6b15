/*
 * Stand-in for the platform's failure of a smart object whose metadata was written in a usage
 * version the object cannot handle.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.util.UsageVersion;

public class VersionIncompatibleException extends ServiceException
{
    private static final long serialVersionUID = 1L;

    public VersionIncompatibleException(String className, UsageVersion supported, UsageVersion found)
    {
        super(className + " supports metadata up to usage version " + supported + ", not " + found + ".");
    }
}

/*
 * Looks up localized strings for this module through one shared instance built on the bundle named
 * Resources; each static method forwards to it, and the two-part forms join class key and sub-key
 * into one key.
 */
package com.ralnoro.svcs.jobexecution.impl.i18n;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
@exclude
 */
public final class RB extends RBBase 
{
    private static RB rb = new RB();
    
    public RB()
    {
        super("Resources");
    }
    
    public static String getStringResource(final String classKey, final String subKey)
    {
        // The parts are joined with no separator, so "Task." and "name" look up "Task.name".
        return rb._getStringResource(classKey + subKey);
    }
    
    public static String getStringResource(final String classKey, final String subKey, final Locale loc)
    {
        return rb._getStringResource(classKey + subKey, loc);
    }
    
    public static String getStringResource(final String classKey)
    {
        return rb._getStringResource(classKey);
    }
    
    public static String getStringResource(final String classKey, final Locale loc)
    {
        return rb._getStringResource(classKey, loc);
    }
    
    public static ResourceBundle getResources()
    {
        return rb._getResources();
    }
    
}

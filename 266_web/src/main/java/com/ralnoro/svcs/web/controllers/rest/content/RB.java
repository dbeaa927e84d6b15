package com.ralnoro.svcs.web.controllers.rest.content;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class contains utility methods for looking up strings in the resource
 * bundle based on the classname and relative key of the caller.
 *
 */
@SuppressWarnings("javadoc")
public final class RB extends RBBase
{
    /**
     * A single shared instance backs all the static lookups.
     */
    private static RB rb = new RB();
    public RB()
    {
        // All lookups resolve against the "Resources" bundle base name.
        super("Resources");
    }

    public static String getStringResource(String classKey,String subKey)
    {
        // The keys are joined with no separator, so any dot between class and sub key must already
        // be in one of them.
        return rb._getStringResource(classKey + subKey);
    }
    public static String getStringResource(String classKey,String subKey,Locale locale)
    {
        return rb._getStringResource(classKey + subKey,locale);
    }
    public static String getStringResource(String key)
    {
        return rb._getStringResource(key);
    }
    public static String getStringResource(String key,Locale locale)
    {
        return rb._getStringResource(key,locale);
    }

    public static ResourceBundle getResources()
    {
        return rb._getResources();
    }

    public static ResourceBundle getResources(Locale locale)
    {
        return rb._getResources(locale);
    }
}

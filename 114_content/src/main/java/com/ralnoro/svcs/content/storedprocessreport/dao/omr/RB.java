package com.ralnoro.svcs.content.storedprocessreport.dao.omr;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Resource lookups for this package; every static method delegates to one shared instance.
 */
public final class RB extends RBBase
{

    /**
     * Created once when the class loads and read from the bundle named Resources.
     */
    private static RB rb = new RB();

    /**
     * Constructor
     */
    public RB()
    {
        super("Resources");
    }

    /**
     * Gets a string resource. The desired resource is a combination of the given class name and sub-key.
     *
     * @param className
     * Name of class
     * @param subKey
     * Key to be combined with className to produce a resource key
     * @return The string resource that corresponds to the combined key.
     */
    public static String getStringResource(final String className, final String subKey)
    {
        // The class name and sub-key are joined with no separator, so the sub-key must carry any
        // separator the key needs.
        return rb._getStringResource(className + subKey);
    }

    public static String getStringResource(String className, String subKey, Locale locale)
    {
        return rb._getStringResource(className + subKey, locale);
    }

    public static String getStringResource(final String key)
    {
        return rb._getStringResource(key);
    }

    public static String getStringResource(final String key, Locale locale)
    {
        return rb._getStringResource(key, locale);
    }

    public static ResourceBundle getResources()
    {
        return rb._getResources();
    }
}

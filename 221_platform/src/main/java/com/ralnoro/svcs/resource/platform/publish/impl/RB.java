package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This is a simple convenience class used for defining helper methods
 * to obtain String resources from the properties files on disk.
 */
public final class RB extends RBBase
{
    /**
     * Single shared instance behind all the static lookups, built when the class loads.
     */
    private static com.ralnoro.svcs.resource.platform.publish.impl.RB rb = new com.ralnoro.svcs.resource.platform.publish.impl.RB();

    public RB()
    {
        // Strings come from the bundle base name "Resources"; the lookup itself is done by RBBase.
        super("Resources");
    }

    /**
     * Returns the string resource for class/key and the default locale
     */
    public static String getStringResource(final String classKey, final String subKey)
    {
        // The key is classKey and subKey joined with no separator. For example,
        // "SubscriberImportDAO." plus "badtargetpath.fmt.txt" gives
        // "SubscriberImportDAO.badtargetpath.fmt.txt", so the class key must carry its own
        // trailing dot.
        return rb._getStringResource(classKey + subKey);
    }

    /**
     * Returns the string resource for the given class/key and given locale
     */
    public static String getStringResource(final String classKey, final String subKey, final Locale locale)
    {
        return rb._getStringResource(classKey + subKey, locale);
    }

    /**
     * Returns the string resource for the given key and default locale
     */
    public static String getStringResource(final String key)
    {
        return rb._getStringResource(key);
    }

    /**
     * Returns the string resource for the given key and given locale
     */
    public static String getStringResource(final String key, final Locale locale)
    {
        return rb._getStringResource(key, locale);
    }

    /**
     * Returns a references to the internal resource bundle associated
     * with default locale
     */
    public static ResourceBundle getResources()
    {
        return rb._getResources();
    }
}

package com.ralnoro.svcs.federation.data.impl.dao;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Resource lookups for this package's messages, backed by one shared instance.
 */
public final class RB extends RBBase
{
	// define reference for auto instantiation
	private static RB rb = new RB();

    /**
     * constructor gets access to resource
     */
    public RB()
    {
        // Messages are loaded from the bundle named "Resources".
        super("Resources");
    }

    /**
     * convenience method to get a string into the appropriate language
     *
     * @param classKey the name of the service's main package
     * @param subKey one element of the service's package containing above
     * @return properly-translated string
     */
    public static String getStringResource(String classKey, String subKey)
    {
        return rb._getStringResource(classKey + subKey);
    }


    /**
     * Make an explicit locale-specific request for some resources bundles using the normal dereferencing of package/subpackage names
     * 
     * @param classKey the name of the service's main package
     * @param subKey one element of the service's package containing the above
     * @param locale the locale to search
     * @return properly-translated string
     */
    public static String getStringResource(String classKey, String subKey, Locale locale)
    {
        return rb._getStringResource(classKey + subKey, locale);
    }

    /**
     * This getStringResource method is an exception, direct call that allows the caller to request a particular string resource using only a 'key'
     *
     * @param key The key to search for
     * @return properly-translated string
     */
    public static String getStringResource(String key)
    {
        return rb._getStringResource(key);
    }

    /**
     * This getStringResource method is an exception, direct call that allows the caller to request a particular string resource using only a 'key', and again
     * specify which locale file is preferable
     *
     * @param key The key to search for
     * @param locale the locale to search
     * @return properly-translated string
     */
    public static String getStringResource(String key, Locale locale)
    {
        return rb._getStringResource(key, locale);
    }
    
    /**
     * returns the resource bundle
     *
     * @return the resource bundle
     */
    public static ResourceBundle getResources()
    {
        return rb._getResources();
    }
}

package com.ralnoro.svcs.resource.platform.directory.dao;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Simple local Resource Bundle support
 *
 * Resource bundles are used for localization of applications
 */
public final class RB extends RBBase
{

    /**
     * The Resource bundle for class and camel-case resource keys
     */
    private static RB rb = new RB();

    /**
     * Creates the bundle backed by "Resources".
     */
    public RB()
    {
        // Every static lookup below goes through the single shared instance built with this
        // constructor when the class loads.
        super("Resources");
    }

    /**
     * Loads an resource for a given class-key and resource sub-key This is a
     * convenience method to create camel-case resource keys (classKey +
     * subKey).
     *
     * @param classKey Typically, fully qualified class name
     * @param subKey A sub-key, could be field or method name of class
     * @return Returns a String resource.
     *
     */
    public static String getStringResource( String classKey, String subKey)
    {
        // The two keys are joined without a separator. For example, "DirectoryMapping" and
        // ".Label.txt" give "DirectoryMapping.Label.txt".
        return rb._getStringResource(classKey + subKey);
    }

    /**
     * Loads an resource for a given class-key and resource sub-key This is a
     * convenience method to create camel-case resource keys (classKey +
     * subKey).
     *
     * @param classKey Typically, fully qualified class name
     * @param subKey A sub-key, could be field or method name of class
     * @param locale The locale of the desired resource
     * @return Returns a String resource.
     *
     */
    public static String getStringResource( String classKey,
                                            String subKey,
                                            Locale locale)
    {
        // The key is joined the same way as above, then looked up for the given locale rather than
        // the default one.
        return rb._getStringResource(classKey + subKey, locale);
    }

    /**
     * Loads an internationalized string
     *
     * @param key The string key defined in the resource file
     * @return Returns a String resource.
     *
     */
    public static String getStringResource( String key)
    {
        return rb._getStringResource(key);
    }

    /**
     * Loads an internationalized string
     *
     * @param key The string key defined in the resource file
     * @param locale The locale of the desired resource
     * @return Returns a String resource.
     *
     */
    public static String getStringResource( String key, Locale locale)
    {
        return rb._getStringResource(key, locale);
    }

    /**
     * Loads the resources object
     *
     * @return Returns the resource bundle.
     *
     */
    public static ResourceBundle getResources()
    {
        // Returns the bundle that backs all of the lookups above.
        return rb._getResources();
    }
}

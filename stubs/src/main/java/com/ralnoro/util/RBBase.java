/*
 * Stand-in for the platform's RBBase: the base of the resource bundle classes. A subclass names
 * its bundle by a base name in the subclass's own package ("Resources" in com.x.y is the bundle
 * com.x.y.Resources).
 */
package com.ralnoro.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class RBBase
{
    private final String bundleName;

    protected RBBase(String name)
    {
        String pkg = getClass().getPackage().getName();
        this.bundleName = name.indexOf('.') < 0 ? pkg + "." + name : name;
    }

    protected ResourceBundle _getResources()
    {
        return ResourceBundle.getBundle(bundleName, Locale.getDefault(), getClass().getClassLoader());
    }

    protected ResourceBundle _getResources(Locale locale)
    {
        return ResourceBundle.getBundle(bundleName, null == locale ? Locale.getDefault() : locale,
                getClass().getClassLoader());
    }

    protected String _getStringResource(String key)
    {
        return _getStringResource(key, Locale.getDefault());
    }

    /**
     * @return the string of the key in the locale's bundle; the key itself when the bundle has none
     */
    protected String _getStringResource(String key, Locale locale)
    {
        try
        {
            return ResourceBundle.getBundle(bundleName, null == locale ? Locale.getDefault() : locale,
                    getClass().getClassLoader()).getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }
}

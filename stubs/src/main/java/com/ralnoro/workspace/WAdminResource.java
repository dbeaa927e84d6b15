/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The resource bundle named after a class ("Resources" in its package). */
public class WAdminResource {
    private final ResourceBundle bundle;

    public WAdminResource(Class<?> cls) {
        this(cls.getPackage().getName() + ".Resources", cls.getClassLoader());
    }

    /** The bundle of the base name (such as com.ralnoro.Foo.Resources) through the loader. */
    public WAdminResource(String baseName, ClassLoader loader) {
        ResourceBundle b;
        try {
            b = ResourceBundle.getBundle(baseName, java.util.Locale.getDefault(), loader);
        } catch (MissingResourceException e) {
            b = null;
        }
        this.bundle = b;
    }

    public static WAdminResource getBundle(Class<?> cls) {
        return new WAdminResource(cls);
    }

    /** The bundle's text of the key, or null where it has none. */
    public String getRawString(String key) {
        try {
            return bundle == null ? null : bundle.getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /** The bundle's text of the key, or the key where it has none. */
    public String getString(String key) {
        String text = getRawString(key);
        return text == null ? key : text;
    }

    public String formatString(String key, Object... args) {
        return MessageFormat.format(getString(key), args);
    }
}

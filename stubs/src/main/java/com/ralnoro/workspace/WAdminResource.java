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
        ResourceBundle b;
        try {
            b = ResourceBundle.getBundle(cls.getPackage().getName() + ".Resources");
        } catch (MissingResourceException e) {
            b = null;
        }
        this.bundle = b;
    }

    public static WAdminResource getBundle(Class<?> cls) {
        return new WAdminResource(cls);
    }

    public String getRawString(String key) {
        try {
            return bundle == null ? key : bundle.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public String getString(String key) {
        return getRawString(key);
    }

    public String formatString(String key, Object... args) {
        return MessageFormat.format(getRawString(key), args);
    }
}

/*
 * Gives static access to localized strings from the "Resources" bundle through one shared
 * instance, passing each lookup to the RBBase methods.
 */
package com.ralnoro.svcs.resource.platform.prompt.dao;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {

    private static RB rb = new RB();

    public RB() {
        super("Resources");
    }

    /**
     * The two-part overloads join classKey and subKey with no separator, so callers must include
     * any dot themselves.
     */
    public static String getStringResource(String classKey, String subKey) {
        return rb._getStringResource(classKey + subKey);
    }

    public static String getStringResource(String classKey, String subKey, Locale loc) {
        return rb._getStringResource(classKey + subKey, loc);
    }

    public static String getStringResource(String key) {
        return rb._getStringResource(key);
    }

    public static String getStringResource(String key, Locale loc) {
        return rb._getStringResource(key, loc);
    }

    public static ResourceBundle getResources() {
        return rb._getResources();
    }

}

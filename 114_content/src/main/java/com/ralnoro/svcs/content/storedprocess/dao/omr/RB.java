/*
 * Gives static access to localized strings from the "Resources" bundle through one shared
 * instance, with optional locale overloads.
 */
package com.ralnoro.svcs.content.storedprocess.dao.omr;

import com.ralnoro.util.RBBase;

public final class RB extends RBBase {

    private static RB rb = new RB();

    public RB() {
        super("Resources");
    }

    /**
     * The two key parts are joined with no separator, so any dot must be in one of them; for
     * example "SCRCM." and "TypeLabel.txt" give "SCRCM.TypeLabel.txt".
     */
    public static String getStringResource(String classKey, String subKey) {
        return rb._getStringResource(classKey + subKey);
    }

    public static String getStringResource(String classKey, String subKey, java.util.Locale locale) {
        return rb._getStringResource(classKey + subKey, locale);
    }

    public static String getStringResource(String key) {
        return rb._getStringResource(key);
    }

    public static String getStringResource(String key, java.util.Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static java.util.ResourceBundle getResources() {
        return rb._getResources();
    }

}

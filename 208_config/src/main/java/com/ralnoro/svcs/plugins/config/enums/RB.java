/*
 * Gives static access to the "enumeration" resource bundle through one private RBBase instance,
 * whose lookups every static method calls. It offers plain lookups by key, by two joined key
 * parts, or by locale, and formatted lookups that pass the resolved pattern to MessageFormat.
 * Calls without a locale use RBBase's own default lookup.
 */
package com.ralnoro.svcs.plugins.config.enums;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {

    /**
     * The bundle base name is fixed here, and this one instance is created when the class is
     * loaded.
     */
    private static RB rb = new RB("enumeration");

    protected RB(String res) {
        super(res);
    }

    /**
     * The two parts are joined with nothing between them, so "A" and "B" look up "AB"; the caller
     * must put any separator into one of the parts.
     */
    public static String getStringResource(String classKey, String subKey) {
        return rb._getStringResource(classKey + subKey);
    }

    public static String getStringResource(String classKey, String subKey, Locale locale) {
        return rb._getStringResource(classKey + subKey, locale);
    }

    public static String getStringResource(String key) {
        return rb._getStringResource(key);
    }

    /**
     * This and get are aliases for getStringResource(key) and give the same result.
     */
    public static String getString(String key) {
        return rb._getStringResource(key);
    }

    public static String get(String key) {
        return rb._getStringResource(key);
    }

    public static String getStringResource(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    /**
     * These two are locale-taking aliases of getStringResource(key, locale).
     */
    public static String getString(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static String get(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    /**
     * The looked-up string is used as the MessageFormat pattern; for example, "{0} of {1}" with
     * arguments 3 and 5 gives "3 of 5". Placeholders that no argument fills are left as they are
     * in the text.
     */
    public static String formatString(String key, Locale locale, Object args[]) {
        return MessageFormat.format(rb._getStringResource(key, locale), args);
    }

    /**
     * Each fixed-arity overload packs its arguments into an array in the order given, so arg0
     * fills {0}, and delegates to the array form.
     */
    public static String formatString(String key, Locale locale, Object arg0) {
        Object args[] = { arg0 };
        return formatString(key, locale, args);
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1) {
        Object args[] = { arg0, arg1 };
        return formatString(key, locale, args);
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2) {
        Object args[] = { arg0, arg1, arg2 };
        return formatString(key, locale, args);
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3) {
        Object args[] = { arg0, arg1, arg2, arg3 };
        return formatString(key, locale, args);
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        Object args[] = { arg0, arg1, arg2, arg3, arg4 };
        return formatString(key, locale, args);
    }

    /**
     * This is the same as the locale form above, but the pattern comes from the lookup that takes
     * no locale.
     */
    public static String formatString(String key, Object args[]) {
        return MessageFormat.format(rb._getStringResource(key), args);
    }

    public static String formatString(String key, Object arg0) {
        Object args[] = { arg0 };
        return formatString(key, args);
    }

    public static String formatString(String key, Object arg0, Object arg1) {
        Object args[] = { arg0, arg1 };
        return formatString(key, args);
    }

    public static String formatString(String key, Object arg0, Object arg1, Object arg2) {
        Object args[] = { arg0, arg1, arg2 };
        return formatString(key, args);
    }

    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3) {
        Object args[] = { arg0, arg1, arg2, arg3 };
        return formatString(key, args);
    }

    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        Object args[] = { arg0, arg1, arg2, arg3, arg4 };
        return formatString(key, args);
    }

    /**
     * This returns the bundle object itself, for callers that need more than a single string.
     */
    public static ResourceBundle getResources() {
        return rb._getResources();
    }

    public static ResourceBundle getResources(Locale locale) {
        return rb._getResources(locale);
    }

}

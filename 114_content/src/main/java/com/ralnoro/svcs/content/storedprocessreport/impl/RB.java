/*
 * Resolves localized message strings for this package through one shared RB instance created when
 * the class loads. The static methods delegate to that instance, and the two-part overloads
 * concatenate class name and id directly into a single key.
 */
package com.ralnoro.svcs.content.storedprocessreport.impl;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase
{
    public RB() { super("Resources"); }

    public static String getStringResource(String className, String id)
    { return rb._getStringResource(className + id); }
    public static String getStringResource(String className, String id, Locale locale)
    { return rb._getStringResource(className + id, locale); }
    public static String getStringResource(String id)
    { return rb._getStringResource(id); }
    public static String getStringResource(String id, Locale locale)
    { return rb._getStringResource(id, locale); }
    public static ResourceBundle getResources()
    { return rb._getResources(); }

    /**
     * Every static accessor above reads this instance.
     */
    private static RB rb = new RB();
}

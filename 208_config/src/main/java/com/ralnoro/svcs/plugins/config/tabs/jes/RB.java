/*
 * Static accessors that forward every lookup to one shared RB instance, built with the bundle name
 * "Resources" when the class loads. The two-argument forms join the class and property strings
 * directly, with no separator, so "a" and "b.c" look up the key "ab.c".
 */
package com.ralnoro.svcs.plugins.config.tabs.jes;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * ResourceBundle accessor class.
 */
public final class RB extends RBBase {
    private static RB rb = new RB();

    public RB() {
        super("Resources");
    }

    public static String getStringResource (String cls, 
        String property) {
        return rb._getStringResource(cls+property);
    }
    
    public static String getStringResource (String cls, 
        String property, Locale l) {
        return rb._getStringResource(cls+property, l);
    }
    
    public static String getStringResource (String property) {
        return rb._getStringResource(property);
    }
    
    public static String getStringResource (String property, Locale l) {
        return rb._getStringResource(property, l);
    }

    public static ResourceBundle getResources() {
        return rb._getResources();
    }
}

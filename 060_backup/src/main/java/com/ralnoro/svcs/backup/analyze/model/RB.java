/*
 * Static text lookups that delegate to one shared instance built by RBBase over the "Resources"
 * bundle, optionally for a given locale.
 */
package com.ralnoro.svcs.backup.analyze.model;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {
  
    private static RB rb = new RB();
  
    public RB() {
       super("Resources");
    }
 
    /**
     * The class key and key are joined with no separator, so ("A.", "b") looks up "A.b".
     */
    public static String getStringResource(String classkey, String key) {
       return rb._getStringResource(classkey + key);
    }
  
    public static String getStringResource(String classkey, String key, Locale l) {
       return rb._getStringResource(classkey + key, l);
    }
  
    public static String getStringResource(String key) {
       return rb._getStringResource(key);
    }

    public static String getStringResource(String key, Locale l) {
       return rb._getStringResource(key, l);
    }

    public static ResourceBundle getResources() {
       return rb._getResources();
    }

}

/*
 * Static lookups of text resources by key or by a key in two parts, each routed to one RB instance
 * built on the bundle name "Resources".
 */
package com.ralnoro.svcs.batch.rest;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends com.ralnoro.util.RBBase {

   	private static RB rb = new RB();   
    public RB() {super("Resources");}
    
    /**
     * Concatenates the parts, so ("usage.", "help") is looked up as "usage.help".
     */
    public static String getStringResource(String first, String second) {
		return rb._getStringResource(first+second);
	}  
    
    public static String getStringResource(String first, String second, Locale locale) {
		return rb._getStringResource(first+second,locale);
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

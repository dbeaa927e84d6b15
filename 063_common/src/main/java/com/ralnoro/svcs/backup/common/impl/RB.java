/*
 * Each static method hands its lookup to a single instance created at class load, whose base class
 * gets the name "Resources", so all callers share that one object.
 */
package com.ralnoro.svcs.backup.common.impl;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends com.ralnoro.util.RBBase {

   	private static RB rb = new RB();   
    public RB() {super("Resources");}
    
    /**
     * Key parts are concatenated as-is, with no separator: ("msg.", "done") becomes the lookup key
     * "msg.done".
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

/*
 * Gives static access to the "Resources" bundle through one shared RB instance, so callers never
 * need to create their own.
 */
package com.ralnoro.svcs.content.platform.secureddata.dao;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {

	
    public RB() { super("Resources"); }
    
    // Allow this object to be reused instead of new-ed every time
    private static RB rb = new RB();
    
    /**
     * The two key parts are joined with no separator, so ("Table", "Name") looks up the key
     * "TableName".
     */
    public static String getStringResource( String classKey, String subKey ) {
    	return rb._getStringResource( classKey + subKey );
    }
    /**
     * Performs the same joined-key lookup, but for the given locale instead of the default.
     */
    public static String getStringResource( String classKey, String subKey, Locale locale ) {
    	return rb._getStringResource( classKey + subKey, locale );
    }
    public static String getStringResource( String key ) {
    	return rb._getStringResource( key );
    }
    public static String getStringResource( String key, Locale locale ) {
    	return rb._getStringResource( key, locale );
    }
    public static ResourceBundle getResources() {
    	return rb._getResources();
    }
	
}

package com.ralnoro.svcs.backup.analyze;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This wraps a ResourceBundle for the analyze package.  The resource Bundle
 * is used to hold user consumable messages and human readable strings.  All
 * classes should make sure their messages and strings are included in the 
 * Resources.properties file.
 * 
 */
final public class RB extends RBBase {
	/**
	 * One shared instance backs every static lookup, so all callers read the same "Resources"
	 * bundle.
	 */
	private static RB rb = new RB();

	public RB() {
		super("Resources");
	}	


	/** 
	 * returns the human readable String for the key of className and methodName.
	 * convenience method... simply calls getStringResource(className+methodName)
	 */
	public static String getStringResource( String className, String methodName) { 
		// The key is className and methodName joined with nothing in between, so any separator
		// such as a leading dot must be part of methodName.
		return (rb._getStringResource( className + methodName) ); }
	
	/** 
	 * returns the human readable String for the key of className and methodName. 
	 * in the designated locale.
	 * convenience method... simply calls getStringResource(className+methodName, locale)
	 */
	public static String getStringResource( String className, String methodName, Locale locale ) {
		// Same key rule as above, resolved for the given locale.
		return rb._getStringResource( className + methodName, locale);
	}
	
	/** 
	 * returns the human readable String for the key
	 */
	public static String getStringResource( String key) { 
		return (rb._getStringResource( key) ); }
	
	/** 
	 * returns the human readable String for the key
	 * in the designated locale.
	 */
	public static String getStringResource( String key, Locale locale ) {
		return rb._getStringResource( key, locale );
	}
	
	/** 
	 * returns the ResourceBundle for Analyze
	 */
	public static ResourceBundle getResources( ) {
		return (rb._getResources()); }
	
}

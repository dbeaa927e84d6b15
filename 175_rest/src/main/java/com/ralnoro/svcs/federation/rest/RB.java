package com.ralnoro.svcs.federation.rest;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Resource Bundle access class. Looks up messages in the "Resources"
 * bundles, optionally for a given Locale.
 * 
 * @see java.util.Locale
 * @see java.util.ResourceBundle
 */
final public class RB extends RBBase {
	/** Shared instance of this class */
	private static RB rb = new RB();

	/**
	 * Get resources using subkey and Default Locale
	 * @param classKey Class identification key
	 * @param subKey Message key name
	 * @return String message response
	 */
	public static String getStringResource(String classKey, String subKey) {
		// Keys are joined with no separator, so the caller supplies any dot. For example, "A." and
		// "b" look up "A.b".
		return rb._getStringResource(classKey + subKey);
	}

	/**
	 * Get resources using subkey 
	 * @param classKey Class identification key
	 * @param subKey Message key name
	 * @param locale Temporary Locale required for message
	 * @return String message response
	 */
	public static String getStringResource(String classKey, String subKey, Locale locale) {
		// The given locale overrides the default for this one lookup.
		return rb._getStringResource(classKey + subKey, locale);
	}

	/**
	 * Get resources using param and Default Locale
	 * @param key Message key name
	 * @return String message response
	 */
	public static String getStringResource(String key) {
		return rb._getStringResource(key);
	}

	/**
	 * Get resources using param and given Locale
	 * @param key Message key name
	 * @param locale Temporary Locale required for message
	 * @return String message response
	 */
	public static String getStringResource(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}

	/**
	 * @return ResourceBundle for Default Locale
	 */
	public static ResourceBundle getResources() {
		return rb._getResources();
	}

	/**
	 * Constructor to get Resources.properties file for Localization 
	 */
	public RB() {
		// All lookups go to the "Resources" bundle. A locale passed to a lookup applies to that
		// call only.
		super("Resources");
	}
}

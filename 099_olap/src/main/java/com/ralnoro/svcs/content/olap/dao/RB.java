/*
 * Static lookups for localized strings in the "Resources" bundle, all served by one shared
 * instance. The two-key forms join the keys with no separator, so ("A.", "b") looks up "A.b".
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {

	private static RB rb = new RB();

	/**
	 * Instantiates an instance of this class.
	 */
	public RB() {
		super("Resources");
	}

	public static String getStringResource(String classKey, String subKey) {
		return rb._getStringResource(classKey + subKey);
	}

	public static String getStringResource(String classKey, String subKey, Locale locale) {
		return rb._getStringResource(classKey + subKey, locale);
	}

	public static String getStringResource(String key) {
		return rb._getStringResource(key);
	}

	public static String getStringResource(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}

	public static ResourceBundle getResources() {
		return rb._getResources();
	}
}

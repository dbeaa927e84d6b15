package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  Resource bundle class for retrieving locale based properties
 *
 */
public final class RB extends RBBase {

	/**
	 * A single shared instance backs the static accessors and reads the bundle named Resources.
	 */
	private static RB rb = new RB();

	public RB() {
		super("Resources");
	}

	// Get string resource based on the classKey and subKey.
	public static String getStringResource(String classKey, String subKey) {
		// The keys are joined with no separator, e.g. ("BackupConfigController.",
		// "invalid.Name.txt") looks up "BackupConfigController.invalid.Name.txt".
		return rb._getStringResource((classKey + subKey));
	}
	
	// Get string resource based on the classKey and subKey.
	public static String getStringResource(String classKey, String subKey, Locale locale) {
		return rb._getStringResource((classKey + subKey), locale);
	}

	// Get string resource based on the key.
	public static String getStringResource(String key) {
		return rb._getStringResource(key);
	}
	
	// Get string resource based on the key.
	public static String getStringResource(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}


	public static ResourceBundle getResources() {
		return rb._getResources();
	}

}

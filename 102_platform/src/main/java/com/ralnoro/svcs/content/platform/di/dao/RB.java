package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A class that encapsulates the utilities needed to internationalize content.
 * 
 */
public final class RB extends RBBase {

	/**
	 * One shared instance backs all the static lookups, reading the "Resources" bundle.
	 */
	private static RB rb = new RB();

	/**
	 * Uses the Resources bundle.
	 */
	public RB() {
		super("Resources");
	}

	/**
	 * Get a resource for a class name and id
	 * 
	 * @param classKey
	 *            A key for the particular class, e.g. MyEntity.
	 * @param subKey
	 *            A key for the resource, e.g. .Description.
	 * 
	 * @return The resource for classKey.subKey or a message that tells you the
	 *         subKey wasn't found.
	 */
	public static String getStringResource(String classKey, String subKey) {
		// The key is the plain concatenation. Example: "LibraryMapping" and ".Label.txt" give
		// "LibraryMapping.Label.txt", so subKey carries its own leading dot.
		return rb._getStringResource(classKey + subKey);
	}

	/**
	 * Get a resource for a class name and id
	 * 
	 * @param classKey
	 *            A key for the particular class, e.g. MyEntity.
	 * @param subKey
	 *            A key for the resource, e.g. .Description.
	 * @param aLocale
	 *            Locale for the resource bundle
	 * 
	 * @return The resource for classKey.subKey or a message that tells you the
	 *         subKey wasn't found.
	 */
	public static String getStringResource(String classKey, String subKey, Locale aLocale) {
		return rb._getStringResource(classKey + subKey, aLocale);
	}

	/**
	 * Get a resource for an id
	 * 
	 * @param key
	 *            A key for the particular setting, e.g. MyEntity.Description.
	 * @return The resource for key or a message that tells you the key wasn't
	 *         found.
	 */
	public static String getStringResource(String key) {
		return rb._getStringResource(key);
	}

	/**
	 * Get a resource for an id
	 * 
	 * @param key
	 *            A key for the particular setting, e.g. MyEntity.Description.
	 * @param aLocale
	 *            Locale for the resource bundle
	 * 
	 * @return The resource for key or a message that tells you the key wasn't
	 *         found.
	 */
	public static String getStringResource(String key, Locale aLocale) {
		return rb._getStringResource(key, aLocale);
	}

	/**
	 * Get the resources.
	 * 
	 * @return The resources.
	 */
	public static ResourceBundle getResources() {
		return rb._getResources();
	}

}

/*
 * Declares reading and writing the preferences of a user named by userid, for administration; each
 * getter also takes a default, either a single value or a map of defaults.
 */
package com.ralnoro.svcs.prefs.client;

import java.util.Map;
import java.util.Set;

/**
 * The preferences of a given user, for administration.
 */
public interface SASPreferencesAdmin
{
	void setPreference(String userid, String name, String value);

	void setPreferences(String userid, Map<String, String> preferences);

	String getPreference(String userid, String name, String def);

	Map<String, String> getPreferences(String userid, Set<String> names, Map<String, String> defaults);

	/**
	 * Unlike the other methods, this one takes no userid.
	 */
	String getPreferenceForManagement(String name);
}

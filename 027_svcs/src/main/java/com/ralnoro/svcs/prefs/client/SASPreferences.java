package com.ralnoro.svcs.prefs.client;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The preferences of the current user, falling back to the defaults that the settings of the
 * client application (or of the site) give.
 */
public interface SASPreferences
{
	void reset(List<String> names);

	void setPreference(String name, String value);

	void setPreferences(Map<String, String> preferences);

	String getPreference(String name);

	String getPreference(String name, String def);

	String getPreferenceForManagement(String name);

	Map<String, String> getPreferences(Set<String> names);

	Map<String, String> getPreferences(Set<String> names, Map<String, String> defaults);

	Locale getLocale();

	Locale getLocale(Locale def);

	String getThemeName();

	String getThemeName(String def);
}

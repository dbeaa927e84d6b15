package com.ralnoro.svcs.prefs.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.prefs.client.SASPreferences;
import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;
import com.ralnoro.svcs.prefs.dao.UserPreferencesDao;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Service layer implementation of SASPreferences and SASPreferencesAdmin. The
 * user's preferences are read and stored through the preferences dao. Preference
 * defaults are taken from the settings of the configuration service.
 */

@Publishable
public class PreferencesService implements SASPreferences, SASPreferencesAdmin {

	private UserPreferencesDao dao;

	private ConfigurationServiceInterface configService;

	/**
	 * Per-application defaults, keyed by client application name. An entry, once stored, is never
	 * refreshed or removed.
	 */
	ConcurrentHashMap<String, Properties> defaultPropertiesMap = new ConcurrentHashMap<String, Properties>();

	/**
	 * Infrastructure settings, loaded lazily by getSAISettings. They are also reused as defaults
	 * for applications the configuration service has not registered.
	 */
	Properties saiSettings;

	@Autowired
	public void setConfigurationService(ConfigurationServiceInterface scs) {
		configService = scs;
	}

	@Autowired
	public void setUserPreferencesDao(UserPreferencesDao dao) {
		this.dao = dao;
	}

	/**
	 * Duplicate names collapse in the set, so each preference is cleared once.
	 */
	public void reset(List<String> names) {
		dao.clear(new HashSet<String>(names));
	}

	public void setPreference(String name, String value) {
		dao.setPreferences(Collections.singletonMap(name, value));
	}

	/**
	 * Store the provided preference.
	 * 
	 * @param userid
	 *            the sas user id (not the saslogon)
	 * @param name
	 *            the name of the preference
	 * @param value
	 *            the new value of the preference
	 */
	public void setPreference(String userid, String name, String value) {
		dao.setPreferences(userid, Collections.singletonMap(name, value));
	}

	/**
	 * Similar to getPreference() but intended to be used for properties that
	 * are considered management-related (i.e. default user capabilities, home
	 * directory prefixes, restricted users, etc).
	 * 
	 * @param name
	 *            the property
	 * @return the value of the property as returned by the dao
	 */
	public String getPreferenceForManagement(String name) {
		return dao.getPreferenceForManagement(name);
	}

	/**
	 * The fallback comes from the application or infrastructure settings. The result is null only
	 * when neither the store nor those settings define the name.
	 */
	public String getPreference(String name) {
		Properties p = getDefaultProperties();
		return getPreference(name, p.getProperty(name));
	}

	/**
	 * There is no fall-back that this method provides except back to a provided
	 * hard-coded default value. Otherwise, this method will look in the
	 * metadata, and if the property is not found there then def is returned.
	 * 
	 * @param name
	 *            the name of the preference in question
	 * @param def
	 *            the hard-coded default value to return if the preference can't
	 *            be found in the metadata
	 * @return the property stored in the metadata otherwise the provided value
	 *         of def
	 */
	public String getPreference(String name, String def) {
		return getPreference(null, name, def);
	}

	/**
	 * There is no fall-back that this method provides except back to a provided
	 * hard-coded default value. Otherwise, this method will look in the
	 * metadata, and if the property is not found there then def is returned.
	 * 
	 * @param userid
	 *            the users sas id
	 * @param name
	 *            the name of the preference in question
	 * @param def
	 *            the hard-coded default value to return if the preference can't
	 *            be found in the metadata
	 * @return the property stored in the metadata otherwise the provided value
	 *         of def
	 */
	public String getPreference(String userid, String name, String def) {
		Map<String, String> preferences;
		// A null userid selects the dao overloads without a user argument. The other public
		// overloads rely on this for the current user.
		if (null != userid) {
			preferences = dao.getPreferences(userid, Collections
					.singleton(name));
		} else {
			preferences = dao.getPreferences(Collections.singleton(name));
		}
		// Only one name is requested, so the first value is taken. A null or empty map means
		// nothing is stored, and def is returned.
		if (null != preferences && preferences.size() >= 1)
			return preferences.values().iterator().next();
		return def;
	}

	/**
	 * Get a map of key value pairs for the current system user where the set of
	 * keys is based on the given preference names.
	 * 
	 * @param names
	 *            the set of preference names to retrieve including those that
	 *            were used outside of the system defined scope.
	 * @return the map of preference values
	 */
	public Map<String, String> getPreferences(Set<String> names) {
		// Every default setting is copied, not just those in names. Defaults whose keys are not
		// requested are ignored below.
		Properties p = getDefaultProperties();
		Map<String, String> defaults = new HashMap<String, String>();
		Enumeration<?> propertyNames = p.propertyNames();
		while (propertyNames.hasMoreElements()) {
			String nextElement = (String) propertyNames.nextElement();
			defaults.put(nextElement, p.getProperty(nextElement));
		}
		return getPreferences(names, defaults);
	}

	/**
	 * Get a map of key value pairs form metadata where the set of keys is based
	 * on the given preference names. If any of the preferences cannot be found
	 * in the metadata then do a final lookup in the given defaults map for
	 * definition.
	 * 
	 * @param names
	 *            the set of preference names to retrieve
	 * @param defaults
	 *            the map of default key-value pairs
	 * @return the map of preference values
	 */
	public Map<String, String> getPreferences(Set<String> names,
			Map<String, String> defaults) {
		return getPreferences(null, names, defaults);
	}

	/**
	 * Get a map of key value pairs form metadata where the set of keys is based
	 * on the given preference names. If any of the preferences cannot be found
	 * in the metadata then do a final lookup in the given defaults map for
	 * definition.
	 * 
	 * @param userid
	 *            the users sas id
	 * @param names
	 *            the set of preference names to retrieve
	 * @param defaults
	 *            the map of default key-value pairs
	 * @return the map of preference values
	 */
	public Map<String, String> getPreferences(String userid, Set<String> names,
			Map<String, String> defaults) {
		Map<String, String> values;
		if (null != userid) {
			values = dao.getPreferences(userid, names);
		} else {
			values = dao.getPreferences(names);
		}
		// Only names the dao returned no value for are filled from defaults. The dao's map is
		// changed in place, so it must be mutable. Names found in neither the store nor defaults
		// are left out of the result.
		for (Iterator<String> i = names.iterator(); i.hasNext();) {
			String name = i.next();
			String value = values.get(name);
			if (null == value) {
				String def = defaults.get(name);
				if (null != def) {
					values.put(name, def);
				}
			}
		}
		return values;
	}

	public void setPreferences(Map<String, String> preferences) {
		dao.setPreferences(preferences);
	}

	/**
	 * Store all the key-value pairs in metadata given a valid sas user id.
	 * 
	 * @param userid
	 *            the sas user id (not the saslogon)
	 * @param preferences
	 *            the key-value pairs to store
	 */
	public void setPreferences(String userid, Map<String, String> preferences) {
		dao.setPreferences(userid, preferences);
	}

	/**
	 * Get the stored ui locale from the metadata. If not available then
	 * retrieve the default from configuration service.
	 * 
	 * @return the configured locale to use with this user.
	 */
	public Locale getLocale() {
		// A stored locale takes precedence. This setting is used only when the dao has none, and
		// may itself be null.
		String locale = getDefaultProperty("Locale.DefaultLocale");
		return getLocale(LocaleUtil.getLocaleFromString(locale));
	}

	private Properties getDefaultProperties() {
		//first we determine which application is being accessed; without one
		//	the infrastructure settings are used as defaults.

		String clientApplication = ClientApplicationNameHolder.get();

		// This check must come before the map lookup, because ConcurrentHashMap.get throws
		// NullPointerException for a null key. Requests without an application share the
		// infrastructure settings, which are not cached in the map.
		if (null == clientApplication) {
			Properties sai = getSAISettings();
			return null != sai ? sai : new Properties();
		}

		Properties p = defaultPropertiesMap.get(clientApplication);
		if (null == p) {
			if (!configService.isRegistered(clientApplication)) {
				p = getSAISettings();
			} else {
				p = configService.getSettings(clientApplication);
			}
			// Two threads can both fetch settings for the same application. putIfAbsent keeps the
			// first stored instance, and the losing caller switches to it so every caller sees one
			// Properties object.
			Properties value = null == p ? null : defaultPropertiesMap.putIfAbsent(
					clientApplication, p);
			if (null != value)
				p = value;
		}

		if ( null == p ) {
			p = new Properties();
		}

		return p;
	}

	/**
	 * Synchronized so concurrent first calls fetch the settings once. A null result is not kept,
	 * so the next call asks again.
	 */
	private synchronized Properties getSAISettings() {
		if (null == saiSettings) {
			saiSettings = configService
					.getSettings("SAS Application Infrastructure");
		}
		return saiSettings;
	}

	/**
	 * Get the stored ui locale from metadata, if possible, and if not, return
	 * the given default.
	 * 
	 * @param def
	 *            the hard-coded value to use when metadata does not have one
	 *            available
	 * @return the configured locale to use with this user.
	 */
	public Locale getLocale(Locale def) {
		// A locale stored through the dao wins; def is used only when the dao returns null.
		Locale l = dao.getLocale();
		if (null == l) {
			l = def;
		}
		return l;
	}

	public String getThemeName() {
		// Same precedence as getLocale: the dao's theme first, then "Default.Theme" from the
		// settings.
		String theme = getDefaultProperty("Default.Theme");
		return getThemeName(theme);
	}

	public String getThemeName(String def) {
		String theme = dao.getThemeName();
		if (null == theme) {
			theme = def;
		}
		return theme;
	}

	private String getDefaultProperty(String propertyName) {
		Properties p = getDefaultProperties();
		String theme = p.getProperty(propertyName);
		return theme;
	}

}

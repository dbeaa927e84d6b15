/*
 * Exposes application-wide configuration values as one Properties object.
 */
package com.ralnoro.svcs.prefs.dao;

import java.util.Properties;

public abstract interface SystemPreferencesDAOInterface {
	public abstract Properties getSystemPreferences();
}

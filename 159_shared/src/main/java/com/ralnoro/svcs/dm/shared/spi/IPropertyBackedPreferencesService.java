package com.ralnoro.svcs.dm.shared.spi;

import com.ralnoro.svcs.prefs.client.SASPreferences;
import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;

/**
 * Interface for managing application specific preferences. Use constants for the
 * node and key to maintain consistency between callers.
 *
 */
public interface IPropertyBackedPreferencesService extends 	SASPreferences, SASPreferencesAdmin {

}

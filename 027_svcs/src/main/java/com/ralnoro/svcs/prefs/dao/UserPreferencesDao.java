/*
 * Declares per-user string preference storage. Each operation has an overload that takes an
 * explicit user id and one that does not. The deprecated methods cover merging, the locale, the
 * theme name and a single-name lookup.
 */
package com.ralnoro.svcs.prefs.dao;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract interface UserPreferencesDao {
  public abstract void setPreferences(Map<String, String> preferences);

  public abstract void setPreferences(String userid, Map<String, String> preferences);

  public abstract Map<String, String> getPreferences(Set<String> names);

  public abstract Map<String, String> getPreferences(String userid, Set<String> names);

  public abstract void clear(Set<String> names);

  public abstract void clear(String userid, Set<String> names);

  /**
   * Takes a name-to-value map like setPreferences, but has no user id overload.
   */
  @Deprecated
  public abstract void mergePreferences(Map<String, String> preferences);

  @Deprecated
  public abstract Locale getLocale();

  @Deprecated
  public abstract String getThemeName();

  @Deprecated
  public abstract String getPreferenceForManagement(String name);
}

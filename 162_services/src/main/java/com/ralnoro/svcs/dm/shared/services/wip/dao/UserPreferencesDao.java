/*
 * Declares storage for per-user name/value preferences. Each operation comes in a form for the
 * current user and a form with an explicit user id, plus older single-purpose lookups kept as
 * deprecated.
 */
package com.ralnoro.svcs.dm.shared.services.wip.dao;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public interface UserPreferencesDao {

    void setPreferences(Map<String, String> preferences);
    void setPreferences(String userid, Map<String, String> preferences);
    Map<String, String> getPreferences(Set<String> preferences);
    Map<String, String> getPreferences(String userid, Set<String> preferences);
    void clear(Set<String> preferences);
    void clear(String userid, Set<String> preferences);
    
    /**
     * These deprecated members act only on the current user and return single values or a merge,
     * with no user-id variant.
     */
    @Deprecated
    void mergePreferences(Map<String, String> preferences);
    @Deprecated
    Locale getLocale();
    @Deprecated
    String getThemeName();
    @Deprecated
    String getPreferenceForManagement(String name);
}

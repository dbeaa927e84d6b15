/*
 * Serves user preferences by combining stored per-user values from the DAO with defaults from the
 * configuration service. Defaults are the settings of the client application named by
 * ClientApplicationNameHolder, cached per application name in defaultPropertiesMap. When no
 * application name is set, or the application is not registered, the settings fall back to one
 * lazily loaded shared set. Read methods ask the DAO first and fall back to these defaults. Write
 * and reset methods pass straight to the DAO.
 */
package com.ralnoro.svcs.dm.shared.services.wip.impl;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dm.shared.services.wip.dao.UserPreferencesDao;
import com.ralnoro.svcs.prefs.client.SASPreferences;
import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;

public class PreferencesService implements SASPreferences, SASPreferencesAdmin {

    private UserPreferencesDao dao;
    private ConfigurationServiceInterface configService;
    /**
     * Caches default settings per client application name; an entry is only added when settings
     * were found.
     */
    ConcurrentHashMap<String, Properties> defaultPropertiesMap = new ConcurrentHashMap<String, Properties>();
    
    @Autowired
    public void setConfigurationService(ConfigurationServiceInterface configService) {
        this.configService = configService;
    }
    

    @Autowired
    public void setUserPreferencesDao(UserPreferencesDao dao){
        this.dao = dao;
    }

    @Override
    public void reset(final List<String> names){
        // Deletes the current user's stored values for the names, so later reads fall back to
        // defaults; duplicate names are collapsed by the set.
        dao.clear(new HashSet<String>(names));
    }
    
    @Override
    public void setPreference(String name, final String value){
        dao.setPreferences(Collections.singletonMap(name, value));
    }
    
    @Override
    public void setPreference(String userid, String name, String value){
        dao.setPreferences(userid, Collections.singletonMap(name, value));        
    }
    
    /**
     * Retrieves a preference of the current user for management.
     * 
     * @param name
     *        The preference to retrieve
     * @return preference value; can be null
     */
    public String getPreferenceForManagement(String name){
        return dao.getPreferenceForManagement(name);
    }
    
	public String getPreference(String name) {
		Properties p = getDefaultProperties();
		// The default comes from the client application's settings, which may be null when the
		// name is absent there.
		return getPreference(name, p.getProperty(name));
 	}
 	
    @Override
    public String getPreference(String name, String def){
    	 // A null user id makes the DAO use the current user.
    	 return getPreference(null, name, def);
    }
    
    @Override
    public String getPreference(String userid, String name, String def){
        Map<String, String> preferences = null;
        
        if (null != userid){
            preferences = dao.getPreferences(userid, Collections.singleton(name));    
        } else {
            preferences = dao.getPreferences(Collections.singleton(name));
        }
        // A stored value takes precedence; only when the DAO returns nothing for the name is the
        // default returned.
        if (null == preferences || preferences.size() < 1)
            return def;
        else
            return preferences.values().iterator().next();
    }
    
    /**
     * Every default property is copied into a plain map so the map-based overload can fill in
     * gaps.
     */
    public Map<String, String> getPreferences(Set<String> names) {
    	Properties p = getDefaultProperties();
    	Map<String, String> defaults = new HashMap<String, String>();
    	String nextElement;
    	for (Enumeration<?> e=p.propertyNames(); e.hasMoreElements();){
    		nextElement = (String) e.nextElement();
    		defaults.put(nextElement, p.getProperty(nextElement));
    	}
    	return getPreferences(names , defaults);
    }
    
    @Override
    public Map<String, String> getPreferences(Set<String> names, Map<String, String> defaults){
        return getPreferences(null, names, defaults);
    }
    
    @Override
    public Map<String, String> getPreferences(String userid, Set<String> names, Map<String, String> defaults){
    	Map<String, String> values;
    	if (null != userid){
    		values = dao.getPreferences(userid, names);
    	} else {
            values = dao.getPreferences(names);
        }
    	String value;
    	// Defaults are added only for requested names that lack a stored value. Names with neither
    	// a stored value nor a default stay absent from the map. The map returned by the DAO is
    	// modified in place.
    	for (String name : names){
    		value = values.get(name);
    		if (null == value){
    			String def = defaults.get(name);
    			if (null != def)
    				values.put(name, def);
    		}
    	}
    	
    	return values;
    }
    
    @Override
    public void setPreferences(Map<String,String> preferences){
        dao.setPreferences(preferences);
    }

    @Override
    public void setPreferences(String userid, Map<String,String> preferences){
        dao.setPreferences(userid, preferences);
    }

    @Override
    public Locale getLocale(){
    	// The configured default locale is the fallback when the user has none stored.
    	String locale = getDefaultProperty("Locale.DefaultLocale");
    	return getLocale(LocaleUtil.getLocaleFromString(locale));
    }

	/**
	 * Resolves default settings for the current client application, never returning null.
	 */
	private Properties getDefaultProperties() {
		String clientApplication = ClientApplicationNameHolder.get();
    	
    	// Without an application name, the shared settings are used and nothing is cached per
    	// application.
    	if (null == clientApplication) {
    		Properties sai = getSAISettings();
    		return null != sai ? sai : new Properties();
    	}
    	
    	Properties p = defaultPropertiesMap.get(clientApplication);
		
		if (null == p){
			// An unregistered application falls back to the shared settings.
			if (!configService.isRegistered(clientApplication)){
				p = getSAISettings();
			} else { 
				p = configService.getSettings(clientApplication);
			}
			// Under concurrent misses, putIfAbsent keeps the first stored set and returns it, so
			// all callers share one instance. A null result is not cached, because
			// ConcurrentHashMap rejects null values, and the lookup is repeated on the next call.
			Properties value = null == p ? null : defaultPropertiesMap.putIfAbsent(clientApplication, p);
			if (null != value)
				p = value;
		}
		if (null == p)
			p = new Properties();
		return p;
	}

    Properties saiSettings;
	/**
	 * Loaded once under the instance lock; if the configuration service returns null, the load is
	 * retried on later calls.
	 */
	private synchronized Properties getSAISettings() {
		if (null == saiSettings)
			saiSettings = configService.getSettings("SAS Application Infrastructure");
		return saiSettings;
	}
	
    @Override
    public Locale getLocale(Locale def){
        // A locale stored for the current user wins over the supplied default.
        Locale l = dao.getLocale();
        if (null == l)
            l = def;
        return l;
    }
    
    @Override
	public String getThemeName() {
		String theme =getDefaultProperty("Default.Theme");
		return getThemeName(theme);
	}

    @Override
	public String getThemeName(String def) {
	    // A theme stored for the current user wins over the supplied default.
	    String theme = dao.getThemeName();
	    if (null == theme)
	        theme = def;
	    return theme;
	}

	/**
	 * Reads one property from the resolved default settings and returns null when it is not set.
	 */
	private String getDefaultProperty(String propertyName) {
		Properties p = getDefaultProperties();
    	String theme = p.getProperty(propertyName);
		return theme;
	}
}

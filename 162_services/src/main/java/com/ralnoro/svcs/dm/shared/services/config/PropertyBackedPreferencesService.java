package com.ralnoro.svcs.dm.shared.services.config;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dm.shared.spi.IPropertyBackedPreferencesService;
import com.ralnoro.svcs.prefs.client.SASPreferences;
import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;

/**
 * Preferences service which fills in defaults from configuration properties.
 */
@Publishable(interfaces = {IPropertyBackedPreferencesService.class})
@Configuration 
@PropertySource("META-INF/prefToPropConfig.properties") 
public class PropertyBackedPreferencesService implements IPropertyBackedPreferencesService {

	@Autowired
	private ConfigurationServiceInterface _configService;
	
	@Autowired
	@Qualifier("preferences")
	private SASPreferences _prefService;
	
	@Autowired
	@Qualifier("preferencesAdmin")
	private SASPreferencesAdmin _prefAdminService;
		        
	// Maps preference names to configuration property names
    @Autowired
    Environment _env;           

	/**
	 * Service values for reading defaults configuration properties
	 */
	@Value("${application-name}")
	private String _applicationName;
	
	/**
	 * The map of default properties for each client application name (the key).
	 */
	private ConcurrentHashMap<String,Properties> defaultPropertiesMap = new ConcurrentHashMap<String,Properties>();
	
	/**
	 * The cached default properties for SAI.
	 */
	private Properties saiSettings;
	
	
	/**
	 * @param prefName The preference name
	 * @return The config property name if defined, else null.
	 */
	private String getDefaultPropertyName(String prefName) {
		// The environment includes prefToPropConfig.properties; returns null when the preference
		// name has no mapping.
		return _env.getProperty(prefName);
	}
	
	/**
	 * Gets the default properties for the client application name,
	 * or the SAI default properties if there is no application name
	 * or it is not registered.
	 * @return The properties
	 */	
	private Properties getDefaultProperties() {
        String clientApplication = _applicationName;
        // With no application name the SAI settings are returned directly and nothing is stored in
        // the map.
        if(null == clientApplication) {
        	Properties sai = getSAISettings();
        	return null != sai ? sai : new Properties();
        }
        
		Properties p = defaultPropertiesMap.get(clientApplication);
		if(null == p) {
			// An unregistered application caches the SAI settings under its own name, so the
			// registration check runs only until a non-null result is stored.
			if(!_configService.isRegistered(clientApplication)) {
				//Client application not registered, SAI properties only
				p = getSAISettings();
			} else {
				// Get the client application properties
				p = _configService.getSettings(clientApplication);
			}
			if(null != p) {
				// putIfAbsent keeps the first stored value, so concurrent callers end up sharing
				// one instance. A null result is never stored, as ConcurrentHashMap rejects null
				// values, so the fetch is retried on the next call.
				Properties value = defaultPropertiesMap.putIfAbsent(clientApplication, p);
				if(null != value) {
					p = value; // another thread calculated the same value
				}
			}
		}
		
		// Callers never get null; a failed or missing fetch yields empty properties.
		if(null == p) {
			p = new Properties(); // empty
		}
		return p;
	}
	
	// Synchronized so the SAI settings are fetched once while they stay non-null; a null result is
	// fetched again on the next call.
	private synchronized Properties getSAISettings() {
		if(null == saiSettings) {
			saiSettings = _configService.getSettings("SAS Application Infrastructure");
		}
		return saiSettings;
	}
	
	/**
	 * Utility method to get preferences for either a session user or a requested user.
	 * Defaults come from the configuration properties, then from the given defaults.
	 * 
	 * @param userid The user to get preferences for or null to get the current session user's preferences
	 * @param names the preference names to return.
	 * @param defaults a Map of default values to use if neither the preference nor a configuration property exists.
	 * @return The preferences keyed by preference name.
	 */
	public Map<String,String> getPreferences( String userid, Set<String> names, Map<String,String> defaults ) {
		Map<String,String> defaultValuesMap = new HashMap<String,String>();
		
		Properties p = this.getDefaultProperties();
		
		for(String name : names) {

			// Default lookup order is the mapped property name, then a property named like the
			// preference itself, then the caller's defaults. E.g. if the environment maps "p" to
			// "q", "q" is read first and "p" only when "q" is absent.
			String appPropName = this.getDefaultPropertyName(name);
			String propDefaultValue = null;
			if(appPropName != null ) {
				propDefaultValue = p.getProperty(appPropName);			
			}
			if(propDefaultValue == null) {
				propDefaultValue = p.getProperty(name);			
			}
			if(propDefaultValue == null && defaults != null ) {
				propDefaultValue = defaults.get(name);
			}
			// Names with no default from any source are left out of the defaults map.
			if(propDefaultValue != null) {
				defaultValuesMap.put(name, propDefaultValue);
			}
		}
		// A null userid reads the session user's preferences; otherwise the admin service reads
		// the given user's.
		return ( userid == null ? 
				(_prefService.getPreferences(names, defaultValuesMap)) :
					(_prefAdminService.getPreferences(userid, names, defaultValuesMap)));		
	}

	/**
	 * Get a preference for the given user, or the current session user if userid is null.
	 * @param userid The user or null
	 * @param name The preference name
	 * @param defaultValue The value used if neither the preference nor a configuration property exists
	 * @return The single value of the preference or the default.
	 */
	public String getPreference(String userid, String name, String defaultValue) {
		Properties p = this.getDefaultProperties();
		
		String appPropName = this.getDefaultPropertyName(name);
		String propDefaultValue = null;
		if(appPropName != null ) {
			propDefaultValue = p.getProperty(appPropName);			
		}
		if(propDefaultValue == null) {
			propDefaultValue = p.getProperty(name);			
		}
		// defaultValue is used only when neither configuration property exists.
		if(propDefaultValue == null ) {
			propDefaultValue = defaultValue;
		}
		return (userid == null ? 
				_prefService.getPreference(name, propDefaultValue) : 
					_prefAdminService.getPreference(userid, name, propDefaultValue));
	}

	/**
	 * Sets the preference value to the value provided.
	 * @param userid The user name to store the preference for. Usually this will be the userid of the current session user.
	 * @param name the preference name
	 * @param value the preference value
	 */
	public void setPreference( String userid, String name, String value ) {
		// Always goes through the admin service, even for the current session user.
		this._prefAdminService.setPreference(userid, name, value);	
	}
	
	/**
	 * Set multiple preferences to the provided values.
	 * @param userid The user name to store the preference for. Usually this will be the userid of the current session user.
	 * @param preferences a Map where the key is the preference name and the value is the preference value.
	 */
	public void setPreferences( String userid, Map<String,String> preferences ) {
		this._prefAdminService.setPreferences(userid, preferences);		
	}
	
	/**
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#getPreferences(java.util.Set)
	 */
	public Map<String,String> getPreferences( Set<String> names ) {
		// A null defaults map is accepted, leaving configuration properties as the only source of
		// defaults.
		return this.getPreferences(names, (Map<String,String>)null);
	}
	
	/**
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#getPreferences(java.util.Set, java.util.Map)
	 */	
	public Map<String,String> getPreferences( Set<String> names, Map<String,String> defaults ) {
		return this.getPreferences(null, names, defaults);
	}

	
	/**
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#setPreferences(java.util.Map)
	 */
	public void setPreferences( Map<String,String> map ) {
		// Unlike the userid overloads, this writes through the session-user service.
		this._prefService.setPreferences(map);
	}

	
	/**
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#getPreference(java.lang.String)
	 */
	public String getPreference( String name ) {
		return this.getPreference(name,(String)null);
	}

	/**
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#getPreference(java.lang.String, java.lang.String)
	 */
	public String getPreference(String name, String defaultValue ) {
		return this.getPreference(null, name, defaultValue);
	}

	public String getPreferenceForManagement(String name) {
		// Same result as getPreference for the current session user, configuration defaults
		// included.
		return this.getPreference(name);
	}
	
	/**
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#setPreference(java.lang.String, java.lang.String)
	 */	
	public void setPreference(String name, String value ) {
		this._prefService.setPreference(name, value);
		
	}

	
	/**
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#reset(java.util.List)
	 */
	public void reset( List<String> names ) {
		this._prefService.reset(names);
	}
	
	/**
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#getLocale()
	 */
	public Locale getLocale() {
		return this._prefService.getLocale();
	}
	
	/**
	 * Get the Locale from the preferences.
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#getLocale(Locale defaultLocale)
	 * @param defaultLocale the default locale to be used if no locale is available.
	 * @return a Locale object matching the locale in the preferences or the default if no preference is set.
	 */
	public Locale getLocale(Locale defaultLocale) {
		return this._prefService.getLocale(defaultLocale);
	}
	
	/**
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#getThemeName()
	 */
	public String getThemeName() {
		return this._prefService.getThemeName();
	}
	
	/**
	 * @see com.ralnoro.svcs.prefs.client.SASPreferences#getThemeName(String theme)
	 */
	public String getThemeName(String defaultTheme) {
		return this._prefService.getThemeName(defaultTheme);
	}

}

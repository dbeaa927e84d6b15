/*
 * Reads the application's configuration settings and caches the first non-null result, answers
 * user preference lookups that fall back to those settings, and reports which application actions
 * the local session user has been granted. getConfigurationProperty and the preference fallback
 * both read settings through getConfigurationProperties, which loads them for the injected
 * application name. Preference lookups use the admin preferences client when a user id is given,
 * and the session preferences client otherwise. Capability checks build a new map of granted
 * actions on each call, using the local user from the session factory.
 */
package com.ralnoro.svcs.dm.shared.services.config;

import com.ralnoro.dm.services.session.spi.model.DMAuthority;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.security.ApplicationAuthorization;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dm.shared.config.PreferenceData;
import com.ralnoro.svcs.dm.shared.spi.IApplicationConfigurationService;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.prefs.client.SASPreferences;
import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;

/**
 * Service implementation for the server components of the configuration service.
 * This interface provides functionality for:
 *  <ul>
 *  <li>
 *  	reading properties that are accessible application wide
 *  	</li>
 *  <li>
 *  	reading preferences that are unique to a user, with fallback to application properties
 *  	</li>
 *  <li>
 *  	checking the application capabilities granted to the current user
 *  	</li>
 *  </ul>
 */
@Publishable(interfaces = {IApplicationConfigurationService.class})
public class ApplicationConfigurationService implements IApplicationConfigurationService
{
	// Injected application name that keys both the settings lookup and the default capability
	// lookup.
	@Value("${application-name}")
	private String _applicationName;
	
	@Autowired
	private ConfigurationServiceInterface _configService;

	@Autowired
	private AuthorizationService _authSvc;
	
	@Autowired
	IdentityInformationService _identitySvc;
	
	@Autowired
	@Qualifier("preferencesAdmin")
	SASPreferencesAdmin _preferenceAdminSvc;
	@Autowired
	@Qualifier("preferences")
	SASPreferences _preferencesSvc;
	
	@Autowired
	UserSessionFactory _userSessionFactory;
	
	// Stays null until getConfigurationProperties gets a non-null result, so a null result leads
	// to a new lookup on the next call.
	private Properties _configurationProps = null;
	
    /** logger */
    protected Logger _logger  = LoggerFactory.getLogger(this.getClass());
	
	/** 
	 * Constructor 
	 */
	public ApplicationConfigurationService(){
	}
	
	/*
	 * @see IApplicationConfigurationService
	 */
	public Properties getConfigurationProperties()
	{
		if(_configurationProps == null){
			// A null result is not cached, so each later call asks the configuration service
			// again.
			_configurationProps = _configService.getSettings(_applicationName);
		}
		return _configurationProps;
	}
	
	/*
	 * @see IApplicationConfigurationService
	 */	
	public String getConfigurationProperty(String key)
	{
		String retval = null;
		// Any exception from loading or reading the settings is logged, and the method returns
		// null, just as it does for a missing key.
		try {
			Properties props = this.getConfigurationProperties();			
			if(props != null){
				retval = props.getProperty(key);
			}
		} catch (Exception ex){
			_logger.error("Unable to retrieve application configuration property: " + (key == null ? "null" : key));
		}
		return retval;
	}
	
	/*
	 * @see IApplicationConfigurationService
	 */	
	public List<PreferenceData> getUserPreferencesWithFallback(Set<Pair<String,String>> namePairs){
		return getUserPreferencesWithFallback(null, namePairs);
	}
	
	/*
	 * @see IApplicationConfigurationService
	 */
	public List<PreferenceData> getUserPreferencesWithFallback(String userId, Set<Pair<String,String>> namePairs){
		// Only non-null preference names are requested. Pairs with a null name are logged as
		// errors in the second loop and left out of the result.
		Set<String> preferenceNames = new HashSet<String>();
		//Construct a set of preference name keys from the name pairs which is the
		//set aligned with preferences/getPreferences() signature
		for(Pair<String,String> namePair : namePairs){
			String key = namePair.getKey();
			if(key != null){
				preferenceNames.add(key);
			}
		}
		//Session user prefs
		Map<String, String> prefs=null;
		// A non-null user id reads that user's preferences through the admin client, and null
		// reads the current session user's. Both calls pass an empty defaults map, so only stored
		// values come back.
		if (userId!=null)
			// for admin Only
			prefs = _preferenceAdminSvc.getPreferences(userId, preferenceNames, Collections.emptyMap());
		else
			prefs = _preferencesSvc.getPreferences(preferenceNames, Collections.emptyMap());

		// The capacity is only a hint. The list gets one entry for each pair that has a name and
		// either a stored value or a non-empty fallback property name.
		List<PreferenceData> preferenceDataList  = new ArrayList<PreferenceData>(namePairs.size());

		for(Pair<String,String> namePair : namePairs){
			boolean addToList = false;
			PreferenceData prefData  = new PreferenceData();
			String prefName = namePair.getKey();
			String configPropName = namePair.getValue();			
			if(prefName != null){
				
				//Update PreferencePair with the name
				prefData.setKey(prefName);
				
				// Example: for the pair (theme, ui.theme) with no stored theme, the value comes
				// from configuration property ui.theme and the entry is marked defaulted. It is
				// still added when that property is null.
				String prefValue = prefs.get(prefName);
				if(prefValue != null){
	                _logger.debug("Retrieved preference: " + prefName + " with value: " + prefValue);					
	                addToList = true;
				} else if (StringUtils.isNotEmpty(configPropName)){
					//Perform comp-settings fallback, if specified
					prefValue = this.getConfigurationProperty(configPropName);
	                _logger.debug("Performed application configuration fallback for preference: " + 
	                				prefName + " and obtained value: " + (prefValue == null ? "null" : prefValue));
	                prefData.setDefaulted(true);
	                addToList = true;
				} else {
	                _logger.debug("No preference or configuration fallback is available for preference: " + prefName);					
	                // With neither a stored value nor a fallback name, the preference is left out
	                // of the list rather than returned with a null value.
	                addToList = false;
				}
				if (addToList){
					prefData.setValue(prefValue);
					preferenceDataList.add(prefData);
				}
			} else {
                _logger.error("Requested preference value for a null preference name");
			}
		}		
		return preferenceDataList;
	}
	
	
	/*
	 * @see IApplicationConfigurationService
	 */
	public boolean hasCapability(String capabilityName){
		boolean hasCapability = false;
		if(capabilityName == null){
			//A null capability name is logged and never granted
			_logger.error("Attempted a capability check for a capability named: null");
		} else {
			//Retrieve the capabilities for the current user
			Map<String, DMAuthority> grantedCaps = this.getGrantedCapabilities();			
			// Matching uses the keys of the map that the user context returns, not the authority
			// names copied into each entry.
			hasCapability = grantedCaps.containsKey(capabilityName);			
		}
		return hasCapability;		
	}
	
	/*
	 * @see IApplicationConfigurationService
	 */	
	public Map<String, DMAuthority> getGrantedCapabilities(){
		return this.getGrantedCapabilities(_applicationName);
	}
	
	/*
	 * @see IApplicationConfigurationService
	 */		
	public Map<String, DMAuthority> getGrantedCapabilities(String appName){
		// A new map is built on each call, so an empty result can mean either that nothing was
		// granted or that the lookup failed.
		Map<String,DMAuthority> retval = new HashMap<String, DMAuthority>();
		UserContextInterface userContextInterface =  _userSessionFactory.getLocalUser();		
		try {
			// Only the actions of the one named application are asked for. Null and ungranted
			// entries are dropped in the loop below.
			Map<String, ApplicationAuthorization> capMap = userContextInterface.getGrantedApplicationActions(new String[]{appName});			
			for(String key : capMap.keySet()){
				ApplicationAuthorization appAuth = capMap.get(key);
				if(appAuth != null && (appAuth.isGranted())) {
						//Translate ApplicationAuthorization into DMAuthority if granted
						DMAuthority dmAuth = new DMAuthority();
						dmAuth.setName(appAuth.getName());
						dmAuth.setAuthority(appAuth.getActionIdentifier());
						// Each authority built here carries the same fixed authority type value.
						dmAuth.setAuthorityType(2);
						retval.put(key, dmAuth);
				}
			}
		} catch (ServiceException ex){
			// Service and remote failures are logged only at debug level and swallowed, so callers
			// get an empty map instead of an exception.
			_logger.debug("Service exception occurred.  Unable to get granted application actions for application: " +  appName, ex);
		} 
		catch (RemoteException ex) {
			_logger.debug("Remote exception occurred.  Unable to get granted application actions for application: " +  appName, ex);
		}
		return retval;
	}	
}

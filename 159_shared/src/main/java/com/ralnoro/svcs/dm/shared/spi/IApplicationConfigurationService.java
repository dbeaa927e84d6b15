package com.ralnoro.svcs.dm.shared.spi;

import com.ralnoro.dm.services.session.spi.model.DMAuthority;
import com.ralnoro.svcs.dm.shared.config.PreferenceData;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Interface implemented by components that expose application specific properties and configuration information. 
 * 
 */
public interface IApplicationConfigurationService {

	/**
	 * Returns the entire configuration property set.  This method will return
	 * all properties that are loaded.
	 * @return actual configuration properties
	 */
	public Properties getConfigurationProperties();

	/**
	 * Returns the value of property of a given name. Property may or may not be loaded. 
	 * @param key - property name to lookup
	 * @return actual value of property
	 */
	public String getConfigurationProperty(String key);

	/**
	 * Returns the set of preferences known by the service.  This mechanism 
	 * allows the application code to store arbitrary data that can be consumed
	 * by the client to enhance the user experience. 
	 * 
	 * Returns a list of PreferenceData object for each of the (category, name)
	 * pairs specified. The implementation can determine whether to return data
	 * from the (1) database, (2) properties, or (3) a provided default value.
	 * 
	 *  The intent is that ordered tuples will be used to identify related
	 *  pieces of data assigned to UI components.
	 * 
	 * @param preferenceKeys set of Pair<categoryName, preferenceName>
	 * @return list of PreferenceData objects matching the requested set
	 */
	public List<PreferenceData> getUserPreferencesWithFallback(Set<Pair<String, String>> preferenceKeys);
	
	/**
	 * Returns the set of preferences known by the service for a specific user.  This mechanism 
	 * allows the application code to store arbitrary data that can be consumed
	 * by the client to enhance the user experience. 
	 * 
	 * Returns a list of PreferenceData object for each of the (category, name)
	 * pairs specified. The implementation can determine whether to return data
	 * from the (1) database, (2) properties, or (3) a provided default value.
	 * 
	 *  The intent is that ordered tuples will be used to identify related
	 *  pieces of data assigned to UI components.
	 * 
	 * @param userId id of the user to access preferences for
	 * @param preferenceKeys set of Pair<categoryName, preferenceName>
	 * @return list of PreferenceData objects matching the requested set
	 */
	public List<PreferenceData> getUserPreferencesWithFallback(String userId, Set<Pair<String, String>> preferenceKeys);

	/**
	 * Returns true if the requesting user has the specified capability.  Capabilities
	 * are checked in a case-sensitive manner so 'Job' is not the same as 'job'.
	 * 
	 * @param capability name of the capability to test
	 * @return true if capability granted, false otherwise
	 */
	public boolean hasCapability(String capability);
	
	/**
	 * Returns the capabilities the user has been granted.
	 * 
	 * @return map of granted capability identifiers to their authorities
	 */
	public Map<String, DMAuthority> getGrantedCapabilities();

	/**
	 * Returns the capabilities the given user has been granted.
	 * 
	 * @param userId id of the user to lookup capabilities
	 * @return map of granted capability identifiers to their authorities
	 */
	public Map<String, DMAuthority> getGrantedCapabilities(String userId);

}

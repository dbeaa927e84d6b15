package com.ralnoro.svcs.dm.search.client.model;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Class that represents a set of master credentials that gets stored within the
 * solution, and can optionally include sets of overridden credentials that 
 * are stored as well. 
 * 
 *
 */
public class CredentialSet 
{
	private Pair<String, String> _masterCredentials;
	private Map<String, Pair<String, String>> _overriddenCredentials = new HashMap<String, Pair<String, String>>();
	
	/**
	 * Get the master credentials, which could possibly be null
	 * 
	 * @return The master credentials
	 */
	public Pair<String, String> getMasterCredentials() 
	{
		return _masterCredentials;
	}
	
	/**
	 * Set the master credentials
	 * 
	 * @param value The master credentials
	 */
	public void setMasterCredentials(Pair<String, String> value) {
	    // Throws NullPointerException for a null value. The key and value go into a new
	    // ImmutablePair, so a mutable pair passed here is not kept, and changing it later has no
	    // effect.
	    setMasterCredentials(value.getKey(), value.getValue());
	}
	
	   /**
	    * Set the master credentials
	    * 
	    * @param username The username
	    * @param password The password
	    */
	    public void setMasterCredentials(String username, String password) { 
	        _masterCredentials = new ImmutablePair<String,String>(username, password);
	    }
	
	/**
	 * Get the map of overridden credentials, which will be empty 
	 * if no overridden credentials exist
	 * 
	 * @return The overridden credentials
	 */
	public Map<String, Pair<String, String>> getOverriddenCredentials() 
	{
		// Returns the live map, not a copy, so callers can add or remove overrides through it.
		return _overriddenCredentials;
	}
	
	/**
	 * Add a set of overridden credentials for a specific context
	 * 
	 * @param providerKey The key of the object that is the target for the 
	 *       overridden credentials
	 * @param username The username
	 * @param password The password
	 */
	public void addOverriddenCredentials(String providerKey, String username, String password) {
	    // A second call with the same key replaces the earlier override; HashMap also accepts a
	    // null key here.
	    _overriddenCredentials.put(providerKey, new ImmutablePair<String,String>(username, password));
	}
	
	/**
	 * Given a particular search provider for a particular source of search, emit the appropriate
	 * credentials to use, using the override if one exists, or using the master if not overridden,
   * or null if this could not be determined.
	 * 
	 * @param subjectKey The key of the contextual object to resolve the credentials for. Must not
	 *       be left null. 
	 * @return A set of credentials to use for the provided search provider
	 */
	public Pair<String, String> getResolvedCredentials(String subjectKey) {
	    // Rejected up front because HashMap accepts a null key, and a null key would otherwise
	    // fall through to the master credentials.
	    if (subjectKey == null)
	        throw new InvalidParameterException("Subject Key must not be null");
	    
            if (_overriddenCredentials != null) {
                Pair<String,String> credentials = _overriddenCredentials.get(subjectKey);
                // A null here means there is no override, or a null was put through the live map;
                // either way the master credentials are used.
                if (credentials != null)
                    return credentials;
            }
            
            // Null if no master credentials were ever set, so callers must handle a null result.
            return _masterCredentials;
	}
}

package com.ralnoro.svcs.resultpackage.impl.dao;

import java.util.Map;
import java.util.Properties;

/**
 * An interface for fetching workspace server context configuration.
 */
public interface IServerConfigDAO {
    /**
     * Returns a map of available workspace server contexts.
     * 
     * @return Map of server context names to corresponding connection properties.
     * @throws ConfigurationException when configuration information could not be retrieved.
     */
    public Map<String,Properties> getAvailableServerContexts() throws ConfigurationException;
}

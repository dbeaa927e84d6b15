/*
 * Provides shared plumbing for server DAOs: injected configuration, session, OMR utilities and a
 * default server DTO, a factory for LocalServer objects, and helpers that copy JDBC properties
 * onto a server. Subclasses build a LocalServer with createLocalServer and convert it through
 * getLocalServerDTO, which they may override. isTypeCompatible uses getServerType, supplied by
 * each subclass, to decide whether this DAO serves a requested model type.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServer;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServerDTO;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.shared.services.util.OMRUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * Base class for any of our server dao classes.
 * 
 */
public abstract class ServerDAOBase<T extends IServer> implements IServerDAO<T> {
	protected final static Logger logger = LoggerFactory.getLogger(ServerDAOBase.class);

	protected static final String JDBC_PROPERTY_PREFIX = "jdbc.";
	@Autowired
	private ConfigurationServiceInterface _configurationService;
	@Value("@{application-name}")
	private String _applicationName;
	@Autowired
	private UserSessionFactory _userSessionFactory;
	@Resource(name = "dmOMRUtils")
	private OMRUtils _omrUtils;
	@Resource(name = "dmLocalServerDTO")
	private LocalServerDTO _localServerDTO;

	/**
	 * Matches whole keys like "connection.jdbc.property.user" and captures the part after the
	 * fixed prefix, here "user".
	 */
	protected Pattern _jdbcPropertyPattern = Pattern.compile("^connection\\.jdbc\\.property\\.(.+)$");
	
	/**
	 * 
	 * @return a reference to the Configuration service interface
	 */
	protected ConfigurationServiceInterface getConfigurationService() {
		return _configurationService;
	}

	/**
	 * 
	 * @return an application name
	 */
	protected String getApplicationName() {
		return _applicationName;
	}

	/**
	 * 
	 * @return reference to the UserSessionFactory
	 */
	protected UserSessionFactory getUserSessionFactory() {
		return _userSessionFactory;
	}

	/**
	 * 
	 * @return reference to the OMRUtils
	 */
	protected OMRUtils getOmrUtils() {
		return _omrUtils;
	}

	/**
	 * 
	 * @return reference to the LocalServerDTO
	 */
	protected LocalServerDTO getLocalServerDTO() {
		return _localServerDTO;
	}

	/**
	 * Creates an empty local server.
	 * 
	 * @return a new LocalServer object.
	 */
	protected LocalServer createLocalServer() {
		LocalServer ls = new LocalServer();
		return ls;
	}

	/**
	 * Creates a LocalServer object with common values.
	 */
	protected LocalServer createLocalServer(String id, String type, String name, String hostName, int port,
			String authDomain, String description, String authType) {
		// Goes through the no-argument factory, so a subclass override of it also applies here.
		LocalServer ls = createLocalServer();
		ls.setId(id);
		ls.setAuthDomain(authDomain);
		ls.setHostName(hostName);
		ls.setPort(port);
		ls.setObjectType(type);
		ls.setDescription(description);
		ls.setName(name);
		ls.setAuthType(authType);
		return ls;
	}

	protected Properties getConfigurationOptionsForApplication() {
		// Uses the injected application name as the settings key.
		return getConfigurationOptionsForApplication(getApplicationName());
	}

	/**
	 * 
	 * @return configuration options for the application name defined
	 */
	protected Properties getConfigurationOptionsForApplication(String applicationName) {
		Properties configOptions = getConfigurationService().getSettings(applicationName);
		return configOptions;
	}

	/**
	 * Groups properties by the first pattern whose whole-key match succeeds, storing each value
	 * under the pattern's prefix plus capture group 1. With the JDBC pattern and prefix "jdbc.",
	 * "connection.jdbc.property.user" becomes "jdbc.user". Every pattern must have a capture
	 * group. Null keys and null patterns are skipped, and a null prefix counts as empty. Each
	 * pattern gets a map, even when nothing matches, as long as there is at least one non-null
	 * key.
	 */
	protected Map<Pattern, Map<String, String>> getProperiesByPattern(Map<Pattern, String> patterns,
			Map<String, String> properties) {
		Map<Pattern, Map<String, String>> ret = new HashMap<Pattern, Map<String, String>>();

		for (Map.Entry<String, String> entries : properties.entrySet()) {
			String key = entries.getKey();
			if (key == null) {
				continue;
			}

			for (Map.Entry<Pattern, String> entry : patterns.entrySet()) {
				Pattern p = entry.getKey();
				if (p == null) {
					continue;
				}

				String prefix = entry.getValue();

				Map<String, String> propMap = ret.get(p);

				if (propMap == null) {
					propMap = new HashMap<String, String>();
					ret.put(p, propMap);
				}

				Matcher m = p.matcher(key);
				if (m.matches()) {
					String propertyName = m.group(1);
					String propertyValue = entries.getValue();
					if (logger.isDebugEnabled()) {
						// Masks the value in debug output when either the name or the value
						// contains "password" in any letter case.
						if (propertyName.toLowerCase().contains("password")
								|| propertyValue != null && propertyValue.toLowerCase().contains("password")) {
							logger.debug("found property {} with value **********", propertyName);
						} else {
							logger.debug("found property {} with value {}", propertyName, propertyValue);
						}
					}

					if (prefix == null) {
						prefix = "";
					}

					propMap.put(prefix + propertyName, propertyValue);
					// Stops at the first matching pattern, so a key is never stored under two
					// patterns; with several patterns, the HashMap's iteration order decides which
					// one wins.
					break;

				}
			}
		}

		return ret;

	}

	/**
	 * Copies every "connection.jdbc.property.*" entry onto the server as "jdbc.*", creating the
	 * server's property map if it has none; copied keys overwrite existing ones.
	 */
	protected void addJdbcProperties(IServer server, Map<String, String> properties) {
		Map<Pattern, String> patterns = new HashMap<Pattern, String>();
		patterns.put(_jdbcPropertyPattern, JDBC_PROPERTY_PREFIX);

		Map<Pattern, Map<String, String>> propertiesByPattern = getProperiesByPattern(patterns, properties);

		// add all the jdbc properties to the server
		Map<String, String> serverProperties = server.getProperties();
		if (serverProperties == null) {
			serverProperties = new HashMap<String, String>();
			server.setProperties(serverProperties);
		}

		Map<String, String> jdbcProperties = propertiesByPattern.get(_jdbcPropertyPattern);
		if (jdbcProperties != null) {
			serverProperties.putAll(jdbcProperties);
		}

	}

	/**
	 * True when the requested type is the DAO's server type or one of its supertypes, or is a
	 * concrete class that lists that type among its directly declared interfaces. Interfaces
	 * inherited through a superclass do not count, and null gives false.
	 */
	@Override
	public boolean isTypeCompatible(Class<?> type) {
		
		Class<?> daoClass = getServerType();

		if (type == null) {
			return false;
		}

		if (type.isAssignableFrom(daoClass)) {
			logger.debug("{} is assignable to {}", type.getName(), daoClass.getName());
			return true;
		}

		if (!type.isInterface() && Arrays.asList(type.getInterfaces()).contains(daoClass)) {
			logger.debug("{} directly implements {}", type.getName(), daoClass.getName());
			return true;
		}

		logger.trace("{} is not assignable to {}", type.getName(), daoClass.getName());
		return false;
	}

}

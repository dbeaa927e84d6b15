package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.SiteConfiguration;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.FilterChain;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * This filter class will check the incoming Referer header of the request.
 * If the referer is not in the list of approved referers, access to the URL
 * will be denied.
 * <p>
 * The configuration service will be checked for the following settings:
 * </p>
 * <ul>
 * <li>sas.web.csrf.referers.performCheck<br>
 * 		Switch to control whether the CSRF checks should be performed.
 * 		Defaults to true. Without explicitly setting this to false, the
 * 		checks will be performed. Not case-sensitive.
 * </li>
 * <li>sas.web.csrf.referers.allowNull<br>
 * 		Switch to control whether the system should allow requests that
 * 		have a missing or null referer header. Defaults to true meaning
 * 		null referers should be allowed. Set to false (not case-sensitive)
 * 		to disallow null referers.
 * </li>
 * <li>sas.web.csrf.referers.knownHosts<br>
 * 		Comma separated list of valid referers. This will be combined
 * 		with the already registered hosts and checked for each request.
 * 		By default, the list will be empty so only the registered apps
 * 		will be valid referers.
 * </li>
 * <li>sas.web.csrf.referers.skipMethods<br>
 * 		Comma separated list of HTTP methods that should be skipped,
 * 		i.e. referer vaildation should NOT be performed. By default,
 * 		all method types will be checked. This is case-insensitive
 * 		but uppercase is recommended.
 * </li>
 * </ul>
 * <p>
 * The configuration service checks are performed when the first request
 * is received. If you need to change any config service properties, then
 * you must restart your web application to have these properties taken
 * into account.
 * </p>
 * <p>
 * The same names can also be set as system properties to control the
 * checks globally. A system property, when set, takes precedence over
 * the configuration service setting; known hosts from both sources are
 * combined. See above for the property names and description.
 * </p>
 * 
 */
public class CsrfRefererCheckerFilter extends OncePerRequestFilter {
	/**
	 * The same four names are read as system properties in the constructor and as configuration
	 * service settings in initializeLazy.
	 */
	private static final String ALLOW_NULL = "sas.web.csrf.referers.allowNull";

	private static final String KNOWN_REFERERS = "sas.web.csrf.referers.knownHosts";

	private static final String PERFORM_CHECK = "sas.web.csrf.referers.performCheck";

	private static final String SKIP_HTTP_METHODS = "sas.web.csrf.referers.skipMethods";

	private static final Logger logger = Logger.getLogger(CsrfRefererCheckerFilter.class);

	private ConfigurationServiceInterface configurationService;
	
	/**
	 * Null means not yet decided. initializeLazy fills only fields that are still null, so values
	 * from system properties or setters win over the configuration service.
	 */
	private Boolean allowNullReferers;
	
	private Set<String> allowedReferers;
	
	private Boolean performCheck;

	/**
	 * Volatile so that the unlocked first check in initializeLazy sees the writes made under
	 * initLock.
	 */
	private volatile boolean initialized = false;

	private final Object initLock = new Object();
	
	private String currentApplicationName;

	/**
	 * Holds uppercase method names. Null means every method is checked.
	 */
	private Set<String> methodsToSkip;
	
	/**
	 * Setter for the configuration service.
	 */
	@Autowired(required=false)
	public void setConfigurationService(ConfigurationServiceInterface configurationService) {
		this.configurationService = configurationService;
	}

	/**
	 * A name set here is replaced by the "application-name" servlet context init parameter when
	 * that parameter exists.
	 */
	public void setApplicationName(String name) {
		this.currentApplicationName = name;
	}
	
	String getApplicationName() {
		return this.currentApplicationName;
	}
	
	/**
	 * Values set before the first request are kept, because initializeLazy reads the configuration
	 * service only for fields that are still null.
	 */
	public void setPerformCheck(boolean performCheck) {
		this.performCheck = performCheck;
	}
	
	Boolean getPerformCheck() {
		return this.performCheck;
	}

	/**
	 * The set must be mutable and non-null, because initializeLazy adds registered and configured
	 * referers to it.
	 */
	public void setAllowedReferers(Set<String> allowedReferers) {
		this.allowedReferers = allowedReferers;
	}
	
	Set<String> getAllowedReferers() {
		return this.allowedReferers;
	}
	
	Boolean getAllowNullReferers() {
		return allowNullReferers;
	}
	
	public void setAllowNullReferers(boolean allowNullReferers) {
		this.allowNullReferers = allowNullReferers;
	}
	
	boolean isInitialized() {
		return this.initialized;
	}
	
	/**
	 * Names must be uppercase, since shouldProcessMethod compares them with the uppercased request
	 * method.
	 */
	public void setSkipHttpMethods(Set<String> methodsToSkip) {
		this.methodsToSkip = methodsToSkip;
	}
	
	/**
	 * Reads the system properties once, at construction. A property that is absent leaves its
	 * field null so that the configuration service can decide later. The one exception is
	 * allowedReferers, which is never left null.
	 */
	public CsrfRefererCheckerFilter() {
		String property = null;
		// Set the allowNullReferers property if that system property has a value
		if( null != (property=System.getProperty(ALLOW_NULL)) ) {
			// parse with the built in boolean parsing method
			allowNullReferers=Boolean.parseBoolean(property);
			if( logger.isDebugEnabled() ) {
				logger.debug("allowNullReferers = " + property);
			}
		}
		// Set the allowedReferers property if that system property has a value
		if( null != (property=System.getProperty(KNOWN_REFERERS)) ) {
			allowedReferers = new HashSet<String>(Arrays.asList(StringUtils.trimArrayElements(property.toLowerCase(Locale.ENGLISH).split(","))));
			if( logger.isDebugEnabled() ) {
				logger.debug("allowedReferers = " + property);
			}
		} else {
			// ensure allowReferers isn't null if there isn't a system property
			allowedReferers = new HashSet<String>();
		}
		// Set the performCheck property if that system property has a value
		if( null != (property=System.getProperty(PERFORM_CHECK)) ) {
			// parse with the built in boolean parsing method
			performCheck=Boolean.parseBoolean(property);
			if( logger.isDebugEnabled() ) {
				logger.debug("performCheck = " + property);
			}
		}
		// Set the methodsToSkip property if that system property has a value
		if( null != (property=System.getProperty(SKIP_HTTP_METHODS)) ) {
			// normalise the method names to uppercase.
			methodsToSkip = new HashSet<String>(Arrays.asList(property.toUpperCase().split(",")));
			if( logger.isDebugEnabled() ) {
				logger.debug("methodsToCheck = " + property);
			}
		}
	}
	
	/**
	 * Returns the application's settings when its name is known and the site-wide settings
	 * otherwise. Without a configuration service it returns an empty configuration.
	 */
	SiteConfiguration getCurrentConfiguration() {
		// if we don't know the current application name, try the
		// site configuration.
		
		// if there is no configuration service configured, then
		// this is never going to work so don't try and just
		// return an empty configuration.
		if( null == configurationService ) {
			logger.warn("No configuration service configured. Cannot obtain site settings.");
			return new SiteConfiguration();
		}
		SiteConfiguration configuration = null;
		if( null == currentApplicationName ) {
			if( logger.isDebugEnabled() ) {
				logger.debug("Could not determine current application name. Using site configuration.");
			}
			configuration = configurationService.getSiteConfiguration();
		} else {
			configuration = new SiteConfiguration();
			configuration.setConfiguration(configurationService.getSettings(currentApplicationName));
		}
		return configuration;
	}

	void initAppNameFromServletContext() {
		// Try to get the app name from the servlet context init
		// parameters if they are available.
		String applicationName = null;
		ServletContext servletContext = getServletContext();
		if( null != servletContext ) {
			if( null != (applicationName = servletContext.getInitParameter("application-name")) ) {
				setApplicationName(applicationName);
			}
		}
	}
	
	/**
	 * Ensure the filter is initialized. This method is responsible
	 * for setting up the filter (detecting our application name and
	 * processing the necessary configuration if the various system
	 * properties and settings are not already set. This method can
	 * be called multiple times as subsequent calls will do nothing
	 * except return.
	 */
	void initializeLazy() {
		// Double-checked locking: only the first request takes the lock, and later calls return at
		// once.
		if( !initialized ) {
			synchronized (initLock) {
				if( !initialized ) {
					// if we are not performing the check at
					// all then just return. It doesn't really
					// matter what the rest of the config is.
					if( null != performCheck && !performCheck ) {
						initialized = true;
						return;
					}
					// we have to do the configuration lookup
					initAppNameFromServletContext();
					// get the configuration.
					SiteConfiguration configuration = getCurrentConfiguration();
					String property = null;
					// if the perform check has not been set then we must check
					// the config service to see if we need to do the checks
					// or not.
					if( null == performCheck ) {
						// get the property
						if( null != configuration && null != (property=configuration.getConfigurationProperty(PERFORM_CHECK)) ) {
							// parse the property
							performCheck=Boolean.parseBoolean(property);
							// if the property values tells us to perform
							// the check then perform the check.
							// If the property tells us to not perform the
							// check, then just return.
							if( !performCheck ) {
								logger.debug("Not performing check as configured in configuration service.");
								initialized = true;
								return;
							}
						} else {
							// nothing in config, default to on
							performCheck=true;
						}
					}
					// at this point we now know that the check should
					// be done.
					// only re-read the configuration if that property is not
					// already set.
					if( null == allowNullReferers ) {
						if( null != configuration && null != (property=configuration.getConfigurationProperty(ALLOW_NULL)) ) {
							if( logger.isDebugEnabled() ) {
								logger.debug("Configuration service allowNullReferers=" + property);
							}
							allowNullReferers=Boolean.parseBoolean(property);
						} else {
							// default to allowing null referers
							allowNullReferers=true;
						}
					}
					// get the http methods to skip from configuration if they
					// aren't already set.
					if( null == methodsToSkip ) {
						if( null != configuration && null != (property=configuration.getConfigurationProperty(SKIP_HTTP_METHODS)) ) {
							if( logger.isDebugEnabled() ) {
								logger.debug("Configuration service methodsToSkip='" + property + "'" );
							}
							// normalise the method names to uppercase.
							methodsToSkip = new HashSet<String>(Arrays.asList(property.toUpperCase().split(",")));
						}
					}
					// add any referers we can discover from the running system
					// (i.e. there are already apps using them so they must be approved)
					allowedReferers.addAll(getSystemReferers());
					// now add any extra referers from the configuration service.
					allowedReferers.addAll(getConfiguredReferers(configuration));
					// Set last, so a thread passing the unlocked check sees the finished referer
					// set.
					initialized = true;
				}
			}
		}
	}

	/**
	 * Returns the referers for the supplied parameters (i.e. the protocol,
	 * hostname and port). Browsers can differ in their referer header
	 * when the port matches the default port for the URL protocol being used,
	 * so a form without the port is added for default ports.
	 * 
	 * @param protocol protocol for the referer
	 * @param host host for the referer
	 * @param port port for the referer.
	 * 
	 * @return non-null set of referers. All will be URL strings.
	 */
	Set<String> getReferers(String protocol, String host, int port) {
		Set<String> referers = new HashSet<String>(2);

		StringBuilder sb = new StringBuilder(protocol.toLowerCase(Locale.ENGLISH));
		sb.append("://");
		sb.append(host.toLowerCase(Locale.ENGLISH));
		
		String excludingPort = sb.toString();
		// The trailing slash matches the form that isRefererValid produces by cutting the header
		// after the host and port.
		referers.add(excludingPort + ":" + port + "/");
		
		// Browsers may leave out a default port, so the form without a port is also allowed for 80
		// on http and 443 on https.
		if( (80==port && "http".equalsIgnoreCase(protocol)) || (443==port && "https".equalsIgnoreCase(protocol)) ) {
			referers.add(excludingPort + "/");
		}
		
		return referers;
	}

	/**
	 * Get the list of the referers from the supplied ApplicationRegistration object,
	 * allowing for both internal and external application settings.
	 * 
	 * @param registration non-null registration object.
	 * 
	 * @return non-null set of referers. All will be URL strings.
	 */
	Set<String> getReferers(ApplicationRegistration registration) {
		Set<String> referers = new HashSet<String>(2);

		// When the internal and external values are the same, the set holds each referer only
		// once.
		referers.addAll(getReferers(registration.getExternalProtocol(), registration.getExternalHost(), registration.getExternalPort()));
		referers.addAll(getReferers(registration.getProtocol(), registration.getHost(), registration.getPort()));
		
		return referers;
	}
	
	/**
	 * Gets referers from the list of registered systems.
	 * This method ensures that we don't have to specify known
	 * referers for all the applications if they are already
	 * registered with the configuration service.
	 * 
	 * @return non-null set of referers.
	 */
	Set<String> getSystemReferers() {
		// without a configuration service there are no registrations to read.
		if( null == configurationService ) {
			return Collections.emptySet();
		}
		List<ApplicationRegistration> registrations = configurationService.getRegistrations();
		// we will have two referers for each - internal and external
		// referers, so size the set to 2x.
		Set<String> referers = new HashSet<String>(registrations.size() * 2);
		
		for (ApplicationRegistration registration : registrations) {
			referers.addAll(getReferers(registration));
		}
		return referers;
	}

	/**
	 * Interrogate the supplied configuration for any additional allowed
	 * referers that are defined in the configuration service.
	 * 
	 * @param config may be null
	 * @return non-null set of referers.
	 */
	Set<String> getConfiguredReferers(SiteConfiguration config) {
		// Lowercased so that the entries match getReferers, which lowercases the protocol and
		// host.
		String property = null;
		// get the property for the referers.
		if( null != config && null != (property=config.getConfigurationProperty(KNOWN_REFERERS)) ) {
			// lower-case everything just in case some of the referers come through
			// with different cases.
			return StringUtils.commaDelimitedListToSet(StringUtils.trimAllWhitespace(property.toLowerCase(Locale.ENGLISH)));
		} else {
			// Couldn't find anything so return an empty set instead of null.
			return Collections.emptySet();
		}
	}
	
	/**
	 * Check a referer to see if the request should be allowed to proceed
	 * or not.
	 * 
	 * @param referer the value from the referer header
	 * @param requestUri the request URI
	 * 
	 * @return true if valid, false otherwise.
	 */
	boolean isRefererValid(String referer, String requestUri) {
		// if the referer is null then determine if we allow
		// null referers or not.
		if( null == referer ) {
			// Unboxing is safe here: allowNullReferers is left null only when performCheck is
			// false, and then this method is not called.
			if( allowNullReferers ) {
				if( logger.isDebugEnabled() ) {
					logger.debug("Received null referer for request to '" + requestUri + "', but system is configured to allow null refereres so allowing call to proceed.");
				}
				return true;
			} else {
				if( logger.isDebugEnabled() ) {
					logger.debug("Received null referer for request to '" + requestUri + "' and system ont configured to allow null referers.");
				}
				return false;
			}
		}
		
		// Form the truncated referer for matching purposes.
		// Basically we just take off everything after the 3rd slash so for
		// "http://localhost:80/SASPortalA/en/login/foo.html" the truncated
		// version will be "http://localhost:80/"
		
		String truncatedReferer = null;
		try {
			// find the first occurrence of the protocol marker "://"
			int schemeIndex = referer.indexOf("://");
			if( schemeIndex > -1 ) {
				// start searching after the "://" marker.
				schemeIndex += 3;
				// find the first slash after the scheme marker, i.e. the
				// slash following the host and port.
				int slashIndex = referer.indexOf("/", schemeIndex);
				if( slashIndex == -1 ) {
					// just treat this as absolute.
					referer = referer + "/";
					slashIndex = referer.length()-1;
				}
				if( slashIndex == referer.length()-1 ) {
					truncatedReferer = referer;
				} else {
					truncatedReferer = referer.substring(0, slashIndex+1);
				}
			} else {
				// Without "://", the whole header is compared, so only an identical allowed entry
				// matches.
				truncatedReferer = referer;
			}
		} catch (Throwable t) {
			// Any failure counts as an invalid referer and does not let the request through.
			logger.warn("Error forming referer URL from '" + referer + "'. Assuming invalid.");
			return false;
		}

		// Matching is exact and case-sensitive on the truncated value. Entries from getReferers
		// and the configuration service are lowercase.
		if( logger.isDebugEnabled() ) {
			logger.debug("referer '" + referer + "' truncated to '" + truncatedReferer + "' for request processing.");
		}
		
		// Now see if we have an exact match using the new truncated
		// referer.
		if( allowedReferers.contains(truncatedReferer) ) {
			if( logger.isDebugEnabled() ) {
				logger.debug("Allowing access to '" + requestUri + "' with referer '"+ referer + "' because of allowed referer match '" + truncatedReferer + "'.");
			}
			return true;
		}

		// we didn't find a matching referer so mark as false.
		if( logger.isDebugEnabled() ) {
			logger.debug("No match found for referer '" + referer + "' truncated to '" + truncatedReferer + "'");
		}
		return false;
	}
	
	/**
	 * Returns false only for methods listed in methodsToSkip. The comparison uses the uppercased
	 * request method.
	 */
	boolean shouldProcessMethod(HttpServletRequest request) {
		// if we have no methods to skip then check this one.
		if( null == methodsToSkip ) {
			return true;
		}
		// if we have a list then skip if the current method matches
		// one of them.
		if( methodsToSkip.contains( request.getMethod().toUpperCase() ) ) {
			return false;
		}
		// the default is to check.
		return true;
	}
	
	public void destroy() {
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request,
			HttpServletResponse response, FilterChain filterChain) throws ServletException,
			IOException {
		// ensure we have done the configuration lookups
		initializeLazy();
		
		// performCheck is non-null here, because initializeLazy either found it set or assigned
		// it.
		if( !performCheck || !shouldProcessMethod(request) ) {
			filterChain.doFilter(request, response);
		} else {
			// Get the referer header and perform our tests - if they pass,
			// let the request continue.
			String referer = request.getHeader("referer");
			if( isRefererValid(referer, request.getRequestURI()) ) {
				filterChain.doFilter(request, response);
			} else {
				logger.warn("Denying access to '" + request.getRequestURI() + "' because of referer header '"+ referer + "'.");
				// The chain is not called, so the request goes no further. Only the 403 status is
				// set, and no body is written.
				response.setStatus(HttpServletResponse.SC_FORBIDDEN);
			}
		}
	}
}

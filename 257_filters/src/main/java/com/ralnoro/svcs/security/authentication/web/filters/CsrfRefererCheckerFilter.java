/*
 * Blocks requests whose Referer header does not match a trusted origin, answering them with 403
 * and passing every other request down the filter chain. Each setting is read first from JVM
 * system properties in the constructor and can then be replaced by setters. On the first request,
 * initializeLazy fills any setting still unset from the configuration service under a lock. The
 * trusted set is built from three sources: the known-hosts values, the external and internal
 * origins of every application registration, and the site or application configuration. HTTP
 * methods listed to skip bypass the check.
 */
package com.ralnoro.svcs.security.authentication.web.filters;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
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
import org.springframework.web.util.UriComponentsBuilder;

public class CsrfRefererCheckerFilter extends OncePerRequestFilter
{
	private static final String ALLOW_NULL = "sas.web.csrf.referers.allowNull";

	private static final String KNOWN_REFERERS = "sas.web.csrf.referers.knownHosts";

	private static final String PERFORM_CHECK = "sas.web.csrf.referers.performCheck";

	private static final String SKIP_HTTP_METHODS = "sas.web.csrf.referers.skipMethods";

	private static final Logger logger = Logger.getLogger(CsrfRefererCheckerFilter.class);

	private ConfigurationServiceInterface configurationService;

	/**
	 * Boxed so that null means not set yet; initializeLazy then takes it from configuration or
	 * defaults it to true.
	 */
	private Boolean allowNullReferers;

	private Set<String> allowedReferers;

	/**
	 * Null means undecided. False from a system property or setter makes initializeLazy return
	 * before loading anything else.
	 */
	private Boolean performCheck;

	/**
	 * Volatile so the unlocked first read in initializeLazy sees a completed initialization from
	 * another thread.
	 */
	private volatile boolean initialized = false;

	private final Object initLock = new Object();

	private String currentApplicationName;

	/**
	 * Uppercased method names to exempt from the check; null means every method is checked.
	 */
	private Set<String> methodsToSkip;

	@Autowired(required = false)
	public void setConfigurationService(ConfigurationServiceInterface configurationService)
	{
		this.configurationService = configurationService;
	}

	public void setApplicationName(String name)
	{
		this.currentApplicationName = name;
	}

	String getApplicationName()
	{
		return currentApplicationName;
	}

	public void setPerformCheck(boolean performCheck)
	{
		this.performCheck = performCheck;
	}

	Boolean getPerformCheck()
	{
		return performCheck;
	}

	public void setAllowedReferers(Set<String> allowedReferers)
	{
		this.allowedReferers = allowedReferers;
	}

	Set<String> getAllowedReferers()
	{
		return this.allowedReferers;
	}

	Boolean getAllowNullReferers()
	{
		return this.allowNullReferers;
	}

	public void setAllowNullReferers(boolean allowNullReferers)
	{
		this.allowNullReferers = allowNullReferers;
	}

	boolean isInitialized()
	{
		return initialized;
	}

	public void setSkipHttpMethods(Set<String> methodsToSkip)
	{
		this.methodsToSkip = methodsToSkip;
	}

	/**
	 * Known hosts are lowercased and each entry trimmed, so " A.com ,b.com" becomes {"a.com",
	 * "b.com"}. Skip methods are only uppercased, so "get, post" yields "GET" and " POST", and the
	 * second entry will not match. Setters called after construction replace these values.
	 */
	public CsrfRefererCheckerFilter()
	{
		// Check -D properties.
		String property = null;
		if (null != (property = System.getProperty(ALLOW_NULL)))
		{
			this.allowNullReferers = Boolean.parseBoolean(property);
			if (logger.isDebugEnabled())
			{
				logger.debug("allowNullReferers = " + property);
			}
		}
		if (null != (property = System.getProperty(KNOWN_REFERERS)))
		{
			this.allowedReferers = new HashSet<String>(Arrays.asList(StringUtils.trimArrayElements(property.toLowerCase(Locale.ENGLISH).split(","))));
			if (logger.isDebugEnabled())
			{
				logger.debug("allowedReferers = " + property);
			}
		}
		else
		{
			this.allowedReferers = new HashSet<String>();
		}
		if (null != (property = System.getProperty(PERFORM_CHECK)))
		{
			this.performCheck = Boolean.parseBoolean(property);
			if (logger.isDebugEnabled())
			{
				logger.debug("performCheck = " + property);
			}
		}

		if(null != (property = System.getProperty(SKIP_HTTP_METHODS)))
		{
			this.methodsToSkip = new HashSet<String>(Arrays.asList(property.toUpperCase().split(",")));
			if(logger.isDebugEnabled())
			{
				logger.debug("methodsToCheck = " + property);
			}
		}
	}

	/**
	 * With no service this returns an empty configuration, so each property lookup falls back to
	 * its default. A missing application name is taken from ClientApplicationNameHolder and cached
	 * in the field. If a name is found, per-application settings are wrapped in a new
	 * SiteConfiguration; otherwise the site-wide configuration is used.
	 */
	SiteConfiguration getCurrentConfiguration()
	{
		if (null == configurationService)
		{
			logger.warn("No configuration service configured. Cannot obtain site settings.");
			return new SiteConfiguration();
		}

		if (null == currentApplicationName)
		{
			currentApplicationName = ClientApplicationNameHolder.getBaseApplicationName();
		}

		SiteConfiguration configuration = null;
		if (null == currentApplicationName)
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("Could not determine current application name. Using site configuration.");
			}
			configuration = configurationService.getSiteConfiguration();
		}
		else
		{
			configuration = new SiteConfiguration();
			configuration.setConfiguration(this.configurationService.getSettings(currentApplicationName));
		}

		return configuration;
	}

	/**
	 * Reads the "application-name" context init parameter. A value found here replaces any name
	 * given through setApplicationName.
	 */
	void initAppNameFromServletContext()
	{
		String applicationName = null;
		ServletContext servletContext = getServletContext();
		if (null != servletContext)
		{
			if (null != (applicationName = servletContext.getInitParameter("application-name")))
			{
				setApplicationName(applicationName);
			}
		}
	}

	/**
	 * Double-checked locking: the first check avoids the lock once initialized, and the second
	 * stops two threads from both appending referers. Whenever checking stays on, performCheck is
	 * non-null on return, which doFilterInternal depends on when it unboxes it.
	 */
	void initializeLazy()
	{
		if (initialized)
		{
			return;
		}
		synchronized (initLock)
		{
			if (initialized)
			{
				return;
			}

			if (null != this.performCheck && (!this.performCheck.booleanValue()))
			{
				this.initialized = true;
				return;
			}

			// The name must be resolved before getCurrentConfiguration so that per-application
			// settings are chosen over site-wide ones.
			initAppNameFromServletContext();
			SiteConfiguration configuration = getCurrentConfiguration();

			String property = null;

			// Only a configured false disables the check; with no value the check stays on so the
			// referer sets below are still loaded.
			if (null == performCheck)
			{
				if (null != configuration
						&& null != (property = configuration.getConfigurationProperty(PERFORM_CHECK)))
				{
					performCheck = Boolean.parseBoolean(property);
					if (!performCheck.booleanValue())
					{
						logger.debug("Not performing check as configured in configuration service.");
						this.initialized = true;
						return;
					}
				}
				else
				{
					// This case is when the check is in effect, but there is no
					// config.
					// The code below populates the known referers from the site
					// config. Therefore, this part needs to be done for this
					// case.
					performCheck = true;
				}
			}

			if (null == allowNullReferers)
			{
				if (null != configuration && null != (property = configuration.getConfigurationProperty(ALLOW_NULL)))
				{
					if (logger.isDebugEnabled())
					{
						logger.debug("Configuration service allowNullReferers=" + property);
					}
					allowNullReferers = Boolean.parseBoolean(property);
				}
				else
				{
					allowNullReferers = true;
				}
			}

			// Left null if not configured, which makes shouldProcessMethod check every method.
			if(null == this.methodsToSkip)
			{
				if(null != configuration && null != (property = configuration.getConfigurationProperty(SKIP_HTTP_METHODS)))
				{
					if(logger.isDebugEnabled())
					{
						logger.debug("Configuration service methodsToSkip='" + property + "'");
					}
					this.methodsToSkip = new HashSet<String>(Arrays.asList(property.toUpperCase().split(",")));
				}
			}

			// Added to whatever the constructor or setter supplied; duplicates collapse because
			// this is a set.
			allowedReferers.addAll(getSystemReferers());

			allowedReferers.addAll(getConfiguredReferers(configuration));

			this.initialized = true;
		}
	}

	Set<String> getReferers(String protocol, String host, int port)
	{
		Set<String> referers = new HashSet<String>(2);

		StringBuilder sb = new StringBuilder(protocol.toLowerCase(Locale.ENGLISH));
		sb.append("://");
		sb.append(host.toLowerCase(Locale.ENGLISH));

		String excludingPort = sb.toString();

		referers.add(excludingPort + ":" + port + "/");

		if ((80 == port && "http".equalsIgnoreCase(protocol)) || (443 == port && "https".equalsIgnoreCase(protocol)))
		{
			referers.add(excludingPort + "/");
		}

		return referers;
	}

	/**
	 * Trusts both the externally visible and the internal address of the registration, so requests
	 * through a proxy or made directly both match.
	 */
	Set<String> getReferers(ApplicationRegistration registration)
	{
		Set<String> referers = new HashSet<String>(2);
		referers.addAll(getReferers(registration.getExternalProtocol(), registration.getExternalHost(),
				registration.getExternalPort()));
		referers.addAll(getReferers(registration.getProtocol(), registration.getHost(), registration.getPort()));
		return referers;
	}

	Set<String> getSystemReferers()
	{
		if (null == configurationService)
		{
			// No configuration service, so no registered applications to trust.
			return Collections.emptySet();
		}
		List<ApplicationRegistration> registrations = configurationService.getRegistrations();
		// Sized for about two strings per registration, though a default port adds more.
		Set<String> referers = new HashSet<String>(registrations.size() * 2);
		for (ApplicationRegistration registration : registrations)
		{
			referers.addAll(getReferers(registration));
		}

		return referers;
	}

	Set<String> getConfiguredReferers(SiteConfiguration config)
	{
		String property = null;
		if (null != config && null != (property = config.getConfigurationProperty(KNOWN_REFERERS)))
		{
			return StringUtils.commaDelimitedListToSet(StringUtils.trimAllWhitespace(property.toLowerCase(Locale.ENGLISH)));
		}
		return Collections.emptySet();
	}

	boolean isRefererValid(String referer, String requestUri)
	{
		if (null == referer)
		{
			if (allowNullReferers)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("Received null referer for request to '" + requestUri
							+ "', but system is configured to allow null refereres so allowing call to proceed.");
				}
				return true;
			}
			else
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("Received null referer for request to '" + requestUri
							+ "' and system ont configured to allow null referers.");
				}
				return false;
			}
		}

		String truncatedReferer = null;
		try
		{
			truncatedReferer = UriComponentsBuilder.fromHttpUrl(referer).replacePath(null).replaceQuery(null).build()
					.toUriString().toLowerCase(Locale.ENGLISH) + "/";
		}
		catch (Throwable t)
		{
			logger.warn("Error forming referer URL from '" + referer + "'. Assuming invalid.");
			return false;
		}

		if (logger.isDebugEnabled())
		{
			logger.debug("referer '" + referer + "' truncated to '" + truncatedReferer + "' for request processing.");
		}

		if (allowedReferers.contains(truncatedReferer))
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("Allowing access to '" + requestUri + "' with referer '" + referer
						+ "' because of allowed referer match '" + truncatedReferer + "'.");
			}
			return true;
		}
		else
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("No match found for referer '" + referer + "' truncated to '" + truncatedReferer + "'");
			}
		}

		return false;
	}

	boolean shouldProcessMethod(HttpServletRequest request)
	{
		if(null == this.methodsToSkip)
		{
			// Nothing to check, so OK to proceed.
			return true;
		}

		// The request method is uppercased before lookup, matching the uppercased entries.
		if(this.methodsToSkip.contains(request.getMethod().toUpperCase()))
		{
			// Method is skipped, so short circuit.
			return false;
		}

		return true;

	}
	public void destroy()
	{

	}

	/**
	 * initializeLazy runs on every request but returns at once after the first. A denied request
	 * gets only a 403 status with no body, and the chain is not continued.
	 */
	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException
	{
		initializeLazy();

		if (performCheck && shouldProcessMethod(request))
		{
			String referer = request.getHeader("referer");
			if (isRefererValid(referer, request.getRequestURI()))
			{
				filterChain.doFilter(request, response);
			}
			else
			{
				logger.warn("Denying access to '" + request.getRequestURI() + "' because of referer header '" + referer
						+ "'.");
				response.setStatus(HttpServletResponse.SC_FORBIDDEN);
			}
		}
		else
		{
			filterChain.doFilter(request, response);
		}

	}
}

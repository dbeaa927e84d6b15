package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Ensures that client requests made to the resources via this servlet filter are all redirected
 * correctly to a canonical host, port (defined for the application). The need for this arises where
 * J2ee servers, load balancers, and trusted proxies can make it very difficult to know
 * for a fact where a request can be processed.
 * 
 * The filter uses the root URL of the application's name
 * to determine the canonical navigation URI.
 * 
 * Any request that hits this filter and does not start with the canonical URL is
 * redirected to the same servlet path, path info and query string under the canonical URL.
 * 
 * For example, given:
 * 
 * http://localhost:8888/appname/index.faces and http://fqdn/appname/index.faces
 * 
 * Only the request to http://fqdn/appname/index.faces will be processed. The request
 * to http://localhost:8888/appname/index.faces will be redirected to
 * http://fqdn/appname/index.faces
 */
public class CanonicalRedirectionFilter extends OncePerRequestFilter {
	private final static String DISABLED_PROPERTY_NAME = "App.RedirectionFilterDisabled";
	private final static Logger logger = Logger.getLogger(CanonicalRedirectionFilter.class);
	private String applicationName;
	private UrlGeneratorInterface urlGenerator;
	private ConfigurationServiceInterface configService;
	private String canonicalUrl;

	/**
	 * @param urlGenerator the urlGenerator to set
	 */
	@Autowired
	public void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
		this.urlGenerator = urlGenerator;
	}

	/**
	 * @param configService the configService to set
	 */
	@Autowired
	public void setConfigurationService(ConfigurationServiceInterface configService) {
		this.configService = configService;
	}

	/** {@inheritDoc} */
	@Override
	public void init(FilterConfig config) throws ServletException {
		super.init(config);
		ServletContext context = config.getServletContext();
		// Null when the context parameter is missing. It keys both the settings lookup and the
		// canonical URL lookup.
		applicationName = context.getInitParameter("application-name");
	}

	/**
	 * Returns the url we should reference regardless of the current provided application
	 * context. Can be overridden to provide different behavior.
	 * 
	 * @param appName The application name to lookup.
	 * @return The canonical URL for the current application.
	 */
	protected String getCanonicalUrl(String appName) {
		return urlGenerator.getRootUrl(appName);
	}

	/**
	 * Returns the property from the application's configuration settings
	 * that indicates whether or not this filter is disabled. The name of this
	 * property is {@link #DISABLED_PROPERTY_NAME}.
	 * 
	 * @return <code>true</code> if this filter is disabled, <code>false</code> otherwise.
	 */
	protected boolean isDisabled() {
		boolean disabled = Boolean.FALSE;
		// Without a configuration service, the filter is never disabled.
		if (null != configService) {
			Properties settings = configService.getSettings(applicationName);
			// An absent property parses as false, so the filter stays active unless the value is
			// "true" in any case.
			String value = settings.getProperty(DISABLED_PROPERTY_NAME);
			disabled = Boolean.parseBoolean(value);
		}
		return disabled;
	}/* isDisabled */

	/**
	 * Sets the canonical URL under synchronization.
	 * 
	 * @param canonicalUrl The cluster and port to use for all of the
	 *            redirection.
	 */
	private synchronized void setInternalCanonicalUrl(String canonicalUrl) {
		this.canonicalUrl = canonicalUrl;
		if (logger.isDebugEnabled()) {
			logger.debug("Using canonical url: " + canonicalUrl);
		}
	}

	/**
	 * Performs pre-processing, and checks for a canonical redirection
	 * context.
	 * 
	 * @param request The servlet request we are processing.
	 * @param response The servlet response we are generating.
	 * @param chain The filter chain.
	 * 
	 * @throws IOException if sending a redirect results in an IOException.
	 */
	protected void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain)
		throws ServletException, IOException {

		// Settings are read on every request before any other check.
		if (isDisabled()) {
			chain.doFilter(request, response);
			return;
		}

		if (!(request instanceof HttpServletRequest)) {
			if (logger.isEnabledFor(Level.WARN)) {
				logger.warn("This filter is only applicable to HttpServletRequests.");
			}
			chain.doFilter(request, response);
			return;
		}

		HttpServletRequest req = (HttpServletRequest) request;
		HttpServletResponse resp = (HttpServletResponse) response;

		StringBuffer requestUrl = req.getRequestURL();
		// Computed on the first request and kept for the filter's lifetime. The null check is not
		// synchronized, so concurrent first requests may each compute and set it.
		if (null == canonicalUrl) {
			String url = getCanonicalUrl(applicationName);
			setInternalCanonicalUrl(url);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("canonical url: " + canonicalUrl);
			logger.debug("request url: " + requestUrl);
		}

		// Don't do comparisons whose indexes would be 
		// out of bounds.
		if (requestUrl.length() >= canonicalUrl.length()) {
			String substring = requestUrl.substring(0, canonicalUrl.length());
			if (canonicalUrl.equalsIgnoreCase(substring)) {
				chain.doFilter(request, response);
				return;
			}
		}

		// If we reach here, it's time to change the request's
		// context with the canonical host, port.
		if (logger.isDebugEnabled()) {
			logger.debug("Received request at non-canonical URL, redirecting to correct location.");
		}

		String servletPath = req.getServletPath();
		String queryString = req.getQueryString();
		String pathInfo = req.getPathInfo();

		StringBuilder url = new StringBuilder(canonicalUrl);

		if (!canonicalUrl.endsWith("/") && !servletPath.startsWith("/")) {
			url.append("/");
		}

		url.append(servletPath);

		if (null != pathInfo) {
			url.append(pathInfo);
		}

		if (null != queryString) {
			url.append("?").append(queryString);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("redirecting to: " + url);
		}

		// The query string is copied verbatim. encodeRedirectURL may add the session id when
		// cookies are not in use.
		resp.sendRedirect(resp.encodeRedirectURL(url.toString()));
	}/* onDoFilter */

}/* CanonicalRedirectionFilter */

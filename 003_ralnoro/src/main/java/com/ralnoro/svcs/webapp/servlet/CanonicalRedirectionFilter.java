package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;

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

/**
 * This filter will redirect an incoming request to the <i>canonical application URL</i>. To
 * configure it add this filter to the 'web.xml' of your application with the mapping set to
 * <code>'/*'</code>.
 * <p>
 * Example web.xml entry: <code><pre>
 * &lt;filter>
 *   &lt;filter-name>redirectionFilter&lt;/filter-name>
 *   &lt;filter-class>com.ralnoro.svcs.webapp.servlet.CanonicalRedirectionFilter&lt;/filter-class>
 * &lt;/filter>
 * 
 * &lt;filter-mapping>
 *   &lt;filter-name>redirectionFilter&lt;/filter-name>
 *   &lt;url-pattern>/*&lt;/url-pattern>
 * &lt;/filter-mapping>
 * </pre></code>
 * 
 */
@Deprecated
public class CanonicalRedirectionFilter extends OncePerRequestFilter {

	private static final String DISABLED_PROPERTY_NAME = "App.RedirectionFilterDisabled";

	private final static Logger logger = Logger.getLogger(CanonicalRedirectionFilter.class);

	private String applicationName;

	private UrlGeneratorInterface urlGenerator;

	private ConfigurationServiceInterface configService;

	private String canonicalUrl;

	public CanonicalRedirectionFilter() {
		DevelopmentUtil.deprecationMoveLog(CanonicalRedirectionFilter.class.getName(), "com.ralnoro.svcs.webapp.servlet.filters");
	}

	public void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
		this.urlGenerator = urlGenerator;
	}

	public void setConfigurationService(ConfigurationServiceInterface configService) {
		this.configService = configService;
	}

	@Override
	public void init(FilterConfig config) throws ServletException {
		super.init(config);
		ServletContext context = config.getServletContext();
		this.applicationName = context.getInitParameter("application-name");
	}

	/**
	 * Sub-classes should override this method if they wish to programmatically determine the
	 * canonical URL. By default this returns the canonical URL from the
	 * <code>UrlGeneratorInterface</code>.
	 * 
	 * @param appName
	 *            the logical name of the application
	 * @return the canonical URL of the application
	 */
	protected String getCanonicalUrl(String appName) {
		return this.urlGenerator.getRootUrl(appName);
	}

	/**
	 * Returns <code>true</code> if this filter has been disabled. By default, this takes the
	 * strategy of using a property from the ConfigurationServiceInterface to determine if this
	 * filter has been disabled. A property of
	 * <code>App.RedirectionFilterDisabled=true</code> will disable this filter. Sub-classes can
	 * disable with some differing semantic.
	 * 
	 * @return <code>true</code> if the canonical URL redirection filter is disabled
	 */
	protected boolean isDisabled() {
		boolean disabled = false;
		if (null != this.configService) {
			Properties settings = this.configService.getSettings(this.applicationName);
			String value = settings.getProperty(DISABLED_PROPERTY_NAME);
			disabled = Boolean.parseBoolean(value);
		}
		return disabled;
	}

	private synchronized void setInternalCanonicalUrl(String canonicalUrl) {
		this.canonicalUrl = canonicalUrl;
		if (logger.isDebugEnabled()) {
			logger.debug("Using canonical url: " + canonicalUrl);
		}
	}

	protected void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws ServletException, IOException {
		if (this.isDisabled()) {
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

		if (null == this.canonicalUrl) {
			String url = this.getCanonicalUrl(this.applicationName);
			this.setInternalCanonicalUrl(url);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("canonical url: " + this.canonicalUrl);
			logger.debug("request url: " + requestUrl);
		}

		if (requestUrl.length() >= this.canonicalUrl.length()) {
			String substring = requestUrl.substring(0, this.canonicalUrl.length());
			if (this.canonicalUrl.equalsIgnoreCase(substring)) {
				chain.doFilter(request, response);
				return;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Received request at non-canonical URL, redirecting to correct location.");
		}

		String servletPath = req.getServletPath();
		String queryString = req.getQueryString();
		String pathInfo = req.getPathInfo();

		StringBuilder url = new StringBuilder(this.canonicalUrl);
		if (!this.canonicalUrl.endsWith("/") && !servletPath.startsWith("/")) {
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

		resp.sendRedirect(resp.encodeRedirectURL(url.toString()));
	}

}

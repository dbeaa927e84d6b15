package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.webapp.i18n.RB;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Adds back to links to requests based on the referring URL.
 * 
 * @deprecated Filters have been moved to com.ralnoro.svcs.webapp.servlet.filters.
 */
@Deprecated
public class ReferrerNavigationFilter extends NavigationFilter {

	/** Class level logger */
	private static final Logger logger = Logger.getLogger(ReferrerNavigationFilter.class);
	private static final String LOCALHOST = "localhost";
	private static final String REFERER = "referer";
	private static final String RB_KEY = "ReferrerNavigationFilter.";

	public ReferrerNavigationFilter() {
		DevelopmentUtil.deprecationMoveLog(ReferrerNavigationFilter.class.getName(),
				"com.ralnoro.svcs.webapp.servlet.filters");
	}
	
	/**
	 * Overridden check for back links. If the referring URL is in another context, we will need to set
	 * back to links based on the referring URL.
	 * @param request the current request
	 * @return <code>true</code> indicates that <code>request</code> needs back links set
	 * on it; <code>false</code> indicates the opposite.
	 */
	@Override
	protected boolean needBackLinks(HttpServletRequest request) {
		return super.needBackLinks(request) || refererIsOtherContext(request);
	}

	/**
	 * Turns the request referring URL into a back link. If back links are already in the
	 * session map, those are returned. A referring URL that points to the Portal, the
	 * Logon Manager or the preferences application yields no back link.
	 */
	@Override
	protected NavigationFilter.BackNamesAndUrls getBackLinks(HttpServletRequest request) {
		NavigationFilter.BackNamesAndUrls superValue = super.getBackLinks(request);
		if (superValue.backNames.length > 0 && superValue.backUrls.length > 0) {
			return superValue;
		}
		String backUrl = request.getHeader(REFERER);
		try {
			URL url = new URL(backUrl);
			String hostname = url.getHost();
			InetAddress address;
			if (LOCALHOST.equals(hostname)) {
				address = InetAddress.getLocalHost();
			} else {
				address = InetAddress.getByName(hostname);
			}
			String ip = address.getHostAddress();
			String backUrlWithIP = backUrl.replaceFirst(hostname, ip);
			String applicationKey = FrameworkHelper.getApplicationKey(request);
			try {
				Directive portalDirective = getDirectiveService().findDirective("PortalLogon", applicationKey);
				String portalUrl = getUrlGenerator().getRootIPUrl(portalDirective.getAppName());
				if (backUrlWithIP.startsWith(portalUrl)) {
					/* The referer is the Portal, behave as normal. */
					backUrl = null;
				}
			} catch (IllegalStateException e) {
				/* No Portal is installed. */
			}
			try {
				Directive logonDirective = getDirectiveService().findDirective("LogonManager", applicationKey);
				String logonUrl = getUrlGenerator().getRootIPUrl(logonDirective.getAppName());
				if (backUrlWithIP.startsWith(logonUrl)) {
					/* The referer is the LogonManager, behave as normal. */
					backUrl = null;
				}
			} catch (IllegalStateException e) {
				/* No Logon Manager is installed. */
			}
			try {
				Directive preferencesDirective = getDirectiveService().findDirective("SASPreferencesLogon", applicationKey);
				String uri = getUrlGenerator().getRootIPUrl(preferencesDirective.getAppName());
				if (uri.endsWith(".do")) {
					uri = uri.substring(0, uri.lastIndexOf("/"));
				}
				if (backUrlWithIP.startsWith(uri)) {
					backUrl = null;
				}
			} catch (IllegalStateException e) {
				/* No preferences directive is installed. */
			}
		} catch (MalformedURLException e) {
			backUrl = null;
		} catch (UnknownHostException e) {
			backUrl = null;
		}
		if (null != backUrl) {
			NavigationFilter.BackNamesAndUrls value = 
				new NavigationFilter.BackNamesAndUrls(
						new String[]{ RB.get(RB_KEY + "back.link.txt", request.getLocale()) },
						new String[]{ backUrl });
			return value;
		}
		return new NavigationFilter.BackNamesAndUrls();
	}

	/**
	 * Does the referring URL point to a request that requires a separate servlet container session
	 * from our servlet container session?
	 * @param request the current request
	 * @return <code>true</code> indicates that the referring URL points to an application on a
	 * different servlet container session context than us
	 */
	private boolean refererIsOtherContext(HttpServletRequest request) {
		if ("true".equals(request.getParameter("fromBack"))) {
			return false;
		}
		String referer = request.getHeader(REFERER);
		if (null == referer) {
			// No referer, then no need to attempt to filter back link
			return false;
		}
		if (referer.startsWith("http:") || referer.startsWith("https:")) {
			// Transform into a URL and get the path
			try {
				URL url = new URL(referer);
				referer = url.getPath();
			} catch (MalformedURLException e) {
				// Logic error log error and continue processing
				logger.error(e.getMessage(), e);
			}
		}
		referer = referer.toUpperCase();
		String uri = request.getRequestURI().toUpperCase();
		// Trim off everything after the last slash
		uri = uri.substring(0, uri.lastIndexOf("/"));
		if (uri.startsWith("/")) {
			// If the remaining URI starts with a slash, drop the slash
			uri = uri.substring(1);
		}
		// Trim off everything after the last slash
		referer = referer.substring(0, referer.lastIndexOf("/"));
		if (referer.indexOf(uri) < 0) {
			// Referer is now targeted to a separate app/context than this can handle.
			// Allow the filter to create a Back To link
			return true;
		}
		return false;
	}
}

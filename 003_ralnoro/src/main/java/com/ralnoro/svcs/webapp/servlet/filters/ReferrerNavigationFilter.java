package com.ralnoro.svcs.webapp.servlet.filters;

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
 * Filter to pass the value of the referrer back for back links.
 */
public class ReferrerNavigationFilter extends NavigationFilter
{
	/** logger for this class */
	private static final Logger logger = Logger.getLogger(ReferrerNavigationFilter.class);

	/** name for localhost */
	private static final String LOCALHOST = "localhost";

	/** we sometimes need to check the referrer to avoid navigation links for within-application navigation */
	private static final String REFERER = "referer";

	/** properties key prefix for back navigation link text */
	private static final String RB_KEY = "ReferrerNavigationFilter.";

	/** {@inheritDoc} */
	@Override
	protected boolean needBackLinks(HttpServletRequest request)
	{
		// Back links are needed when the superclass asks for them or when the referer lies outside
		// this application's path.
		return super.needBackLinks(request) || refererIsOtherContext(request);
	}

	/**
	 * Uses the back links of the super class if there are any. Otherwise the referer request header is used,
	 * unless it points to the Portal, the Logon Manager or the SAS Preferences application.
	 */
	@Override
	protected BackNamesAndUrls getBackLinks(HttpServletRequest request)
	{
		BackNamesAndUrls superValue = super.getBackLinks(request);

		// The superclass links win only when both arrays are non-empty.
		if (superValue.backNames.length > 0 && superValue.backUrls.length > 0)
		{
			return superValue;
		}

		// A missing header makes new URL fail with MalformedURLException, and the catch below then
		// clears backUrl.
		String backUrl = request.getHeader(REFERER);

		try
		{
			URL url = new URL(backUrl);
			String hostname = url.getHost();
			InetAddress address;

			// localhost is resolved through getLocalHost so that the comparison uses the machine's
			// own address.
			if (LOCALHOST.equals(hostname))
			{
				address = InetAddress.getLocalHost();
			}
			else
			{
				address = InetAddress.getByName(hostname);
			}

			String ip = address.getHostAddress();
			// Only this comparison copy uses the numeric address; the returned link keeps the
			// original host name. replaceFirst takes hostname as a regular expression, so its dots
			// match any character.
			String backUrlWithIP = backUrl.replaceFirst(hostname, ip);
			String applicationKey = FrameworkHelper.getApplicationKey(request);

			// if the referrer is a Portal URL, ignore it
			try
			{
				// Each of the three checks is independent. An IllegalStateException skips only
				// that one check.
				Directive portalDirective = this.getDirectiveService().findDirective("PortalLogon", applicationKey);
				String portalUrl = this.getUrlGenerator().getRootIPUrl(portalDirective.getAppName());

				if (backUrlWithIP.startsWith(portalUrl))
				{
					backUrl = null;
				}
			}
			catch (IllegalStateException e)
			{
				// if this application doesn't have a directive for Portal, then there is no URL that we should ignore
			}

			// if the referrer is a Logon Manager URL, ignore it
			try
			{
				Directive logonDirective = this.getDirectiveService().findDirective("LogonManager", applicationKey);
				String logonUrl = this.getUrlGenerator().getRootIPUrl(logonDirective.getAppName());

				if (backUrlWithIP.startsWith(logonUrl))
				{
					backUrl = null;
				}
			}
			catch (IllegalStateException e)
			{
				// if this application doesn't have a directive for Logon Manager, then there is no URL that we should ignore
			}

			// if the referrer is a SAS Preferences URL, ignore it
			try
			{
				Directive preferencesDirective = this.getDirectiveService().findDirective("SASPreferencesLogon", applicationKey);
				String uri = this.getUrlGenerator().getRootIPUrl(preferencesDirective.getAppName());

				// strip off the servlet name
				if (uri.endsWith(".do"))
				{
					// Trimming the servlet name makes any page of the preferences application
					// match, not only its entry point.
					uri = uri.substring(0, uri.lastIndexOf("/"));
				}

				if (backUrlWithIP.startsWith(uri))
				{
					backUrl = null;
				}
			}
			catch (IllegalStateException e)
			{
				// if this application doesn't have a directive for SASPreferences, then there is no URL that we should ignore
			}


		}
		catch (MalformedURLException e)
		{
			// malformed referrer is an invalid backUrl
			backUrl = null;
		}
		catch (UnknownHostException e)
		{
			backUrl = null;
		}

		if (null != backUrl)
		{
			// One link, with localized text and the unmodified referer as its URL.
			BackNamesAndUrls value = new BackNamesAndUrls(new String[]{RB.get(RB_KEY + "back.link.txt", request.getLocale())}, new String[]{backUrl});
			return value;
		}

		return new BackNamesAndUrls();
	}

	/**
	 * Is the referrer from another context?  If so, then we need to continue to pass along the back links.
	 * @return true if more back links need to be passed even if the currently present referrer is present.
	 */
	private boolean refererIsOtherContext(HttpServletRequest request)
	{
		if ("true".equals(request.getParameter("fromBack")))
		{
			// the referer is from the Back button.  So we also want to consider the parent pages by accessing the next page's URI
			return false;
		}

		String referer = request.getHeader(REFERER);

		if (null == referer)
		{
			return false;
		}

		// the referer is an absolute url.  Make it relative for the compare
		if (referer.startsWith("http:") || referer.startsWith("https:"))
		{
			try
			{
				URL url = new URL(referer);
				// On a malformed URL the error is logged and the full header is compared instead.
				referer = url.getPath();
			}
			catch (MalformedURLException e)
			{
				logger.error(e.getMessage(), e);
			}
		}

		// we want to be case insensitive
		referer = referer.toUpperCase();

		String uri = request.getRequestURI().toUpperCase();

		// strip off the application jsp or servlet name
		uri = uri.substring(0, uri.lastIndexOf("/"));
		// if this is the framework application, then our URI ends up with a slash because our index.do is the root.
		// so, we need to chomp off that slash
		if (uri.startsWith("/"))
		{
			uri = uri.substring(1);
		}

		// chomp the last path off of the referer
		referer = referer.substring(0, referer.lastIndexOf("/"));

		// even an absolute referer should contain the URI if it is in the framework
		if (referer.indexOf(uri) < 0)
		{
			return true;
		}
		// for case of referrer within framework...
		return false;
	}

}

/*
 * Gates admin pages by group membership. A request passes straight on when the session already
 * holds a verified-admin flag of "true", when shouldNotFilter says so, or when the last segment of
 * its path is one of the trusted names read from the trusted.url init parameter. Otherwise the
 * user's groups, fetched through the webapp services facade, must include SASAdministrators.
 * Failures and non-members are sent to error.jsp through the URL generator, carrying the request
 * parameters. For admins it also records in the session whether an OMI server principal's user
 * class marks them Unrestricted or Trusted.
 */
package com.ralnoro.svcs.admin.webapp.servlet;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.security.login.OMIServerPrincipal;
import com.ralnoro.services.security.login.PFSPrincipal;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * This OncePerRequestFilter blocks access to the web application admin pages
 * unless the user is a member of the SASAdministrators group.
 */
public class AdministratorsFilter extends OncePerRequestFilter
{
	/**
	 * Session attribute holding "true" or "false"; only "true" is ever read back, so a stored
	 * "false" does not stop the user being checked again on the next request.
	 */
	public static final String VERIFIED_ADMIN = "_verifiedAdmin";
	public static final String VERIFIED_CONTENT_ADMIN = "_verifiedContentAdmin";

	/** Set webapp services facade. */
	public void setWebappServicesFacade(WebappServicesFacadeInterface facade)
	{
		this.wasfi = facade;
	}

	/** Set url generator. */
	public void setUrlGenerator(UrlGeneratorInterface generator)
	{
		this.urlGenerator = generator;
	}

	/** Sets the list of trusted URLs, specified by the <code>trusted.url</code> filter init param.*/
	public void setTrustedUrls(String urls) {
		// Lazy creation lets repeated calls add to one set rather than replace it.
		if (null == trustedURLs)
			trustedURLs = new TreeSet();

		if (null != urls) {
			// Entries are split on ';' with only the whole string trimmed, so "login.do;help.do"
			// gives two names, while "login.do; help.do" keeps the space in " help.do".
			StringTokenizer token = new StringTokenizer(urls.trim(), ";");
			while (token.hasMoreTokens())
				trustedURLs.add(token.nextToken());
		}
	}

	/** Initialize the filter. */
	public void init(FilterConfig filterConfig)
		throws ServletException
	{
		super.init(filterConfig);
		// A missing init parameter gives null, which still leaves an empty set.
		String trustedUrlString = filterConfig.getInitParameter(TRUSTED_URL);
		setTrustedUrls(trustedUrlString);
	}

    /**
	 * Checks whether the current user is an administrator.
	 * If not, redirects to the error page.
	 * 
	 *  @throws ServletException
	 *  @throws IOException
	 */
	public void onDoFilter(ServletRequest request, ServletResponse response,
		FilterChain chain)
		throws IOException, ServletException
	{
		HttpServletRequest theRequest = (HttpServletRequest)request;
		HttpSession session = theRequest.getSession();

		// we already verified this user. everything is good.
		if ("true".equals(session.getAttribute(VERIFIED_ADMIN))) {
			chain.doFilter(request, response);
			return;
		}

		if ( shouldNotFilter(theRequest) ) {
			chain.doFilter(request, response);
			return;
		}
		HttpServletResponse theResponse = (HttpServletResponse)response;

		String uri = getRequestPath(theRequest);
		// Only the last path segment is compared: "/admin/login.do" yields "login.do"; with no
		// slash, lastIndexOf gives -1 and the whole path is kept.
		String action = uri.substring(uri.lastIndexOf("/")+1);
		if (!trustedURLs.contains(action))
		{
			UserContextInterface uci = null;
			boolean hasAdministrators = false;
			try
			{
				// Either service exception below leaves the user treated as a non-administrator.
				uci = wasfi.getUserContext(theRequest);
				List groups = uci.getGroups();

				Iterator it = groups.iterator();
				while (it.hasNext())
				{
					String name = (String)it.next();
					if (ADMINISTRATORS.equals(name))
					{
						hasAdministrators = true;

						// cache the result
						session.setAttribute(VERIFIED_ADMIN, "true");
						break;
					}
				}
			}
			catch (SASServicesException sasException)
			{
				hasAdministrators = false;
			}
			catch (ServiceException serviceException)
			{
				hasAdministrators = false;
			}

			// Non-members are redirected and never reach the chain, with the current parameters
			// appended to the error page URL.
			if (hasAdministrators == false)
			{
				// cache the result 
				session.setAttribute(VERIFIED_ADMIN, "false");
				
				String url = urlGenerator.generateUrl(
				FrameworkHelper.getApplicationKey(theRequest), "error.jsp", appendParameters(theRequest));
				theResponse.sendRedirect(theResponse.encodeRedirectURL(url));
				return;
			}

			// cache the result; when the principals could not be read nothing is kept, and a later request asks again
			String contentAdmin = isDavAdmin(uci);
			// Reached only for administrators; the content flag stored is "true" or "false" as
			// returned by isDavAdmin.
			if (contentAdmin == null)
				session.removeAttribute(VERIFIED_ADMIN);
			else
				session.setAttribute(VERIFIED_CONTENT_ADMIN, contentAdmin);
		}
		chain.doFilter(request, response);
	}

	public void destroy() {}

	/**
	 * Returns "true" as soon as an OMIServerPrincipal's comma-separated user class contains
	 * Unrestricted or Trusted in any case after trimming, e.g. "Basic, trusted"; "false" if no
	 * principal matches; null if reading the principals throws RemoteException.
	 */
	private String isDavAdmin(UserContextInterface uci)
	{
		try
		{
			Iterator iterator = uci.getPrincipals().iterator();
			while(iterator.hasNext())
			{
				Object obj = iterator.next();
				if (!(obj instanceof PFSPrincipal))
					continue;

				PFSPrincipal principal = (PFSPrincipal)obj;
				if ((Object)principal instanceof OMIServerPrincipal)
				{
					OMIServerPrincipal omiPrincipal = (OMIServerPrincipal)(Object)principal;
					String[] keywords = omiPrincipal.getUserClass().split(",");
					for (int idx = 0; idx < keywords.length; idx++)
					{
						String perm = keywords[idx].trim();
						if (perm.equalsIgnoreCase("Unrestricted") || perm.equalsIgnoreCase("Trusted"))
							return "true";
					}
				}
			}
		}
		catch (RemoteException e)
		{
			return null;
		}

		return "false";
	}

	private String getRequestPath(HttpServletRequest request)
	{
		String servletPath = request.getServletPath();
		String pathInfo = request.getPathInfo();
		return (servletPath == null ? "" : servletPath) + (pathInfo == null ? "" : pathInfo);
	}

	/**
	 * Builds a string such as "a=1&b=2&" from each parameter name and its first value, leaving a
	 * trailing '&'.
	 */
	private String appendParameters(HttpServletRequest request)
	{
		StringBuffer newurl = new StringBuffer();
		Enumeration names = request.getParameterNames();
		while (names.hasMoreElements()) {
			String next = (String)names.nextElement();
			String value = request.getParameter(next);
			newurl.append(next).append('=').append(value).append('&');
		}
		return newurl.toString();
	}

	// static data
	private static final String ADMINISTRATORS = "SASAdministrators";
	private static final String TRUSTED_URL = "trusted.url";

	// member variables
	private WebappServicesFacadeInterface wasfi;
	private UrlGeneratorInterface urlGenerator;
	protected TreeSet trustedURLs;
}

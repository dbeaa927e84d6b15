package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.webapp.util.SessionContextListener;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Checks whether the HttpSession holds a PlatformServices SessionContext matching the entityKey of the current
 * SecurityContext. If not, the SessionContext for that key is looked up and stored, together with the user
 * information, in the HttpSession. The filter is meant to run after a filter that sets up the SecurityContext,
 * such as the SecurityFilter.
 */
public class PlatformServicesFilter extends OncePerRequestFilter implements
		Filter
{
	/**
	 * Init parameter whose semicolon-separated value is added to ignoredUrls in init.
	 */
	private static final String IGNORED_URL = "ignored.url";

	private static final Logger logger = Logger
			.getLogger(PlatformServicesFilter.class);

	/**
	 * The secured user used to look up session contexts in the PlatformServices layer.
	 */
	private UserContextInterface securedUser;

	/**
	 * PlatformServices session service for retrieving a session context
	 * given a SecurityContext entity key.
	 */
	private SessionServiceInterface sessionService;

	/**
	 * Requests whose last URI path segment equals any of these strings will not be checked for a valid
	 * 'saspfs_sessionid' entityKey. The String needs to ignore context / app
	 * name, and begin from the servlet name. For instance: "index.do" or
	 * "default.do" (without quotes).
	 */
	private Set<String> ignoredUrls = new TreeSet<String>();

	/** whether or not the HttpSession is destroyed when the PlatformServices session is destroyed */
	private boolean destroyHttpSession = true;

	/**
	 * Selects which attribute layout onDoFilter writes. Both layouts store something under
	 * "saspfs_sessionid": the context object when true and the key string when false.
	 */
	private boolean backwardsCompatible = true;

	/**
	 * Injected securedUser.
	 *
	 * @param user the securedUser
	 */
	@Autowired
	public void setSecuredUser(@Qualifier("securedUser") UserContextInterface user)
	{
		this.securedUser = user;
	}

	/**
	 * Injected session service.
	 *
	 * @param service the sessionService
	 */
	@Autowired
	public void setSessionService(@Qualifier("remote") SessionServiceInterface service)
	{
		this.sessionService = service;
	}


	public void setBackwardsCompatible(boolean compatible)
	{
		this.backwardsCompatible = compatible;
	}

	/**
	 * Specifies a semicolon delimeted list of URLs to ignore. An URL such as
	 * "Logout" would be ignored. The host and port aspect of the URL are not to
	 * be included.
	 *
	 * @param urls the filter ignored URLs
	 */
	public void setIgnoredUrls(String urls)
	{
		// A null value changes nothing. Tokens are added to the existing set, so repeated calls
		// accumulate. Tokens are trimmed, so "a; b" stores "a" and "b".
		if (null != urls)
		{
			StringTokenizer token = new StringTokenizer(urls.trim(), ";");
			while (token.hasMoreTokens())
			{
				this.ignoredUrls.add(token.nextToken().trim());
			}
		}
	}

	/**
	 * Determines whether or not the user's HTTP session should be destroyed
	 * when the client session with PlatformServices is destroyed.
	 *
	 * @param destroyHttpSession destroyHttpSession
	 */
	public void setDestroyHttpSession(boolean destroyHttpSession)
	{
		this.destroyHttpSession = destroyHttpSession;
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException
	{
		super.init(filterConfig);

		// An absent parameter yields null, which keeps any URLs already given through
		// setIgnoredUrls.
		String ignoredUrlString = filterConfig.getInitParameter(IGNORED_URL);
		this.setIgnoredUrls(ignoredUrlString);
	}

	@Override
	public void onDoFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException
	{
		HttpServletRequest req = (HttpServletRequest) request;

		String uri = req.getRequestURI();

		// getRequestURI excludes the query string. "/app/Logout.do" gives "Logout.do", and a URI
		// ending in "/" gives an empty action.
		String action = uri.substring(uri.lastIndexOf("/") + 1);

		if (!this.ignoredUrls.contains(action))
		{
			// Relies on an earlier filter having filled SecurityContextHolder. These two lines run
			// outside the try, so their exceptions are not caught there.
			SecurityContext sc = SecurityContextHolder.getSecurityContext();
			String key = sc.getKey();

			try
			{
				// The remote lookup and the attribute writes happen only when the stored context's
				// entity key differs from the current one.
				if (!isMatchingEntityKey(req, key))
				{
					SessionContextInterface sessionContext = this.sessionService
							.getSessionContext(this.securedUser, key);
					UserContextInterface userContext = sessionContext.getUserContext();
					HttpSession session = req.getSession();

					if (backwardsCompatible)
					{
						// Backwards-compatible with how PlatformServices
						// previously stored session related info in session.
						session.setAttribute("saspfs_sessionid", sessionContext);
						session.setAttribute(
								"sas.framework.SessionEntityKey", key);
						session.setAttribute("sas.framework.UserContext", userContext);
						session.setAttribute("sas.framework.userid", userContext.getUniqueId());
						session.setAttribute("sas.framework.user.name",
								userContext.getName());
					}
					else
					{
						// Adopt newer conventions utilized by PlatformServices
						session.setAttribute("saspfs_sessionid", key);
						session.setAttribute("com.ralnoro.services.session.remote.SessionContextInterface", sessionContext);
						session.setAttribute("sasRemote.UserContext_s", userContext);
						session.setAttribute("sas.framework.userid", sc.getId());
						session.setAttribute("sas.framework.user.name",
								sc.getName());
					}

					// ensure HttpSession is destroyed if PlatformServices
					// session times out first
					if (this.destroyHttpSession)
					{
						// A fresh GUID as the attribute name adds a separate listener on every key
						// change instead of replacing an earlier one.
						sessionContext.setAttribute(GUID.newGUID(),
								new SessionContextListener(session));
					}
				}
			}
			catch (Exception e)
			{
				// Failures are only logged. The request still continues down the chain, and the
				// session may hold only part of the attributes.
				logger.error(e.getMessage(), e);
			}
		}

		chain.doFilter(request, response);
	}

	private boolean isMatchingEntityKey(HttpServletRequest request, String key)
			throws ServiceException, RemoteException
	{
		// Reads both layouts. In the newer one "saspfs_sessionid" holds a String, so the
		// instanceof test fails and the other attribute is used. getSession() creates a session if
		// none exists.
		HttpSession session = request.getSession();
		// check both backwards compatible names as well as new
		// PlatformServices-compatible session attribute names.
		Object sessionAttribute = session.getAttribute("saspfs_sessionid");
		if(null == sessionAttribute || !(sessionAttribute instanceof SessionContextInterface))
		{
			sessionAttribute = session.getAttribute("com.ralnoro.services.session.remote.SessionContextInterface");
		}

		SessionContextInterface sessionContext = (SessionContextInterface) sessionAttribute;

		if (null == sessionContext)
		{
			return false;
		}

		String sessionKey = sessionContext.getEntityKey();

		// Keys are compared ignoring case.
		if (key.equalsIgnoreCase(sessionKey))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void destroy()
	{
		// no-op
	}
}

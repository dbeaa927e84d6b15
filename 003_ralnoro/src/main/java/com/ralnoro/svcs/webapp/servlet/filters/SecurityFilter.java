package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authorization.client.UserValidationFailedException;
import com.ralnoro.svcs.authorization.client.UserValidationInterface;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;
import com.ralnoro.svcs.webapp.servlet.SecurityContextSessionBindingListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Authentication filter for the WebAppInfrastructure. Requests first pass a CSRF referer check. If the application
 * is not licensed, the user is redirected to the Logon Manager's unlicensed application page. If the user is already
 * logged in, the request proceeds. Otherwise the security context is rebuilt from the request parameters; if that is
 * not possible and the URL is not trusted, the user is redirected to the Logon Manager.
 */
public class SecurityFilter extends OncePerRequestFilter
{
	/**
	 * Session attribute holding a Long: the millisecond time of the last touch sent to
	 * userValidation.
	 */
	private static final String LAST_TOUCHED_TIME = "SecurityContext.LastTouchedTime";

	private static final Logger logger = Logger.getLogger(SecurityFilter.class);

	/**
	 * Name of the httpsession attribute containing the URL of the current request.
	 */
	private static final String SESSION_URI = "com.ralnoro.solutions.CurrentURI";

	/**
	 * Name of the httpsession attribute containing the referer header of the current request.
	 */
	private static final String SESSION_REFERER = "com.ralnoro.solutions.Referrer";

	private static final String TRUSTED_URL = "trusted.url";

	private static final String REFERER = "referer";

	/**
	 * Last path segments of request URIs that are allowed to continue processing without a security context.
	 */
	protected TreeSet<String> trustedURLs = new TreeSet<String>();

	private AuthenticationServiceInterface authenticationService = null;

	private UrlGeneratorInterface urlGenerator = null;

	private UserValidationInterface userValidation = null;

	private SystemValidationServiceInterface systemValidation = null;

	/** allow session fixation protection to be turned off (it is on by default) */
	private boolean allowSessionFixationProtection = true;

	/**
	 * Runs inside onDoFilter with an EmptyFilterChain rather than as its own filter, so its
	 * outcome can be tested before this filter does any work.
	 */
	private CsrfRefererCheckerFilter csrfFilter = new CsrfRefererCheckerFilter();

	/**
	 * Enables or disables session fixation protection. It is only applied if the 'sas.session.fixation' system
	 * property is 'migrateSession'.
	 * @param allowSessionFixationProtection
	 */
	public void setAllowSessionFixationProtection(boolean allowSessionFixationProtection)
	{
	    this.allowSessionFixationProtection = allowSessionFixationProtection;
	}

	/**
	 * This is used for reconnecting the security context of the user.
	 * @param authService the AuthenticationServiceInterface for this filter
	 */
	@Autowired
	public void setAuthenticationService(AuthenticationServiceInterface authService)
	{
		this.authenticationService = authService;
	}

	/**
	 * Injected {@link com.ralnoro.svcs.authorization.client.UserValidationInterface}
	 *
	 * @param userValidation the UserValidationInterface for this filter
	 */
	@Autowired
	public void setUserValidation(UserValidationInterface userValidation)
	{
		this.userValidation = userValidation;
	}

	/**
	 * This is used to building HTTP URLs.
	 * @param generator the URLGeneratorInterface for this filter
	 */
	@Autowired
	public void setUrlGenerator(UrlGeneratorInterface generator)
	{
		urlGenerator = generator;
	}

	/**
	 * Used to verify that an application is licensed.
	 *
	 * @param systemCheck the SystemValidationServiceInterface for this filter
	 */
	@Autowired(required = false)
	public void setSystemValidation(SystemValidationServiceInterface systemCheck)
	{
		this.systemValidation = systemCheck;
	}

	@Autowired(required = false)
	public void setConfigurationService(ConfigurationServiceInterface configurationService)
	{
		this.csrfFilter.setConfigurationService(configurationService);
	}

	/**
	 * Sets the trusted URLs. See description for field 'trustedURLs' for an explanation of what a trusted URL
	 * represents. Multiple servlets can all be specified so long as they are separated with a semicolon.
	 *
	 * @param urls the String containing the URLs that are to be trusted
	 */

	public void setTrustedUrls(String urls)
	{
		if (null != urls)
		{
			StringTokenizer token = new StringTokenizer(urls.trim(), ";");
			while (token.hasMoreTokens())
			{
				trustedURLs.add(token.nextToken().trim());
			}
		}
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException
	{
		super.init(filterConfig);

		String trustedUrlString = filterConfig.getInitParameter(TRUSTED_URL);
		setTrustedUrls(trustedUrlString);
		this.csrfFilter.setServletContext(filterConfig.getServletContext());
	}

	@Override
	public void destroy()
	{
		// no-op
	}

	/**
	 * Records whether the CSRF check passed the request on, without letting it reach the real
	 * chain.
	 */
	final static class EmptyFilterChain implements FilterChain
	{
		boolean continueFilterChain;

		@Override
		public void doFilter(ServletRequest request, ServletResponse response) throws IOException, ServletException
		{
			this.continueFilterChain = true;
		}
	}

	@Override
	public void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
			ServletException
	{
		EmptyFilterChain emptyChain = new EmptyFilterChain();
		this.csrfFilter.doFilter(request, response, emptyChain);
		// When the CSRF check does not pass the request on, this filter does nothing further and
		// the real chain is never called.
		if (emptyChain.continueFilterChain)
		{
            // Clear the SecurityContext holder to be sure that another context hasn't stored here.
            SecurityContextHolder.clear();

			HttpServletRequest theRequest = (HttpServletRequest) request;

			try
			{
				HttpServletResponse theResponse = (HttpServletResponse) response;

				// Runs before the licence check, so even redirected requests record their referer
				// and URL.
				resetSessionReferences(theRequest);

				// validate that the current application is licensed
				String appName = FrameworkHelper.getApplicationKey(theRequest);

				// The licence check is skipped when no SystemValidation bean was injected or the
				// application key is blank.
				if (null != this.systemValidation && null != appName && appName.trim().length() > 0)
				{
					boolean appValidated = this.systemValidation.check(appName);

					if (!appValidated)
					{
						String url = this.urlGenerator.generateUrl(
								"Logon Manager 9.3",
								"UnlicensedApplication.do", appendParameters(theRequest));
						// encodeRedirectURL may add the session id for clients without cookies.
						theResponse.sendRedirect(theResponse.encodeRedirectURL(url));
						return;
					}
				}

				// Set thread local variable with the applicationName
				ClientApplicationNameHolder.setName(appName);

				SecurityContext securityContext = null;

				// if the app has obviously failed in the custom per-user initialization...
				try
				{
					// UserValidationFailedException redirects with warning code 1. A missing
					// context on an untrusted URL uses code 0, which adds no warning parameter.
					securityContext = getSecurityContext(theRequest);
				}
				catch (UserValidationFailedException uvfe)
				{
					//... then redirect the user to the logon manager home page where they can get back on track.
					redirect(theRequest, theResponse, 1);
					return;
				}

				// If the User is not logged in
				if (null == securityContext)
				{
					// Only trusted URLs may continue without a security context
					String uri = theRequest.getRequestURI();

					// Same last-segment rule as PlatformServicesFilter: "/app/Logon.do" gives
					// "Logon.do".
					String action = uri.substring(uri.lastIndexOf("/") + 1);

					if (!this.trustedURLs.contains(action))
					{
						redirect(theRequest, theResponse, 0);
						return;
					}

					// Ok, the getSecurityContext gave us nothing.
					// Trusted URI and securityContext is null. The securityContext may be here still.
					SecurityContext sc = SecurityContextHolder.getSecurityContext();
					// getSecurityContext can return null after putting a key-only context into the
					// holder (saspfs_sessionid present, saspfs_sessionrequest absent). Trusted
					// URLs complete that context here.
					if (null != sc)
					{
						// Recreate this context
						sc = this.userValidation.recreate(sc);
						SecurityContextHolder.setSecurityContext(sc);
					}
				}
				//Otherwise user is already logged in

				touch(theRequest, securityContext);

				chain.doFilter(request, response);
			}
			finally
			{
				// Clears the thread-locals on every exit, including the redirect returns, so a
				// pooled thread never carries one user's context into another request.
				SecurityContextHolder.setSecurityContext(null);
				ClientApplicationNameHolder.setName(null);
			}
		}
	}

	/**
	 * Tells the UserValidationService to touch the user's session context and keep it alive. The time of the last
	 * touch is recorded in the HttpSession in order to avoid touching on every request. The goal is to keep the
	 * session context alive up until the HttpSession is destroyed.
	 *
	 * @param request HttpServletRequest object
	 * @param securityContext the SecurityContext (if there is one), may be null
	 */
	public void touch(HttpServletRequest request, SecurityContext securityContext)
	{
		if (null != securityContext)
		{
			HttpSession session = request.getSession();

			// lets be conservative with the session intervals: shorten by 2 minutes
			long currentTime = System.currentTimeMillis();
			// Example: a 30-minute timeout (1800 s) gives 1680 s, so touches happen at most every
			// 28 minutes. An interval of 120 s or less, or a negative one, gives a non-positive
			// threshold and a touch on every request.
			int maxInactiveInterval = session.getMaxInactiveInterval() - 120;

			// The long's need to be wrapped in an Object to be stored in the HttpSession:
			Long lastTouchedTimeObj = (Long) session.getAttribute(LAST_TOUCHED_TIME);

			// The first request only records the time. With a positive threshold it does not
			// touch.
			if (null == lastTouchedTimeObj)
			{
				lastTouchedTimeObj = currentTime;
				session.setAttribute(LAST_TOUCHED_TIME, lastTouchedTimeObj);
			}

			long lastTouchedTime = lastTouchedTimeObj;

			long timeWithoutTouch = currentTime - lastTouchedTime;

			if (timeWithoutTouch > maxInactiveInterval * 1000)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("Touching session context to keep alive. It was last touched "
							+ timeWithoutTouch / 1000 / 60
							+ " minutes ago.");
				}

				this.userValidation.touch(securityContext);
				session.setAttribute(LAST_TOUCHED_TIME, currentTime);
			}
		}
	}

	/**
	 * Append the parameters to this HttpServletRequest to a new URL
	 *
	 * @param request The request with our parameters
	 * @return String A url with the HttpServletRequest appended to this string.
	 */
	protected String appendParameters(HttpServletRequest request)
	{
		// Builds a query string without a leading "?" that always ends in "&". Only values are
		// URL-encoded; names are appended as received. Example: a=1 and a=2 give
		// "a=1&a=2&_sasapp=App&".
		StringBuffer newurl = new StringBuffer();
		// Add all the request parameters
		Enumeration enumeration = request.getParameterNames();
		while (enumeration.hasMoreElements())
		{
			String next = (String) enumeration.nextElement();
			String[] values = request.getParameterValues(next);
			for (int i = 0; i < values.length; i++)
			{
				newurl.append(next).append('=').append(encode(values[i])).append('&');
			}
		}
		// === Add any application name parameter
		String appName = FrameworkHelper.getApplicationKey(request);
		if (null != appName)
		{
			newurl.append("_sasapp").append('=').append(encode(appName)).append('&');
		}

		// Boolean.getBoolean reads the system property "sas.development.mode" and is true only for
		// "true", ignoring case.
		if (Boolean.getBoolean("sas.development.mode"))
		{
			String host = request.getServerName();
			int port = request.getServerPort();

			if (logger.isInfoEnabled())
			{
				logger.info("In development mode, adding host and port parameters to request: " + host + ", " + port);
			}

			newurl.append("d_host").append('=').append(encode(host)).append('&');
			newurl.append("d_port").append('=').append(encode(String.valueOf(port))).append('&');
		}

		return newurl.toString();
	}

	/**
	 * encode a string for usage on URL
	 * @param value - String to encode
	 * @return URL encoded String
	 * @throws IllegalStateException if UTF-8 is somehow not supported by this JVM which should be imposisble
	 */
	private String encode(String value)
	{
		try
		{
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException("Received UnsupportedEncodingException for 'UTF-8' which is a required encoding per the java.nio.charset.CharSet class.", e);
		}
	}

	/**
	 * This method redirects the user to the Logon Manager's login page, passing the request parameters along.
	 *
	 * @param request an HttpServletRequest
	 * @param response an HttpServletResponse
	 * @param warning Warning code value. If not positive, no warning will be set.
	 */
	protected void redirect(HttpServletRequest request, HttpServletResponse response, int warning) throws IOException
	{
		String params;
		// Sets a warning value.
		if (warning > 0)
		{
			// Example: "x=1&_sasapp=App&" becomes "x=1&_sasapp=App&_sas_warn=1&".
			params = appendParameters(request) + "_sas_warn" + "=" + Integer.toString(warning) + "&";
		}
		else
		{
			params = appendParameters(request);
		}

		String url = this.urlGenerator.generateUrl(
				"Logon Manager 9.3",
				"index.jsp", params);

		// Subclasses see the request after the URL is built and before the redirect commits the
		// response.
		beforeRedirect(request);

		if (logger.isDebugEnabled())
		{
			logger.debug("Redirecting to '" + url + "'...");
		}

		response.sendRedirect(response.encodeRedirectURL(url));
	}

	/**
	 * Optional extension point that is invoked immediately before the redirect.
	 *
	 * @param request current request
	 */
	protected void beforeRedirect(HttpServletRequest request)
	{
	}

	/**
	 * Stores the referer header and the URL of the current request in the HttpSession under SESSION_REFERER and
	 * SESSION_URI, replacing earlier values. Requests for Error.do leave the stored values untouched.
	 *
	 * @param request HttpServletRequest object
	 */
	private void resetSessionReferences(HttpServletRequest request)
	{

		String currentURL = request.getRequestURL().toString();
		// The test matches "Error.do" anywhere in the full URL, so the error page keeps the
		// referer and URL of the request that led to it.
		if (currentURL.indexOf("Error.do") < 0)
		{
			HttpSession session = request.getSession();
			session.removeAttribute(SESSION_REFERER);
			session.removeAttribute(SESSION_URI);

			String referrer = request.getHeader(REFERER);
			if (null != referrer)
			{
				session.setAttribute(SESSION_REFERER, referrer);
			}
			if (null != currentURL)
			{
				session.setAttribute(SESSION_URI, currentURL);
			}
		}
	}

	/**
	 * This method will return the SecurityContext for the given request. If there is no SecurityContext in either the
	 * requestThreadLocal object or in the HttpSession, then it will attempt to create the information based on the
	 * request parameters.
	 *
	 * @param request HttpServletRequest object
	 * @return the security context or null
	 */
	private SecurityContext getSecurityContext(HttpServletRequest request)
			throws UserValidationFailedException
	{
		SecurityContext sc = getCurrentSecurityContext(request);
		// The context is rebuilt when none exists or when its key differs from a passed
		// saspfs_sessionid. In the second case the session has already been replaced.
		if ((null == sc) || !isMatchingEntityKey(request, sc))
		{
			// A blank session id means no login attempt. The caller then chooses between a
			// redirect and trusted access.
			String sessionKey = request.getParameter("saspfs_sessionid");
			if (null == sessionKey || sessionKey.trim().length() == 0)
			{
				return null;
			}

			// The sessionID is not null. Try to create the security context.
			sc = new SecurityContext(sessionKey);
			// Set the context in the holder.
			SecurityContextHolder.setSecurityContext(sc);

			// Step 2: Re-create the UserContext - this will append information
			// to the securityContext
			String key = request.getParameter("saspfs_sessionrequest");

			// If no sessionrequest is passed in, there is no security context.
			if (null == key)
			{
				// The key-only context stays in the holder even though null is returned.
				return null;
			}

			// Having a sessionrequest was received, pass this value onto the
			// Authentication logic to validate the user.
			Map contextPassingMap = this.userValidation.validate(key);

			// Set the map in the request so that it does not need to be found again in the underlying process.
			request.setAttribute("saspfs_sessionrequest", contextPassingMap);

			// By default this reconnects through the authentication service. Subclasses may
			// override requiresReconnect to recreate through userValidation instead.
			if (requiresReconnect(request))
			{
				sc = this.authenticationService.reconnect(sc);
			}
			else
			{
				sc = this.userValidation.recreate(sc);
			}

			// The sc should not be null. If it is not null, then
			// put the sc in the RequestThreadLocalVariable
			if (null != sc)
			{
				SecurityContextHolder.setSecurityContext(sc);

				HttpSession session = request.getSession();

				// session fixation protection: move the attributes to a new session
				if (!session.isNew() && this.allowSessionFixationProtection && "migrateSession".equals(System.getProperty("sas.session.fixation", "none")))
				{
					// Attributes are copied before invalidate, because a servlet session rejects
					// attribute access once invalidated. Only a pre-existing session is migrated,
					// and only when the property is "migrateSession" and the flag is on.
					Map<String, Object> attributes = extractSessionAttributes(session);
					session.invalidate();
					session = request.getSession();
					transferAttributes(session, attributes);
				}

				// take the validated security context and add it to the session
				session.setAttribute("waf_security", sc);

				// This is how we add in a sessionBindingListener which will then pass the HttpSession's invalidation
				// property onto the SecurityContext.
				request.getSession().setAttribute("waf_security_context_listener",
						new SecurityContextSessionBindingListener(sc, this.authenticationService));
			}
		}
		// Also covers an existing, matching context, which is put back into the holder.
		if (null != sc)
		{
			SecurityContextHolder.setSecurityContext(sc);
		}

		return sc;
	}

	/**
	 * Attributes with the same name overwrite those already in the target session.
	 */
	private void transferAttributes(HttpSession session, Map<String, Object> attributes)
	{
		for (Map.Entry<String, Object> entry : attributes.entrySet())
		{
			session.setAttribute(entry.getKey(), entry.getValue());
		}

	}

	/**
	 * Returns a snapshot of all attributes, so they survive invalidation of the session.
	 */
	private Map<String, Object> extractSessionAttributes(HttpSession session)
	{
		Map<String, Object> result = new HashMap<String, Object>();
		Enumeration<String> attributeNames = session.getAttributeNames();
		while (attributeNames.hasMoreElements())
		{
			String key = attributeNames.nextElement();
			result.put(key, session.getAttribute(key));
		}
		return result;
	}

	/**
	 * @param request HttpServletRequest object
	 * @return the SecurityContext if one exists, or null
	 */
	private SecurityContext getCurrentSecurityContext(HttpServletRequest request)
	{
		SecurityContext sc = SecurityContextHolder.getSecurityContext();
		if (null == sc)
		{
			sc = (SecurityContext) request.getSession().getAttribute("waf_security");
		}
		return sc;
	}

	/**
	 * This method will check to see if the passed in SecurityContext has a key matching that which was passed in as a
	 * request parameter. If there is no sasSessionId passed as a request parameter, this method returns true. If there
	 * is a non-null value for the sasSessionId, this method will try and make sure that the SecurityContext is related
	 * to the entityKey. If these match it will return true. If it does not match it will return false. In addition it
	 * will throw an invalidate on the current HttpSession in order to ensure that only a single SecurityContext is
	 * found per HttpSession.
	 *
	 * @param request The HttpServletRequest object
	 * @param sc The SecurityContext object
	 * @return boolean A flag if the SecurityContext matches the request parameters.
	 */
	private boolean isMatchingEntityKey(HttpServletRequest request, SecurityContext sc)
	{
		// Without a passed id any existing context is accepted. Keys compare ignoring case.
		String passedKey = request.getParameter("saspfs_sessionid");
		if (null == passedKey)
		{
			return true;
		}
		// A null context returns false without touching the session.
		if (null == sc)
		{
			return false;
		}
		String currentKey = sc.getKey();
		if (currentKey.equalsIgnoreCase(passedKey))
		{
			return true;
		}
		// On a mismatch the old session is invalidated and a new one created before returning
		// false, so the caller builds the new context in the fresh session.
		if (logger.isEnabledFor(Level.WARN))
		{
			logger.warn("The current HttpSession level entityKey does not match the "
					+ "value  presented as a request parameter. The "
					+ "HttpSession will be invalidated and this request processed as a new HttpSession / User.");
		}
		// If these don't match, that is bad, invalidate the HttpSessions
		request.getSession().invalidate();
		// Now force a new HttpSession to be created.
		request.getSession(true);

		// At this point, some additional connections or information needs to be re-established
		reconnectApplicationInformation(request);

		return false;
	}

	/**
	 * Extension point to have a subclass reconnect the application.
	 *
	 * @param request current request
	 */
	protected void reconnectApplicationInformation(HttpServletRequest request)
	{
		// no-op
	}

	/**
	 * Extension point to control when (if/ever) a reconnect is required.
	 *
	 * @param request current request
	 * @return false if no reconnect is required
	 */
	protected boolean requiresReconnect(HttpServletRequest request)
	{
		// Returning true makes getSecurityContext call authenticationService.reconnect; returning
		// false uses userValidation.recreate.
		return true;
	}

}

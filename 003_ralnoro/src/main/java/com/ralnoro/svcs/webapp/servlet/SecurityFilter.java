package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authorization.client.UserValidationFailedException;
import com.ralnoro.svcs.authorization.client.UserValidationInterface;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;
import com.ralnoro.svcs.webapp.servlet.filters.CsrfRefererCheckerFilter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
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
 * A filter that maintains session state between an individual HttpSession and
 * the SecurityContext. The SecurityContext is then leveraged throughout the
 * system. This filter will also redirect unauthenticated requests to a) allow
 * anonymous, common access, or b) redirect to the logon page if no anonymous
 * access to the requested URI is allowed.
 * <p>
 * The context is obtained from the HttpSession or recreated from the session
 * keys passed as request parameters and validated via the
 * com.ralnoro.svcs.authentication API.
 * 
 * @deprecated
 */
@Deprecated
public class SecurityFilter extends OncePerRequestFilter {
	/**
	 * HttpSession key to record the last time the session "touched" the
	 * server, so that the security context is kept alive on the back end.
	 */
	private static final String LAST_TOUCHED_TIME = "SecurityContext.LastTouchedTime";

	/**
	 * Log4j logger; the keep-alive and redirect messages are written only at DEBUG level.
	 */
	private static final Logger logger = Logger.getLogger(SecurityFilter.class);

	/**
	 * HttpSession key used to record the current URI for tracking and redirect
	 */
	private static final String SESSION_URI = "com.ralnoro.solutions.CurrentURI";

	/**
	 * HttpSession key used to record the referring page for tracking and
	 * redirect
	 */
	private static final String SESSION_REFERER = "com.ralnoro.solutions.Referrer";

	/**
	 * Name of the filter init parameter that holds the semicolon-separated list of trusted URLs.
	 */
	private static final String TRUSTED_URL = "trusted.url";

	private static final String REFERER = "referer";

	/**
	 * Entries are compared with the last path segment of the request URI, so they must be bare
	 * action names such as "Home.do".
	 */
	protected TreeSet trustedURLs;

	private AuthenticationServiceInterface authenticationService;

	private UrlGeneratorInterface urlGenerator;

	/**
	 * DMI interception point interface
	 */
	private UserValidationInterface userValidation;

	private SystemValidationServiceInterface systemValidation;

	/**
	 * Has an effect only when the system property sas.session.fixation is "migrateSession" and the
	 * session existed before this request.
	 */
	private boolean allowSessionFixationProtection = true;

	/**
	 * The CSRF referer check runs first on every request, before any security-context work.
	 */
	private CsrfRefererCheckerFilter csrfFilter = new CsrfRefererCheckerFilter();

	/**
	 * Not required, so the filter can still be wired when no configuration service bean exists.
	 */
	@Autowired(required = false)
	public void setConfigurationService(ConfigurationServiceInterface configurationService) {
		csrfFilter.setConfigurationService(configurationService);
	}

	public SecurityFilter() {
		DevelopmentUtil.deprecationMoveLog(SecurityFilter.class.getName(),
				"com.ralnoro.svcs.webapp.servlet.filters");
	}

	/**
	 * Spring injection of allowSessionFixationProtection. If this is set to
	 * false, the filter will not attempt to do session migration.
	 */
	public void setAllowSessionFixationProtection(boolean allowSessionFixationProtection) {
		this.allowSessionFixationProtection = allowSessionFixationProtection;
	}

	/**
	 * Spring injection of authenticationService interface
	 * 
	 * @param authenticationService
	 *            an AuthenticationInterface implementation
	 * @see AuthenticationServiceInterface
	 */
	public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
		this.authenticationService = authenticationService;
	}

	/**
	 * Spring injection of dmi interceptor point interface
	 * 
	 * @param userValidation
	 *            an UserValidationInterface implementation
	 * @see UserValidationInterface
	 */
	public void setUserValidation(UserValidationInterface userValidation) {
		this.userValidation = userValidation;
	}

	/**
	 * Spring injection of url generator interface
	 * 
	 * @param urlGenerator
	 *            an UrlGeneratorInterface implementation
	 * @see UrlGeneratorInterface
	 */
	public void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
		this.urlGenerator = urlGenerator;
	}

	/**
	 * Spring injection of system validation service interface
	 * 
	 * @param systemValidation
	 *            a SystemValidationInterface implementation
	 * @see SystemValidationServiceInterface
	 */
	public void setSystemValidation(SystemValidationServiceInterface systemValidation) {
		this.systemValidation = systemValidation;
	}

	/**
	 * Spring injection of trusted urls
	 * 
	 * @param urls
	 *            a String presented in the format of uri1.do;uri2.do;.... .
	 */
	public void setTrustedUrls(String urls) {
		// Created lazily so that the Spring setter and init can both add to the same set. Calls
		// only add entries and never clear earlier ones.
		if (null == trustedURLs)
			trustedURLs = new TreeSet();

		if (null != urls) {
			// Each entry is trimmed, so "a.do; b.do" stores "a.do" and "b.do".
			StringTokenizer token = new StringTokenizer(urls.trim(), ";");

			while (token.hasMoreTokens())
				trustedURLs.add(token.nextToken().trim());
		}
	}

	/**
	 * Service init of the filter. This allows the definition of trusted URLs
	 * that will be ignored from session context checking.
	 * 
	 * @param filterConfig
	 *            the <code>FilterConfig</code> object contains the parameters
	 *            you pass to the filter from the XML file
	 * 
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
		super.init(filterConfig);

		String trustedUrlString = filterConfig.getInitParameter(TRUSTED_URL);

		// Runs even when the parameter is absent, so trustedURLs is never null after init.
		// onDoFilter depends on this.
		setTrustedUrls(trustedUrlString);
		
		csrfFilter.setServletContext(filterConfig.getServletContext());
	}

	/**
	 * Service destroy
	 */
	public void destroy() {
	}
	
	/**
	 * Records whether the CSRF filter passed the request on. It forwards nothing itself.
	 */
	static final class EmptyFilterChain implements FilterChain {
		boolean continueFilterChain;
		public void doFilter(ServletRequest request, ServletResponse response) throws IOException, ServletException {
			continueFilterChain = true;
		}
	}


	/**
	 * Main logic of the filter. A filter chain is passed which provides the
	 * capability to deny continuation of the filter chain and as needed force a
	 * redirect to an unrecognized or expired context. The SecurityContext is
	 * then pushed into the SecurityContextHolder which locks any prior context
	 * maintained by the HttpSession attached to the request.
	 * 
	 * @param request
	 *            the HttpServletRequest under evaluation
	 * @param response
	 *            the HttpServletResponse provided to return the results of the
	 *            request
	 * @param chain
	 *            the FilterChain used to push to the next servlet filter
	 */
	public void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
			ServletException {

		EmptyFilterChain emptyChain = new EmptyFilterChain();
		csrfFilter.doFilter(request, response, emptyChain);
		// When the CSRF check does not continue, this filter returns without calling the chain and
		// leaves the response as the CSRF filter left it.
		if (emptyChain.continueFilterChain) {
		
			String msg = "SecurityFilter:onDoFilter";
	
			// Ensure that there is no retained DMI context, check request,
			// and then push into the SecurityContextHolder
			SecurityContextHolder.clear();
	
			HttpServletRequest theRequest = (HttpServletRequest) request;
	
			// The finally block clears both thread-locals on every exit, including redirects and
			// exceptions, so a reused request thread carries nothing forward.
			try {
				HttpServletResponse theResponse = (HttpServletResponse) response;
	
				// This call creates an HttpSession for any request whose URL does not contain
				// "Error.do".
				resetSessionReferences(theRequest);
	
				String appName = FrameworkHelper.getApplicationKey(theRequest);
	
				// if systemValidation service is injected, validate that the
				// requested application is allowed to run on this system
				if ((null != systemValidation) && (null != appName) && (appName.trim().length() > 0)) {
					boolean appValidated = systemValidation.check(appName);
	
					// The licence check runs before any context lookup, so an unlicensed
					// application is redirected even for authenticated users.
					if (!appValidated) {
						String url = urlGenerator.generateUrl("Logon Manager 9.3", "UnlicensedApplication.do",
								appendParameters(theRequest));
	
						theResponse.sendRedirect(theResponse.encodeRedirectURL(url));
	
						return;
					}
				}
	
				// initialize client application name in thread local
				ClientApplicationNameHolder.setName(appName);
	
				SecurityContext securityContext = null;
	
				try {
					securityContext = getSecurityContext(theRequest);
				} catch (UserValidationFailedException uvfe) {
					// Warning 1 adds _sas_warn=1 to the logon redirect. A request that is merely
					// anonymous uses 0 and carries no warning.
					redirect(theRequest, theResponse, 1);
	
					return;
				}
	
				if (null == securityContext) {
					String uri = theRequest.getRequestURI();
					// The action is the text after the last '/', e.g. "/SASApp/Home.do" gives
					// "Home.do". A URI without '/' is used whole, because lastIndexOf gives -1 and
					// -1 + 1 = 0.
					String action = uri.substring(uri.lastIndexOf(
						"/") + 1);
	
					// Requests for trusted URLs may continue without a
					// security context; all others are redirected to logon.
					if (!trustedURLs.contains(action)) {
						redirect(theRequest, theResponse, 0);
	
						return;
					} else {
						// getSecurityContext can leave a key-only context in the holder while
						// returning null, e.g. when saspfs_sessionrequest is missing. Trusted URLs
						// recreate that context here.
						SecurityContext sc = SecurityContextHolder.getSecurityContext();
	
						if (null != sc) {
							sc = userValidation.recreate(sc);
	
							// push this context into thread for downstream
							// support
							SecurityContextHolder.setSecurityContext(sc);
						}
					}
				}
	
				// touch does nothing for a null context, so anonymous requests to trusted URLs
				// never keep a back-end session alive.
				touch(theRequest, securityContext);
	
				chain.doFilter(request, response);
			} finally {
				// Clear out the DMI processing context frame.
				SecurityContextHolder.setSecurityContext(null);
	
				ClientApplicationNameHolder.setName(null);
			}
		}
	}

	/**
	 * Updates last use timestamp to prevent idle timeout. The back end is only
	 * contacted when the time since the last touch exceeds the session's
	 * maximum inactive interval minus two minutes.
	 * 
	 * @param request
	 * @param securityContext
	 */
	public void touch(HttpServletRequest request, SecurityContext securityContext) {
		if (null != securityContext) {
			HttpSession session = request.getSession();

			long currentTime = System.currentTimeMillis();

			// What's set in web.xml minus two minutes.
			int maxInactiveInterval = session.getMaxInactiveInterval() - (2 * 60);

			Long lastTouchedTimeObj = (Long) session.getAttribute(LAST_TOUCHED_TIME);
			// The first request seen in a session only records the time and does not contact the
			// back end.
			if (null == lastTouchedTimeObj) {
				lastTouchedTimeObj = currentTime;
				session.setAttribute(LAST_TOUCHED_TIME, lastTouchedTimeObj);
			}
			long lastTouchedTime = lastTouchedTimeObj;

			// Contact the back end to keep alive once the interval has passed.
			long timeWithoutTouch = (currentTime - lastTouchedTime);
			if (timeWithoutTouch > (maxInactiveInterval * 1000)) {
				if (logger.isDebugEnabled()) {
					logger.debug("Touching session context to keep alive. It was last touched "
							+ ((timeWithoutTouch / 1000 / 60)) + " minutes ago.");
				}
				userValidation.touch(securityContext);
				// The timestamp is stored only after userValidation.touch returns, so if it
				// throws, the next request tries again.
				session.setAttribute(LAST_TOUCHED_TIME, currentTime);
			}
		}
	}

	/**
	 * Append parameters of the request
	 * 
	 * @param request
	 * @return the request parameters as an encoded query string
	 */
	protected String appendParameters(HttpServletRequest request) {
		// Names are appended raw and values URL-encoded. Each value of a multi-valued parameter
		// gets its own pair. The result always ends with '&', e.g. "a=1&a=2&_sasapp=X&".
		StringBuffer newurl = new StringBuffer();

		Enumeration enumeration = request.getParameterNames();
		while (enumeration.hasMoreElements()) {
			String next = (String) enumeration.nextElement();

			String[] values = request.getParameterValues(next);

			for (int i = 0; i < values.length; i++)
				newurl.append(next).append('=').append(encode(values[i])).append('&');
		}

		String appName = FrameworkHelper.getApplicationKey(request);
		if (null != appName)
			newurl.append("_sasapp").append('=').append(encode(appName)).append('&');

		// In development mode, pass the host and port of the request on
		// through the URL to the next page.
		if (Boolean.getBoolean("sas.development.mode")) {
			// store hostname and port in request parameters
			String host = request.getServerName();
			int port = request.getServerPort();

			if (logger.isInfoEnabled())
				logger.info("In development mode, adding host and port parameters to request: " + host + ", " + port);

			newurl.append("d_host").append('=').append(encode(host)).append('&');
			newurl.append("d_port").append('=').append(encode(String.valueOf(port))).append('&');
		}

		return newurl.toString();
	}

	/**
	 * Encode, UTF-8 only, a given parameter value
	 * 
	 * @param value
	 * @return charset encoded string
	 */
	private String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			// if this is received it is a JVM bug and needs to be resolved.
			throw new IllegalStateException(
					"Received UnsupportedEncodingException for 'UTF-8' which is a required encoding per the java.nio.charset.CharSet class.",
					e);
		}
	}

	/**
	 * Redirect the response to index.jsp with or without a warning
	 * 
	 * @param request
	 * @param response
	 * @param warning
	 * @throws IOException
	 */
	protected void redirect(HttpServletRequest request, HttpServletResponse response, int warning)
			throws IOException {

		String params;
		// Only a positive warning adds "_sas_warn=n&" after the other parameters. Zero or a
		// negative value sends none.
		if (warning > 0) {
			params = new StringBuilder().append(appendParameters(request)).append("_sas_warn").append("=")
					.append(Integer.toString(warning)).append("&").toString();
		} else {
			params = appendParameters(request);
		}

		// Redirect through Logon Manager.
		String url = urlGenerator.generateUrl("Logon Manager 9.3", "index.jsp", params);
		// Subclass hook, called after the URL is built and before the response is committed by
		// sendRedirect.
		beforeRedirect(request);

		if (logger.isDebugEnabled())
			logger.debug("Redirecting to '" + url + "'...");

		response.sendRedirect(response.encodeRedirectURL(url));
	}

	protected void beforeRedirect(HttpServletRequest request) {
	}
	

	/**
	 * Set the session info for some scenario use cases.
	 * 
	 * @param request
	 */
	private void resetSessionReferences(HttpServletRequest request) {
		String currentURL = request.getRequestURL().toString();

		// only update the session references when the error page is not
		// being requested.
		if (currentURL.indexOf("Error.do") < 0) {
			HttpSession session = request.getSession();

			// Both attributes are removed first so that a value from an earlier request never
			// survives when this request lacks a Referer header.
			session.removeAttribute(SESSION_REFERER);
			session.removeAttribute(SESSION_URI);

			// The 'Referer' header may be absent, in which case the
			// attribute is not set.
			String referrer = request.getHeader(REFERER);
			if (null != referrer)
				session.setAttribute(SESSION_REFERER, referrer);

			if (null != currentURL)
				session.setAttribute(SESSION_URI, currentURL);
		}
	}

	/**
	 * Establishes the appropriate context for the request. This will either
	 * extract the previous context from the HttpSession or recreate one based
	 * on any context keys passed on the request.
	 * 
	 * @param request
	 *            the HttpServletRequest with probable contextKeys
	 * @return SecurityContext based on conversation() or established anew for
	 *         the request.
	 */
	private SecurityContext getSecurityContext(HttpServletRequest request) throws UserValidationFailedException {
		SecurityContext sc = getCurrentSecurityContext(request);

		// if there is no security context or the entity keys returned in any
		// context in the HttpSession do not match the one issued as request
		// parameters then this request is anonymous.
		if ((null == sc) || (!isMatchingEntityKey(request, sc))) {
			String sessionKey = request.getParameter("saspfs_sessionid");

			// no key or blank key means this is an anonymous request
			if ((null == sessionKey) || (sessionKey.trim().length() == 0))
				return null;

			// well formed key, create a context frame
			sc = new SecurityContext(sessionKey);
			// The context is pushed before validation and stays in the holder even if this method
			// returns null below.
			SecurityContextHolder.setSecurityContext(sc);

			String key = request.getParameter("saspfs_sessionrequest");
			if (null == key)
				return null;

			Map contextPassingMap = userValidation.validate(key);
			// add s/c passing element into request
			request.setAttribute("saspfs_sessionrequest", contextPassingMap);

			// requiresReconnect defaults to true, which uses the authentication service.
			// Subclasses return false to use userValidation.recreate.
			if (requiresReconnect(request))
				sc = authenticationService.reconnect(sc);
			else
				sc = userValidation.recreate(sc);

			// set context in thread local
			if (null != sc) {
				SecurityContextHolder.setSecurityContext(sc);

				HttpSession session = request.getSession();

				// Default "none" disables migration. A session created by this request needs no
				// migration.
				if (!session.isNew() && allowSessionFixationProtection
								&& "migrateSession".equals(System.getProperty("sas.session.fixation", "none"))) {
					// Capture session attributes in local map, so they can
					// moved to new session after migration.
					Map<String, Object> attributes = extractSessionAttributes(session);
					session.invalidate();
					// The new session gets a new id. Copied attributes include any old
					// waf_security, which the next step replaces.
					session = request.getSession();
					transferAttributes(session, attributes);
				}

				session.setAttribute("waf_security", sc);

				// now the application managed reference is replaced, we can set
				// the session notification listener
				request.getSession().setAttribute("waf_security_context_listener",
						new SecurityContextSessionBindingListener(sc, authenticationService));
			}
		}

		// IMPORTANT - ensure a new HttpSession level context is now pushed into
		// the
		// thread local for management.
		if (null != sc)
			SecurityContextHolder.setSecurityContext(sc);

		return sc;
	}

	private void transferAttributes(HttpSession session, Map<String, Object> attributes) {
		for (Iterator<Map.Entry<String, Object>> entryIter = attributes.entrySet().iterator(); entryIter.hasNext();) {
			Map.Entry<String, Object> entry = entryIter.next();
			session.setAttribute(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Capture session attributes in map, so that they can be added to new
	 * sessions.
	 */
	private Map<String, Object> extractSessionAttributes(HttpSession session) {
		Map<String, Object> result = new HashMap<String, Object>();
		Enumeration<String> attributeNames = session.getAttributeNames();
		while (attributeNames.hasMoreElements()) {
			String key = attributeNames.nextElement();
			result.put(key, session.getAttribute(key));
		}
		return result;
	}

	/**
	 * Retrieve the security context from the thread local or HttpSession
	 * 
	 * @return the SecurityContext or null
	 */
	private SecurityContext getCurrentSecurityContext(HttpServletRequest request) {
		// onDoFilter clears the holder before calling this, so in that flow the session attribute
		// "waf_security" is the source.
		SecurityContext sc = SecurityContextHolder.getSecurityContext();

		if (null == sc)
			sc = (SecurityContext) request.getSession().getAttribute("waf_security");

		return sc;
	}

	/**
	 * Evaluate the SecurityContext to determine if it is valid given the
	 * request. If the key passed on the request does not match the
	 * SecurityContext, the HttpSession is invalidated and a new one created.
	 * 
	 * @return true if no key was passed or the passed key matches the key of
	 *         the SecurityContext
	 */
	private boolean isMatchingEntityKey(HttpServletRequest request, SecurityContext sc) {
		String passedKey = request.getParameter("saspfs_sessionid");

		// Only a missing parameter counts as a match. A blank key fails the comparison and
		// invalidates the session, and the caller then treats the request as anonymous.
		if (null == passedKey)
			return true;

		if (null == sc)
			return false;

		String currentKey = sc.getKey();

		// keys are compared case-insensitively
		if (currentKey.equalsIgnoreCase(passedKey))
			return true;

		if (logger.isEnabledFor(Level.WARN))
			logger.warn("The current HttpSession level entityKey does not match the value "
					+ " presented as a request parameter. The HttpSession will be invalidated"
					+ " and this request processed as a new HttpSession / User.");

		// Invalidate the session in the browser. A new session, with a
		// matching SecurityContext will be created later.
		request.getSession().invalidate();

		// Create session into which our context will be placed later.
		request.getSession(true);

		// Subclass hook, called after the replacement session exists so that references can be
		// stored in it.
		reconnectApplicationInformation(request);

		return false;
	}

	/**
	 * This can be overridden to provide behavior that allows an application to
	 * reestablish application references to context that was lost when the
	 * previous HttpSession was invalidated.
	 * 
	 * @param request
	 *            the currently executing HttpServletRequest
	 */
	protected void reconnectApplicationInformation(HttpServletRequest request) {
	}

	/**
	 * @return true if a call to the <code>AuthenticationServiceInterface</code>
	 *         would be made. This basically means that user name/password
	 *         required by the account in question need to be recreated. For
	 *         example key only authentication does not require that the user be
	 *         connected to the authentication account in question.
	 */
	protected boolean requiresReconnect(HttpServletRequest request) {
		// Default: always reconnect through the authentication service.
		return true;
	}

}

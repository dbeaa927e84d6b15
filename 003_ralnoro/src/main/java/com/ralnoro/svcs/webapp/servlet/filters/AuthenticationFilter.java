package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.webapp.servlet.SecurityContextSessionBindingListener;

import java.io.IOException;

import javax.servlet.FilterChain;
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
 * This class provides the basic capability of attempting to access the SAS Authentication service.
 * 
 * If the <code>_username</code> and <code>_password</code> parameters are specified, attempt
 * to log a user into the system.
 * 
 * After a successful login, the userid is stored in the session with the key
 * <code>AuthenticationFilter_userid</code>. If a later request supplies a different userid
 * for the same session, the session is invalidated and a new session is started.
 * 
 * If <code>required</code> is set to true, access to the resource is DENIED if one of the required
 * parameters (<code>_username</code>, or <code>_password</code>) is missing.
 */
public class AuthenticationFilter extends OncePerRequestFilter {
	private static final Logger logger = Logger.getLogger(AuthenticationFilter.class);
	private static final String USERID_KEY = "AuthenticationFilter_userid";

	private String useridField = "_username";
	private String passwordField = "_password";
	private AuthenticationServiceInterface authenticationService;
	private boolean required = false;
	private boolean logoffUser = false;

	/**
	 * Sets the name of the userid parameter. Defaults to <code>_username</code>
	 
	 * @param useridField the param of the userid field.
	 */
	public void setUseridField(String useridField) {
		this.useridField = useridField;
	}

	/**
	 * Sets the name of the password parameter. Defaults to <code>_password</code>
	 
	 * @param passwordField the param of the password field.
	 */
	public void setPasswordField(String passwordField) {
		this.passwordField = passwordField;
	}

	/**
	 * This property will cause the {@link AuthenticationFilter} to log out
	 * the currently-authenticated user at the end of each request. This will
	 * also destroy the user's HttpSession.
	 * 
	 * @return Whether or not this filter should log out the user and destroy
	 * the HttpSession after each request.
	 */
	public boolean getLogoffUser() {
		return logoffUser;
	}/* getLogoffUser */

	/**
	 * If explicitly set to true, this filter will log the user out and
	 * destroy their HttpSession at the end of each request.
	 * 
	 * @param logoffUser Whether or not this filter should log out the user and
	 * destroy their HttpSession after each request.
	 */
	public void setLogoffUser(boolean logoffUser) {
		this.logoffUser = logoffUser;
	}/* setLogoffUser */

	@Autowired
	public void setAuthenticationService(final AuthenticationServiceInterface authenticationService) {
		this.authenticationService = authenticationService;
	}

	/**
	 * Sets whether authentication is required.
	
	 * @param required If set to true, DENIES access to the specified
	 * resource if one of the required parameters
	 * (<code>_username</code>, or <code>_password</code>)
	 * are missing.
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}

	protected void onDoFilter(final ServletRequest req, final ServletResponse resp, final FilterChain chain)
		throws ServletException, IOException {
		HttpSession session = null;
		try {
			final HttpServletRequest request = (HttpServletRequest) req;
			final HttpServletResponse response = (HttpServletResponse) resp;
			// getSession() creates a session when none exists, so every request through this
			// filter ends up with one.
			session = request.getSession();

			final String userid = getUserId(request);
			final String password = getPassword(request);

			// Whitespace-only values count as missing, so they fall to the required check rather
			// than to a logon attempt.
			if ((null != userid && userid.trim().length() > 0)
				&& (null != password && password.trim().length() > 0)) {
				final String sessionUserid = (String) session.getAttribute(USERID_KEY);

				// A different userid on a session that already recorded one discards the whole
				// session, including any stored security context, before a new logon.
				if (null != sessionUserid && !userid.equals(sessionUserid)) {
					if (logger.isEnabledFor(Level.WARN)) {
						logger.warn("A previously present session is being accessed with a different userid, invalidating session.");
					}
					session.invalidate();
					session = request.getSession();
				}

				// Look up an existing security context in the session.
				SecurityContext sc = (SecurityContext) session.getAttribute("waf_security");

				// At this point, if SecurityContext is not null, a valid authentication object is present, so vend it.
				if (null == sc) {
					if (logger.isDebugEnabled()) {
						logger.debug("Attempting to process a direct logon attempt by '" + userid + "'.");
					}
					try {
						// The application name is set on the holder before calling logon, so it is
						// in place during that call.
						final String appName = FrameworkHelper.getApplicationKey(request); 
						ClientApplicationNameHolder.setName(appName);
						sc = authenticationService.logon(userid, password);
						SecurityContextHolder.setSecurityContext(sc);
						// Give the session a fresh id for the authenticated user.
						request.changeSessionId();
						session.setAttribute(USERID_KEY, userid);
						session.setAttribute("waf_security", sc);
						session.setAttribute("waf_security_context_listener", new SecurityContextSessionBindingListener(sc,
							authenticationService));
					} catch (final AuthenticationException e) {
						// The default handler sends 403 and returns false, ending the request
						// here. An override may return true to let the chain run without a
						// security context. The finally block still runs after this return.
						boolean processChain = handleAuthenticationFailure(request, response);
						if (processChain) {
							chain.doFilter(request, response);
						}
						return;
					}

				} else {
					// With a context already in the session, the logon service is not called and
					// the supplied password is not used.
					if (logger.isDebugEnabled()) {
						logger.debug("Received identical userid in an already present HttpSession, passing with original SecurityContext.");
					}
					SecurityContextHolder.setSecurityContext(sc);
				}
			} else if (required) {
				final String msg = "Authentication required for the resource '" + request.getContextPath() + "'";
				logger.warn(msg);
				response.sendError(HttpServletResponse.SC_FORBIDDEN, msg);
				return;
			}
			chain.doFilter(req, resp);
		} finally {
			// if we are flagged to do so, log off the user and destroy
			// their HttpSession
			if (logoffUser) {
				final SecurityContext context = SecurityContextHolder.getSecurityContext();
				if (null != context) {
					authenticationService.logoff(context);
				}
				if (null != session) {
					session.invalidate();
				}
			}

			SecurityContextHolder.clear();
		}
	}

	protected boolean handleAuthenticationFailure(final HttpServletRequest request, final HttpServletResponse response) {
		try {
			final String msg = "Direct logon attempt by '" + getUserId(request) + "' failed.";
			logger.warn(msg);
			response.sendError(HttpServletResponse.SC_FORBIDDEN, msg);
			return false;
		} catch (final IOException e) {
			// Wrapped because this method's signature declares no checked exception.
			throw new RuntimeException("Unable to send 403 response due to IOException", e);
		}
	}

	/**
	 * Returns the password parameter passed into the request.
	 * 
	 * @param request the HTTP request object.
	 */
	protected String getPassword(final HttpServletRequest request) {
		return request.getParameter(getPasswordField(request));
	}

	/**
	 * Returns the userid  parameter passed into the request.
	 * 
	 * @param request the HTTP request object.
	 */
	protected String getUserId(final HttpServletRequest request) {
		return request.getParameter(getUseridField(request));
	}

	/**
	 * Returns the password field that implementing classes can use to determine *what* parameter
	 * has a password. Defaults to <code>_password</code>.
	 * 
	 * @param request the HTTP request object.
	 */
	protected String getPasswordField(final HttpServletRequest request) {
		return passwordField;
	}

	/**
	 * Returns the userid field that implementing classes can use to determine *what* parameter
	 * has a userid. Defaults to <code>_username</code>.
	 * 
	 * @param request the HTTP request object.
	 */
	protected String getUseridField(final HttpServletRequest request) {
		return useridField;
	}
}

package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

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

/**
 * A servlet filter which performs direct logon authentication login.  To enable 
 * direct logon with this filter, use the following in your 'web.xml':
 * <pre>
 * &lt;filter>
 *   &lt;filter-name>directLogon&lt;/filter-name>
 *   &lt;description>Filter used for direct logon authentication.&lt;/description>
 *   &lt;filter-class>com.ralnoro.svcs.webapp.servlet.AuthenticationFilter&lt;/filter-class>
 * &lt;/filter>
 * &lt;filter-mapping>
 *   &lt;filter-name>directLogon&lt;/filter-name>
 *   &lt;url-pattern>/directLogon/*&lt;/url-pattern>
 * &lt;/filter-mapping>
 * </pre>
 * This will only apply authentication when a request is made for :
 * <pre>
 * http://host-name/context-root/directLogon/*
 * </pre>
 */
@Deprecated
public class AuthenticationFilter extends OncePerRequestFilter {

	private static final Logger logger = Logger.getLogger(AuthenticationFilter.class);
	
	private static final String USERID_KEY = "AuthenticationFilter_userid";
	private String useridField = "_username";
	private String passwordField = "_password";
	
	private AuthenticationServiceInterface authenticationService;
	
	public AuthenticationFilter() {
		DevelopmentUtil.deprecationMoveLog(AuthenticationFilter.class.getName(), "com.ralnoro.svcs.webapp.servlet.filters");	
	}
	
	public void setUseridField(String useridField) {
		this.useridField = useridField;
	}

	public void setPasswordField(String passwordField) {
		this.passwordField = passwordField;
	}

	public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
		this.authenticationService = authenticationService;
	}

	protected void onDoFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws ServletException, IOException {
		try {
			HttpServletRequest request = (HttpServletRequest) req;
			HttpServletResponse response = (HttpServletResponse) resp;
			HttpSession session = request.getSession();
			
			String userid = this.getUserId(request);
			String password = this.getPassword(request);

			if (!((null == userid) || (userid.trim().length() <= 0))) {
				if (!((null == password) || (password.trim().length() <= 0))) {
					String sessionUserid = (String)session.getAttribute(USERID_KEY);
					// If the session belongs to a different userid, invalidate it and start a new one
					if ((null != sessionUserid) && !userid.equals(sessionUserid)) {
						if(logger.isEnabledFor(Level.WARN)) {
							logger.warn("A previously present session is being accessed with a different userid, invalidating session.");
						}
						session.invalidate();
						session = request.getSession();
					}
					
					SecurityContext sc = (SecurityContext) session.getAttribute("waf_security");
					if (null == sc) {
						// If there is no SecurityContext, direct logon with the credentials.
						if(logger.isDebugEnabled()) {
							logger.debug("Attempting to process a direct logon attempt by '" + userid + "'.");
						}
						try {
							String appName = FrameworkHelper.getApplicationKey(request);
							ClientApplicationNameHolder.setName(appName);
						
							sc = this.authenticationService.logon(userid, password);
							SecurityContextHolder.setSecurityContext(sc);
							
							// Give the session a new id once authenticated so the prior session id is not reused
							request.changeSessionId();
							
							session.setAttribute(USERID_KEY, userid);
							session.setAttribute("waf_security", sc);
							session.setAttribute("waf_security_context_listener", new SecurityContextSessionBindingListener(sc, authenticationService));							
						} 
						catch (AuthenticationException e) {
							boolean processChain = this.handleAuthenticationFailure(request, response);
							if(processChain) {
								chain.doFilter(request, response);
							}
							return;
						}
					} 
					else {
						if(logger.isDebugEnabled()) {
							logger.debug("Received identical userid in an already present HttpSession, passing with original SecurityContext.");
						}
						// re-add the exact same SecurityContext with identical userid
						SecurityContextHolder.setSecurityContext(sc);
					}
				}
			}
			
			chain.doFilter(req, resp);
		} 
		finally {
			SecurityContextHolder.clear();
		}

	}

	/**
	 * Allows subclasses to override the password field used in getPassword(HttpServletRequest).
	 * By default, this returns "_password".
	 * @param request the original http request
	 * @return the name of the password field to read
	 */
	protected String getPasswordField(HttpServletRequest request) {
		return this.passwordField;
	}
	
	/**
	 * Allows subclasses to override the userid field used in getUserId(HttpServletRequest).
	 * By default, this returns "_username".
	 *  @param request the original http request
	 * @return the name of the userid field to read
	 */
	protected String getUseridField(HttpServletRequest request) {
		return this.useridField;
	}
	
	protected String getUserId(HttpServletRequest request) {
		return request.getParameter(this.getUseridField(request));
	}
	
	protected String getPassword(HttpServletRequest request) {
		return request.getParameter(this.getPasswordField(request));
	}
	
	/**
	 * This method will be fired when direct logon fails.  Implementations may
	 * choose to log this, add to a list of failed logons, and/or disable
	 * a userid after a configured number of attempts.
	 * 
	 * Returning <code>true</code> will result in this filter continuing the filter chain.
	 * Returning <code>false</code> means the filter chain is <b>not</b> continued.
	 * By default, a 403 error is sent and <code>false</code> is returned.
	 * 
	 * @param request the original http request
	 * @param response the http response
	 * @return whether the filter chain should be continued
	 */
	protected boolean handleAuthenticationFailure(HttpServletRequest request, HttpServletResponse response){
		try {
			String msg = "Direct logon attempt by '" + this.getUserId(request) + "' failed.";
			logger.warn(msg);
			response.sendError(HttpServletResponse.SC_FORBIDDEN, msg);
			return false;
		} catch(IOException e) {
			throw new RuntimeException("Unable to send 403 response due to IOException", e);			
		}		
	}
	
}

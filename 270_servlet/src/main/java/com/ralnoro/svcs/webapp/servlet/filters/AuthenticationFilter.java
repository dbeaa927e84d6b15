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
 * 
 * This filter is responsible for incorporating direct logon style processing of requests that contain a username and password as parameters.
 * 
 * The filter will log the user on and store the SecurityContext in the HttpSession.
 * 
 * 
 * When a request presents a userid different from the one the current HttpSession is bound to, the HttpSession is invalidated.
 * 
 */
public class AuthenticationFilter extends OncePerRequestFilter {
	
	private final static Logger logger = Logger.getLogger(AuthenticationFilter.class);
	private final static String USERID_KEY = "AuthenticationFilter_userid";
	private String useridField = "_username";
	private String passwordField = "_password";
	private AuthenticationServiceInterface authenticationService;
	private boolean required = false;
	private boolean logoffUser = false;
	
	/**
	 * Set the field name that is expected to contain the userid.
	 * 
	 * @param useridField
	 */
	public void setUseridField(String useridField){
		this.useridField = useridField;
	}
	
	/**
	 * Set the field name that is expected to contain the password.
	 * 
	 * @param passwordField
	 */
	public void setPasswordField(String passwordField) {
		this.passwordField = passwordField;
	}
	
	/**
	 * Return whether the user will be logged off after the request is complete.
	 */
	public boolean getLogoffUser(){
		return logoffUser;
	}
	
	/**
	 * Set the boolean to indicate the user will be logged off after the request is complete.
	 * 
	 * @param logoffUser
	 */
	public void setLogoffUser(boolean logoffUser) {
		this.logoffUser = logoffUser;
	}
	
	/**
	 * Setter method for an instance of the AuthenticationServiceInterface.
	 * @param authenticationService
	 */
	@Autowired
	public void setAuthenticationService(AuthenticationServiceInterface authenticationService){
		this.authenticationService = authenticationService; 
	}
	
	/**
	 * Set the flag indicating whether authentication is required for the resources with which this filter is associated. 
	 * 
	 * @param required
	 */
	public void setRequired(boolean required){
		this.required = required;
	}
	
	@Override
	protected void onDoFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws ServletException, IOException {
		
		try {
			HttpServletRequest request = (HttpServletRequest) req;
			HttpServletResponse response = (HttpServletResponse) resp;
			HttpSession session = request.getSession();
			
			String userid = getUserId(request);
			String password = getPassword(request);
			
			// if an authentication request can be made, proceed; otherwise, reject the request when authentication is required.
			if((null != userid && userid.trim().length()>0) && (null != password && password.trim().length()>0)){
				
				// determine if the session has already been established using a different userid;
				// if so, invalidate the HttpSession.
				String sessionUserid = (String)session.getAttribute(USERID_KEY);
				if(null != sessionUserid && !userid.equals(sessionUserid)){
					if(logger.isEnabledFor(Level.WARN)){
						logger.warn("A previously present session is being accessed with a different userid, invalidating session.");
					}
					session.invalidate();
					session = request.getSession();
				}
				
				// look for an existing SecurityContext, if present, pass it to the SecurityContextHolder
				SecurityContext sc = (SecurityContext)session.getAttribute("waf_security");
				
				// if no SecurityContext is bound to the session, log the user on.
				if(null == sc){
					
					if(logger.isDebugEnabled()){
						logger.debug("Attempting to process a direct logon attempt by '" + userid + "'.");
					}
					
					try {
						// bind the client application name
						String appName = FrameworkHelper.getApplicationKey(request);
						ClientApplicationNameHolder.setName(appName);
						
						// create the initial SecurityContext.
	                    sc = authenticationService.logon(userid, password);
	                    
						// pass the SecurityContext to the SecurityContextHolder to allow authenticated calls by client side services.
						SecurityContextHolder.setSecurityContext(sc);
						
						// give the HttpSession a fresh id for the authenticated user.
						request.changeSessionId();
						
						// store this user as the one that the HttpSession is bound to.
						session.setAttribute(USERID_KEY, userid);
						
						// store the SecurityContext in the HttpSession.
						session.setAttribute("waf_security", sc);
						session.setAttribute("waf_security_context_listener", new SecurityContextSessionBindingListener(sc, authenticationService));
						
					} catch (AuthenticationException e) {
					    boolean processChain = handleAuthenticationFailure(request, response);
					    if (processChain) {
		                    chain.doFilter(request, response);
					    }
					    return;
					} 					
				}else{
					
					if(logger.isDebugEnabled()){
						logger.debug("Received identical userid in an already present HttpSession, passing with original SecurityContext.");
					}
					
					// pass the SecurityContext to the SecurityContextHolder to allow authenticated calls by client side services.
					SecurityContextHolder.setSecurityContext(sc);
				}
			}else if(required){
				String msg = "Authentication required for the resource '" + request.getContextPath() + "'";
				logger.warn(msg);
				response.sendError(HttpServletResponse.SC_FORBIDDEN, msg);
				return;
			}
			
			chain.doFilter(req, resp);
			
		} finally {
		    if (logoffUser) {
		        SecurityContext context = SecurityContextHolder.getSecurityContext();
		        if (context != null) {
		            authenticationService.logoff(context);
		        }
		        HttpSession currentSession = ((HttpServletRequest) req).getSession(false);
		        if (currentSession != null) {
		            currentSession.removeAttribute("waf_security");
		        }
		     }
		    
			// ensure the thread variable containing the SecurityContext is cleared out.
			SecurityContextHolder.clear();
		}
	}
	
	protected boolean handleAuthenticationFailure(HttpServletRequest request, HttpServletResponse response) {
	    try {
            String msg = "Direct logon attempt by '" + getUserId(request) + "' failed.";
            logger.warn(msg);
            response.sendError(HttpServletResponse.SC_FORBIDDEN, msg);
	    }catch (IOException e) {
	        throw new RuntimeException("Unable to send 403 response due to IOException",e);
	    }
	    // indicate we should not continue the filter chain
	    return false;
	}
	
	protected String getPassword(HttpServletRequest request) {
	    return request.getParameter(this.getPasswordField(request));
	}
	
	protected String getUserId(HttpServletRequest request) {
	    return request.getParameter(this.getUseridField(request));
	}
	
	/**
	 * Retrieve the password field for the user based on the request.  This allows for subclasses to override
	 * this method to implement custom field names
	 * @param request 
	 * 
	 * @return the password field that must currently be used
	 */
	protected String getPasswordField(HttpServletRequest request) {
	    return passwordField;
	}
	
    /**
     * Retrieve the userid field for the user based on the request.  This allows for subclasses to override
     * this method to implement custom field names
     * @param request 
     * 
     * @return the user field that must currently be used
     */
	protected String getUseridField(HttpServletRequest request) {
	    return useridField;
	}
}

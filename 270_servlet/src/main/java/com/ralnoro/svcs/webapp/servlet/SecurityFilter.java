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
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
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

/**
 * <p>
 * This class has been deprecated. Switch to
 * com.ralnoro.svcs.webapp.servlet.filters.SecurityFilter instead.
 */
@Deprecated
public class SecurityFilter extends OncePerRequestFilter
{

	private static final String LAST_TOUCHED_TIME = "SecurityContext.LastTouchedTime";

	private static final Logger logger = Logger.getLogger( SecurityFilter.class );

	private static final String SESSION_URI = "com.ralnoro.solutions.CurrentURI";

	private static final String SESSION_REFERER = "com.ralnoro.solutions.Referrer";

	private static final String TRUSTED_URL = "trusted.url";

	private static final String REFERER = "referer";

	protected TreeSet trustedURLs;

	private AuthenticationServiceInterface authenticationService;

	private UrlGeneratorInterface urlGenerator;

	private UserValidationInterface userValidation;

	private SystemValidationServiceInterface systemValidation;

	/**
	 * The constructor logs the move of this class to a new package.
	 */
	public SecurityFilter() {
		DevelopmentUtil.deprecationMoveLog(SecurityFilter.class.getName(),
				"com.ralnoro.svcs.webapp.servlet.filters");
	}
    
	public void setAuthenticationService(AuthenticationServiceInterface authService)
	{
		this.authenticationService = authService;
	}

	public void setUserValidation(UserValidationInterface validation)
	{
		this.userValidation = validation;
	}

	public void setUrlGenerator(UrlGeneratorInterface generator)
	{
		this.urlGenerator = generator;
	}

	public void setSystemValidation(SystemValidationServiceInterface validation)
	{
		this.systemValidation = validation;
	}

	public void setTrustedUrls(String urls)
	{
		if(null == this.trustedURLs)
		{
			this.trustedURLs = new TreeSet();
		}
		if(null != urls)
		{
			// The whole string is trimmed, but each token is not. "a.do; b.do" stores " b.do" with
			// its leading space. Empty tokens are dropped, and repeated calls add to the existing
			// set.
			StringTokenizer tokenizer = new StringTokenizer(urls.trim(), ";");
			while(tokenizer.hasMoreTokens())
			{
				this.trustedURLs.add(tokenizer.nextToken());
			}
		}
	}

	public void init(FilterConfig filterConfig) throws ServletException
	{
		super.init(filterConfig);

		String trustedUrlString = filterConfig.getInitParameter(TRUSTED_URL);
		setTrustedUrls(trustedUrlString);

	}

	public void destroy()
	{
		/**Nothing To Do Here**/
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.framework.webapp.servlet.OncePerRequestFilter#onDoFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
			ServletException
	{
		//SAFEGUARD AGAINST STALE SecurityContext
		String msg = "SecurityFilter:onDoFilter";
		
	    // The holder is cleared on entry, and the finally block nulls it on every exit including
	    // the early returns. Together these keep one request's context from being seen by a later
	    // request on the same thread.
	    SecurityContextHolder.clear();
	    
	    //CHECK THAT WE HAVE A VALID SECURITY CONTEXT IN CURRENT REQUEST PATH
	    HttpServletRequest theRequest = (HttpServletRequest)request;
	    try
	    {			 
		    HttpServletResponse theResponse = (HttpServletResponse)response;
	    	
	        // Requests whose URL contains "Error.do" keep the previous referrer and URI. All other
	        // requests overwrite both and create the session if needed.
	        resetSessionReferences(theRequest);
	        
	        //Lookup current Application
	        String appName = FrameworkHelper.getApplicationKey(theRequest);
	        
	        //Check that a systemValidation service if configured
	        if (null != systemValidation
	        		&& null != appName && appName.trim().length() >0)
	        {
            	//check that the selected application has a valid license
            	boolean appValidated = systemValidation.check(appName);

            	if (!appValidated)
            	{
            		//Not validated - redirect to unlicensedApplication error page.
            		String url = urlGenerator.generateUrl("Logon Manager 9.3",
		                "UnlicensedApplication.do", appendParameters(theRequest));
					theResponse.sendRedirect(theResponse.encodeRedirectURL(url));
					
					/**RETURN**/
					return;
            	}
            }
	        
	        //Send Application Name to the ClientApplicationNameHolder
	        ClientApplicationNameHolder.setName(appName);
	        
	        SecurityContext securityContext = null;
		    try
		    { 
	        	// A validation failure redirects with _sas_warn=1. A plain missing context on an
	        	// untrusted URL redirects with no warning.
	        	securityContext = getSecurityContext( theRequest ); //could throw UserValidationFailedException		    
	        	
		    }
	        catch(UserValidationFailedException uvfe)
	        {
	            /*If there's an exception here, it's because we don't know about this
	              user. Redirect them back to the log-in page. It might mean that we 
	              don't trust what they are telling us, or it might mean that we lost
	              their context somewhere. Either way, redirecting them back to the
	              login page will help.*/
	             redirect(theRequest, theResponse, 1);
	             /**RETURN for Never Logged nor trusted**/
	             return;
	        }
	        
		    if (null == securityContext)
		    {
		    	// IF THE URL IS NOT A TRUSTED URL AND THE SECURITY CONTEXT 
		    	// IS IN ERROR THEN REDIRECT TO THE LOGIN PAGE
	        	String uri = theRequest.getRequestURI();
		        // The action is the last path segment, for example "/app/Logon.do" gives
		        // "Logon.do". The request URI has no query string, and a URI with no "/" is used
		        // whole.
		        String action = uri.substring(uri.lastIndexOf("/") +1);
		        
				// trustedURLs is never null after init, because setTrustedUrls creates an empty
				// set even when the init parameter is absent.
				if(!trustedURLs.contains(action))
				{
					    redirect(theRequest, theResponse, 0);
					    /**RETURN for Redirect**/
			             return;
				}
		        
		        //Is there already a security context in the holder?
		        SecurityContext sc = SecurityContextHolder.getSecurityContext();
		        // A holder value here can only come from getSecurityContext. That method stores
		        // the bare session-id context before the request key is checked, and leaves it
		        // there when it later returns null. Trusted URLs then get that context recreated.
		        if ( null != sc )
		        {
		            sc = userValidation.recreate(sc);
		            SecurityContextHolder.setSecurityContext(sc);
		        }
		    }
		    
		    // A null context, which happens on trusted URLs, skips touching. The holder value from
		    // line 618 is not the one passed here.
		    touch(theRequest, securityContext);  //Touch the session to help keep it alive
			    chain.doFilter(request,response);              // keep going
		    
		    }//endTRY
		    
		   //DON't LEAVE STALE LINGERING EVEN AFTER RETURN and BEFORE FINALLY
		   finally
			    {			    	
			        SecurityContextHolder.setSecurityContext( null );
			        ClientApplicationNameHolder.setName(null);
			    }
	 }

	public void touch(HttpServletRequest request, SecurityContext securityContext)
	{
		if(null != securityContext)
		{
			HttpSession session = request.getSession();
			long currentTime = System.currentTimeMillis();
			
			//Timeout in seconds, less a two minute margin
			int maxInactiveInterval = session.getMaxInactiveInterval() - 120;
			
			Long lastTouchedTimeObj = (Long)session.getAttribute(LAST_TOUCHED_TIME);
			// The first request only records the time and does not touch.
			if(null == lastTouchedTimeObj)
			{
				lastTouchedTimeObj = Long.valueOf(currentTime);
				session.setAttribute(LAST_TOUCHED_TIME, lastTouchedTimeObj);
			
			}
			long lastTouchedTime = lastTouchedTimeObj.longValue();
			long timeWithoutTouch = currentTime - lastTouchedTime;
			// With a 1800-second session timeout the threshold is 1680 s, so a request more than 1
			// 680 000 ms after the last touch calls userValidation.touch. A zero or negative
			// interval makes the threshold negative, so every request touches.
			if(timeWithoutTouch > (maxInactiveInterval*1000)) //not touched within the margin before timeout? then touch
			{
				if(logger.isDebugEnabled())
				{
					logger.debug("Touching session context to keep alive. It was last touched " + (timeWithoutTouch/1000/60) + " minutes ago.");
				}
				userValidation.touch(securityContext);
				session.setAttribute(LAST_TOUCHED_TIME, Long.valueOf(currentTime));
			}
		}
	}

	protected String appendParameters(HttpServletRequest request)
	{
		StringBuffer newurl = new StringBuffer();
		
		for (Enumeration enumeration = request.getParameterNames(); enumeration.hasMoreElements();) 
		{
		    String next = (String)enumeration.nextElement();
			String[] values = request.getParameterValues(next);
			for(int index = 0; index < values.length; index++)
			{
				// Parameter names are appended unencoded and values URL-encoded. Each value of a
				// multi-valued parameter is repeated, and the result always ends with "&".
				newurl.append(next).append('=').append(encode(values[index])).append('&');			
			}	
		}		
		
		String appName = FrameworkHelper.getApplicationKey(request);
		if (null != appName)
			newurl.append("_sasapp").append('=').append(encode(appName)).append('&');
		
		// Host and port are added only when the system property sas.development.mode is "true".
		if ( Boolean.getBoolean( "sas.development.mode" ) )
		{
			String host = request.getServerName();
			int port = request.getServerPort();
			if(logger.isInfoEnabled())
			{
				logger.info("In development mode, adding host and port parameters to request: "+host+", "+port);    
			}
			newurl.append("d_host").append('=').append(encode(host)).append('&');
			newurl.append("d_port").append('=').append(encode(String.valueOf(port))).append('&');
		}
		
		return newurl.toString();	
	}

	private String encode(String value)
	{
		try
		{
			return URLEncoder.encode(value,"UTF-8");
		}
		catch ( UnsupportedEncodingException e )
		{
			// UTF-8 support is required of every Java platform, so this exception is not expected.
			throw new IllegalStateException("Received UnsupportedEncodingException for 'UTF-8' which is a required encoding per the java.nio.charset.CharSet class.",e);
		}
	}

	protected void redirect(HttpServletRequest request, HttpServletResponse response, int warning) throws IOException
	{
	    String params;
	    // Only a positive warning adds _sas_warn. Zero sends the parameters alone.
	    if (warning > 0)
	    {
            params = new StringBuilder().append(appendParameters(request))
                    .append("_sas_warn")
                    .append("=")
                    .append(Integer.toString(warning))
                    .append("&")
                    .toString();
	    }
	    else
	    {
	        params = appendParameters(request);
	    }
		String url = urlGenerator.generateUrl("Logon Manager 9.3",
		        "index.jsp", params);

		// The hook runs before sendRedirect, so subclasses can still use the session.
		this.beforeRedirect(request);
		if(logger.isDebugEnabled())
		{
			logger.debug("Redirecting to '"+url+"'...");
		}
		response.sendRedirect(response.encodeRedirectURL(url));
	}

	/**
	 * Override this method to do any needed clean up prior to returning to the login page. By default this method
	 * does nothing.
	 * 
	 * @param request the same request that is redirecting to the login page.
	 */
	protected void beforeRedirect(HttpServletRequest request)
	{
		/* nothing to do */
	}

	private void resetSessionReferences(HttpServletRequest request)
	{
		String currentURL = request.getRequestURL().toString();
		if (currentURL.indexOf("Error.do") >= 0){
			//stay the course
		}
		else {
			HttpSession session = request.getSession();
			session.removeAttribute(SESSION_REFERER);
			session.removeAttribute(SESSION_URI);

			String referrer = request.getHeader(REFERER);
			if(null != referrer)
			{
				session.setAttribute(SESSION_REFERER, referrer);
			}
			if(null != currentURL)
			{
				session.setAttribute(SESSION_URI, currentURL);
			}
		}
	}
	
	private SecurityContext getSecurityContext(HttpServletRequest request) throws UserValidationFailedException
	{
		SecurityContext sc = getCurrentSecurityContext(request);
		// An existing context is reused unless none exists or isMatchingEntityKey rejects it,
		// which happens only when a different saspfs_sessionid is presented.
		if(null == sc || !isMatchingEntityKey(request,sc))
		{
			//get entityKey
			String sessionKey = request.getParameter("saspfs_sessionid");  //initial login or session established then key will be present
			if(null == sessionKey || sessionKey.trim().length() == 0)
			{
				return null;
			}
			sc = new SecurityContext(sessionKey);
			// The new context is in the holder while validate and reconnect or recreate run.
			SecurityContextHolder.setSecurityContext(sc);
			
			//validate the session request key to obtain the context passing map
			String key = request.getParameter("saspfs_sessionrequest");
			if(null == key)
			{
				return null;
			}

			Map contextPassingMap = userValidation.validate(key);
			// The map from validate is stored as a request attribute under the same name as the
			// parameter.
			request.setAttribute("saspfs_sessionrequest", contextPassingMap);

			if(requiresReconnect(request))
			{
				sc = authenticationService.reconnect(sc);
			}
			else
			{
				sc = userValidation.recreate(sc);
			}

			if(null == sc)
			{
				return null;
			}

			SecurityContextHolder.setSecurityContext(sc);

			// Step1: This sets up the presentation tier session
			HttpSession session = request.getSession();
			// This attribute is what getCurrentSecurityContext reads back on later requests.
			session.setAttribute("waf_security", sc);

			//Step2: bind a listener for the security context to the session
			request.getSession().setAttribute("waf_security_context_listener", new SecurityContextSessionBindingListener(sc, authenticationService));

		}
		
		if(null != sc)
		{
			SecurityContextHolder.setSecurityContext(sc);
		}
		
		return sc;

	}

	private SecurityContext getCurrentSecurityContext(HttpServletRequest request)
	{
		SecurityContext sc = SecurityContextHolder.getSecurityContext();

		// The holder is empty on the first call of a request because onDoFilter clears it, so the
		// session attribute is the usual source.
		if(null == sc)
		{
			sc = (SecurityContext)request.getSession().getAttribute("waf_security");
		}
		
		return sc;
	}
	
	private boolean isMatchingEntityKey(HttpServletRequest request, SecurityContext sc)
	{
		String passedKey = request.getParameter("saspfs_sessionid");
		
		// No presented key means the current context is accepted as it is. The key comparison
		// ignores case.
		if(null == passedKey)
		{
			return true;
		}
		else if(null == sc)
		{
			return false;
		}

		String currentKey = sc.getKey();
		
		if(currentKey.equalsIgnoreCase(passedKey))
		{
			return true;
		}
		
		if(logger.isEnabledFor(Level.WARN))
		{
			logger.warn("The current HttpSession level entityKey does not match the value " +
					" presented as a request parameter. The HttpSession will be invalidated and this " +
					"request processed as a new HttpSession / User.");
		}
		
		// A mismatch discards the whole session and starts a fresh one. The subclass hook then
		// restores application data, and the caller builds a new context.
		request.getSession().invalidate();
		request.getSession(true); 
		reconnectApplicationInformation(request);
		return false;
	}

	/**
	 * Override this to manage the needed restoration of application level information in session memory. By default this method does nothing.
	 * 
	 * @param request the current request.
	 */
	protected void reconnectApplicationInformation(HttpServletRequest request)
	{
		/* nothing to do */
	}

	protected boolean requiresReconnect(HttpServletRequest request)
	{
		// The default always reconnects through the authentication service. Returning false makes
		// the context be recreated through user validation instead.
		return true;
	}
}

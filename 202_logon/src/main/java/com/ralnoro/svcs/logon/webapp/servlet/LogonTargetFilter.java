/*
 * Stops a logon request early when the system has nowhere to send the user after logon. A request
 * passes straight down the chain when it names a directive or a real application. Only when both
 * are missing, or the application is the placeholder Unnamed_Client, does the filter read the
 * default-target property from the configuration service. If that property is absent or empty, the
 * filter logs an error and forwards to the error page with an IllegalStateException attached, and
 * the chain is not called.
 */
package com.ralnoro.svcs.logon.webapp.servlet;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.logon.webapp.actions.LogonAction;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Filter that validates the requests headed to the Logon Manager
 */
public class LogonTargetFilter extends OncePerRequestFilter implements Filter
{
	private static final Logger logger = Logger.getLogger(LogonAction.class);
    private static final String ERROR_PAGE = "Error.do";
	/**
	 * Set through setConfigurationService, and needed before the first request that reaches the
	 * settings lookup.
	 */
	public ConfigurationServiceInterface config;
	
	public void setConfigurationService(ConfigurationServiceInterface configurationService) {
		config = configurationService;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		super.init(filterConfig);
	}

	/**
	 * Validate the target URL parameter.
	 */
	protected void onDoFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain)
    throws ServletException, IOException {
        HttpServletRequest request = (HttpServletRequest)servletRequest;
        HttpServletResponse response = (HttpServletResponse)servletResponse;
        // Example: with _directive=Foo, every check below is skipped and the request goes straight
        // to the chain.
        String directiveName = request.getParameter(LogonManagerKeys.DIRECTIVE_PARAM);
        
        if(null == directiveName || directiveName.equals("")) 
        {
            String appName = request.getParameter("_sasapp");  
            // if sas application is not passed in, check for default application redirect configuration
            if(null == appName || appName.equals("") || appName.equals("Unnamed_Client"))
            {
                // The settings are fetched again on each such request, because nothing is cached
                // in the filter.
                Properties settings = config.getSettings("SAS Application Infrastructure"); 
                String defaultLogonDirective = settings.getProperty(LogonManagerKeys.LOGON_DEFAULT_TARGET);
                //   throw exception if property not set
                if(null == defaultLogonDirective || "".equals(defaultLogonDirective))
                {
                    String error = "The '" + LogonManagerKeys.LOGON_DEFAULT_TARGET +
                    "' property has not been set in 'SAS Application Infrastructure'" +
                    ". As a result, the SAS Logon Manager cannot determine where to route a successfully logged-on user.";
                    	
                    logger.error("Your SAS application configuration is invalid: " + error);
                    Exception e = new IllegalStateException(error);
                    // The error page receives the exception as a request attribute under
                    // com.ralnoro.web.EXCEPTION.
                    request.setAttribute("com.ralnoro.web.EXCEPTION", e);
                    // A forward rather than a redirect, so the exception attribute set just above
                    // stays on the same request.
                    request.getRequestDispatcher(ERROR_PAGE).forward(request, response);
                    return;
                }
            }
        }
        // Reached when a directive or an application is given, or when the default target is
        // configured.
        chain.doFilter(servletRequest, servletResponse);
    }

	public void destroy() {
	}
}

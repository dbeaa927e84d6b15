package com.ralnoro.svcs.logon.webapp.servlet;

import com.ralnoro.framework.commons.holders.TargetApplicationNameHolder;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/*
 * Filter to retrieve the target application name by the directive passed in. If 
 * only the directive is passed in, consult the directive service to retrieve 
 * target / web application name.
 */
public class TargetApplicationNameFilter extends OncePerRequestFilter
{
	private DirectiveServiceInterface directiveService;
	
	public void setDirectiveService(DirectiveServiceInterface directiveService) {
		this.directiveService = directiveService;
	}

	/*
	 * Determine the target application name, remember it in the session and
	 * expose it through the holder for the duration of the request.
	 */
	protected void onDoFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) 
	throws ServletException, IOException 
	{
		try
		{	
			HttpServletRequest request = (HttpServletRequest)servletRequest;
			// Uses getSession(), which creates a session if needed, because the resolved name is
			// stored in it.
			HttpSession session = request.getSession();
			String targetApp = null;
		
			String passedApp = request.getParameter("_sasapp");
			// Input direcive name. Can be a URL or Service or any type of directive
			String targetDirective = request.getParameter(LogonManagerKeys.DIRECTIVE_PARAM);
	        if(null != targetDirective && !"".equals(targetDirective))
	        {
	            // Directive passed in. Retrieve target application 
	        	Directive directive = directiveService.findDirective(targetDirective, passedApp == null ? "" : passedApp);
	        	targetApp = directive.getAppName();
	        }
			
			// Precedence: the directive's application name, then the _sasapp parameter, then the
			// name remembered in the session.
			if(null == targetApp)
				targetApp = passedApp;
	        
			// If the directive yields an empty name, targetApp is not null, so _sasapp is skipped
			// and the session value is used instead.
			if(null == targetApp || "".equals(targetApp))
				targetApp = (String)session.getAttribute("sas_target_Application");
			
			if(null != targetApp && !"".equals(targetApp))	
			{
				// Only a non-empty name is stored, so a request that carries no name never erases
				// the remembered one.
				session.setAttribute("sas_target_Application", targetApp);
				TargetApplicationNameHolder.setName(targetApp);
			}
			
			// The finally block clears the holder even if the chain throws, so a name never
			// outlives this request.
			chain.doFilter(servletRequest, servletResponse);
		} finally {
			// Make sure we always clear the target application name at the end of this request.
			TargetApplicationNameHolder.clear();
		}
	}
}

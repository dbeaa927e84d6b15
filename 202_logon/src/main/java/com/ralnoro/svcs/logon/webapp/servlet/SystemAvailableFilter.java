package com.ralnoro.svcs.logon.webapp.servlet;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.svcs.webapp.servlet.SecurityFilter;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Filter to check whether the system is quiesced, as reported by the session
 * service. If the system is quiesced, the user will be redirected to the 
 * quiesced page.
 */
public class SystemAvailableFilter extends OncePerRequestFilter implements Filter
{
	private static final Logger logger = Logger.getLogger(SecurityFilter.class);
    private static final String QUIESCED_PAGE = "Quiesced.do";
	private WebappServicesFacadeInterface services;
	
	public void setServicesFacade(WebappServicesFacadeInterface servicesFacade) {
		this.services = servicesFacade;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		super.init(filterConfig);
	}

	/*
	 * If the system is quiesced, the user will be redirected to the quiesced page.
	 */
	public void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException 
    {
		// The cast means only HTTP responses are handled.
		HttpServletResponse theResponse = (HttpServletResponse)response;
		try {
			// The quiesce state is asked for on every request, so a change takes effect on the
			// next request.
			SessionServiceInterface sessionService = services.getSessionService();
			if(sessionService.isQuiesced())
			{
				// encodeRedirectURL lets the session ID be added when cookies are not in use.
				// QUIESCED_PAGE is a relative target.
				theResponse.sendRedirect(theResponse.encodeRedirectURL(QUIESCED_PAGE));
				// Return so the chain does not run once the redirect has been sent.
				return;
			}

			chain.doFilter(request, response);
		} catch(RemoteException remoteException) {
			logger.error(remoteException.getMessage());
			theResponse.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
		} catch(SASServicesException sasServicesException) {
			logger.error(sasServicesException.getMessage());
			theResponse.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
		}
    }

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#destroy()
	 */
	public void destroy() {
	}
}

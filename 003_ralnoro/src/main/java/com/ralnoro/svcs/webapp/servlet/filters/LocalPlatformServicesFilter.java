/*
 * For each request whose last URI path segment is not in the ignored set, converts the current
 * thread's security context to a local one through the injected converter, looks up the local
 * session context by that context's key, and stores the session and its user context in the HTTP
 * session before the chain continues. The ignored set is filled in init from a semicolon separated
 * init parameter.
 */
package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authentication.helper.RemoteToLocalContextConverterInterface;

import java.io.IOException;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class LocalPlatformServicesFilter extends OncePerRequestFilter {

	/**
	 * Filter init parameter holding the semicolon separated action names to skip.
	 */
	private static final String IGNORED_URL = "ignored.url";
	private RemoteToLocalContextConverterInterface converter;
	private SessionServiceInterface localSessionService;
	
	/**
	 * Compared only with the final path segment of the request URI, not the whole URI.
	 */
	private Set<String> ignoredUrls = new TreeSet<String>();
	
	@Autowired
	public void setConverter(RemoteToLocalContextConverterInterface converter) {
		this.converter = converter;
	}
	
	@Autowired
	public void setLocalSessionService(@Qualifier("local") SessionServiceInterface localSessionService) {
		this.localSessionService = localSessionService;
	}

	protected RemoteToLocalContextConverterInterface getConverter() {
		return converter;
	}
	
	protected SessionServiceInterface getLocalSessionService() {
		return localSessionService;
	}

	/**
	 * Adds to the existing set without clearing it; null input changes nothing. Example: " a.do;
	 * b.do " yields "a.do" and "b.do".
	 */
	public void setIgnoredUrls(String urls) {
		if(null!=urls) {
			StringTokenizer token = new StringTokenizer(urls.trim(),";");
			while(token.hasMoreTokens()) {
				ignoredUrls.add(token.nextToken().trim());
			}
		}
	}
	
	public void init(FilterConfig filterConfig) throws ServletException {
		super.init(filterConfig);
		
		// Read the semicolon separated list of ignored URLs from the filter configuration
		String ignoredUrlString = filterConfig.getInitParameter(IGNORED_URL);
		
		setIgnoredUrls(ignoredUrlString);
	}
	
	protected void onDoFilter(ServletRequest req, ServletResponse resp,
			FilterChain chain) throws ServletException, IOException {
		HttpServletRequest request = (HttpServletRequest) req;
		// getSession() creates a session when none exists, so ignored requests also get one.
		HttpSession session = request.getSession();
		
		// find current action name from url
		String uri = request.getRequestURI();
		// Example: "/app/x/login.do" gives "login.do"; a URI ending in "/" gives "", which is
		// matched like any other action.
		String action = uri.substring(uri.lastIndexOf("/")+1);
		
		if(!ignoredUrls.contains(action)) {
			// always get the current security context
			SecurityContext remoteContext = SecurityContextHolder.getSecurityContext();
		
			// convert current security context
			SecurityContext localContext = getConverter().convert(remoteContext);

			// create valid session context in local thread
			String localSessionKey = localContext.getKey();
			SessionContextInterface localSession = getLocalSessionService().getSessionContext(localSessionKey);

			// store local session context in http session
			UserContextInterface localUser = localSession.getUserContext();

		    // Keyed by the interface's class name so other code can fetch it by type.
		    session.setAttribute(SessionContextInterface.class.getName(), localSession);
		    session.setAttribute("sasUserContext_s", localUser);
		}
		
		// Runs for ignored and handled requests alike.
		chain.doFilter(req, resp);
	}
	
}

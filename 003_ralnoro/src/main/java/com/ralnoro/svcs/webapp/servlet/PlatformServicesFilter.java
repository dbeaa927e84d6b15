package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.webapp.util.SessionContextListener;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * @deprecated Filters have been moved to com.ralnoro.svcs.webapp.servlet.filters.
 * Servlet filter that loads or creates a session based on the request.
 */
@Deprecated
public class PlatformServicesFilter extends OncePerRequestFilter implements
		Filter {
	
	/**
	 * Init parameter used to fill the ignoredUrls Set.
	 * @see #setIgnoredUrls(String)
	 */
	private static final String IGNORED_URL = "ignored.url";

	private static final Logger logger = Logger.getLogger(PlatformServicesFilter.class);

	private WebappServicesFacadeInterface wasfi;
	
	private UserContextInterface securedUser;
	
	private SessionServiceInterface sessionService;

	private Set ignoredUrls = new TreeSet();

	private boolean destroyHttpSession = true;
	
	private boolean backwardsCompatible = true;
	
	public PlatformServicesFilter() {
		DevelopmentUtil.deprecationMoveLog(PlatformServicesFilter.class.getName(),
				"com.ralnoro.svcs.webapp.servlet.filters");
	}

	/**
	 * Spring injection method. Set's the WebappServicesFacadeInterface for interacting with the runtime.
	 * @param facade
	 */
	public void setWebappServicesFacade(WebappServicesFacadeInterface facade) {
		this.wasfi = facade;
	}

	/**
	 * Spring injection method. Set's the current UserContext
	 * @param user
	 */
	public void setSecuredUser(UserContextInterface user) {
		this.securedUser = user;
	}
	
	/**
	 * Spring injection method. Set's the SessionService for interacting with the runtime.
	 * @param sessionServiceInterface
	 */
	public void setSessionService(SessionServiceInterface sessionServiceInterface) {
		this.sessionService = sessionServiceInterface;
	}

	/**
	 * Spring injection method. Sets a flag that populates the session with
	 * objects used in previous versions.
	 * 
	 * @param backwardsCompatible
	 *            <code>true</code> populate old style objects to the session;
	 *            <code>false</code> use the new style objects.
	 */
	public void setBackwardsCompatible(boolean backwardsCompatible) {
		this.backwardsCompatible = backwardsCompatible;
	}
	
	/**
	 * List of urls(aka action) to be ignored by {@link #onDoFilter(ServletRequest, ServletResponse, FilterChain)}. <br/>
	 * Urls to be ignored should be separated by ";". Ex: grid.jsp;welcome.jsp
	 * @param ignoredUrls
	 */
	public void setIgnoredUrls(String ignoredUrls) {
		if (null != ignoredUrls) {
			StringTokenizer token = new StringTokenizer(ignoredUrls.trim(), ";");
			while (token.hasMoreTokens()) {
				this.ignoredUrls.add(token.nextToken().trim());
			}
		}			
	}
	
	/**
	 * A flag to indicate whether the http session should be invalidated when
	 * the server session goes away.
	 * 
	 * @param destroyHttpSession
	 * <code>true</code> indicates that the filter should invalidate the session when
	 * the server session goes away; <code>false</code> indicates the the session will remain.
	 * <code>true</code> is the default.
	 */
	public void setDestroyHttpSession(boolean destroyHttpSession) {
		this.destroyHttpSession = destroyHttpSession;
	}

	/**
	 * Reads the ignored URLs from the init parameters.
	 */
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		super.init(filterConfig);
		String ignoredUrlString = filterConfig.getInitParameter(IGNORED_URL);
		setIgnoredUrls(ignoredUrlString);
	}

	/**
	 * Binds the session context to the http session unless the URL is ignored.
	 * 
	 */
	public void onDoFilter(ServletRequest request, ServletResponse response,	FilterChain chain) throws IOException, ServletException {
		String msg = "PlatformServicesFilter:onDoFilter";
		HttpServletRequest req = (HttpServletRequest) request;
		//Only process filter if url must not be ignored
		String uri = req.getRequestURI();
		String action = uri.substring(uri.lastIndexOf("/") + 1);
		if (!ignoredUrls.contains(action)) {
			/* Get the user from the SecurityContext. */
			SecurityContext sc = SecurityContextHolder.getSecurityContext();
			String key = sc.getKey();
					
			try {
				if (!isMatchingEntityKey(req, key)) {
					String appName = FrameworkHelper.getApplicationKey(req);
					//create session context
					SessionContextInterface sessionContext = null;
					if (wasfi != null ) {
						//use the services facade
						sessionContext = wasfi.getSessionContext(key,appName);
					}
					else {
						//use the session service
						sessionContext = sessionService.getSessionContext(securedUser, key);
					}

					//place UserContext on session
					UserContextInterface userContext = sessionContext.getUserContext();
					
					 /* Make the SessionContext and the UserContext available
		             * to the other classes hereafter as well as a few other values.
		             */
		    		HttpSession session = req.getSession();
		    		if (backwardsCompatible) {
			    		session.setAttribute("saspfs_sessionid", sessionContext);
			            session.setAttribute("sas.framework.SessionEntityKey", key);
			            session.setAttribute("sas.framework.UserContext", userContext);
			            session.setAttribute("sas.framework.userid", userContext.getUniqueId());
			            session.setAttribute("sas.framework.user.name", userContext.getName());    
		    		}
		    		else {
			    		session.setAttribute("saspfs_sessionid", key);
			            session.setAttribute("com.ralnoro.services.session.remote.SessionContextInterface", sessionContext);
			            session.setAttribute("sasRemote.UserContext_s", userContext);
			            session.setAttribute("sas.framework.userid", sc.getId());
			            session.setAttribute("sas.framework.user.name", sc.getName());
		    		}
					
		            if(destroyHttpSession) {
		            	sessionContext.setAttribute(GUID.newGUID(), new SessionContextListener(session));
		            }
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		chain.doFilter(request, response);
	}

	/**
	 * Determines if the key matches the current key on the SessionContext in the session.
	 * @param request the current request
	 * @param key the key to use
	 * @return <code>true</code> indicates that the <code>key</code> matches the key on the SessionContext
	 * bound to the <code>request</code>
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	private boolean isMatchingEntityKey(HttpServletRequest request, String key) throws ServiceException, RemoteException {
		HttpSession session = request.getSession();
		Object sessionObject = session.getAttribute("saspfs_sessionid");
		if(null == sessionObject || !(sessionObject instanceof SessionContextInterface)) {
			sessionObject = session.getAttribute("com.ralnoro.services.session.remote.SessionContextInterface");
		}
		SessionContextInterface sessionContext = (SessionContextInterface)sessionObject;
		if(null == sessionContext){
			return false;
		}
		String sessionKey = sessionContext.getEntityKey();
		if (key.equalsIgnoreCase(sessionKey)) {
			return true;
		}
		return false;
	}

	/**
	 * Nothing to do.
	 */
	@Override
	public void destroy() {}
}

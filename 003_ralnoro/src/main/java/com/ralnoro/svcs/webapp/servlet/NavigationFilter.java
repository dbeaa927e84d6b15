package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.util.BackToLink;
import com.ralnoro.framework.commons.util.Breadcrumbs;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;
import com.ralnoro.svcs.webapp.i18n.RB;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * @deprecated Filters have been moved to com.ralnoro.svcs.webapp.servlet.filters.
 */
@Deprecated
public class NavigationFilter extends OncePerRequestFilter {

	/** Class level logger */
	private static final Logger logger = Logger.getLogger(NavigationFilter.class);
	private static final String RB_KEY = "NavigationFilter.";
	private WebappServicesFacadeInterface services;
	private DirectiveServiceInterface directiveService;
	private UrlGeneratorInterface urlGenerator;
	private boolean includePortal = true;

	public NavigationFilter() {
		DevelopmentUtil.deprecationMoveLog(NavigationFilter.class.getName(),
				"com.ralnoro.svcs.webapp.servlet.filters");
	}

	/**
	 * For spring IOC. Sets the services for the filter
	 * 
	 * @param servicesFacade
	 */
	public void setServicesFacade(WebappServicesFacadeInterface servicesFacade) {
		this.services = servicesFacade;
	}

	/**
	 * For Spring IOC. Sets the directive service for the filter.
	 * 
	 * @param directiveService
	 */
	public void setDirectiveService(DirectiveServiceInterface directiveService) {
		this.directiveService = directiveService;
	}

	/**
	 * For Spring IOC. Sets the URL generator
	 * 
	 * @param urlGenerator
	 */
	public void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
		this.urlGenerator = urlGenerator;
	}

	/**
	 * Sets a flag for whether to include the portal on the Back To breadcrumbs.
	 * @param includePortal <code>true</code> indicates to include the Portal on the back to
	 * link; <code>false</code> indicates do not include the Portal on the Back To link.
	 */
	public void setIncludePortal(boolean includePortal) {
		this.includePortal = includePortal;
	}

	/**
	 * Gets the services.
	 * 
	 * @return WebappServicesFacadeInterface
	 */
	protected WebappServicesFacadeInterface getServices() {
		return services;
	}

	/**
	 * Returns the directive service.
	 * 
	 * @return DirectiveServiceInterface
	 */
	protected DirectiveServiceInterface getDirectiveService() {
		return directiveService;
	}

	/**
	 * Returns the URL generator
	 * 
	 * @return UrlGeneratorInterface
	 */
	protected UrlGeneratorInterface getUrlGenerator() {
		return urlGenerator;
	}

	/**
	 * OncePerRequestFilter implementation.
	 */
	public void onDoFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest theRequest = (HttpServletRequest) request;
		if (needBackLinks(theRequest)) {
			setBackToLinks(theRequest);
		}
		chain.doFilter(request, response);
	}

	/**
	 * Returns <code>true</code> if the request should have Back To links. If
	 * we are not including the portal link, and there are no URLs in the
	 * Back To List, then assume that we don't need Back To links.
	 * @param request the current request
	 * @return <code>true</code> indicates that <code>request</code> needs the Back To links
	 * set on it.
	 */
	protected boolean needBackLinks(HttpServletRequest request) {
		if (isIncludePortal(request)) {
			return true;
		}
		/* Try to cache this on the request */
		Map sessionMap = getSessionMap(request);
		/* Session map could be null if we haven't yet logged on. */
		if (null != sessionMap) {
			List urls = (List) sessionMap.get("saspfs_request_backurl_list");
			return null != urls && !urls.isEmpty();
		}
		return false;
	}

	/**
	 * Gets the session context map from the session and the services.
	 * @param request the current request
	 * @return Map the session based storage space for <code>request</code> or
	 * <code>null</code> if no space is available
	 */
	private Map getSessionMap(HttpServletRequest request) {
		/* Look for it cached on the request */
		Map sessionMap = (Map) request.getAttribute("saspfs_sessionrequest");
		if (null == sessionMap) {
			/* We didn't get it from the request. Look at the services. */
			try {
				SessionContextInterface sessionContext = services.getSessionContext(request);
				sessionMap = services.getSessionMap(request, sessionContext);
				if (null != sessionMap) {
					/* Cache the map on the request. */
					request.setAttribute("saspfs_sessionrequest", sessionMap);
				}
			} catch (RemoteException e) {
				sessionMap = null;
			} catch (SASServicesException e) {
				sessionMap = null;
			}
		}
		return sessionMap;
	}

	/** Gets the Back To History stack from the session */
	private Stack getBackStack(HttpSession session) {
		Stack backToStack = (Stack)session.getAttribute("sas.framework.BackURLStack");
		if (null == backToStack) {
			backToStack = new Stack();
			session.setAttribute("sas.framework.BackURLStack", backToStack);
		}
		return backToStack;
	}

	/**
	 * Returns <code>true</code> if the Back To links should include a link to
	 * the Portal.
	 */
	protected boolean isIncludePortal(HttpServletRequest request) {
		String includePortalParameter = request.getParameter("includePortal");
		if(null != includePortalParameter) {
			return Boolean.parseBoolean(includePortalParameter);
		}
		return includePortal;
	}

	/**
	 * The Back Names / URLs contained within the request.
	 */
	protected class BackNamesAndUrls {
		String[] backNames;
		String[] backUrls;

		public BackNamesAndUrls() {
			backNames = new String[0];
			backUrls = new String[0];
		}

		public BackNamesAndUrls(String[] names, String[] urls) {
			backNames = names;
			backUrls = urls;
		}
	}

	/**
	 * Gets the Back Names and URLs for the specified request.
	 */
	protected BackNamesAndUrls getBackLinks(HttpServletRequest request) {
		String backNames[] = new String[0];
		String backUrls[] = new String[0];
		Map sessionMap = getSessionMap(request);
		if (null != sessionMap) {
			List backUrlList = (List) sessionMap.get("saspfs_request_backurl_list");
			List backNameList = (List) sessionMap.get("saspfs_request_backlabel_list");
			if (null != backUrlList && null != backNameList) {
				backUrls = (String[]) backUrlList.toArray(backUrls);
				backNames = (String[]) backNameList.toArray(backNames);
			}
			request.setAttribute("saspfs_sessionrequest", sessionMap);
		}
		return new BackNamesAndUrls(backNames, backUrls);
	}

    private void setBackToLinks(HttpServletRequest request) throws IOException {
		Breadcrumbs crumbs = new Breadcrumbs();
		BackNamesAndUrls namesAndUrls = getBackLinks(request);
		String[] backNames = namesAndUrls.backNames;
		String[] backUrls = namesAndUrls.backUrls;
		if (isIncludePortal(request)) {
	        try {
	            // If the portal was rendered for a "PortalLogon" request, invoke the directive
	            // one more time to find out what the name of the Portal application is.
	            Directive d = directiveService.findDirective("PortalLogon", FrameworkHelper.getApplicationKey(request));
	            String portalApplicationName = d.getAppName();
	            String portalUrl = urlGenerator.generateUrl(portalApplicationName, "", "");
	            crumbs.add(new BackToLink(portalUrl, RB.get(RB_KEY + "portal.link.txt", request.getLocale())));
	        } catch(IllegalStateException e) {
				logger.info("No Portal is installed, but the filter requested to include the Portal link.");
	        }
		}
        for (int i = 0; i < backUrls.length; i++) {
            String url = backUrls[i];
            String label = backNames[i];
            crumbs.add(new BackToLink(url, label));
        }
        if (crumbs.size() > 0) {
			HttpSession session = request.getSession();
			Stack backToStack = getBackStack(session);
			backToStack.push(crumbs);
        }
    }
}

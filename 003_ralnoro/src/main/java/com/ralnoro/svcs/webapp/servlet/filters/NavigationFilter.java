package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.framework.commons.util.BackToLink;
import com.ralnoro.framework.commons.util.Breadcrumbs;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;
import com.ralnoro.svcs.webapp.i18n.RB;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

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
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This filter updates the "Back" stack in the HttpSession with breadcrumbs
 * built from the session's back links and, optionally, a link to the Portal.
 * The Portal link label is looked up with the resource key prefix RB_KEY.
 */
public class NavigationFilter extends OncePerRequestFilter {

	private static final Logger logger = Logger.getLogger(NavigationFilter.class);

	private static final String RB_KEY = "NavigationFilter.";

	private WebappServicesFacadeInterface services;

	private DirectiveServiceInterface directiveService;

	private UrlGeneratorInterface urlGenerator;

	/**
	 * A request can override this with its "includePortal" parameter.
	 */
	private boolean includePortal = true;

	@Autowired
	public void setServicesFacade(WebappServicesFacadeInterface s) {
		services = s;
	}

	@Autowired
	public void setDirectiveService(DirectiveServiceInterface directiveService) {
		this.directiveService = directiveService;
	}

	@Autowired
	public void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
		this.urlGenerator = urlGenerator;
	}

	/**
	 * Sets if the filter will include the Portal link by default. This is true
	 * by default and it will add the Portal as the first breadcrumb. If the
	 * Portal is not installed then this flag has no effect. You may also
	 * override this at the request level by including "includePortal=false"
	 * in the request parameters.
	 * 
	 * @param includePortal true to include the Portal as the 1st breadcrumb.
	 */
	public void setIncludePortal(boolean includePortal) {
		this.includePortal = includePortal;
	}
	
	protected WebappServicesFacadeInterface getServices() {
		return services;
	}

	protected DirectiveServiceInterface getDirectiveService() {
		return directiveService;
	}

	protected UrlGeneratorInterface getUrlGenerator() {
		return urlGenerator;
	}

	public void onDoFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {

		HttpServletRequest theRequest = (HttpServletRequest) request;

		if (needBackLinks(theRequest)) {
			setBackToLinks(theRequest);
		}

		chain.doFilter(request, response);
	}

	/**
	 * When the Portal link is wanted, setBackToLinks runs anyway, so the session map lookup is
	 * skipped.
	 */
	protected boolean needBackLinks(HttpServletRequest request) {
		// if we include the portal then we need the back links
		if (isIncludePortal(request)) {
			return true;
		}
		
		Map m = getSessionMap(request);
		if (null != m) {
			List urls = (List) m.get("saspfs_request_backurl_list");
			return (null != urls) && !urls.isEmpty();
		}

		return false;
	}

	private Map getSessionMap(HttpServletRequest request) {
		// A non-null map is cached as a request attribute, so needBackLinks and getBackLinks in
		// the same request call the services only once.
		Map sessionMap = (Map) request.getAttribute("saspfs_sessionrequest");
		if (null == sessionMap) {
			// Get the session context.
			SessionContextInterface sessionContext;
			try {
				sessionContext = services.getSessionContext(request);

				// Get the sessionMap.
				sessionMap = services.getSessionMap(request, sessionContext);
				if (null != sessionMap) {
					// Copy the sessionMap back into the request.
					request.setAttribute("saspfs_sessionrequest", sessionMap);
				}

			} catch (RemoteException e) {
				// Service errors are treated as having no session map. The result is no back links
				// rather than a failed request.
				sessionMap = null;
			} catch (SASServicesException e) {
				sessionMap = null;
			}
		}

		return sessionMap;
	}

	private Stack getBackStack(HttpSession session) {
		// The stack lives in the session and gains one Breadcrumbs entry for each request that has
		// any links.
		Stack backToStack = (Stack) session.getAttribute("sas.framework.BackURLStack");
		if (null == backToStack) {
			backToStack = new Stack();
			session.setAttribute("sas.framework.BackURLStack", backToStack);
		}

		return backToStack;
	}

	/**
	 * Returns the value for includePortal parameter for the supplied 
	 * HttpServletRequest. If the flag was supplied in the HTTP parameters
	 * then use that value. If the flag is not contained in the request
	 * then use the value for this object (which has a default of true).
	 * 
	 * @param request non-null HTTP request object.
	 * @return the value defined.
	 */
	protected boolean isIncludePortal(HttpServletRequest request) {
		String includePortalParameter = request.getParameter("includePortal");
		if (null != includePortalParameter) {
			// Any value other than "true", ignoring case, turns the Portal link off for this
			// request.
			return Boolean.parseBoolean(includePortalParameter);
		}
		return includePortal;
	}
	
	protected BackNamesAndUrls getBackLinks(HttpServletRequest request) {
		String[] backNames = new String[0];
		String[] backUrls = new String[0];

		Map sessionMap = getSessionMap(request);
		if (null != sessionMap) {
			// Get the back link lists from the session map.
			List backUrlList = (List) sessionMap.get("saspfs_request_backurl_list");
			List backNameList = (List) sessionMap.get("saspfs_request_backlabel_list");
			// Both lists must be present. Otherwise no back links are used.
			if (null != backUrlList && null != backNameList) {
				// The zero-length array only fixes the element type, and toArray returns a new
				// array sized to the list.
				backUrls = (String[]) backUrlList.toArray(backUrls);
				backNames = (String[]) backNameList.toArray(backNames);
			}

			request.setAttribute("saspfs_sessionrequest", sessionMap);
		}

		return new BackNamesAndUrls(backNames, backUrls);
	}

	protected class BackNamesAndUrls {
		String [] backNames;
		String [] backUrls;
		public BackNamesAndUrls() {
			backNames = new String[0];
			backUrls = new String[0];
		}
		public BackNamesAndUrls(String [] names, String [] urls) {
			backNames = names;
			backUrls = urls;
		}
	}
	
	/**
	 * The Portal link comes first, followed by the session back links in list order.
	 */
	private void setBackToLinks(HttpServletRequest request) throws IOException {
		Breadcrumbs crumbs = new Breadcrumbs();
		
		BackNamesAndUrls namesAndUrls = getBackLinks(request);
		String [] backNames = namesAndUrls.backNames;
		String [] backUrls = namesAndUrls.backUrls;

		// check to see if we should include the portal.
		if(isIncludePortal(request)) {
			try {
				Directive d = directiveService.findDirective("PortalLogon",FrameworkHelper.getApplicationKey(request));
				String portalApplicationName= d.getAppName();
				String portalUrl=urlGenerator.generateUrl(portalApplicationName, "","");
				crumbs.add(new BackToLink(portalUrl,RB.get(RB_KEY + "portal.link.txt", request.getLocale())));
			} catch (IllegalStateException e) {
				// IllegalStateException is taken to mean there is no Portal. Other exceptions
				// propagate to the caller.
				logger.info("No Portal is installed, but the filter requested to include the Portal link.");
			}
		}
		
		// Labels are read by URL index, so the label list must have at least as many entries as
		// the URL list.
		for (int i = 0; i < backUrls.length; i++) {
			String url = backUrls[i];
			String label = backNames[i];
			crumbs.add(new BackToLink(url, label));
		}

		// Nothing is pushed when there are no links, so the stack never gains empty entries.
		if (crumbs.size() > 0) {
			HttpSession session = request.getSession();
			Stack backToStack = getBackStack(session);
			backToStack.push(crumbs);
		}
	}
}

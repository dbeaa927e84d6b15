/*
 * Redirects the user to the preferences manager and leaves behind a way back to the current
 * application. It builds a return URL from the application root, the target action and the session
 * entity key plus any subclass parameters, and stores it with a localized label in the session
 * context under a fresh GUID. doRedirect then sends the browser to the "Preferences Manager 9.3"
 * URL, carrying the same parameters plus that GUID.
 */
package com.ralnoro.svcs.webapp.actions;

import com.ralnoro.entities.GUID;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.i18n.RB;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PreferencesAction extends Action {

	private static final String ACTION_SUFFIX = ".do";
	private static final String RB_KEY = "PreferencesAction.";
	private static final Logger logger = Logger
			.getLogger(PreferencesAction.class);

	private WebappServicesFacadeInterface services;
	
	public void setServicesFacade(WebappServicesFacadeInterface s) {
		this.services = s;
	}

	// constructs URL back to the application StateDirector.do
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		String component = FrameworkHelper.getApplicationKey(request);
		UrlGeneratorInterface ugi = FrameworkHelper.getUrlGenerator(request);
		String backURL = ugi.getRootUrl(component);
		String backLabel = RB.getString(RB_KEY + "backtolast.txt",
				FrameworkHelper.getUserLocale(request));
		String action = this.getAction(request);
		
		// A subclass returning "StateDirector" ends up with "StateDirector.do", and a warning is
		// logged.
		if (!action.endsWith(ACTION_SUFFIX)) {
			logger.warn("Adding action suffix '" + ACTION_SUFFIX
					+ "' to return URL for " + component);
			action = action + ACTION_SUFFIX;
		}

		// A slash is added only when the root lacks one, so a root ending in "/app" becomes
		// ".../app/StateDirector.do?", with the parameters appended next.
		backURL += (backURL.endsWith("/") ? "" : "/") + action + "?";

		// create returnURL and put on session
		HashMap parms = new HashMap();
		parms.put("saspfs_sessionid", services.getSessionEntityKey(request));
		// The subclass map is merged after the session id, so an entry keyed saspfs_sessionid
		// would replace it.
		parms.putAll(this.getAdditionalParameters(request));
		backURL += FrameworkHelper.appendParms(parms, new ArrayList());
		// Single-entry lists, kept index-aligned with the label list under the two
		// saspfs_request_* keys.
		ArrayList urls = new ArrayList(1);
		urls.add(backURL);
		ArrayList labels = new ArrayList(1);
		labels.add(backLabel);
		HashMap map = new HashMap();
		map.put("saspfs_request_backurl_list", urls);
		map.put("saspfs_request_backlabel_list", labels);

		// The new GUID is the session attribute key that the preferences manager receives as
		// saspfs_sessionrequest.
		String guid = GUID.newGUID();
		SessionContextInterface sessionContext = services.getSessionContext(request);		
		sessionContext.setAttribute(guid, map);		

		// The back URL is already built, so the saspfs_sessionrequest entry that doRedirect adds
		// to parms never appears in it.
		doRedirect(request, response, parms, guid);

		// Null means no Struts forward, because the response has already been redirected.
		return null;
	}

	/**
	 * Subclasses can override this to provide additional parameters for the
	 * request URL.
	 * 
	 * @param request the original http request
	 * @return the additional parameters
	 */
	protected Map getAdditionalParameters(HttpServletRequest request) {
		return new HashMap();
	}

	/**
	 * Subclasses can override this to place a different literal for the
	 * <code>action</code> which will be the 'target'.
	 * 
	 * @param request the original http request
	 * @return the action to visit
	 */
	protected String getAction(HttpServletRequest request) {
		return "StateDirector.do";
	}

	protected void doRedirect(HttpServletRequest request, HttpServletResponse response,
			HashMap parms, String guid) throws IOException {
		UrlGeneratorInterface ugi = FrameworkHelper.getUrlGenerator(request);
		
		// This mutates the caller's map, adding the GUID alongside the session id and any extra
		// parameters.
		parms.put("saspfs_sessionrequest", guid);
		String append = FrameworkHelper.appendParms(parms, new ArrayList());
		// visit preferences manager
		String url = ugi.generateUrl("Preferences Manager 9.3", "", append);
		response.sendRedirect(url);
	}
}

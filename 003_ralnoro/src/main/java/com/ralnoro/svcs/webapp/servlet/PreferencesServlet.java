package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.i18n.RB;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.webapp.actions.PreferencesAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * @deprecated Moved to com.ralnoro.svcs.webapp.servlet.http.
 */
@Deprecated
public class PreferencesServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	
	/** Suffix for the action for the preferences directive. */
	private static final String ACTION_SUFFIX = ".do";
	/** ResourceBundle key prefix. */
	private static final String RB_KEY = "PreferencesAction.";
	/** Class level logger */
	private static final Logger logger = Logger.getLogger(PreferencesAction.class);
	private SessionServiceInterface sessionService;
	private UserContextInterface securedUser;
	private UrlGeneratorInterface urlGenerator;
	
	public PreferencesServlet() {
		DevelopmentUtil.deprecationMoveLog(PreferencesServlet.class.getName(),
				"com.ralnoro.svcs.webapp.servlet.http");
	}
	
    /**
     * Spring injection. Sets the session service.
     * @param sessionService the sessionService to set
     */
    public void setSessionService(SessionServiceInterface sessionService) {
            this.sessionService = sessionService;
    }

    /**
     * Spring injection. Sets the secured user context.
     * @param userContext the userContext to set
     */
    public void setSecuredUser(UserContextInterface userContext) {
            this.securedUser = userContext;
    }

	/**
	 * Spring injection. Sets the UrlGeneratorInterface.
	 * @param urlGenerator the urlGenerator to set
	 */
	public void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
	        this.urlGenerator = urlGenerator;
	}

	/**
	 * Creates a session specifically for the preferences directive.
	 * 
	 * @throws IOException
	 * @throws ServletException
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	    /* Get the back name and back URL. */
		String backLabel = RB.getString(RB_KEY + "backtolast.txt", FrameworkHelper.getUserLocale(request));
		String backURL = getUrl(request);

		/*
		 * Get the entity key off of the SecurityContext and then create and load
		 * the session.
		 */
		SecurityContext securityContext = SecurityContextHolder.getSecurityContext();
		String entityKey = securityContext.getKey();
		SessionContextInterface sessionContext = sessionService.getSessionContext(securedUser, entityKey);

		/* Get a GUID to store the return session map in. */
		String returnGuid = GUID.newGUID();

		/* Set the return session map. */
		sessionContext.setAttribute(returnGuid, new HashMap());

		HashMap parms = new HashMap();

		parms.put("saspfs_sessionid", entityKey);
		parms.put("saspfs_sessionrequest", returnGuid);

		/* Append any additional parameters. */
		parms.putAll(getAdditionalParameters(request));
			
		backURL += FrameworkHelper.appendParms(parms, new ArrayList());
		
		ArrayList urls = new ArrayList(1);
		urls.add(backURL);
		ArrayList labels = new ArrayList(1);
		labels.add(backLabel);

		/* Get a GUID to store the backName and backURL in. */
		HashMap map = new HashMap();
		map.put("saspfs_request_backurl_list", urls);
		map.put("saspfs_request_backlabel_list", labels);

		String guid = GUID .newGUID();
		sessionContext.setAttribute(guid, map);

		doRedirect(request, response, parms, guid);
	}
	
	protected String getUrl(HttpServletRequest request) {
	    String component = FrameworkHelper.getApplicationKey(request);
	    String backURL = urlGenerator.getRootUrl(component);
	    
	    /*
	     * If there is no ending Url, we have to make it correct before adding
	     * the end parameters. This is a special case since the incoming string
	     * is not normally needed for preferences logon.
	     */
	    backURL += (backURL.endsWith("/") ? "" : "/");
	    backURL += (backURL.endsWith("?") ? "" : "?");
	    
	    return backURL;
	}

	/**
	 * Gets the action to use for the preferences directive. Defaults
	 * to "StateDirector.do" but subclasses can override this to use
	 * different actions.
	 * 
	 * @param request
	 *            the current request.
	 * @return String value of the action to use.
	 */
	protected String getAction(HttpServletRequest request) {
		return "StateDirector" + ACTION_SUFFIX;
	}

	/**
	 * Gets an optional set of additional key-value pairs to pass on the URL.
	 * Subclasses can override and implement this method. The default
	 * implementation here just returns an empty <code>HashMap</code>.
	 * 
	 * @param request
	 *            the current request
	 * @return a <code>HashMap</code> of additional key value pairs for this
	 *         request.
	 */
	protected Map getAdditionalParameters(HttpServletRequest request) {
		return new HashMap();
	}

	protected void doRedirect(HttpServletRequest request, HttpServletResponse response, HashMap parms, String guid) throws IOException, ServletException {
	    /* Add the saspfs_guid to override the guid put in the session. */
	    parms.put("saspfs_sessionrequest", guid);
	    String append = FrameworkHelper.appendParms(parms, new ArrayList());
		String url = "Director?_directive=SASPreferencesLogon&"+append;
		RequestDispatcher dispatcher = request.getRequestDispatcher(url);
		dispatcher.forward(request, response);
	}
	
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {		
		resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "POST is not allowed to the preferences servlet.");
	}
}

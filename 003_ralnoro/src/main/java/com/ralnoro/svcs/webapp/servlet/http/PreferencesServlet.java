package com.ralnoro.svcs.webapp.servlet.http;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.i18n.RB;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Here is the list of functions performed when the user goes to his/her
 * preferences. <br/><br/>
 *
 * 1 - Gets the Session Entity Key from the security context. Retrieve Session
 * Context. <br/>
 * 2 - Create a new Session Context entry. <br/>
 * 3 - Initialize state parameters with the return URL, labels, etc. <br/>
 * 4 - Put all parameter needed to send data to the director. <br/>
 * 5 - Dispatch using director. <br/>
 */
public class PreferencesServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;

  private static final String RB_KEY = "PreferencesAction.";
  /**
   * Messages are logged under the PreferencesAction category.
   */
  private static final Logger logger = Logger.getLogger(PreferencesAction.class);

  private SessionServiceInterface sessionService;
  private UserContextInterface securedUser;
  private UrlGeneratorInterface urlGenerator;

  @Autowired
  public void setSessionService(@Qualifier("remote")SessionServiceInterface sessionService) {
      this.sessionService = sessionService;
  }

  @Autowired
  public void setSecuredUser(@Qualifier("securedUser")UserContextInterface userContext) {
      this.securedUser = userContext;
  }

  @Autowired
  public void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
    this.urlGenerator = urlGenerator;
  }

  /**
   * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest, HttpServletResponse)
   */
  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    String backLabel = null;

    // Build Return URL.
    backLabel = RB.getString(RB_KEY + "backtolast.txt", FrameworkHelper.getUserLocale(request));
    String backURL = this.getUrl(request);

    // Get Security Context.
    SecurityContext securityContext = SecurityContextHolder.getSecurityContext();

    // A security context must be set on the current thread. Its key identifies the session context
    // used below.
    String entityKey = securityContext.getKey();

    SessionContextInterface sessionContext = sessionService.getSessionContext(securedUser, entityKey);

    // Create a new guid and map to be used when we return to the application.
    // Associate newGuid with newMap.
    String returnGuid = GUID.newGUID();
    // An empty map is stored under returnGuid. The application looks it up when the user comes
    // back through backURL.
    sessionContext.setAttribute(returnGuid, new HashMap());

    // Create a new parameter map.
    HashMap parms = new HashMap();

    // Populate new map.
    parms.put("saspfs_sessionid", entityKey);
    parms.put("saspfs_sessionrequest", returnGuid);
    // Subclass parameters are added last, so they can replace the two entries above.
    parms.putAll(this.getAdditionalParameters(request));

    // Append key/data stored in parms to the original returnURL.
    backURL = backURL + FrameworkHelper.appendParms(parms, new ArrayList());

    // Creates a back stack for PreferencesAction.
    ArrayList urls = new ArrayList(1);
    // The back stack holds a single entry, the way back to this application.
    urls.add(backURL);
    ArrayList labels = new ArrayList(1);
    labels.add(backLabel);
    HashMap map = new HashMap();

    map.put("saspfs_request_backurl_list", urls);
    map.put("saspfs_request_backlabel_list", labels);

    // Generate a brand new GUID to pass to Preferences action.
    String guid = GUID.newGUID();

    // Save this new stack in the session context under the new request guid.
    sessionContext.setAttribute(guid, map);

    // Redirect request.
    doRedirect(request, response, parms, guid);
  }

  protected String getUrl(HttpServletRequest request) {
    String component = FrameworkHelper.getApplicationKey(request);
    String backURL = urlGenerator.getRootUrl(component);
    backURL += (backURL.endsWith("/") ? "" : "/");
    backURL += (backURL.endsWith("?") ? "" : "?");

    return backURL;
  }

  protected String getAction(HttpServletRequest request) {
    String url = "StateDirector.do";
    return url;
  }

  protected Map getAdditionalParameters(HttpServletRequest request) {
    return new HashMap();
  }

  /**
   * Using Input Map, re-add sessionRequestID.
   */
  protected void doRedirect(HttpServletRequest request, HttpServletResponse response, HashMap parms, String guid) throws IOException, ServletException {

    // re-add session parm
    parms.put("saspfs_sessionrequest", guid);

    // Build the parameter string for the forward url.
    String append = FrameworkHelper.appendParms(parms, new ArrayList());

    // This is a server-side forward, resolved against the current request path. The browser's URL
    // does not change.
    String url = "Director?_directive=SASPreferencesLogon&" + append;

    RequestDispatcher dispatcher = request.getRequestDispatcher(url);
    dispatcher.forward(request, response);

  }
  /**
   * Do not allow POST request to the Preferences Servlet.
   */
  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    // Answers with 405 Method Not Allowed.
    resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "POST is not allowed to the preferences servlet.");
  }

}

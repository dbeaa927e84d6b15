package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.framework.webapp.util.ServletUtil;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.util.ResponseUtils;

/**
 * DirectorServlet is deprecated.
 * <p>
 * Director Servlet is used for navigation. It supports 
 * four different types of invocation indicated by the following key words.
 * <ol>
 * <li>_url</li>
 * <li>_directive</li>
 * <li>_href</li>
 * <li>_sessionTouch</li>
 * </ol> 
 * </p>
 * <p>
 * _url : _url is passed when calling back to an action; the remaining parameters and the session id are
 * appended to it.
 * </p>
 * <p>
 * Usage:  /director?_url=List.do <br>
 * /director?_url=Delete.do&id=123
 * </p>
 * <p>
 * _directive : the named directive is looked up through the DirectiveService and resolved to a url
 * (possibly in another application) or an href.
 * </p>
 * Usage:   /director?_directive=JobResult.do&jobid=234
 * <p>
 * _href : href, which must name this server's or a registered application's host, is redirected to
 * with the remaining parameters and the session id appended.
 * </p>
 * Usage:  /director?_href=http://127.0.0.1:8034/dsd/TaskExecutionSelect.do
 * <p>
 * _sessionTouch : sessionTouch is used when doing a touch on the session so as to extend the session.
 * </p>
 * Usage:  /director?_sessionTouch<br>
 * /director?_sessionTouch=true
 * <p>
 * _ior : when set to true the http session is invalidated before the redirect is sent. Example usage
 * would look like:
 * <code>
 * /director?_url=Welcome.do&amp;_ior=true
 * </code>
 * </p>
 * <p>
 * Only one of the keywords may be given per request.
 * All the additional parameters are appended to the actions that are invoked.
 * </p>
 * @deprecated Please note that the use of this class is deprecated in favor or the new
 * com.ralnoro.svcs.webapp.servlet.http.DirectorServlet class.
 */
@Deprecated
public class DirectorServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /**
     * Logger for this servlet.
     */
    private final Logger logger = Logger.getLogger(DirectorServlet.class);

    /**
     * Value indicating a touch on the http session
     */
    public static final String TOUCH = "_sessionTouch";

    /**
     * Value indicating invocation is back to original url
     */
    public static final String URL = "_url";

    /**
     * Indicates navigation to a directive-specified url.
     */
    public static final String DIRECTIVE = "_directive";

    /**
     * Marker value stored in the context map that is created for a saspfs_sessionrequest key.
     */
    public static final String MAPKEY = "_mapKey";

    /**
     * Value indicating invocation is through an href from an anchor.
     */
    public static final String HREF = "_href";

    /**
     * Forced invalidate of the http session before the redirect.
     */
    public static final String INVALIDATE_ON_REDIRECT = "_ior";

    /**
     * PlatformServicesFacade.
     */
    private WebappServicesFacadeInterface pfs;

    /**
     * The DirectiveService.
     */
    private DirectiveServiceInterface ds;

    /**
     * The ConfigurationService.
     */
    private ConfigurationServiceInterface cs;

    /**
     * Constructs an instance of a DirectorServlet.
     */
    public DirectorServlet() {
        DevelopmentUtil.deprecationMoveLog(DirectorServlet.class.getName(),"com.ralnoro.svcs.webapp.servlet.http");
    }

    /**
     * Sets the PlatformServicesFacade to use.
     * @param s The PlatformServicesFacade instance.
     */
    public void setServicesDelegate(WebappServicesFacadeInterface s) {
        this.pfs = s;
    }

    /**
     * Sets the DirectiveService.
     * @param d The DirectiveServiceInterface instance.
     */
    public void setDirectiveService(DirectiveServiceInterface d) {
        this.ds = d;
    }

    /**
     * Sets the ConfigurationService.
     * @param s The ConfigurationServiceInterface instance.
     */
    public void setConfigurationService(ConfigurationServiceInterface s) {
        this.cs = s;
    }

    /**
     * Services GET request by deferring to process.
     * Any Exception causes ServletException to be thrown.
     * @param request The HttpServletRequest instance being serviced.
     * @param response The HttpServletResponse instance to be used.
     * @throws ServletException Thrown if the parameters are invalid.
     * @throws IOException Thrown if an I/O error occurs.
     */
    @Override
    protected void doGet(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException {
        try {
            process(request, response);
        } catch (Exception e) {
            // rethrow
            throw new ServletException(e);
        }
    }

    /**
     * Services POST request by deferring to process().
     * Any Exception causes ServletException to be thrown.
     * @param request The HttpServletRequest instance being serviced.
     * @param response The HttpServletResponse instance to be used.
     * @throws ServletException Thrown if the parameters are invalid.
     * @throws IOException Thrown if an I/O error occurs.
     */
    @Override
    protected void doPost(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException {
        try {
            process(request, response);
        } catch (Exception e) {
            // rethrow
            throw new ServletException(e);
        }
    }

    /**
     * Common method that searches the request for the keywords and process according to the invocation type.
     * @param request The HttpServletRequest to be processed.
     * @param response The HttpServletResponse to be used for the response.
     * @throws Exception Any exception is rethrown wrapped in ServletException.
     */
    private void process(HttpServletRequest request,
        HttpServletResponse response) throws Exception {

        // ensure that we do have some parameters with which to work
        // note that there can be no valid call for this servlet without parameters
        Map parmMap = request.getParameterMap();
        if (parmMap.isEmpty()) {
            throw new IllegalStateException(DirectorServlet.class
                + ": No parameters found for action.");
        }

        // ensure that we are not overdefining
        String url = request.getParameter(URL);
        String directiveName = request.getParameter(DIRECTIVE);
        String href = request.getParameter(HREF);
        String touch = request.getParameter(TOUCH);
        if (null == url && null == directiveName && null == href
            && null == touch) {
            throw new IllegalStateException(DirectorServlet.class
                + ": Need at least one keyword for action.");
        }

        // only one means to navigate...
        int howMany = 0;
        if (null != url) {
            howMany++;
        }
        if (null != directiveName) {
            howMany++;
        }
        if (null != href) {
            howMany++;
        }
        if (null != touch) {
            howMany++;
        }
        if (howMany > 1) {
            throw new IllegalStateException(DirectorServlet.class
                + ": Only one keyword allowed for action.");
        }
        // dispatch
        boolean debug = this.logger.isDebugEnabled();
        if (null != touch) {
            // TOUCH
            HttpSession session = request.getSession();

            // accessing this ensures that it's not expired...
            session.getLastAccessedTime();
            if (debug) {
                this.logger
                    .debug("Request to touch HttpSession timeout processed.");
            }
        } else if (null != url) {
            // URL should be relative.
            if (!isRelativeUrl(url)) {
                throw new IllegalStateException(DirectorServlet.class
                    + ": _url must be a relative url.");
            }
            String s = appendParms(parmMap, request, (url.indexOf('?') != -1));
            if (debug) {
                this.logger.debug("_url=" + s);
            }
            redirect(request, response, url + s);
        } else if (null != href) {
            // HREF should be fully qualified host.
            if (!isKnownHost(request, href)) {
                throw new IllegalStateException(DirectorServlet.class
                    + ": _href must name this server or a registered application.");
            }
            String s =
                appendParms(parmMap, request, (href.indexOf('?') != -1));
            if (debug) {
                this.logger.debug("_href=" + s);
            }
            redirect(request, response, href + s);
        } else if (null != directiveName && !"".equals(directiveName.trim())) {
            // DIRECTIVE

            // application name comes from the request/context attribute if present,
            // otherwise from the client application name holder
            String clientApplicationName =
                null != ServletUtil.findAttribute(request,
                    "sas_target_Application") ? (String) ServletUtil
                .findAttribute(request,
                    "sas_target_Application")
                : ClientApplicationNameHolder.getName();
            Directive d =
                this.ds.findDirective(directiveName, clientApplicationName);

            // may be a ref:
            String directiveType = d.getType();
            if ("ref".equals(directiveType)) {
                while ("ref".equals(d.getType())) {
                    d =
                        this.ds.findDirective(d.getActual(),
                            clientApplicationName);
                }
                directiveType = d.getType();
                if (debug) {
                    this.logger.debug("ref directive is: '" + d + "'");
                }
            }

            // type URL:
            if ("url".equals(directiveType)) {
                String appname = d.getAppName();
                if (debug) {
                    this.logger.debug("URL: appname=" + appname);
                }

                StringBuffer uri = new StringBuffer();
                if (null != appname && !"".equals(appname)) {
                    ApplicationRegistration scInfo =
                        this.cs.getRegistration(appname);
                    if (debug) {
                        this.logger.debug("URL: another app scInfo= "
                            + scInfo);
                    }
                    if (null == scInfo) {
                        throw new IllegalStateException(DirectorServlet.class
                            + ": App-name, \"" + appname
                            + "\", missing for directive, \"" + d.getName()
                            + ".");
                    }

                    // allow directives to be adjusted from browser to dev
                    boolean dev =
                        Boolean.getBoolean("sas.development.mode");
                    if (dev) {
                        String host = request.getParameter("d_host");
                        String port = request.getParameter("d_port");
                        if (null != host) {
                            scInfo.setHost(host);
                        }
                        if (null != port) {
                            scInfo.setPort(Integer.parseInt(port));
                        }
                    }

                    if (debug) {
                        this.logger
                            .debug("URL: another app scInfo.getUri()="
                                + scInfo.getUrl());
                    }
                    uri.append(scInfo.getUrl());
                    uri.append(d.getUri());
                    uri.append(appendParms(parmMap, request, uri.indexOf("?") >= 0, true));
                    if (debug) {
                        this.logger.debug("URL: another app: "
                            + uri.toString());
                    }

                    saveAttributes(request);

                    // go to it...
                    redirect(request, response, uri.toString());
                } else {
                    // relative
                    uri.append(d.getUri());
                    uri.append(appendParms(parmMap, request, uri.indexOf("?") >= 0));
                    if (debug) {
                        this.logger.debug("URL: relative DIR_URI="
                            + d.getUri());
                        this.logger.debug("URL: relative=" + uri.toString());
                    }
                    redirect(request, response, uri.toString());
                }

                // type HREF:
            } else if ("href".equals(directiveType)) {
                String fwdUrl = d.getHref();

                if (debug) {
                    this.logger.debug("url to forward to: " + fwdUrl);
                }
                if (null == fwdUrl || "".equals(fwdUrl)) {
                    throw new IllegalStateException(DirectorServlet.class
                        + ": Invalid url in href type directive.");
                }
                redirect(request, response, fwdUrl);
            } else {
                // OTHER: other directive types are ignored
            }
        } else {
            // missing all...
            throw new IllegalStateException(DirectorServlet.class
                + ": Missing directive");
        }
    }

    /**
     * This method calls the worker method without honoring the context map option.
     * @param map The parameter map.
     * @param request The current HttpServletRequest.
     * @param containsQuery true if the URL already contains a query.
     * @return A String representing the parameter list.
     * @throws RemoteException Thrown if the SessionService experiences RemoteExceptions.
     * @throws SASServicesException Thrown if the SessionService experiences exceptions.
     */
    private String appendParms(Map map, HttpServletRequest request, boolean containsQuery)
        throws RemoteException, SASServicesException {
        return appendParms(map, request, containsQuery, false);
    }

    /**
     * Takes a request parm map and returns the encoded parameter list
     * ready to be appended to a url for redirect. The parameter map obtained from servlet request
     * is of type
     * String[].
     * @param map The parameter map.
     * @param request The current HttpServletRequest.
     * @param containsQuery true if the URL already contains a query.
     * @param usesContextMap if true that the contextMap option in the saspfs_sessionrequest parameter is honored.
     * @return A String representing the parameter list.
     * @throws RemoteException Thrown if the SessionService experiences RemoteExceptions.
     * @throws SASServicesException Thrown if the SessionService experiences exceptions.
     */
    private String appendParms(Map map, HttpServletRequest request, boolean containsQuery,
        boolean usesContextMap) throws RemoteException, SASServicesException {

        // create a new url in this buffer.
        StringBuffer sb = new StringBuffer();
        if (containsQuery) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append(addSessionID(request, usesContextMap));

        // if we are about to process one of our own specified UI parameters, take it out...
        ArrayList invalidList = new ArrayList();
        invalidList.add(URL);
        invalidList.add(DIRECTIVE);
        invalidList.add("saspfs_sessionid");
        invalidList.add(HREF);
        invalidList.add(INVALIDATE_ON_REDIRECT);

        // hook to indicate that the director should *not* pass through otherwise valid directions:
        List directorInvalidParams = (List) request.getAttribute("sas_director_invalid_parms");
        if (null != directorInvalidParams && !directorInvalidParams.isEmpty()) {
            invalidList.addAll(directorInvalidParams);
        }
        // special case the session request parameter: if it's a single empty element
        // then it's not passed through...
        if (map.containsKey("saspfs_sessionrequest")) {
            String[] value = (String[]) map.get("saspfs_sessionrequest");
            if (1 == value.length && "".equals(value[0])) {
                invalidList.add("saspfs_sessionrequest");
            }
        }

        sb.append('&').append(
            FrameworkHelper.appendParms(map, invalidList));

        return sb.toString();
    }

    /**
     * Builds the saspfs_sessionid parameter and, if requested, the saspfs_sessionrequest
     * parameter for a newly created context map.
     * @param request The HttpServletRequest being processed.
     * @param usesContextMap if true the contextMap option is honored if present in the request.
     * @throws SASServicesException thrown if the SessionService experiences an exception.
     * @throws RemoteException thrown if the SessionService experiences a remote exception.
     * @return String representation of the session id parameters.
     */
    private String addSessionID(HttpServletRequest request,
        boolean usesContextMap) throws SASServicesException, RemoteException {

        String sessionKey = getEntityKey(request);

        StringBuffer sb = new StringBuffer();
        // set the session
        sb.append("saspfs_sessionid").append('=');
        // protect it against subversion by url encoding...
        sb.append(ResponseUtils.encodeURL(sessionKey));

        if (usesContextMap) {
            Map contextMap = null;
            SessionContextInterface sci = null;
            HttpSession session = request.getSession();

            // look for the SessionContextInterface on the http session first
            Object o = session.getAttribute("saspfs_sessionid");
            if (null != o && o instanceof SessionContextInterface) {
                sci = (SessionContextInterface) o;
            }

            if (null == sci) {
                sci =
                    (SessionContextInterface) session
                        .getAttribute("com.ralnoro.services.session.remote.SessionContextInterface");
            }

            // if we didn't find the sci in the session then look it up using remote:
            if (null == sci) {
                if (null != this.pfs) {
                    sci = this.pfs.getSessionContext(sessionKey);
                } else {
                    logger.warn("Unable to find a SessionContextInterface on the HttpSession and the pfs instance was null. This request may not pass standard security replay checks.");
                }

            }

            if (null != sci) {
                // from the sessioncontext, get the map in the session.
                String key =
                    request
                        .getParameter("saspfs_sessionrequest");
                if (null != key && !"".equals(key)) {
                    contextMap = (Map) sci.getAttribute(key);
                } else {
                    key = UUID.randomUUID().toString();
                }

                if (null == contextMap) {
                    contextMap = new HashMap();
                    // mark the map as having gone through the director servlet
                    contextMap.put(DIRECTIVE, MAPKEY);
                    // put that map into the session with the key value...
                    sci.setAttribute(key, contextMap);

                    // send back the key value so that a client initiator can use it
                    // on subsequent calls and the servlet up here can find it again.
                    sb.append('&').append("saspfs_sessionrequest").append('=');
                    sb.append(key);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Sets up the sendRedirect call.
     * @param request The currenet HttpServletRequest to be used.
     * @param response The HttpServletResponse to be used.
     * @param url The String representing the url to be redirected.
     * @throws IOException if an I/O exception occurs.
     */
    private void redirect(HttpServletRequest request,
        HttpServletResponse response, String url) throws IOException {

        boolean invalidateOnRedirect = Boolean.parseBoolean(request.getParameter(INVALIDATE_ON_REDIRECT));

        if (invalidateOnRedirect) {
            request.getSession().invalidate();
        }

        if (this.logger.isInfoEnabled()) {
            // the query carries the session id, so it is left out of the log
            int query = url.indexOf('?');
            this.logger.info("Redirecting to " + (query >= 0 ? url.substring(0, query) : url));
        }

        response.sendRedirect(response.encodeRedirectURL(url));
    }

    /**
     * Tells whether the given url is relative, i.e. names neither a scheme nor a host.
     * @param url The url to check.
     * @return true if the url is relative.
     */
    private static boolean isRelativeUrl(String url) {
        String u = url.replaceAll("[\\s\\x00-\\x1f]", "").replace('\\', '/');
        if (u.startsWith("//")) {
            return false;
        }
        int colon = u.indexOf(':');
        if (colon < 0) {
            return true;
        }
        int end = u.length();
        for (char c : new char[] {'/', '?', '#'}) {
            int i = u.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return end < colon;
    }

    /**
     * Tells whether the given href names the protocol, host and port of this request's server or
     * of a registered application (internal or external).
     * @param request The current HttpServletRequest.
     * @param href The fully qualified url to check.
     * @return true if the href names a known host.
     */
    private boolean isKnownHost(HttpServletRequest request, String href) {
        URI uri;
        try {
            uri = new URI(href);
        } catch (URISyntaxException e) {
            return false;
        }
        if (null == uri.getScheme() || null == uri.getHost()) {
            return false;
        }
        String origin = origin(uri.getScheme(), uri.getHost(), uri.getPort());
        if (origin.equals(origin(request.getScheme(), request.getServerName(), request.getServerPort()))) {
            return true;
        }
        for (ApplicationRegistration r : this.cs.getRegistrations()) {
            if (origin.equals(origin(r.getProtocol(), r.getHost(), r.getPort()))
                || origin.equals(origin(r.getExternalProtocol(), r.getExternalHost(), r.getExternalPort()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns protocol://host:port in lower case, with the protocol's default port when none is given.
     */
    private static String origin(String protocol, String host, int port) {
        if (port <= 0) {
            port = "https".equalsIgnoreCase(protocol) ? 443 : 80;
        }
        return (protocol + "://" + host + ":" + port).toLowerCase(Locale.ENGLISH);
    }

    /**
     * Returns the entity key used in the servlet call. The request parameter, the request
     * attribute and the current SecurityContext are tried in turn before falling back to
     * the services facade.
     * @param request The HttpServletRequest being called back.
     * @throws SASServicesException Any exceptions from the services facade.
     * @throws RemoteException Any remote exceptions from the services facade.
     * @return String the session id.
     */
    private String getEntityKey(HttpServletRequest request)
        throws SASServicesException, RemoteException {

        String key = request.getParameter("saspfs_sessionid");
        if (null != key) {
            return key;
        }

        key = (String) request.getAttribute("saspfs_sessionid");
        if (null != key) {
            return key;
        }

        SecurityContext ctx = SecurityContextHolder.getSecurityContext();
        if (null != ctx) {
            key = ctx.getKey();
            if (null != key) {
                return key;
            }
        }

        // ...otherwise fall back to the services facade.
        return this.pfs.getSessionEntityKey(request);
    }

    /**
     * Saves the messages and menu attributes for the redirected request.
     * @param request The HttpServletRequest to use to find the Messages instance.
     */
    public void saveAttributes(HttpServletRequest request) {
        Messages messages = VisualsHelper.getMessages(request);
        if (messages.getErrorCount() > 0 || messages.getInfoCount() > 0
            || messages.getWarningCount() > 0) {

            FrameworkHelper.saveAttribute("com.ralnoro.framework.webapp.util.MESSAGES", messages,
                request);
        }

        FrameworkHelper.saveAttribute("removedmenulist",
            request);
        FrameworkHelper.saveAttribute(
            "disabledmenulist", request);
        FrameworkHelper.saveAttribute(
            "selectedmenulist", request);
        FrameworkHelper
            .saveAttribute(
                "com.ralnoro.web.primary.menubar", request);
        FrameworkHelper.saveAttribute(
            "com.ralnoro.web.secondary.menubar", request);
    }
}

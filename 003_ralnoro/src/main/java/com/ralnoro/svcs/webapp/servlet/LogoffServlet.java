package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Provides common support to web applications which need to
 * direct users out to the logon manager to be logged off. Override the empty
 * {@link #onLogoff(HttpServletRequest)} method to have any special processing and
 * set the bean properties that make up unqualified parameters for the url generation:
 * <table border="1">
 * <tr><th>Parameter Type</th><th>Parameter Name</th><th>Setter Method</th></tr>
 * <tr><td>URL Generator</td><td>urlGenerator</td><td> {@link #setUrlGenerator(UrlGeneratorInterface)}</td></tr>
 * <tr><td>Locale Resolver</td><td>localeResolver</td><td>{@link #setLocaleResolver(LocaleResolverInterface)}</td></tr>
 * <tr><td>redirectUrl</td><td>redirectUrl</td><td>{@link #setRedirectUrl(String)}</td></tr>
 * </table>
 * @deprecated Please use {@link com.ralnoro.svcs.webapp.servlet.http.LogoffServlet}.
 */
@Deprecated
public class LogoffServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(LogoffServlet.class);

    /** Optional redirect url passed on to the logoff action */
    private String redirectUrl = null;
    
    /** Generates the url of the logoff action. */
    private UrlGeneratorInterface urlGenerator;
    
    private LocaleResolverInterface localeResolver;

    private static final String LOGOFF = "Logoff.do";

    private static final String EQUALS = "=";

    private static final String AMPERSAND = "&";

    public LogoffServlet() {
        DevelopmentUtil.deprecationMoveLog(LogoffServlet.class.getName(),"com.ralnoro.svcs.webapp.servlet.http");
    }

    public void setUrlGenerator(UrlGeneratorInterface u) {
        this.urlGenerator = u;
    }
    
    public void setLocaleResolver(LocaleResolverInterface l) {
        this.localeResolver = l;
    }
    
    public void setRedirectUrl(String u) {
        this.redirectUrl = u;
    }
    
    /**
     * Services GET request by deferring to process. Any Exception causes
     * ServletException to be thrown.
     * 
     * @param request
     *            The HttpServletRequest instance being serviced.
     * @param response
     *            The HttpServletResponse instance to be used.
     * @throws ServletException
     *             Thrown if the parameters are invalid.
     * @throws IOException
     *             Thrown if an I/O error occurs.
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
     * Services POST request by deferring to process(). Any Exception causes
     * ServletException to be thrown.
     * 
     * @param request
     *            The HttpServletRequest instance being serviced.
     * @param response
     *            The HttpServletResponse instance to be used.
     * @throws ServletException
     *             Thrown if the parameters are invalid.
     * @throws IOException
     *             Thrown if an I/O error occurs.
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

    /*
     * Notifies onLogoff and redirects to the logoff action of the logon manager.
     * @param request The current HttpServletRequest.
     * @param response The HttpServletRepsonse to use.
     * @throws Exception any exception encountered.
     */
    private void process(HttpServletRequest request,
        HttpServletResponse response) throws Exception {

        // notify subclasses
        onLogoff(request);
        
        // build the logoff url with the appropriate parameters.
        String url = this.urlGenerator.generateUrl("Logon Manager 9.3",
            LOGOFF, addParameters(request));

        // do the classic redirect to the url...
        response.sendRedirect(response.encodeRedirectURL(url));
    }

    /**
     * Builds the query parameters for the logoff action: locale, pfs session id,
     * application name, user id, the optional redirect url and, in development mode,
     * the host and port.
     * 
     * @param request
     *            The HttpServletRequest instance being processed.
     * @return the parameter string.
     */
    private String addParameters(HttpServletRequest request) {
        // determine the locale to pass to the log off action.
        Locale userLocale = getLocale(request);

        String sessionKey = getSessionEntityKey(request);

        // fetch the application name from the servlet context in the web.xml file.
        // this value is configured in the context-param:
        HttpSession session = request.getSession();
        String appName =
            session.getServletContext().getInitParameter(
                "application-name");

        // identify the logoff to the client.
        StringBuffer params = new StringBuffer();
        params.append("_locale").append(
            EQUALS).append(encode(userLocale.toString()));
        params.append(AMPERSAND);
        params.append("saspfs_sessionid").append(
            EQUALS).append(encode(sessionKey));
        params.append(AMPERSAND);
        params.append("_sasapp").append(
            EQUALS).append(encode(appName));
        params.append(AMPERSAND);
        // add a userid so that the use can be displayed as part of a greeting...
        params.append("sas.framework.userid").append(EQUALS).append(
            encode(getUserId()));

        if (null != this.redirectUrl) {
            params.append(AMPERSAND);
            params.append("_redirect_url").append(EQUALS).append(encode(this.redirectUrl));
        }
        // in development mode pass the host and port of this server along.
        if (Boolean.getBoolean("sas.development.mode")) {
            String host = request.getServerName();
            int port = request.getServerPort();
            if (logger.isDebugEnabled()) {
                logger
                    .debug("In development mode, adding host and port parameters to request: "
                        + host
                        + ", "
                        + port);
            }
            params.append(AMPERSAND);
            params.append("d_host").append(EQUALS).append(encode(host))
                .append(AMPERSAND);
            params.append("d_port").append(EQUALS).append(
                encode(String.valueOf(port)));
        }
        return params.toString();
    }

    /**
     * Return the determined Locale. The Locale is determined by first looking for a
     * parameter _locale. Using the string value the locale is constructed. If there is no
     * locale specified then the locale resolver is asked, and finally the request locale
     * from the client accept headers is used.
     * 
     * @param request
     *            - the current http servlet request
     * @return the determined Locale to apply.
     */
    private Locale getLocale(HttpServletRequest request) {

        Locale locale = null;

        // do we have a locale from the request?
        String str = request.getParameter("_locale");
        if (str != null) {
            locale = LocaleUtil.getLocaleFromString(str);
        }
        if (null == locale && null != this.localeResolver) {
            locale = this.localeResolver.getUserLocale();
        }
        // default to what the web container gives us - this is governed by the accept-language...
        if (null == locale) {
            locale = request.getLocale();
        }

        return locale;

    }

    private String getSessionEntityKey(HttpServletRequest request) {
        String key = request.getParameter("saspfs_sessionid");
        if (null == key) {
            // ...otherwise use the current security context, or the one
            // stored on the session.
            SecurityContext sc =
                SecurityContextHolder.getSecurityContext();
            if (null == sc) {
                sc =
                    (SecurityContext) request.getSession().getAttribute(
                        "waf_security");
            }
            if (sc != null) {
                key = sc.getKey();
            }
        }
        return key;
    }

    private String getUserId() {
        // try to get the userid from the security context. Otherwise indicate
        // that the user is unknown.
        SecurityContext sc = SecurityContextHolder.getSecurityContext();
        if (null == sc) {
            return "<unknown>";
        }
        String id = sc.getId();
        return null != id ? id : "<unknown>";
    }

    private String encode(String value) {
        if (null == value) {
            return value;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("Received UnsupportedEncodingException for 'UTF-8' which is "
                + "a required encoding per the java.nio.charset.CharSet class.", e);
        }
    }

    protected void onLogoff(HttpServletRequest request) {}
}

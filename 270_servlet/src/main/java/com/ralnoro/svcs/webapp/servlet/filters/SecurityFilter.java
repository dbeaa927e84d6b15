/*
 * Resolves a SecurityContext for each request and either passes the request down the chain or
 * redirects it to a logon or unlicensed page built by urlGenerator. The context comes from the
 * thread holder, then the "waf_security" session attribute, then the "saspfs_sessionid" and
 * "saspfs_sessionrequest" parameters checked by userValidation. Before that, the current URL and
 * referrer are recorded in the session, and the application key may be checked by
 * systemValidation. A request with no context gets through only if the last segment of its path is
 * listed in trustedURLs. Thread-bound state in SecurityContextHolder and
 * ClientApplicationNameHolder is cleared before processing and reset in the finally block.
 */
package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authorization.client.UserValidationFailedException;
import com.ralnoro.svcs.authorization.client.UserValidationInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;
import com.ralnoro.svcs.webapp.servlet.SecurityContextSessionBindingListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class SecurityFilter extends OncePerRequestFilter {
    /**
     * Session attribute holding a Long in epoch milliseconds, read and refreshed by touch to
     * decide when to call userValidation.touch.
     */
    private static final String LAST_TOUCHED_TIME = "SecurityContext.LastTouchedTime";
    private static final Logger logger = Logger.getLogger(SecurityFilter.class);
    /**
     * These two attributes are rewritten on every request except those whose URL contains
     * "Error.do", so an error page still sees the values from the request that led to it.
     */
    private final static String SESSION_URI = "com.ralnoro.solutions.CurrentURI";
    private final static String SESSION_REFERER = "com.ralnoro.solutions.Referrer";
    /**
     * Init parameter whose value is a semicolon-separated list of trusted action names, parsed by
     * setTrustedUrls.
     */
    private final static String TRUSTED_URL = "trusted.url";
    private final static String REFERER = "referer";

    /**
     * Holds bare last path segments such as "Foo.do", matched exactly against the text after the
     * last slash of the request URI; duplicates collapse in the set.
     */
    protected TreeSet<String> trustedURLs = new TreeSet<String>();
    private AuthenticationServiceInterface authenticationService;
    private UrlGeneratorInterface urlGenerator;
    private UserValidationInterface userValidation;
    private SystemValidationServiceInterface systemValidation;

    @Autowired
    public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
        this.authenticationService = authenticationService;
    }

    @Autowired
    public void setUserValidation(UserValidationInterface userValidation) {
        this.userValidation = userValidation;
    }

    @Autowired
    public void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
        this.urlGenerator = urlGenerator;
    }

    /**
     * Optional dependency; when it is not injected, the licensing check in onDoFilter is skipped
     * entirely.
     */
    @Autowired(required=false)
    public void setSystemValidation(SystemValidationServiceInterface systemValidation) {
        this.systemValidation = systemValidation;
    }
    
    /**
     * Adds to the existing set rather than replacing it, so repeated calls accumulate; null leaves
     * the set unchanged. Only the whole string is trimmed: "A.do; B.do" stores "A.do" and " B.do",
     * the second never matching a URI segment. Empty tokens from ";;" are skipped by
     * StringTokenizer.
     */
    public void setTrustedUrls(String urls) {
        if (null != urls) {
            StringTokenizer token = new StringTokenizer(urls.trim(),";");
            while (token.hasMoreTokens()) {
                trustedURLs.add(token.nextToken());
            }
        }
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        super.init(filterConfig);
        String trustedUrlString = filterConfig.getInitParameter(TRUSTED_URL);
        setTrustedUrls(trustedUrlString);
    }

    @Override
    public void destroy() {

    }

    public void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {

        // Clears any context left on a pooled thread so getCurrentSecurityContext falls back to
        // the session attribute instead of a previous request's identity.
        SecurityContextHolder.clear();
        final HttpServletRequest theRequest = (HttpServletRequest) request;

        try {
            HttpServletResponse theResponse = (HttpServletResponse) response;
            // Runs before any redirect, so the session records the URL even for requests that are
            // then rejected.
            resetSessionReferences(theRequest);

            String appName = FrameworkHelper.getApplicationKey(theRequest);
            if (null != systemValidation && null != appName && appName.trim().length() > 0) {
                boolean appValidated = systemValidation.check(appName);
                if (!appValidated) {
                    // The original request parameters are carried onto the redirect so the target
                    // page can return the user with the same request.
                    String url = urlGenerator.generateUrl("Logon Manager 9.3", "UnlicensedApplication.do", appendParameters(theRequest));
                    theResponse.sendRedirect(theResponse.encodeRedirectURL(url));
                    return;
                }
            }

            // setup the client application context
            ClientApplicationNameHolder.setName(appName);

            // resolve the SecurityContext from the thread, the HttpSession or the request parameters
            SecurityContext securityContext = null;
            try {
                securityContext = getSecurityContext(theRequest);
            } catch (UserValidationFailedException uvfe) {
                // Warning code 1 becomes "_sas_warn=1" on the logon redirect, which distinguishes
                // a failed validation from a plain missing login (code 0).
                redirect(theRequest, theResponse, 1);
                return;
            }

            if (null == securityContext) {
                String uri = theRequest.getRequestURI();
                // For "/ctx/app/Foo.do" this yields "Foo.do"; a URI ending in "/" yields an empty
                // string.
                String action = uri.substring(uri.lastIndexOf("/") + 1);
                if (!trustedURLs.contains(action)) {
                    redirect(theRequest, theResponse, 0);
                    return;
                } else {
                    // The holder can still carry the bare context built from "saspfs_sessionid"
                    // when reconnect or recreate returned null; a trusted request gives that
                    // context one more recreate attempt.
                    SecurityContext sc = SecurityContextHolder.getSecurityContext();
                    if(null != sc){
                    	sc = userValidation.recreate(sc);
                    	SecurityContextHolder.setSecurityContext(sc);
                    }
                }
            }

            // touch does nothing for a null context, so anonymous trusted requests go straight to
            // the chain.
            touch(theRequest, securityContext);
            chain.doFilter(request, response);
        } finally {
            // Runs on every exit, including the redirect returns, so no identity or application
            // name leaks to the next request served by this thread.
            SecurityContextHolder.setSecurityContext(null);
            ClientApplicationNameHolder.setName(null);
        }
    }

    /**
     * Touch the security context to keep the session alive.
     * 
     * @param request
     * @param securityContext
     */
    public void touch(HttpServletRequest request, SecurityContext securityContext) {

        if (null != securityContext) {

            HttpSession session = request.getSession();
            long currentTime = System.currentTimeMillis();

            // always subtract 2 minutes from the session timeout so that the context is
            // touched before it expires.
            int maxInactiveInterval = session.getMaxInactiveInterval() - 120;

            Long lastTouchedTimeObj = (Long) session.getAttribute(LAST_TOUCHED_TIME);
            // The first request of a session only records the time; its elapsed time is 0, so it
            // never triggers a touch.
            if (null == lastTouchedTimeObj) {
                lastTouchedTimeObj = currentTime;
                session.setAttribute(LAST_TOUCHED_TIME, lastTouchedTimeObj);
            }

            long lastTouchedTime = lastTouchedTimeObj.longValue();
            long timeWithoutTouch = currentTime - lastTouchedTime;
            if (timeWithoutTouch > (maxInactiveInterval * 1000)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Touching session context to keep alive. It was last touched " + (timeWithoutTouch / 1000 / 60) + " minutes ago.");
                }
                userValidation.touch(securityContext);
                // The timestamp is refreshed only after a touch, so requests in between leave it
                // alone and do not postpone the next touch.
                session.setAttribute(LAST_TOUCHED_TIME, currentTime);
            }
        }
    }

    protected String appendParameters(final HttpServletRequest request) {
        // Builds a query string with a trailing '&' after each pair; a parameter sent as a=1 and
        // a=2 yields "a=1&a=2&". Values are UTF-8 URL-encoded, names are appended as is.
        StringBuffer newurl = new StringBuffer();

        // move the parameters sent to this servlet
        Enumeration enumeration = request.getParameterNames();
        while (enumeration.hasMoreElements()) {
            String next = (String) enumeration.nextElement();
            String[] values = request.getParameterValues(next);
            for (int i = 0; i < values.length; i++) {
                newurl.append(next).append('=').append(encode(values[i])).append('&');
            }
        }

        // re-append the sasapp parameter
        String appName = FrameworkHelper.getApplicationKey(request);
        if (null != appName) {
            newurl.append("_sasapp").append('=').append(encode(appName)).append('&');
        }

        // Boolean.getBoolean reads a JVM system property, true only when that property is set to
        // "true" ignoring case.
        if (Boolean.getBoolean("sas.development.mode")) {
            String host = request.getServerName();
            int port = request.getServerPort();
            if (logger.isInfoEnabled()) {
                logger.info("In development mode, adding host and port parameters to request: " + host + ", " + port);
            }
            newurl.append("d_host").append('=').append(encode(host)).append('&');
            newurl.append("d_port").append('=').append(encode(String.valueOf(port))).append('&');
        }

        return newurl.toString();
    }

    /**
     * Encode the supplied value using UTF-8.
     * 
     * Throws an IllegalStateException if UTF-8 is reported as unsupported.
     * 
     * @param value
     * @return the URL-encoded value
     */
    private String encode(final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("Received UnsupportedEncodingException for 'UTF-8' which is a required encoding per the java.nio.charset.CharSet class.", e);
        }
    }
    
    protected void redirect(HttpServletRequest request, HttpServletResponse response, int warning) throws IOException {
        String params;
        // A positive warning appends "_sas_warn=<n>&" after the copied parameters; 0 or less sends
        // the plain parameter string.
        if (warning > 0) {
            params = new StringBuilder().append(appendParameters(request)).append("_sas_warn").append("=").append(Integer.toString(warning)).append("&").toString();
        } else {
            params = appendParameters(request);
        }

        String url = urlGenerator.generateUrl("Logon Manager 9.3", "index.jsp", params);

        // Extension hook, empty here, called after the URL is built and before the redirect is
        // sent.
        beforeRedirect(request);

        if (logger.isDebugEnabled()) {
            logger.debug("Redirecting to '" + url + "'...");
        }

        response.sendRedirect(response.encodeRedirectURL(url));
    }
    
    protected void beforeRedirect(HttpServletRequest request) {
        
    }

    private void resetSessionReferences(HttpServletRequest request) {

        String currentURL = request.getRequestURL().toString();
        // Substring match on the full URL including host and query-free path, so any URL
        // containing "Error.do" anywhere skips the update.
        if (currentURL.indexOf("Error.do") < 0) {
            HttpSession session = request.getSession();
            session.removeAttribute(SESSION_REFERER);
            session.removeAttribute(SESSION_URI);

            String referrer = request.getHeader(REFERER);
            if (null != referrer)
                session.setAttribute(SESSION_REFERER, referrer);

            if (null != currentURL)
                session.setAttribute(SESSION_URI, currentURL);
        }
    }

    private SecurityContext getSecurityContext(HttpServletRequest request) throws UserValidationFailedException {

        SecurityContext sc = getCurrentSecurityContext(request);

        // Falls through to the parameter path when no context exists or the passed session id
        // differs; in the mismatch case isMatchingEntityKey has already replaced the session.
        if (null == sc || !isMatchingEntityKey(request, sc)) {
            
            String sessionKey = request.getParameter("saspfs_sessionid");
            if (null == sessionKey || sessionKey.trim().length() == 0) {
                return null;
            } else {
                // The placeholder context is bound to the thread before the validation calls; it
                // is unbound again when "saspfs_sessionrequest" is absent.
                sc = new SecurityContext(sessionKey);
                SecurityContextHolder.setSecurityContext(sc);

                String key = request.getParameter("saspfs_sessionrequest");
                if (null == key) {
                    SecurityContextHolder.setSecurityContext(null);
                    return null;
                }
                // A UserValidationFailedException thrown here propagates to onDoFilter, which
                // redirects with warning code 1.
                Map contextPassingMap = userValidation.validate(key);

                // The validated map is exposed to later filters and servlets as a request
                // attribute under the same name as the parameter.
                request.setAttribute("saspfs_sessionrequest", contextPassingMap);

                // requiresReconnect returns true here, so reconnect is used unless a subclass
                // overrides it to choose recreate.
                if (requiresReconnect(request))
                    sc = authenticationService.reconnect(sc);
                else
                    sc = userValidation.recreate(sc);
                if (null != sc) {
                    SecurityContextHolder.setSecurityContext(sc);
                    HttpSession session = request.getSession();
                    // The binding listener is stored beside the context, so the context and
                    // listener go into the session together.
                    session.setAttribute("waf_security", sc);
                    request.getSession().setAttribute("waf_security_context_listener", new SecurityContextSessionBindingListener(sc, authenticationService));
                }
            }
        }

        // make sure that the context is also bound to this thread
        if (null != sc) {
            SecurityContextHolder.setSecurityContext(sc);
        }

        return sc;
    }

    private SecurityContext getCurrentSecurityContext(HttpServletRequest request) {
        SecurityContext sc = SecurityContextHolder.getSecurityContext();
        if (null == sc) {
            sc = (SecurityContext) request.getSession().getAttribute("waf_security");
        }
        return sc;
    }

    private boolean isMatchingEntityKey(HttpServletRequest request, SecurityContext sc) {
        String passedKey = request.getParameter("saspfs_sessionid");
        // A request without a session id parameter counts as a match, keeping whatever context was
        // already found.
        if (null == passedKey) {
            return true;
        }

        if(null == sc){
        	return false;
        }
        
        String currentKey = sc.getKey();

        // Keys are compared ignoring case, so "ABC" and "abc" refer to the same context.
        if (currentKey.equalsIgnoreCase(passedKey)) {
            return true;
        }

        if (logger.isEnabledFor(Level.WARN)) {
            logger.warn("The current HttpSession level entityKey does not match the value " + " presented as a request parameter. The HttpSession will be invalidated and " + "this request processed as a new HttpSession / User.");
        }

        // The old session is discarded and a new one created immediately, so later getSession
        // calls in getSecurityContext store the rebuilt context in the fresh session.
        request.getSession().invalidate();
        request.getSession(true);
        reconnectApplicationInformation(request);
        return false;
    }

    /**
     * Hook called after the HttpSession has been invalidated, allowing subclasses to reconnect application information.
     * 
     * @param request
     */
    protected void reconnectApplicationInformation(HttpServletRequest request) {
        
    }
    
    /**
     * Default choice used by getSecurityContext; subclasses may return false to rebuild contexts
     * with userValidation.recreate instead.
     */
    protected boolean requiresReconnect(HttpServletRequest request) {
        return true;
    }

}

package com.ralnoro.svcs.webapp.servlet.filters;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authentication.client.SubjectMatter;
import com.ralnoro.svcs.authentication.client.SubjectProviderInterface;
import com.ralnoro.svcs.webapp.servlet.SecurityContextSessionBindingListener;

import java.io.IOException;
import java.security.Principal;
import java.util.HashSet;
import java.util.Set;

import javax.security.auth.Subject;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Uses the specified {@link SubjectProviderInterface} to extract
 * a subject, if present, and use that subject to log the user onto
 * the contained {@link AuthenticationServiceInterface}.
 *
 */
public class SubjectSecurityFilter
    extends OncePerRequestFilter
{
    private static final Logger logger =
        Logger.getLogger(SubjectSecurityFilter.class);

    private SubjectProviderInterface subjectProvider;
    private AuthenticationServiceInterface authenticationService;
    private boolean required = false;

    @Autowired
    public void setSubjectProvider(SubjectProviderInterface subjectProvider) {
        this.subjectProvider = subjectProvider;
    }

    @Autowired
    public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
        this.authenticationService = authenticationService;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    protected void onDoFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws ServletException, IOException {
        try {
            HttpServletRequest request = (HttpServletRequest) req;
            HttpServletResponse response = (HttpServletResponse) resp;
            // getSession() creates a session when none exists, so every request reaching this
            // filter ends up with one.
            HttpSession session = request.getSession();

            Subject subject = subjectProvider.getSubject();
            if (null != subject) {
                SubjectMatter subjectMatter = new SubjectMatter(subject);

                SecurityContext sc =
                    (SecurityContext) session.getAttribute("waf_security");
                Set<String> principals = principalKeys(subjectMatter);
                if (null != sc
                    && !principals.equals(session.getAttribute("waf_security_principals"))) {
                    sc = null;
                }

                // Logon runs only when the session holds no context for this subject. Later requests
                // in the same session by the same subject reuse the stored context without logging on again.
                if (null == sc) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Attempting to process a direct "
                                     + "logon attempt by subject "
                                     + printSubject(subjectMatter) + ".");
                    }

                    try {
                        // Establish the name of the application and place
                        // it in the context.
                        String appName = 
                            FrameworkHelper.getApplicationKey(request);
                        ClientApplicationNameHolder.setName(appName);

                        sc = authenticationService.logon(subjectMatter);
                        SecurityContextHolder.setSecurityContext(sc);

                        // These attributes are set only after a successful logon. If logon throws,
                        // nothing is stored and the next request tries again.
                        session.setAttribute("waf_security", sc);
                        session.setAttribute("waf_security_principals", principals);

                        session.setAttribute("waf_security_context_listener",
                                             new SecurityContextSessionBindingListener(sc, authenticationService));
                    } catch (AuthenticationException e) {
                        // The default handler sends 403 and returns false. A subtype returning
                        // true lets the request continue with no security context set.
                        boolean processChain =
                            handleAuthenticationFailure(request, response, subjectMatter);

                        if (processChain) {
                            chain.doFilter(request, response);
                        }

                        // Returning here skips the chain call below. The finally block still
                        // clears the holder.
                        return;
                    }
                } else {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Received identical userid in an already "
                                     + "present HttpSession, passing with "
                                     + "original SecurityContext.");
                    }
                    SecurityContextHolder.setSecurityContext(sc);
                }
            } else if (required) {
                // Reject unauthenticated requests with a 403
                String msg =
                    "Authentication required for the resource '"
                    + request.getContextPath() + "'";
                logger.warn(msg);
                response.sendError(HttpServletResponse.SC_FORBIDDEN, msg);
                return;
            }

            chain.doFilter(req, resp);
        } finally {
            // Runs on every path, including rejections and exceptions, so the context set for this
            // request does not outlive it.
            SecurityContextHolder.clear();
        }
    }

    /**
     * The subject's principals, each as its class name and name, to tell one subject from another.
     */
    private static Set<String> principalKeys(SubjectMatter subject) {
        Set<String> keys = new HashSet<String>();
        for (Principal principal : subject.getPrincipals()) {
            keys.add(principal.getClass().getName() + ":" + principal.getName());
        }
        return keys;
    }

    /**
     * Formats principal names as {"a", "b"}. Names are quoted but not escaped, and an empty
     * principal set gives {}.
     */
    private static String printSubject(SubjectMatter subject) {
        StringBuilder principalList = new StringBuilder("{");
        int index = 0;
        for (Principal principal : subject.getPrincipals()) {
            if (index > 0) {
                principalList.append(", ");
            }

            principalList.append("\"" + principal.getName() + "\"");
            index++;
        }
        principalList.append("}");
        
        return principalList.toString();
    }

    /**
     * Subtypes can override this method to process the authentication
     * failure in a custom manner. This implementation sends a 403 response
     * and does not process the filter chain.
     * The boolean return value indicates whether or not to process the
     * filter chain anyway.  
     *
     */
    protected boolean handleAuthenticationFailure(HttpServletRequest request, HttpServletResponse response, SubjectMatter subject) {
        try {
            String msg = "Direct logon attempt by subject " + printSubject(subject) + " failed.";
            logger.warn(msg);
            response.sendError(HttpServletResponse.SC_FORBIDDEN, msg);
        } catch (IOException e) {
            // Wrapped because this method declares no checked exceptions.
            throw new RuntimeException("Unable to send 403 response due to IOException", e);
        }

        return false;
    }

}

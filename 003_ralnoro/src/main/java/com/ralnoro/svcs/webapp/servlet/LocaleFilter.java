package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * A LocaleFilter is a Servlet Filter that will determine the locale for the
 * user, store that in a thread based holder for the duration of the request
 * and then wrap the request so that Struts/JSTL use the locale.
 * @deprecated Use com.ralnoro.svcs.webapp.servlet.filters.LocaleFilter instead.
 */
@Deprecated
public class LocaleFilter extends OncePerRequestFilter {

    private static final Logger logger = Logger.getLogger(LocaleFilter.class);
    private SessionServiceInterface sessionService;
    private UserContextInterface securedUser;

    public LocaleFilter() {
        DevelopmentUtil.deprecationMoveLog(LocaleFilter.class.getName(),"com.ralnoro.svcs.webapp.servlet.filters");
    }

    public void setRemoteSessionService(SessionServiceInterface sessionService) {
        this.sessionService = sessionService;
    }

    /** the user passed to the session service when looking up the session context */
    public void setSecuredUser(UserContextInterface user) {
        securedUser = user;
    }

    protected void onDoFilter(ServletRequest req, ServletResponse resp,
        FilterChain chain) throws ServletException, IOException {

        try {
            HttpServletRequest request = (HttpServletRequest) req;
            HttpServletResponse response = (HttpServletResponse) resp;

            Locale locale = getLocale(request);

            // sets the thread local locale.
            // during the filter processing other parts of the framework will
            // access LocaleHolder.getLocale() to fetch the locale
            LocaleHolder.setLocale(locale);

            // notice that the custom request is delegated up the stack to include this;
            // otherwise JSTL and/or Struts will not use our computed locale - they need
            // the result from HttpServletRequest.getLocale();
            chain.doFilter(new LocaleResolvingHttpServletRequest(locale, request), response);

        } finally {
            LocaleHolder.clear();
        }
    }

    private Locale getLocale(HttpServletRequest request) {
        // the default is the request based locale.
        Locale locale = request.getLocale();

        // a locale stored on the session takes precedence...
        Locale flexLocale =
            (Locale) request.getSession().getAttribute(
                "sas_flex_session_locale");
        if (null != flexLocale) {
            locale = flexLocale;
        }

        // we do need to keep track if the locale is coming from the client.
        // this will be applied to the SASProfile.
        Locale clientLocale = locale;

        SecurityContext securityContext =
            SecurityContextHolder.getSecurityContext();

        // if no context just return request based.
        if (null == securityContext) {
            logger.info("There is no current security context. The request based locale will be used.");
            return locale;
        }

        try {

            // get the SessionContext from the session service.
            SessionContextInterface sessionContext =
                sessionService.getSessionContext(securedUser,
                    securityContext.getKey());
            UserContextInterface userContext = sessionContext.getUserContext();

            // get the profile and the SASProfile.
            ProfileInterface profile = userContext.getProfile();
            SASProfileInterface sasProfile =
                (SASProfileInterface) profile.getProfile("SAS");

            // setting the client specified locale overrides the default.
            sasProfile.setClientLocale(clientLocale);

            // compute the best locale from the profile...
            locale = sasProfile.getLocale();

        } catch (Exception e) {
            logger
                .error(
                    "Error obtaining the locale from the profile, falling back to request based locale.",
                    e);
        }
        return locale;
    }

    /**
     * A convenience class the wraps the locale.
     */
    class LocaleResolvingHttpServletRequest extends
        HttpServletRequestWrapper {

        private HttpServletRequest request;
        private Locale locale;

        public LocaleResolvingHttpServletRequest(Locale locale,
            HttpServletRequest request) {
            super(request);
            this.request = request;
            this.locale = locale;
        }

        public Locale getLocale() {
            return locale;
        }

    }
}

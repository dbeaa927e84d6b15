package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authentication.helper.RemoteToLocalContextConverterInterface;

import java.io.IOException;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Copies SecurityContext contents into the local SessionContext and UserContext for
 * use by the current web application.
 * @deprecated Use com.ralnoro.svcs.webapp.servlet.filters.LocalPlatformServicesFilter instead.
 */
@Deprecated
public class LocalPlatformServicesFilter extends OncePerRequestFilter {

    private static final String IGNORED_URL = "ignored.url";
    private RemoteToLocalContextConverterInterface converter;

    private SessionServiceInterface localSessionService;
    private Set ignoredUrls = new TreeSet();

    public LocalPlatformServicesFilter() {
        DevelopmentUtil.deprecationMoveLog(LocalPlatformServicesFilter.class.getName(),"com.ralnoro.svcs.webapp.servlet.filters");
    }

    /**
     * Sets the converter.
     * @param converter RemoteToLocalContextConverterInterface instance to use for converting contexts.
     */
    public void setConverter(RemoteToLocalContextConverterInterface converter) {
        this.converter = converter;
    }

    /**
     * Sets the local session service.
     * @param localSessionService - the com.ralnoro.services.session.SessionServiceInterface instance to use for resolving sessions.
     */
    public void setLocalSessionService(SessionServiceInterface localSessionService) {
        this.localSessionService = localSessionService;
    }

    protected RemoteToLocalContextConverterInterface getConverter() {
        return converter;
    }

    protected SessionServiceInterface getLocalSessionService() {
        return localSessionService;
    }

    public void setIgnoredUrls(String urls){
        if (null != urls) {
            StringTokenizer token = new StringTokenizer(urls.trim(), ";");
            while (token.hasMoreTokens()) {
                this.ignoredUrls.add(token.nextToken().trim());
            }
        }
    }

    public void init(FilterConfig filterConfig) throws ServletException {
        super.init(filterConfig);
        String ignoredUrlString = filterConfig.getInitParameter(IGNORED_URL);
        setIgnoredUrls(ignoredUrlString);
    }
    

    /**
     * Apply this filter to the current request.
     * <p>
     * The converter is applied to the current <code>SecurityContext</code>, the local session is
     * looked up in the local SessionService and finally copied onto the Session as attributes
     * <code>com.ralnoro.services.session.SessionContextInterface</code> and <code>sasUserContext_s</code>.
     </p>
     * <p>
     * A filter init parameter can be specified to stop filtering of some urls:
     * <code>
        &lt;init-param&gt;<br/>
            &lt;param-name&gt;ignored.url&lt;/param-name&gt;<br/>
            &lt;param-value&gt;home.do;javax.faces.resource/*.jsp&lt;/param-value&gt;<br/>
        &lt;/init-param&gt;<br/>
     * </code> 
     * </p>
     * @param  req  the current servlet request
     * @param  resp the current servlet response 
     * @param chain the filter chain
     * @throws IOException in the case of I/O errors
     * @throws ServletException may be thrown in case of other conditions
     */
    protected void onDoFilter(ServletRequest req, ServletResponse resp,
            FilterChain chain) throws ServletException, IOException {
        
        HttpServletRequest request = (HttpServletRequest) req;
        HttpSession session = request.getSession();
        
        /* Get the url that was requested and determine if processing should be skipped */
        String uri = request.getRequestURI();
        String action = uri.substring(uri.lastIndexOf("/")+1);

        if (!this.ignoredUrls.contains(action))
        {        
            // look up the remote session context
            SecurityContext remoteContext = SecurityContextHolder
                    .getSecurityContext();

            // convert the remote session context to local session context
            SecurityContext localContext = getConverter().convert(remoteContext);
            String localSessionKey = localContext.getKey();
            SessionContextInterface localSession = getLocalSessionService().getSessionContext(localSessionKey);
            UserContextInterface localUser = localSession.getUserContext();

            // place the local session context and local user context
            // on the session as attributes.
            session.setAttribute("com.ralnoro.services.session.SessionContextInterface", localSession);
            session.setAttribute("sasUserContext_s", localUser);
        }

        // carry on...
        chain.doFilter(req, resp);
    }

}

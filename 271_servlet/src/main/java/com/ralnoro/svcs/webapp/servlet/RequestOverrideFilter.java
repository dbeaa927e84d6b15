/*
 * Wraps each HTTP request so that code further down the filter chain sees an outward-facing
 * scheme, host, port and context path instead of the container's own values. For each of the four
 * values, onDoFilter first reads a proxy request header. If that header is absent, it falls back
 * to the application registration that the configuration service returns for the request's
 * application key. The resolved values go into RequestOverrideWrapper, which returns an override
 * when one was found and otherwise delegates to the wrapped request. The configuration service is
 * optional and set through a setter; without it, only the headers apply.
 */
package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.config.ApplicationRegistration;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.log4j.Logger;

/**
 * Filter that can override parts of the base request, such as scheme, port, and context path. This filter
 * can only override the context path, server name, server port, and scheme.
 * 
 */
public final class RequestOverrideFilter extends OncePerRequestFilter {
	private static final Logger logger = Logger.getLogger(RequestOverrideFilter.class);
	
    /**
     * Only a missing header (null) triggers the registration fallback, so a header sent with an
     * empty value still overrides the host, protocol or context path.
     */
    private static final String REQUEST_HEADER_CONTEXT_PATH = "X-SAS-Proxy-Prefix";
    private static final String REQUEST_HEADER_HOST = "X-SAS-Proxy-Host";
    private static final String REQUEST_HEADER_PORT = "X-SAS-Proxy-Port";
    private static final String REQUEST_HEADER_PROTOCOL = "X-SAS-Proxy-Protocol";

    /**
     * May stay null if the setter is never called; the registration then stays null and only the
     * headers can supply overrides.
     */
    ConfigurationServiceInterface configService;
    
    /**
     * Constructor
     */
    public RequestOverrideFilter() {
        super();
    }
    
    public void setConfigurationService(ConfigurationServiceInterface config) {
        configService = config;
    }

    /*
     * @see OncePerRequestFilter#onDoFilter(ServletRequest, ServletResponse, FilterChain)
     */
    protected void onDoFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
            throws ServletException, IOException {

        boolean debug = logger.isDebugEnabled();
        
        HttpServletRequest request = (HttpServletRequest)req;

        // This key is both logged and used to look up the registration that supplies fallback
        // values.
        String applicationName = FrameworkHelper.getApplicationKey(request);

        if (debug) {
            logger.debug("Processing request override for '" + applicationName + "'.");
        }

        ApplicationRegistration registration = null;
        
        // Get the registration object. 
        if (null != configService) {
            // Every getter below checks the registration for null, so a missing registration just
            // leaves a value unresolved.
            registration = configService.getRegistration(applicationName);
            
            if (debug) {
                logger.debug("Received registration result: " + registration);
            }
        }
        
        // Determine external protocol, host and port for this application.
        String protocol = getProtocol(request, registration);
        String host = getHost(request, registration);
        int port = getPort(request, registration);
        String contextPath = getContextPath(request, registration);
        
        // Create the instance of the request wrapper.
        RequestOverrideWrapper requestWrapper = new RequestOverrideWrapper(request, protocol, host, port, contextPath);
        
        // Send off the wrapped request.
        chain.doFilter(requestWrapper, resp);
    }
    
    /**
     * Gets the external context path for this application.
     */
    private String getContextPath(HttpServletRequest request, ApplicationRegistration registration) {
        String contextPath = request.getHeader(REQUEST_HEADER_CONTEXT_PATH);
        
        if (null == contextPath) {
            if (null != registration) {
                contextPath = registration.getExternalContext();
            }
        }

        return contextPath;
    }
    
    /**
     * Gets the external port for this application.
     */
    private int getPort(HttpServletRequest request, ApplicationRegistration registration) {
        // -1 means no port override, both here and in the wrapper's getServerPort.
        int port = -1;
        String portHeader = request.getHeader(REQUEST_HEADER_PORT);
        
        if (null != portHeader) {
            try {
                // A header of "8443" yields 8443. A header of "abc" throws and resets to -1, and
                // so does an empty header. A literal "-1" header also leads to the registration
                // fallback.
                port = Integer.parseInt(portHeader);
            } catch (NumberFormatException e) {
                port = -1;
            }
        }
        
        if (-1 == port) {
            if (null != registration) {
                // If the registration itself reports -1, the wrapper ends up using the underlying
                // request's port.
                port = registration.getExternalPort();
            }
        }

        return port;
    }

    /**
     * Gets the external host for this application.
     */
    private String getHost(HttpServletRequest request, ApplicationRegistration registration) {
        String host = request.getHeader(REQUEST_HEADER_HOST);
        
        if (null == host) {
            if (null != registration) {
                host = registration.getExternalHost();
            }
        }

        return host;
    }

    /**
     * Gets the external protocol for this application.
     */
    private String getProtocol(HttpServletRequest request, ApplicationRegistration registration) {
        String protocol = request.getHeader(REQUEST_HEADER_PROTOCOL);
        
        if (null == protocol) {
            if (null != registration) {
                protocol = registration.getExternalProtocol();
            }
        }

        return protocol;
    }

    /**
     * Request wrapper that allows the filter to override port, protocol, server name, and context path.
     */
    static class RequestOverrideWrapper extends HttpServletRequestWrapper {
        private String protocol;
        private String host;
        private String contextPath;
        private int port;
        
        /**
         * Constructor
         */
        public RequestOverrideWrapper(HttpServletRequest request, String protocol, 
                String host, int port, String contextPath) {
            super(request);
            this.protocol = protocol;
            this.host = host;
            this.port = port;
            this.contextPath = contextPath;

            // Prepends a slash so the URL rebuilt in getRequestURL stays well formed. For example,
            // "app" becomes "/app", and an empty string becomes "/".
            if ((null != this.contextPath) && (!this.contextPath.startsWith("/"))) {
                this.contextPath = "/" + this.contextPath;
            }
        }

        /* (non-Javadoc)
         * @see javax.servlet.ServletRequestWrapper#getScheme()
         */
        public String getScheme() {
            // A resolved protocol is returned exactly as given, with no case change. isSecure
            // compares it case-insensitively.
            if (null == protocol) {
                return super.getScheme();
            }
            return protocol;
        }

        /* (non-Javadoc)
         * @see javax.servlet.ServletRequestWrapper#getServerName()
         */
        public String getServerName() {
            if (null == host) {
                return super.getServerName();
            }
            return host;
        }

        /* (non-Javadoc)
         * @see javax.servlet.ServletRequestWrapper#getServerPort()
         */
        public int getServerPort() {
            if (port == -1) {
                return super.getServerPort();
            }
            return port;
        }

        /* (non-Javadoc)
         * @see javax.servlet.http.HttpServletRequestWrapper#getContextPath()
         */
        public String getContextPath() {
            if (null == contextPath) {
                return super.getContextPath();
            }
            return contextPath;
        }

        /* (non-Javadoc)
         * @see javax.servlet.http.HttpServletRequestWrapper#getRequestURL()
         */
        public StringBuffer getRequestURL() {
            StringBuffer b = new StringBuffer();
            b.append(getScheme()).append("://");
            b.append(getServerName()).append(":").append(getServerPort());
            b.append(getContextPath()).append(getServletPath());
            // Path info is optional in a request and is appended only when present; no query
            // string is ever added.
            if (null != getPathInfo()) {
                b.append(getPathInfo());
            }
            
            return b;
        }

        /* (non-Javadoc)
         * @see javax.servlet.http.HttpServletRequestWrapper#isSecure()
         */
        public boolean isSecure() {
            // Once a protocol is set, only "https" in any letter case counts as secure. Any other
            // value gives false, even when the underlying request reports a secure connection.
            return (null == protocol ? super.isSecure() : protocol.toLowerCase().equals("https"));
        }

    }
}

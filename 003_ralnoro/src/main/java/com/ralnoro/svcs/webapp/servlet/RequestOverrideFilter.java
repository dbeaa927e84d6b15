package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.apache.log4j.Logger;

/**
 * Processes HTTP headers for relative url support and takes the values found there to override
 * the webapps 'host', 'port', 'protocol' and 'context'.
 * 
 * 
 */
@Deprecated
public final class RequestOverrideFilter extends OncePerRequestFilter
{	
    // base logger
    private static final Logger logger = Logger.getLogger( RequestOverrideFilter.class );
    
    // headers to send data in
    private static final String REQUEST_HEADER_CONTEXT_PATH = "X-SAS-Proxy-Prefix";
    private static final String REQUEST_HEADER_HOST = "X-SAS-Proxy-Host";
    private static final String REQUEST_HEADER_PORT = "X-SAS-Proxy-Port";
    private static final String REQUEST_HEADER_PROTOCOL = "X-SAS-Proxy-Protocol";
    
    ConfigurationServiceInterface configService;
    
    public RequestOverrideFilter() 
    {
        DevelopmentUtil.deprecationMoveLog(
            RequestOverrideFilter.class.getName(), 
            "com.ralnoro.svcs.webapp.servlet.filters");
    }
    
    public void setConfigurationService( ConfigurationServiceInterface c )
    {
        this.configService = c;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.framework.webapp.servlet.OncePerRequestFilter#onDoFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
     */
    protected void onDoFilter(
    		ServletRequest req, ServletResponse resp, FilterChain chain)
            throws ServletException, IOException 
    {   
        boolean debug = logger.isDebugEnabled();
        HttpServletRequest request = (HttpServletRequest)req;
        HttpServletResponse response = (HttpServletResponse)resp;

        // locate the application registration
        String applicationName = FrameworkHelper.getApplicationKey(request);
        if ( debug )
        {
            logger.debug("Processing request override for '" + applicationName + "'.");
        }
        
        // grab the application registration out
        ApplicationRegistration registration = null;
        if ( null != this.configService )
        {
            registration = this.configService.getRegistration(applicationName);
            if ( debug )
            {
                logger.debug("Received registration result: " + registration);
            }
        }
        
        // get or retrieve the protocol
        String protocol = getProtocol(request, registration);
        
        // get or retrieve the host
        String host = getHost(request, registration);

        // get or retrieve the port
        int port = getPort(request, registration);
        
     // get or retrieve the context path
        String contextPath = getContextPath(request, registration);
        
        RequestOverrideWrapper requestWrapper = new RequestOverrideWrapper(
        		request, protocol, host, port, contextPath);
        

        ResponseOverrideWrapper responseWrapper = new ResponseOverrideWrapper(
                  request, response, protocol, host, port, contextPath);
        chain.doFilter( requestWrapper, responseWrapper );
        
    }

    private String getContextPath(
                               HttpServletRequest request, 
                               ApplicationRegistration registration )
       {
           // grab the header, only one way to do this for now
           String contextPath = request.getHeader( REQUEST_HEADER_CONTEXT_PATH );
           
           // if we didn't get anywhere, then try the registration
           if ( null == contextPath )
           {
               if ( null != registration )
               {
                   contextPath = registration.getExternalContext();
               }
           }
           
           return contextPath;
       }
       
    
    /**
     * Returns the port as either whats overridden on the request or whats defined in the
     * {@link ApplicationRegistration}.
     * 
     * @param request
     * @param registration
     * @return
     */
    private int getPort( HttpServletRequest request, ApplicationRegistration registration )
    {
        // grab the header, only one way to do this for now
        int port = -1;
        String portHeader = request.getHeader( REQUEST_HEADER_PORT );
        if ( null != portHeader )
        {
            try
            {
                port = Integer.parseInt( portHeader );
            }
            catch( NumberFormatException e )
            {
                // swallowed
                port = -1;
            }
        }
        
        // if we didn't get anywhere, then try the registration
        if (  -1 == port )
        {
            if ( null != registration )
            {
                port = registration.getExternalPort();
            }
        }
        
        return port;
    }
    
    
    private String getHost( HttpServletRequest request, ApplicationRegistration registration )
    {
        // grab the header, only one way to do this for now
        String host = request.getHeader( REQUEST_HEADER_HOST );
        
        // if we didn't get anywhere, then try the registration
        if (  null == host )
        {
            if ( null != registration )
            {
                host = registration.getExternalHost();
            }
        }
        
        return host;
    }

    private String getProtocol( HttpServletRequest request, ApplicationRegistration registration )
    {
        // grab the header, only one way to do this for now
        String protocol = request.getHeader( REQUEST_HEADER_PROTOCOL );
        
        // if we didn't get anywhere, then try the registration
        if (  null == protocol )
        {
            if ( null != registration )
            {
                protocol = registration.getExternalProtocol();
            }
        }
        
        return protocol;
    }
    
    /**
     * Overrides what ever the underlying protocol, port and host are for the request.
     * 
     */
    static class RequestOverrideWrapper extends HttpServletRequestWrapper
    {
        private String protocol; 
        private String host; 
        private String contextPath;
        private int port;

        public RequestOverrideWrapper( 
                                      HttpServletRequest request, 
                                      String p,
                                      String h,
                                      int pNo,
                                      String cP )
        {
            super( request );
            this.protocol = p;
            this.host = h;
            this.port = pNo;
            this.contextPath = cP;
            
            // ensure that the context path starts with a '/' if usable
            if ( null != this.contextPath )
            {
                if ( !this.contextPath.startsWith( "/" ) )
                {
                    this.contextPath = "/" + this.contextPath;
                }
            }
        }
        
        /* (non-Javadoc)
         * @see javax.servlet.ServletRequestWrapper#getScheme()
         */
        public String getScheme()
        {
            if ( null == this.protocol )
            {
                return super.getScheme();
            }
            
            return this.protocol;
        }

        /* (non-Javadoc)
         * @see javax.servlet.ServletRequestWrapper#getServerName()
         */
        public String getServerName()
        {
            if ( null == this.host )
            {
                return super.getServerName();
            }
            
            return this.host;
        }

        /* (non-Javadoc)
         * @see javax.servlet.ServletRequestWrapper#getServerPort()
         */
        public int getServerPort()
        {
            if ( this.port == -1 )
            {
                return super.getServerPort();
            }
            
            return this.port;
        }
        
        /* (non-Javadoc)
         * @see javax.servlet.http.HttpServletRequestWrapper#getContextPath()
         */
        public String getContextPath()
        {
            if ( null == this.contextPath )
            {
                return super.getContextPath();
            }
            
            return this.contextPath;
        }

        /* (non-Javadoc)
         * @see javax.servlet.http.HttpServletRequestWrapper#getRequestURL()
         */
        public StringBuffer getRequestURL()
        {   
            StringBuffer b = new StringBuffer();
            b.append( this.getScheme() ).append( "://" );
            b.append( this.getServerName() ).append( ":" ).append( this.getServerPort() );
            b.append( this.getContextPath() ).append( this.getServletPath() );
            if ( null != this.getPathInfo() )
            {
                b.append( this.getPathInfo() );
            }
            
            return b;
        }

        /* (non-Javadoc)
         * @see javax.servlet.http.HttpServletRequestWrapper#isSecure()
         */
        public boolean isSecure()
        {
            return ( null == this.protocol) ? super.isSecure() : this.protocol.toLowerCase().equals( "https" );
        }
    }
    
    static class ResponseOverrideWrapper extends HttpServletResponseWrapper
    {
        private String protocol; 
        private String host; 
        private String contextPath;
        private int port;
        private HttpServletRequest request;
        
        public ResponseOverrideWrapper(
                       HttpServletRequest request, 
                       HttpServletResponse response, 
                                       String p,
                                       String h,
                                       int pNo,
                                       String cP )
        {
            super( response );
            this.request = request;
            this.protocol = p;
            this.host = h;
            this.port = pNo;
            this.contextPath = cP;
            // ensure that the context path starts with a '/' if usable
            if ( null != this.contextPath )
            {
                if ( !this.contextPath.startsWith( "/" ) )
                {
                    this.contextPath = "/" + this.contextPath;
                }
            }
        }

        /* (non-Javadoc)
         * @see javax.servlet.http.HttpServletResponseWrapper#sendRedirect(java.lang.String)
         */
        public void sendRedirect( String location ) throws IOException
        
         {  String finalUrl = location;
            if (!isAbsolute(finalUrl))
            {
               
                           String contextRelativePath = getContextRelativePath(request, location);
                           String cPath = ( null == contextPath ) ? request.getContextPath() : contextPath;
                            finalUrl= ( null == this.protocol ? request.getScheme() : this.protocol ) + "://"
                                + ( null == this.host ? request.getServerName() : this.host ) + ":"
                                + ( -1 == this.port ? request.getServerPort() : this.port );
                           if(contextRelativePath.startsWith(cPath))
                                finalUrl = finalUrl + contextRelativePath;
                           else
                              finalUrl = finalUrl + cPath +  contextRelativePath;
            }

           super.sendRedirect(finalUrl);
       }
        
         private  boolean isAbsolute(String url) {
                return url.toLowerCase().startsWith("http");
            }
        
        public static  String getContextRelativePath(ServletRequest request,
                String relativePath) 
        {
            // support all context-relative link types...
            if (relativePath.startsWith("/")) {
                return relativePath;
            }

            // if the plugin call did not originate from HTTP,
            // we cannot provide useful results
            if (!(request instanceof HttpServletRequest)) {
                return relativePath;
            }

            HttpServletRequest hrequest = (HttpServletRequest) request;

            // figure out what the servlet path should have been.
            // While the spec says to use getServletPath() to discover
            // the "servlet path", that is not always completely
            // useful. For a RequestDispatcher.forward(), getServletPath()
            // will return the servlet that is getting the forward, but
            // it's the path of the original first servlet in the user
            // request that is actually useful. To get that, we have
            // to interrogate an attribute even though the servlet spec
            // is quite surprising explains why in 8.3.2:
            // http://java.sun.com/products/servlet/2.3/javadoc/javax/servlet/RequestDispatcher.html
            String uri = (String) request
                    .getAttribute("javax.servlet.include.servlet_path"); /*
                                                                         * include
                                                                         * probably
                                                                         * set
                                                                         * by
                                                                         * an
                                                                         * <jsp
                                                                         * :
                                                                         * include
                                                                         * .
                                                                         * We
                                                                         * do
                                                                         * not
                                                                         * care
                                                                         * which
                                                                         * servlet
                                                                         * initiates
                                                                         * the
                                                                         * include
                                                                         * but
                                                                         * we
                                                                         * do
                                                                         * care
                                                                         * what
                                                                         * the
                                                                         * servlet
                                                                         * path
                                                                         * is
                                                                         * for
                                                                         * the
                                                                         * current
                                                                         * request
                                                                         * .
                                                                         */
            if (uri != null) {
                String pathInfo = (String) request
                        .getAttribute("javax.servlet.include.path_info");
                if (pathInfo == null && uri.lastIndexOf('/') >= 0) {
                    uri = uri.substring(0, uri.lastIndexOf('/'));
                }
            } else {
                uri = hrequest.getServletPath();
                if (uri.lastIndexOf('/') >= 0) {
                    uri = uri.substring(0, uri.lastIndexOf('/'));
                }
            }

            return uri + '/' + relativePath;
        }
    }
}

package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.commons.rest.links.ApplicationBaseUrl;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * Sets the base URL used for links before each handler runs, and clears it when the request
 * completes.
 */
public class LinkInterceptor extends HandlerInterceptorAdapter
{

    ConfigurationServiceInterface configService;

    /** The application whose links these are, when not web.xml's application-name. */
    String applicationName;

    public void setApplicationName(final String applicationName)
    {
        this.applicationName = applicationName;
    }

    @Autowired
    public void setConfigurationService(
            final ConfigurationServiceInterface configService)
    {
        this.configService = configService;
    }

    @Override
    public boolean preHandle(HttpServletRequest request,
            HttpServletResponse response, Object handler) throws Exception
    {
        // Without a set application name, web.xml's application-name (getSession() creates a
        // session if the request has none). With neither, the base URL is left unset.
        String applicationName = null != this.applicationName ? this.applicationName
                : request.getSession().getServletContext().getInitParameter("application-name");
        if (null != applicationName)
        {
            ApplicationRegistration registration = configService
                    .getRegistration(applicationName);
            // The registered protocol, host and port, with the path of the dispatcher that serves
            // the request (the program's /rest, not the registered application's context).
            String url = registration.getProtocol() + "://" + registration.getHost() + ":"
                    + registration.getPort() + request.getContextPath() + request.getServletPath();
            ApplicationBaseUrl.setUrl(url);
        }
        return super.preHandle(request, response, handler);
    }

    @Override
    public void afterCompletion(HttpServletRequest request,
            HttpServletResponse response, Object handler, Exception ex)
            throws Exception
    {
        // Spring calls this whenever preHandle returned true, even if the handler threw. The value
        // set in preHandle therefore ends with the request.
        ApplicationBaseUrl.clear();
        super.afterCompletion(request, response, handler, ex);
    }

}

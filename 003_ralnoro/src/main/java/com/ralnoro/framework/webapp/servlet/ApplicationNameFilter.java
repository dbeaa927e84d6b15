/*
 * Publishes the webapp's application-name context init parameter through
 * ClientApplicationNameHolder for the length of one request, then clears it. OncePerRequestFilter
 * calls onDoFilter at most once per request and skips URIs with ignored suffixes.
 */
package com.ralnoro.framework.webapp.servlet;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Keeps application name in a ThreadLocal such that it may be accessed at any point in code.
 */
public class ApplicationNameFilter
    extends OncePerRequestFilter
{
    /** {@inheritDoc} */
    protected void onDoFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
        throws ServletException,
            IOException
    {
        try
        {
            HttpServletRequest request = (HttpServletRequest) req;
            ServletContext context = request.getSession().getServletContext();

            String applicationName = context.getInitParameter("application-name");

            // When the init parameter is absent, the holder is not set for this request.
            if ( null != applicationName )
            {
                ClientApplicationNameHolder.setName ( applicationName );
            }

            chain.doFilter(req, resp);
        }
        finally
        {
            // This runs even if a later filter or the servlet throws, so a name set here does not
            // outlive this request.
            ClientApplicationNameHolder.setName ( null );
        }
    }
}

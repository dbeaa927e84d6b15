/*
 * Stand-in for the platform's OncePerRequestFilter: a servlet filter whose onDoFilter runs once
 * per request (not again for the forwards and includes of that request), unless shouldNotFilter
 * says so.
 */
package com.ralnoro.framework.webapp.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public abstract class OncePerRequestFilter implements Filter
{
    private String filteredAttribute = getClass().getName() + ".FILTERED";

    public void init(FilterConfig config) throws ServletException
    {
    }

    public final void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException
    {
        if (null != request.getAttribute(filteredAttribute))
        {
            chain.doFilter(request, response);
            return;
        }
        request.setAttribute(filteredAttribute, Boolean.TRUE);
        try
        {
            onDoFilter(request, response, chain);
        }
        finally
        {
            request.removeAttribute(filteredAttribute);
        }
    }

    public abstract void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException;

    /**
     * @return true for a request that this filter lets through untouched
     */
    protected boolean shouldNotFilter(HttpServletRequest request)
    {
        return false;
    }

    public void destroy()
    {
    }
}

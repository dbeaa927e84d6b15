package com.ralnoro.framework.webapp.servlet;

import com.ralnoro.framework.commons.holders.ClientIpAddressHolder;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Keeps the client IP address in a holder such that it may be accessed at any point in code.
 */
public class ClientIpAddressFilter
    extends OncePerRequestFilter
{
    /** {@inheritDoc} */
    protected void onDoFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
        throws ServletException,
            IOException
    {
        try
        {
            // This is the address of the direct peer; behind a proxy it is the proxy's.
            String ipAddress = req.getRemoteAddr();
            ClientIpAddressHolder.set ( ipAddress );

            chain.doFilter(req, resp);
        }
        finally
        {
            // Cleared in finally so a reused thread does not carry the address into another
            // request.
            ClientIpAddressHolder.clear ( );
        }
    }
}

/*
 * Stand-in for the platform's logon client on the services' side: a request that carries a service
 * ticket (?ticket=ST-...) of the central sign-in stand-in (LogonServer) runs as the user the ticket
 * was given to, when the ticket was given for this request's path and query (the query without the
 * ticket). Any other request passes on unchanged.
 */
package com.ralnoro.logon.standin;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.filter.OncePerRequestFilter;

public class ServiceTicketFilter extends OncePerRequestFilter
{
    private final LogonServer logonServer;

    public ServiceTicketFilter(LogonServer logonServer)
    {
        this.logonServer = logonServer;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException
    {
        String ticket = request.getParameter("ticket");
        if (ticket != null && ticket.startsWith("ST-") && request.getQueryString() != null)
        {
            Authentication user = logonServer.redeem(ticket, LogonServer.service(request));
            if (user != null)
            {
                SecurityContext context = SecurityContextHolder.createEmptyContext();
                context.setAuthentication(user);
                SecurityContextHolder.setContext(context);
                try
                {
                    chain.doFilter(request, response);
                }
                finally
                {
                    SecurityContextHolder.clearContext();
                }
                return;
            }
        }
        chain.doFilter(request, response);
    }
}

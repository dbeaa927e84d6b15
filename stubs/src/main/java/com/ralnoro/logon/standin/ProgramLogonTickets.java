/*
 * Stand-in for the platform's logon server (a CAS server) on the program's own port, for the
 * clients that sign in at the services' base URI (066's batch utility: POST
 * <base>/SASLogon/v1/tickets, then a service ticket per request, sent as ?ticket=ST-n). It is not
 * rebuilt; it hands out tickets to the users of the program's authentication manager and redeems
 * them for the services (ServiceTicketFilter):
 * - POST /SASLogon/v1/tickets with username and password (form): 201 with Location
 *   .../v1/tickets/TGT-n, 401 for a failed sign-in;
 * - POST /SASLogon/v1/tickets/TGT-n with service (form): 200 with a service ticket ST-n for the
 *   service, 404 for an unknown or ended ticket-granting ticket;
 * - DELETE /SASLogon/v1/tickets/TGT-n: ends the ticket-granting ticket.
 * Tickets are kept in memory; a service ticket is good once, for its service's path and query.
 * (LogonServer is the same API on a port of its own, for programs that run apart.)
 */
package com.ralnoro.logon.standin;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ProgramLogonTickets extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    private static final AtomicInteger NEXT = new AtomicInteger();

    private static final Map<String, Authentication> GRANTING = new ConcurrentHashMap<String, Authentication>();

    /** Service ticket -> the signed-in user and the service ("path?query") it is good for. */
    private static final Map<String, Object[]> SERVICE = new ConcurrentHashMap<String, Object[]>();

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        String tgt = request.getPathInfo() == null || request.getPathInfo().length() < 2 ? null
                : request.getPathInfo().substring(1);
        if (tgt == null)
        {
            Authentication user;
            try
            {
                user = authenticationManager().authenticate(new UsernamePasswordAuthenticationToken(
                        String.valueOf(request.getParameter("username")), String.valueOf(request.getParameter("password"))));
            }
            catch (AuthenticationException e)
            {
                response.sendError(401);
                return;
            }
            String ticket = "TGT-" + NEXT.incrementAndGet();
            GRANTING.put(ticket, user);
            response.setHeader("Location", request.getRequestURL() + "/" + ticket);
            response.setStatus(201);
            response.getWriter().write(ticket);
            return;
        }
        Authentication user = GRANTING.get(tgt);
        String service = request.getParameter("service");
        if (user == null || service == null)
        {
            response.sendError(404);
            return;
        }
        String ticket = "ST-" + NEXT.incrementAndGet();
        SERVICE.put(ticket, new Object[] { user, pathAndQuery(service) });
        response.setContentType("text/plain");
        response.getWriter().write(ticket);
    }

    @Override
    protected void doDelete(HttpServletRequest request, HttpServletResponse response)
    {
        if (request.getPathInfo() != null && request.getPathInfo().length() > 1)
        {
            GRANTING.remove(request.getPathInfo().substring(1));
        }
        response.setStatus(200);
    }

    /**
     * @return the user a service ticket was given to, when it was given for this service
     *         ("path?query" or "path"); null otherwise. The ticket is used up either way.
     */
    public static Authentication redeem(String ticket, String service)
    {
        Object[] entry = ticket == null ? null : SERVICE.remove(ticket);
        return entry != null && entry[1].equals(service) ? (Authentication) entry[0] : null;
    }

    static String pathAndQuery(String url)
    {
        URI uri = URI.create(url);
        return uri.getRawQuery() == null ? uri.getRawPath() : uri.getRawPath() + "?" + uri.getRawQuery();
    }

    private AuthenticationManager authenticationManager()
    {
        return WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext())
                .getBean("authenticationManager", AuthenticationManager.class);
    }
}

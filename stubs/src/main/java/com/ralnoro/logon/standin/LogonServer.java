/*
 * Stand-in for the platform's logon server (a CAS server): the central sign-in, on the program's own
 * port under /SASLogon (bean logonServer, a servlet of web.xml through DelegatingServletProxy). It
 * is not rebuilt; it hands out and validates tickets for the users of the sign-in stand-in
 * (signin/users.properties, name={noop}password,authority...):
 * - POST /SASLogon/v1/tickets with username and password (form): 201 with Location
 *   .../v1/tickets/TGT-..., 401 for a failed sign-in;
 * - POST /SASLogon/v1/tickets/TGT-... with service (form): 200 with a service ticket ST-... for the
 *   service, 404 for an unknown or ended ticket-granting ticket;
 * - DELETE /SASLogon/v1/tickets/TGT-...: ends the ticket-granting ticket;
 * - GET /SASLogon/serviceValidate?ticket=ST-...&service=...: the user of the service ticket, in the
 *   XML of the protocol's version 2 (authenticationSuccess/user or authenticationFailure).
 * Tickets are random, as a sign-in server's are, and kept in memory; a service ticket is good once,
 * for its service's path and query. ServiceTicketFilter (G08's services) and ProgramClearPass (the
 * ClearPass route) redeem service tickets here too.
 */
package com.ralnoro.logon.standin;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetailsService;

public class LogonServer extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    private static final String CAS = "http://www.yale.edu/tp/cas";

    private static final SecureRandom RANDOM = new SecureRandom();

    private final transient DaoAuthenticationProvider users = new DaoAuthenticationProvider();

    private final transient Map<String, Authentication> grantingTickets = new ConcurrentHashMap<String, Authentication>();

    /** Service ticket -> the signed-in user and the service ("path?query") it is good for. */
    private final transient Map<String, Object[]> serviceTickets = new ConcurrentHashMap<String, Object[]>();

    /** @param userDetailsService the users who may sign in (signin/users.properties) */
    public LogonServer(UserDetailsService userDetailsService)
    {
        users.setUserDetailsService(userDetailsService);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        String tgt = grantingTicket(request);
        if (tgt == null)
        {
            Authentication user;
            try
            {
                user = users.authenticate(new UsernamePasswordAuthenticationToken(
                        String.valueOf(request.getParameter("username")), String.valueOf(request.getParameter("password"))));
            }
            catch (AuthenticationException e)
            {
                response.sendError(401);
                return;
            }
            String ticket = ticket("TGT");
            grantingTickets.put(ticket, user);
            response.setHeader("Location", request.getRequestURL() + "/" + ticket);
            response.setStatus(201);
            response.getWriter().write(ticket);
            return;
        }
        Authentication user = grantingTickets.get(tgt);
        String service = request.getParameter("service");
        if (user == null || service == null)
        {
            response.sendError(404);
            return;
        }
        String ticket = ticket("ST");
        serviceTickets.put(ticket, new Object[] { user, pathAndQuery(service) });
        response.setContentType("text/plain");
        response.getWriter().write(ticket);
    }

    @Override
    protected void doDelete(HttpServletRequest request, HttpServletResponse response)
    {
        String tgt = grantingTicket(request);
        if (tgt != null)
        {
            grantingTickets.remove(tgt);
        }
        response.setStatus(200);
    }

    /** /SASLogon/serviceValidate */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        String ticket = request.getParameter("ticket");
        Authentication user = redeem(ticket, request.getParameter("service"));
        String body = user == null
                ? "<cas:authenticationFailure code=\"INVALID_TICKET\">Ticket " + ticket + " not recognized</cas:authenticationFailure>"
                : "<cas:authenticationSuccess><cas:user>" + user.getName() + "</cas:user></cas:authenticationSuccess>";
        response.setContentType("text/xml");
        response.setCharacterEncoding("UTF-8");
        response.getWriter().write("<cas:serviceResponse xmlns:cas=\"" + CAS + "\">" + body + "</cas:serviceResponse>");
    }

    /**
     * @return the signed-in user (with the password signed in with) a service ticket was given to,
     *         when it was given for this service (by path and query); null otherwise. The ticket
     *         is used up either way.
     */
    public Authentication redeem(String ticket, String service)
    {
        Object[] entry = ticket == null ? null : serviceTickets.remove(ticket);
        return entry != null && service != null && entry[1].equals(pathAndQuery(service)) ? (Authentication) entry[0] : null;
    }

    /** The service a request with a service ticket is for: its URL, the ticket taken out of the query. */
    public static String service(HttpServletRequest request)
    {
        String query = request.getQueryString() == null ? ""
                : request.getQueryString().replaceAll("(^|&)ticket=[^&]*", "").replaceFirst("^&", "");
        return request.getRequestURL() + (query.isEmpty() ? "" : "?" + query);
    }

    private static String pathAndQuery(String url)
    {
        return url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", "");
    }

    private static String grantingTicket(HttpServletRequest request)
    {
        return request.getPathInfo() == null || request.getPathInfo().length() < 2 ? null : request.getPathInfo().substring(1);
    }

    private static String ticket(String prefix)
    {
        byte[] random = new byte[24];
        RANDOM.nextBytes(random);
        return prefix + "-" + Base64.getUrlEncoder().withoutPadding().encodeToString(random);
    }
}

/*
 * Stand-in for the platform's logon server (a CAS server), for the clients that sign in through its
 * REST ticket API (087's AuthenticationClient): a plain HTTP endpoint on this machine under
 * /SASLogon. It is not rebuilt; it only hands out tickets:
 * - POST /SASLogon/v1/tickets with username and password (form): 201 with Location
 *   .../v1/tickets/TGT-n for a user of the sign-in stand-in's users (signin/users.properties,
 *   name={noop}password,authority...), 401 otherwise;
 * - POST /SASLogon/v1/tickets/TGT-n with service (form): 200 with a service ticket ST-n for the
 *   service, 404 for an unknown or ended ticket-granting ticket;
 * - DELETE /SASLogon/v1/tickets/TGT-n: ends the ticket-granting ticket;
 * - GET /SASLogon/serviceValidate?ticket=ST-n&service=...: the user of the service ticket, once, in
 *   the XML of the protocol's version 2 (authenticationSuccess/user or authenticationFailure).
 * The tickets are kept in memory. ProgramClearPass, on the program's port, redeems its service
 * tickets for the user's name and password (userAndPassword).
 *
 * Start it on its own: main(port) (0: a free port).
 */
package com.ralnoro.logon.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class LogonServer
{
    private static final String TICKETS = "/SASLogon/v1/tickets";

    private static final String VALIDATE = "/SASLogon/serviceValidate";

    private static final String CAS = "http://www.yale.edu/tp/cas";

    private final Properties users = new Properties();

    private final Map<String, String> grantingTickets = new ConcurrentHashMap<String, String>();

    /** service ticket: its user and service */
    private final Map<String, String[]> serviceTickets = new ConcurrentHashMap<String, String[]>();

    private final AtomicInteger next = new AtomicInteger();

    private HttpServer http;

    private LogonServer()
    {
    }

    /** Starts the server on the port of this machine (0: a free port). */
    public static LogonServer start(int port) throws IOException
    {
        LogonServer server = new LogonServer();
        try (InputStream in = LogonServer.class.getClassLoader().getResourceAsStream("signin/users.properties"))
        {
            if (in != null)
            {
                server.users.load(in);
            }
        }
        server.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.http.createContext(TICKETS, server::handle);
        server.http.createContext(VALIDATE, server::validate);
        server.http.start();
        return server;
    }

    public int getPort()
    {
        return http.getAddress().getPort();
    }

    public void stop()
    {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        try
        {
            String path = exchange.getRequestURI().getPath();
            String tgt = path.length() > TICKETS.length() + 1 ? path.substring(TICKETS.length() + 1) : null;
            Map<String, String> form = form(exchange);
            if (tgt == null && "POST".equals(exchange.getRequestMethod()))
            {
                String user = form.get("username");
                if (user == null || !passwordMatches(user, form.get("password")))
                {
                    reply(exchange, 401, "");
                    return;
                }
                String ticket = "TGT-" + next.incrementAndGet();
                grantingTickets.put(ticket, user);
                exchange.getResponseHeaders().set("Location", "http://localhost:" + getPort() + TICKETS + "/" + ticket);
                reply(exchange, 201, ticket);
            }
            else if (tgt != null && "POST".equals(exchange.getRequestMethod()))
            {
                String user = grantingTickets.get(tgt);
                if (user == null || form.get("service") == null)
                {
                    reply(exchange, 404, "");
                    return;
                }
                String ticket = "ST-" + next.incrementAndGet();
                serviceTickets.put(ticket, new String[] {user, form.get("service")});
                reply(exchange, 200, ticket);
            }
            else if (tgt != null && "DELETE".equals(exchange.getRequestMethod()))
            {
                grantingTickets.remove(tgt);
                reply(exchange, 200, "");
            }
            else
            {
                reply(exchange, 405, "");
            }
        }
        finally
        {
            exchange.close();
        }
    }

    private void validate(HttpExchange exchange) throws IOException
    {
        try
        {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            String ticket = query.get("ticket");
            String[] userAndService = ticket == null ? null : serviceTickets.remove(ticket);
            String body;
            if (userAndService == null || !userAndService[1].equals(query.get("service")))
            {
                body = "<cas:authenticationFailure code=\"INVALID_TICKET\">Ticket " + ticket
                        + " not recognized</cas:authenticationFailure>";
            }
            else
            {
                body = "<cas:authenticationSuccess><cas:user>" + userAndService[0] + "</cas:user></cas:authenticationSuccess>";
            }
            exchange.getResponseHeaders().set("Content-Type", "text/xml");
            reply(exchange, 200, "<cas:serviceResponse xmlns:cas=\"" + CAS + "\">" + body + "</cas:serviceResponse>");
        }
        finally
        {
            exchange.close();
        }
    }

    /**
     * @return the name and password of the user a service ticket was given to, when it was given
     *         for this service; null otherwise. The ticket is used up either way.
     */
    public String[] userAndPassword(String ticket, String service)
    {
        String[] userAndService = ticket == null ? null : serviceTickets.remove(ticket);
        if (userAndService == null || !userAndService[1].equals(service) || users.getProperty(userAndService[0]) == null)
        {
            return null;
        }
        String stored = users.getProperty(userAndService[0]).split(",")[0];
        return new String[] {userAndService[0], stored.startsWith("{noop}") ? stored.substring("{noop}".length()) : stored};
    }

    private boolean passwordMatches(String user, String password)
    {
        String entry = users.getProperty(user);
        if (entry == null || password == null)
        {
            return false;
        }
        String stored = entry.split(",")[0];
        return stored.equals("{noop}" + password) || stored.equals(password);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException
    {
        return parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> parse(String encoded)
    {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException
    {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0)
        {
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws Exception
    {
        LogonServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Logon server stand-in at http://localhost:" + server.getPort() + "/SASLogon");
    }
}

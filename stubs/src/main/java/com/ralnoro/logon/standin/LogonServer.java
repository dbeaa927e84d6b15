/*
 * Stand-in for the platform's logon server (a CAS server), for the clients that sign in through its
 * REST ticket API (087's AuthenticationClient): a plain HTTP endpoint on this machine under
 * /SASLogon. It is not rebuilt; it only hands out tickets:
 * - POST /SASLogon/v1/tickets with username and password (form): 201 with Location
 *   .../v1/tickets/TGT-n for a user of the sign-in stand-in's users (signin/users.properties,
 *   name={noop}password,authority...), 401 otherwise;
 * - POST /SASLogon/v1/tickets/TGT-n with service (form): 200 with a service ticket ST-n for the
 *   service, 404 for an unknown or ended ticket-granting ticket;
 * - DELETE /SASLogon/v1/tickets/TGT-n: ends the ticket-granting ticket.
 * The ticket-granting tickets are kept in memory; the services of the program do not validate the
 * service tickets.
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

    private final Properties users = new Properties();

    private final Map<String, String> grantingTickets = new ConcurrentHashMap<String, String>();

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
                reply(exchange, 200, "ST-" + next.incrementAndGet());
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
        Map<String, String> form = new HashMap<String, String>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&"))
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

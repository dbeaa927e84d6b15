/*
 * Stand-in for the web server in front of the services and the logon server, which serves both
 * under one host and port: the logon server's REST tickets (POST and DELETE /SASLogon/v1/tickets/*)
 * on the program's port are handed to the logon server (the target, security.logon.url + /v1/tickets),
 * for the clients that sign in at the services' host and port (066's batch utility, 004's and 106's
 * utilities). The form is sent as the request's parameters (filters of /SASLogon/* read its body).
 */
package webserver.standin;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LogonTicketsRoute extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private final String target;

    public LogonTicketsRoute(String target)
    {
        this.target = target;
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        StringJoiner form = new StringJoiner("&");
        for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet())
        {
            for (String value : parameter.getValue())
            {
                form.add(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8));
            }
        }
        HttpRequest forward = HttpRequest.newBuilder(URI.create(target + (request.getPathInfo() == null ? "" : request.getPathInfo())))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .method(request.getMethod(), HttpRequest.BodyPublishers.ofString(form.toString())).build();
        try
        {
            HttpResponse<String> answer = HTTP.send(forward, HttpResponse.BodyHandlers.ofString());
            response.setStatus(answer.statusCode());
            answer.headers().firstValue("Location").ifPresent(location -> response.setHeader("Location", location));
            response.setContentType("text/plain");
            response.getWriter().write(answer.body());
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
        }
    }
}

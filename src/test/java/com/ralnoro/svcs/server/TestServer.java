package com.ralnoro.svcs.server;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * The services server as the tests use it: started once per test run, on a free port.
 */
public final class TestServer {

    private static Tomcat tomcat;

    private TestServer() {
    }

    public static synchronized Tomcat tomcat() throws Exception {
        if (tomcat == null) {
            tomcat = ServicesServer.start(0);
        }
        return tomcat;
    }

    public static String url(String path) throws Exception {
        return "http://localhost:" + tomcat().getConnector().getLocalPort() + path;
    }

    /** The application context that the server's web application started. */
    public static WebApplicationContext context() throws Exception {
        Context webapp = (Context) tomcat().getHost().findChildren()[0];
        return WebApplicationContextUtils.getRequiredWebApplicationContext(webapp.getServletContext());
    }

    public static HttpResponse<String> post(String path, String contentType, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url(path)))
                .header("Content-Type", contentType)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }
}

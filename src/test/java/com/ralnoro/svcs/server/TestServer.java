package com.ralnoro.svcs.server;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.HttpInvokerRequestExecutor;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerRequestExecutor;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * The services server as the tests use it: started once per test run, on a free port, with its
 * central sign-in: the logon server (logon/) at the setting security.logon.port, which it starts on a
 * free port (logon/run; log in target/logon-server.log) where no port is given.
 */
public final class TestServer {

    private static Tomcat tomcat;

    private TestServer() {
    }

    public static synchronized Tomcat tomcat() throws Exception {
        if (tomcat == null) {
            if (System.getProperty("security.logon.port") == null) {
                startLogonServer();
            }
            tomcat = ServicesServer.start(0);
        }
        return tomcat;
    }

    private static void startLogonServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process logon = new ProcessBuilder("bash", "logon/run", "-q", "compile", "exec:java", "-Dsecurity.logon.port=" + port,
                "-Djdbc.url=" + ServicesServer.setting("jdbc.url")).redirectErrorStream(true)
                .redirectOutput(new File("target/logon-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            logon.descendants().forEach(ProcessHandle::destroy);
            logon.destroy();
        }));
        HttpRequest csrf = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/SASLogon/csrf")).build();
        for (int i = 0; ; i++) {
            try {
                HttpClient.newHttpClient().send(csrf, HttpResponse.BodyHandlers.discarding());
                break;
            } catch (IOException notYet) {
                if (!logon.isAlive() || i == 300) {
                    throw new IllegalStateException("The logon server did not start (target/logon-server.log)");
                }
                Thread.sleep(1000);
            }
        }
        System.setProperty("security.logon.port", String.valueOf(port));
    }

    public static String url(String path) throws Exception {
        return "http://localhost:" + tomcat().getConnector().getLocalPort() + path;
    }

    /** The application context that the server's web application started. */
    public static WebApplicationContext context() throws Exception {
        return context("");
    }

    /** The application context of the server's web application at the path (the glossary's: /businessdata). */
    public static WebApplicationContext context(String path) throws Exception {
        Context webapp = (Context) tomcat().getHost().findChild(path);
        return WebApplicationContextUtils.getRequiredWebApplicationContext(webapp.getServletContext());
    }

    public static HttpResponse<String> post(String path, String contentType, String body) throws Exception {
        return post(URI.create(url(path)), contentType, body);
    }

    /**
     * The service that the program publishes at /remote, called over HttpInvoker through the
     * program's executor, which sends the caller's authentication (Spring Security's context).
     */
    public static <T> T remote(Class<T> service) throws Exception {
        return remote(service, context().getBean("com.ralnoro.svcs.http.executor", HttpInvokerRequestExecutor.class));
    }

    /** The service at /remote, called by a user who signs in with HTTP Basic (no one, for a null user). */
    public static <T> T remote(Class<T> service, String user, String password) throws Exception {
        return remote(service, new SimpleHttpInvokerRequestExecutor() {
            @Override
            protected void prepareConnection(HttpURLConnection connection, int contentLength) throws IOException {
                super.prepareConnection(connection, contentLength);
                if (user != null) {
                    connection.setRequestProperty("Authorization",
                            "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes()));
                }
            }
        });
    }

    private static <T> T remote(Class<T> service, HttpInvokerRequestExecutor executor) throws Exception {
        HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
        proxy.setServiceInterface(service);
        proxy.setServiceUrl(url("/remote/" + service.getName()));
        proxy.setHttpInvokerRequestExecutor(executor);
        proxy.afterPropertiesSet();
        return service.cast(proxy.getObject());
    }

    /** The central sign-in server the program uses (the logon server, the setting security.logon.url). */
    public static String logonUrl(String path) throws Exception {
        return ((ConfigurableApplicationContext) context()).getBeanFactory().resolveEmbeddedValue("${security.logon.url}") + path;
    }

    public static HttpResponse<String> postLogon(String path, String contentType, String body) throws Exception {
        return post(URI.create(logonUrl(path)), contentType, body);
    }

    private static HttpResponse<String> post(URI uri, String contentType, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(uri)
                .header("Content-Type", contentType)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }
}

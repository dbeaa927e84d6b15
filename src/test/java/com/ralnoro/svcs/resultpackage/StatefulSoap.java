package com.ralnoro.svcs.resultpackage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.cluster.httpinvoker.ServicePublisher;
import com.ralnoro.svcs.server.TestServer;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A SOAP caller of the program's stateful services, signed in with a username token. It keeps its
 * HTTP session (cookies), in which the endpoints remember where each of its objects lives.
 */
public final class StatefulSoap {

    private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    private static final String PROFILE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0";

    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    private final String namespaces;

    /** A caller whose bodies use the prefixes of the namespaces given as prefix=uri. */
    public StatefulSoap(String... prefixedNamespaces) {
        StringBuilder ns = new StringBuilder();
        for (String p : prefixedNamespaces) {
            int eq = p.indexOf('=');
            ns.append(" xmlns:").append(p, 0, eq).append("=\"").append(p.substring(eq + 1)).append('"');
        }
        namespaces = ns.toString();
    }

    /**
     * Waits until this server has published the interfaces, and takes out of the service URL table
     * the rows of servers that no longer answer (earlier runs that did not stop), which the
     * program's clients would otherwise try first.
     */
    public static void published(Class<?>... interfaces) throws Exception {
        ServiceURLDAO dao = TestServer.context().getBean("com.ralnoro.svcs.serviceURLDAO", ServiceURLDAO.class);
        int port = TestServer.tomcat().getConnector().getLocalPort();
        for (Class<?> iface : interfaces) {
            boolean mine = false;
            for (int i = 0; i < 120 && !mine; i++) {
                for (ServiceURL url : dao.getServiceURLsForKey(ServicePublisher.SERVICE_PREFIX + iface.getName())) {
                    URI uri = URI.create(url.getURL());
                    if (uri.getPort() == port) {
                        mine = true;
                    } else if (!answers(uri)) {
                        dao.deleteServletContext(url.getServletContext());
                    }
                }
                if (!mine) {
                    Thread.sleep(500);
                }
            }
            assertTrue(mine, iface.getName() + " was not published");
        }
    }

    private static boolean answers(URI uri) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 1000);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The status code and body of the answer to the body, sent by the user. */
    public String call(String user, String password, String body) throws Exception {
        String header = "<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
                + "<wsse:Username>" + user + "</wsse:Username><wsse:Password Type=\"" + PROFILE + "#PasswordText\">"
                + password + "</wsse:Password></wsse:UsernameToken></wsse:Security></soapenv:Header>";
        HttpRequest request = HttpRequest.newBuilder(URI.create(TestServer.url("/services/ResultSets")))
                .header("Content-Type", "text/xml")
                .POST(HttpRequest.BodyPublishers.ofString("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                        + namespaces + ">" + header + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>"))
                .build();
        HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
        return response.statusCode() + " " + response.body();
    }

    public String call(String body) throws Exception {
        return call("svcsuser", "svcsuser-pw", body);
    }

    /** The body of a successful answer. */
    public String ok(String body) throws Exception {
        String answer = call(body);
        assertTrue(answer.startsWith("200 "), answer);
        return answer;
    }

    /** The answer, which must be a fault. */
    public String fault(String body) throws Exception {
        String answer = call(body);
        assertTrue(answer.startsWith("500 ") && answer.contains("Fault>"), answer);
        return answer;
    }

    public static List<String> values(String body, String element) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + element + "(?:\\s[^>]*)?>([^<]*)</").matcher(body);
        List<String> values = new ArrayList<String>();
        while (m.find()) {
            values.add(m.group(1));
        }
        return values;
    }

    public static String value(String body, String element) {
        List<String> values = values(body, element);
        assertTrue(!values.isEmpty(), element + " in " + body);
        return values.get(0);
    }
}

/*
 * Checks how the report repository proxy behaves against the test server's HTTP endpoints. The
 * first test builds a proxy from a direct service URL and a null second argument, then expects
 * failures to reach the caller as RuntimeException messages: one for a missing signed-in caller,
 * one for an unreachable address. The second test gets a token from the security token service
 * with a SOAP Issue request. It then builds the proxy through the service registry while a caller
 * is briefly set, and makes its calls with a token client built from that reply.
 */
package com.ralnoro.svcs.reportrepository.proxy;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 219's proxies calling the report repository service of the services server over HTTP.
 */
class ReportRepositoryProxyTest {

    @Test
    void aFaultWithoutDetailReachesTheCallerAsARuntimeException() throws Exception {
        RepositoryFactoryServiceInterfaceProxy proxy =
                new RepositoryFactoryServiceInterfaceProxy(TestServer.url("/services/ReportRepositoryService"), null);

        // No authentication is in SecurityContextHolder here, so the call fails before any data
        // returns, and the message names the unpopulated holder.
        RuntimeException noCaller = assertThrows(RuntimeException.class, proxy::getReportRepositories);
        assertTrue(noCaller.getMessage().contains("SecurityContextHolder is not populated"), noCaller.getMessage());

        // The same proxy is pointed at port 1 on localhost, where no service is expected to
        // listen, so the failure changes to a "can't be reached" message.
        proxy.setServiceUrl("http://localhost:1/services/ReportRepositoryService");
        RuntimeException unreachable = assertThrows(RuntimeException.class, proxy::getCacheStatus);
        assertTrue(unreachable.getMessage().contains("can't be reached"), unreachable.getMessage());
    }

    /** A proxy found through the service registry (asked as the caller) calls with an issued security token. */
    @Test
    void aProxyFoundThroughTheRegistryCallsTheRepositoryWithASecurityToken() throws Exception {
        HttpResponse<String> issued = TestServer.post("/services/SecurityTokenService", "text/xml",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:wst=\"http://schemas.xmlsoap.org/ws/2005/02/trust\">"
                        + "<soapenv:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
                        + "<wsse:UsernameToken><wsse:Username>svcs</wsse:Username><wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">svcs</wsse:Password></wsse:UsernameToken>"
                        + "</wsse:Security></soapenv:Header><soapenv:Body><wst:RequestSecurityToken><wst:RequestType>"
                        + "http://schemas.xmlsoap.org/ws/2005/02/trust/Issue</wst:RequestType></wst:RequestSecurityToken></soapenv:Body></soapenv:Envelope>");
        // DOTALL lets .* cross line breaks between the Identifier and BinarySecret elements. Group
        // 1 is the identifier text and group 2 the secret text, each running up to the next '<'.
        // The body is the assertion message, so a failed match shows the whole reply.
        Matcher token = Pattern.compile("Identifier>([^<]+)<.*BinarySecret[^>]*>([^<]+)<", Pattern.DOTALL).matcher(issued.body());
        assertTrue(token.find(), issued.body());

        RepositoryFactoryServiceInterfaceProxy proxy;
        // The registry lookup inside the constructor runs as the caller, so authentication is set
        // only for construction. The finally block clears it even if the constructor throws.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcs", "svcs"));
        try {
            proxy = new RepositoryFactoryServiceInterfaceProxy(TestServer.url("/services/ServiceRegistry"));
        } finally {
            SecurityContextHolder.clearContext();
        }
        proxy.setStsClient(new SecurityTokenServiceClient(token.group(1), token.group(2)));
        // assertTrue evaluates its message argument eagerly, so getReportRepositories is called
        // twice, both times with the token client.
        assertTrue(proxy.getReportRepositories().contains("Foundation"), proxy.getReportRepositories().toString());
    }
}

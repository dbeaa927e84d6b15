/*
 * Posts hand-built SOAP envelopes to the value retriever service's SOAP endpoint through
 * TestServer.post. Each envelope is addressed by a WS-Addressing action built from the namespace
 * and the operation name, with a fresh message ID and the endpoint URL as its destination. Normal
 * replies are recognized by their response element, and service exceptions come back as 500 faults
 * that carry the ValueRetrieverException message. A WS-Security username token in the header makes
 * the call run in that user's name.
 */
package com.ralnoro.svcs.formvr.server.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The value retriever service's SOAP endpoint under /services, as the client's proxy addresses it:
 * by WS-Addressing action, with getValuesAsList's parameters under the split payload's request
 * element.
 */
class ValueRetrieverServiceInterfaceEndpointTest {

    /**
     * Target namespace of the operations; the types namespace is made from it by replacing
     * valueRetriever with valueRetrieverTypes, and the wrapper elements use it with "-generated"
     * appended.
     */
    static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3";

    static HttpResponse<String> call(String operation, String body) throws Exception {
        // Sends no security header, so the call has no caller.
        return call(operation, body, "");
    }

    /**
     * The security text goes first inside the header; the full URL is used only for wsa:To, while
     * post takes the path.
     */
    static HttpResponse<String> call(String operation, String body, String security) throws Exception {
        String url = TestServer.url("/services/ValueRetrieverService");
        return TestServer.post("/services/ValueRetrieverService", "text/xml",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                        + " xmlns:wsa=\"http://www.w3.org/2005/08/addressing\" xmlns:vr=\"" + NS + "\""
                        + " xmlns:gen=\"" + NS + "-generated\" xmlns:t=\"" + NS.replace("valueRetriever", "valueRetrieverTypes") + "\""
                        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Header>" + security
                        + "<wsa:Action>" + NS + "/wsdl/ValueRetrieverServiceInterface/" + operation + "</wsa:Action>"
                        + "<wsa:MessageID>urn:uuid:" + UUID.randomUUID() + "</wsa:MessageID><wsa:To>" + url + "</wsa:To>"
                        + "</soapenv:Header><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>");
    }

    @Test
    void operationsAnswerByActionAndFaultsCarryTheServicesException() throws Exception {
        HttpResponse<String> init = call("init", "<vr:init/>");
        assertEquals(200, init.statusCode(), init.body());
        assertTrue(init.body().contains("initResponse"), init.body());

        // getValuesAsList's element sits inside the generated request wrapper, and the
        // configuration has no items, so a 200 reply needs no caller.
        String listBody = "<gen:GetValuesAsListValueRetrieverServiceInterfaceRequest><vr:GetValuesAsList>"
                + "<vr:Locale>en</vr:Locale><t:ValueRetrieverConfiguration xsi:type=\"t:DynamicValueRetrieverConfiguration\">"
                + "<t:DynamicSource>true</t:DynamicSource></t:ValueRetrieverConfiguration><vr:Index>0</vr:Index><vr:Count>0</vr:Count>"
                + "</vr:GetValuesAsList></gen:GetValuesAsListValueRetrieverServiceInterfaceRequest>";
        HttpResponse<String> list = call("getValuesAsList", listBody);
        assertEquals(200, list.statusCode(), list.body());
        assertTrue(list.body().contains("GetValuesAsListResponse"), list.body());

        // without a locale, and without a caller whose locale it could take, the default locale serves
        HttpResponse<String> noLocale = call("getValuesAsList", listBody.replace("<vr:Locale>en</vr:Locale>", ""));
        assertEquals(200, noLocale.statusCode(), noLocale.body());
        assertTrue(noLocale.body().contains("GetValuesAsListResponse"), noLocale.body());

        // With no configuration, the service throws, and the fault comes back with status 500, the
        // exception's type name and its message.
        HttpResponse<String> tree = call("getValuesAsTree", "<vr:GetValuesAsTree><vr:Locale>en</vr:Locale></vr:GetValuesAsTree>");
        assertEquals(500, tree.statusCode(), tree.body());
        assertTrue(tree.body().contains("ValueRetrieverException"), tree.body());
        assertTrue(tree.body().contains("The ValueRetrieverConfiguration cannot be null."), tree.body());

        assertTrue(call("close", "<vr:Close/>").body().contains("CloseResponse"));
    }

    /**
     * A username token carrying the svcs user's password in plain text; call places it inside the
     * SOAP header.
     */
    static final String TOKEN = "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/"
            + "oasis-200401-wss-wssecurity-secext-1.0.xsd\"><wsse:UsernameToken><wsse:Username>svcs</wsse:Username><wsse:Password Type=\""
            + "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">svcs</wsse:Password>"
            + "</wsse:UsernameToken></wsse:Security>";

    @Test
    void aCallerSignedInByAUsernameTokenGetsTheMetadataNamesInItsName() throws Exception {
        String servers = "<vr:GetValuesAsTree><vr:Locale>en</vr:Locale><t:ValueRetrieverConfiguration xsi:type=\"t:DynamicValueRetrieverConfiguration\">"
                + "<t:DynamicSource>true</t:DynamicSource><t:MetadataItem><t:VRConfigId>servers</t:VRConfigId>"
                + "<t:MetadataType>ServerComponent</t:MetadataType></t:MetadataItem></t:ValueRetrieverConfiguration></vr:GetValuesAsTree>";
        HttpResponse<String> signedIn = call("getValuesAsTree", servers, TOKEN);
        assertEquals(200, signedIn.statusCode(), signedIn.body());
        assertTrue(signedIn.body().contains(">Federation Server<"), signedIn.body());

        // The same request without the token reaches the service, which refuses metadata reads
        // that have no caller.
        HttpResponse<String> anonymous = call("getValuesAsTree", servers);
        assertEquals(500, anonymous.statusCode(), anonymous.body());
        assertTrue(anonymous.body().contains("Metadata items are read in the name of the caller, and the request has none."), anonymous.body());
    }

    /** The columns of a table of this machine's federation server, read with the caller's own password. */
    @Test
    void aCallerSignedInByAUsernameTokenGetsTheColumnValues() throws Exception {
        // The same column request as in the HttpInvoker test: nspname from
        // pg_catalog.pg_namespace, which lists pg_catalog in any PostgreSQL database.
        HttpResponse<String> values = call("getValuesAsList", "<gen:GetValuesAsListValueRetrieverServiceInterfaceRequest><vr:GetValuesAsList>"
                + "<vr:Locale>en</vr:Locale><t:ValueRetrieverConfiguration xsi:type=\"t:DynamicValueRetrieverConfiguration\">"
                + "<t:DynamicSource>true</t:DynamicSource><t:QueryItem><t:Name>nspname</t:Name><t:DataSource><t:DataSourceType>1</t:DataSourceType>"
                + "<t:Location>jdbc:sastkts://localhost:5432</t:Location><t:Name>pg_catalog.pg_namespace</t:Name></t:DataSource></t:QueryItem>"
                + "</t:ValueRetrieverConfiguration><vr:Index>0</vr:Index><vr:Count>0</vr:Count>"
                + "</vr:GetValuesAsList></gen:GetValuesAsListValueRetrieverServiceInterfaceRequest>", TOKEN);
        assertEquals(200, values.statusCode(), values.body());
        assertTrue(values.body().contains(">pg_catalog</"), values.body());
    }
}

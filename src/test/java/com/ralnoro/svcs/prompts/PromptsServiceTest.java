/*
 * Posts SOAP envelopes to the prompts service over HTTP and checks the raw response text. Every
 * envelope is built by one helper that signs it with a plain-text WS-Security UsernameToken for
 * sasdemo. One call asks for the highest version; the others send a prompt group as escaped XML
 * inside the request and name a prompt by id, once with an id the group holds and once with one it
 * lacks.
 */
package com.ralnoro.svcs.prompts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The prompts service on its own SOAP dispatcher, /services/PromptsService: the version it supports,
 * and the possible values of a prompt of the request's prompt group, queried as the signed-in caller
 * through the prompt's value provider (an information map's data item, which the program has no
 * engine to query: a fault with that cause).
 */
class PromptsServiceTest {

    /**
     * Bound to the prefix p in each envelope, so operation elements such as
     * p:GetMaxSupportedVersion resolve to the service.
     */
    static final String NS = "http://support.ralnoro.com/xml/namespace/prompts/PromptsService";

    /**
     * The body is inserted as it stands, without escaping, so callers must pass well-formed XML in
     * the p namespace.
     */
    static HttpResponse<String> call(String body) throws Exception {
        return TestServer.post("/services/PromptsService", "text/xml",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:p=\"" + NS + "\">"
                        + "<soapenv:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
                        + "<wsse:UsernameToken><wsse:Username>sasdemo</wsse:Username><wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/"
                        + "oasis-200401-wss-username-token-profile-1.0#PasswordText\">sasdemo-pw</wsse:Password></wsse:UsernameToken>"
                        + "</wsse:Security></soapenv:Header><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>");
    }

    @Test
    void answersItsVersionAndQueriesThePromptsValueProvider() throws Exception {
        HttpResponse<String> version = call("<p:GetMaxSupportedVersion/>");
        assertEquals(200, version.statusCode(), version.body());
        assertTrue(version.body().contains("<MaxVersion>1.0</MaxVersion>"), version.body());

        // The group travels as escaped text inside PromptGroupContainer, and %s is filled with the
        // prompt definition id to ask for; PD1 is the only prompt the group holds.
        String request = "<p:GetPossiblePromptValues><p:Version>1.0</p:Version><p:Lang>en</p:Lang><p:PromptGroupContainer>"
                + "&lt;PromptGroup name=\"sales\"&gt;&lt;Prompt name=\"region\" id=\"PD1\"&gt;"
                + "&lt;DataItemValueProvider infoMap=\"/Shared Data/Sales\" dataItem=\"Region\"/&gt;&lt;/Prompt&gt;&lt;/PromptGroup&gt;"
                + "</p:PromptGroupContainer><p:QueryParameters><p:PromptDefinitionId>%s</p:PromptDefinitionId></p:QueryParameters>"
                + "</p:GetPossiblePromptValues>";
        HttpResponse<String> values = call(String.format(request, "PD1"));
        // The known prompt yields an HTTP 500 fault naming the value provider's message key and
        // the info map and data item it could not query.
        assertEquals(500, values.statusCode(), values.body());
        assertTrue(values.body().contains("QueryResultsProvider.getValuesException"), values.body());
        assertTrue(values.body().contains("The values of /Shared Data/Sales (Region) cannot be queried"), values.body());

        HttpResponse<String> unknown = call(String.format(request, "PD2"));
        // PD2 matches no prompt in the group; only the fault text is checked, not the status.
        assertTrue(unknown.body().contains("The prompt group has no prompt definition PD2."), unknown.body());
    }
}

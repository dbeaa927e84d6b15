/*
 * Builds SOAP envelopes as strings and posts them to /services/SchedulingService on the test
 * server, with or without a WS-Security UsernameToken header. The call helpers are shared by the
 * other endpoint tests. The tests check three things: a call without a caller that publishes an
 * event on the schedulingServiceEvents channel, the default preferences returned to a signed-in
 * caller, and the fault for a call that needs a caller but has none.
 */
package com.ralnoro.svcs.scheduling.server.impl.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.scheduling.client.ServiceEvent;
import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.springframework.integration.channel.PublishSubscribeChannel;
import org.springframework.messaging.MessageHandler;

/**
 * The scheduling service's SOAP endpoint under /services, by payload root.
 */
class SchedulingServiceInterfaceEndpointTest {

    static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3";

    /**
     * WS-Security namespaces for the UsernameToken header. PASSWORD_TEXT marks the password as
     * sent in clear text rather than as a digest.
     */
    static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    static final String PASSWORD_TEXT = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText";

    /**
     * Sends the body with no SOAP header, so the request carries no caller.
     */
    static HttpResponse<String> call(String body) throws Exception {
        return call("", body);
    }

    /** A call signed in as the sign-in stand-in's user svcs. */
    static HttpResponse<String> callSignedIn(String body) throws Exception {
        return call("<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
                + "<wsse:Username>svcs</wsse:Username><wsse:Password Type=\"" + PASSWORD_TEXT + "\">svcs</wsse:Password>"
                + "</wsse:UsernameToken></wsse:Security></soapenv:Header>", body);
    }

    /**
     * Wraps header and body in an envelope that binds the soapenv, s, xsi and xs prefixes, so
     * bodies may use them without declaring them. The envelope is posted as text/xml, and the
     * response is returned whatever its status.
     */
    static HttpResponse<String> call(String header, String body) throws Exception {
        return TestServer.post("/services/SchedulingService", "text/xml",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:s=\"" + NS + "\""
                        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
                        + header + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>");
    }

    @Test
    void scheduledServiceEventLeavesThroughTheGateway() throws Exception {
        // The handler may run on another thread, so the list is thread-safe. It is subscribed
        // before the call and unsubscribed in finally, so events from later tests are not
        // collected.
        List<ServiceEvent> events = new CopyOnWriteArrayList<>();
        MessageHandler handler = message -> events.add((ServiceEvent) message.getPayload());
        PublishSubscribeChannel channel = TestServer.context().getBean("schedulingServiceEvents", PublishSubscribeChannel.class);
        channel.subscribe(handler);
        try {
            // Each ArgMap Item becomes an event attribute, with its Key as the name and its Value
            // as a string. No header is sent, so this operation must work without a caller.
            HttpResponse<String> response = call("<s:ScheduleServiceEvent><s:ServiceName>reportService</s:ServiceName>"
                    + "<s:ServiceMethod>refresh</s:ServiceMethod><s:ArgMap>"
                    + "<s:Item><s:Key xsi:type=\"xs:string\">runAs</s:Key><s:Value xsi:type=\"xs:string\">svcs</s:Value></s:Item>"
                    + "<s:Item><s:Key xsi:type=\"xs:string\">Count</s:Key><s:Value xsi:type=\"xs:string\">5</s:Value></s:Item>"
                    + "</s:ArgMap></s:ScheduleServiceEvent>");
            assertEquals(200, response.statusCode(), response.body());
            // The second form also matches a response element that carries a namespace prefix.
            assertTrue(response.body().contains("<EventResponse>true</EventResponse>")
                    || response.body().contains("EventResponse>true<"), response.body());
        } finally {
            channel.unsubscribe(handler);
        }
        // The event is counted after the response has returned, so it must have been delivered by
        // then; exactly one is allowed.
        assertEquals(1, events.size());
        ServiceEvent event = events.get(0);
        assertEquals("reportService", event.getServiceName());
        assertEquals("refresh", event.getServiceMethod());
        assertEquals("svcs", event.getAttributesMap().get("runAs"));
        assertEquals("5", event.getAttributesMap().get("Count"));
    }

    @Test
    void preferencesComeWithTheirDefaults() throws Exception {
        HttpResponse<String> response = callSignedIn("<s:GetPreference/>");
        assertEquals(200, response.statusCode(), response.body());
        assertTrue(response.body().contains("GetPreferenceResponse"), response.body());
        assertTrue(response.body().contains("flowAutoRescheduleDataBinding>false<"), response.body());
        assertTrue(response.body().contains("flowShowWarningsOnSaveDataBinding>true<"), response.body());
    }

    @Test
    void aCallWithoutACallerIsAFaultWithTheSchedulingException() throws Exception {
        HttpResponse<String> response = call("<s:GetFlows/>");
        // GetFlows without the header must answer HTTP 500 with a SchedulingException fault
        // carrying the user-context message.
        assertEquals(500, response.statusCode(), response.body());
        assertTrue(response.body().contains("SchedulingException"), response.body());
        assertTrue(response.body().contains("Failed to create user context from current security context."), response.body());
    }
}

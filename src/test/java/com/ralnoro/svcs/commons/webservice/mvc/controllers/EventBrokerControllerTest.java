package com.ralnoro.svcs.commons.webservice.mvc.controllers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.events.client.adapters.ApplicationEventAdapter;
import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

class EventBrokerControllerTest {

    /** Records what the program's event listener hands to its delegate. */
    public static class RecordingDelegate {
        final List<Object> received = new CopyOnWriteArrayList<Object>();

        public void handleEvent(Object message) {
            received.add(message);
        }
    }

    @Test
    void postedEventReachesTheProgramsListener() throws Exception {
        ApplicationEventAdapter listener = TestServer.context().getBean("eventListener", ApplicationEventAdapter.class);
        RecordingDelegate recorder = new RecordingDelegate();
        listener.setDelegate(recorder);

        HttpResponse<String> response = TestServer.post("/SASPublishedEventService", "text/xml",
                "<WorkflowNotification><Target><Url>http://localhost/x</Url></Target></WorkflowNotification>");

        assertEquals(200, response.statusCode());
        assertEquals("", response.body());
        assertTrue(recorder.received.contains(
                "<WorkflowNotification><Target><Url>http://localhost/x</Url></Target></WorkflowNotification>"),
                "received: " + recorder.received);
    }
}

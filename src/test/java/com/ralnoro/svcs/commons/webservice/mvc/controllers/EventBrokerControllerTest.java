/*
 * Posts an XML event to the published event endpoint and waits until the program's event listener
 * bean hands it to a recording delegate. The test swaps the listener's delegate for the recorder
 * and puts the original back in finally. This leaves the shared context's listener as it was for
 * other tests.
 */
package com.ralnoro.svcs.commons.webservice.mvc.controllers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.events.client.adapters.ApplicationEventAdapter;
import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

class EventBrokerControllerTest {

    /** Records what the program's event listener hands to its delegate. */
    public static class RecordingDelegate {
        /**
         * A copy-on-write list, because events are added on other threads while the test thread
         * reads the list.
         */
        final List<Object> received = new CopyOnWriteArrayList<Object>();

        public void handleEvent(Object message) {
            received.add(message);
        }
    }

    @Test
    void postedEventReachesTheProgramsListener() throws Exception {
        ApplicationEventAdapter listener = TestServer.context().getBean("eventListener", ApplicationEventAdapter.class);
        RecordingDelegate recorder = new RecordingDelegate();
        // Read by reflection through the field name "delegate", so renaming that field breaks the
        // restore.
        Object programsDelegate = ReflectionTestUtils.getField(listener, "delegate");
        listener.setDelegate(recorder);
        try {
            String event = "<WorkflowNotification><Target><Url>http://localhost/x</Url></Target></WorkflowNotification>";
            HttpResponse<String> response = TestServer.post("/SASPublishedEventService", "text/xml", event);

            assertEquals(200, response.statusCode());
            // The endpoint accepts the event with an empty body.
            assertEquals("", response.body());
            // the local event sender delivers on the event threads
            for (int i = 0; i < 50 && !recorder.received.contains(event); i++) {
                Thread.sleep(100);
            }
            // The recorded message must equal the posted text exactly.
            assertTrue(recorder.received.contains(event), "received: " + recorder.received);
        } finally {
            listener.setDelegate(programsDelegate);
        }
    }
}

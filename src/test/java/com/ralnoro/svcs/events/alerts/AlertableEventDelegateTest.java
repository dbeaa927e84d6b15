/*
 * Sends two alertable events through the asynchronous sender: one with alert conditions and one
 * without. An EventRecorder then checks that the first becomes an AlertEventMessage, carrying its
 * conditions and the sending thread's application name, and that the second produces no alert
 * message.
 */
package com.ralnoro.svcs.events.alerts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.svcs.events.client.senders.EventRecorder;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class AlertableEventDelegateTest {

    @Test
    void alertableEventsWithConditionsBecomeAlertMessagesAndOthersAreDropped() throws Exception {
        EventSenderInterface sender = TestServer.context().getBean("eventSender", EventSenderInterface.class);
        // The nanoTime suffix makes the event names unique, so messages recorded for other tests
        // or runs cannot match.
        String name = "events.alertable." + System.nanoTime();
        try (EventRecorder recorder = new EventRecorder()) {
            // The name is set on this thread before sending; the alert message is expected to
            // carry it as its software component.
            ClientApplicationNameHolder.setName("Events test application");
            SimpleAlertableEvent event = new SimpleAlertableEvent(name);
            event.setAlertableConditions(Collections.<String, Object>singletonMap("objectId", "abc"));
            sender.send(event);
            sender.send(new SimpleAlertableEvent(name + ".unconditioned"));
            // Cleared so the name does not stay on this thread for later tests.
            ClientApplicationNameHolder.clear();

            // Waits up to about 5 seconds for the listener to be handed the alert message for the
            // conditioned event.
            EventRecorder.Received message = recorder.received(
                    m -> m instanceof AlertEventMessage && name.equals(((AlertEventMessage) m).getEventName()));
            assertNotNull(message);
            assertEquals("abc", ((AlertEventMessage) message.message).getAlertConditions().get("objectId"));
            assertEquals("Events test application", ((AlertEventMessage) message.message).getSoftwareComponent());
            // For the unconditioned event the wait runs its full 5 seconds and must find nothing,
            // so this assertion makes the test slow by design.
            assertNull(recorder.received(m -> m instanceof AlertEventMessage
                    && (name + ".unconditioned").equals(((AlertEventMessage) m).getEventName())));
        }
    }
}

/*
 * Sends a workflow-notifiable event and a START_WORKFLOW event through the asynchronous event
 * sender. It then uses an EventRecorder to check that both come out on the JMS event topic: the
 * first as a WorkflowMessage with its description and recipient, the second as a WorkflowEvent
 * with its command type.
 */
package com.ralnoro.svcs.events.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ralnoro.svcs.events.client.senders.EventRecorder;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class WorkflowDelegatesTest {

    @Test
    void workflowEventsAndNotificationsSentInTheProgramAreHandedOnOverJms() throws Exception {
        EventSenderInterface sender = TestServer.context().getBean("eventSender", EventSenderInterface.class);
        // A unique name, so that bodies published in other tests or runs cannot match.
        String name = "events.workflow." + System.nanoTime();
        // The recorder is built before sending, because its topic consumer only sees messages
        // published after it subscribes.
        try (EventRecorder recorder = new EventRecorder()) {
            SimpleWorkflowNotifiableEvent notice = new SimpleWorkflowNotifiableEvent(name);
            notice.setDescription("approve the report");
            notice.setRecipients(Arrays.asList(new WorkflowNotificationRecipient("user1")));
            sender.send(notice);
            // The name also serves as the instance title, which is how the published event is
            // found below.
            sender.send(new WorkflowEvent(WorkflowEvent.START_WORKFLOW, Collections.singletonMap(WorkflowEvent.INSTANCE_TITLE, name)));

            // Waits up to about 5 seconds for the notification, which goes onto the topic as a
            // WorkflowMessage.
            WorkflowMessage message = (WorkflowMessage) recorder.published(
                    m -> m instanceof WorkflowMessage && name.equals(((WorkflowMessage) m).getEventName()));
            assertNotNull(message);
            assertEquals("approve the report", message.getDescription());
            assertEquals("user1", message.getRecipients().get(0).getUserid());

            // The published WorkflowEvent is matched by the instance title attribute it carries.
            WorkflowEvent event = (WorkflowEvent) recorder.published(
                    m -> m instanceof WorkflowEvent && name.equals(((WorkflowEvent) m).getAttributes().get(WorkflowEvent.INSTANCE_TITLE)));
            assertNotNull(event);
            assertEquals(WorkflowEvent.START_WORKFLOW, event.getCommandType());
        }
    }
}

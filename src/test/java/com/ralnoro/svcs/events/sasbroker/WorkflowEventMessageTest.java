/*
 * Parses a workflow notification document into a WorkflowEventMessage and writes it back with
 * toString. The tests check that the result is exactly the same string, including escaped markup
 * characters and an optional MessageTemplate, and that a document with another root element, or
 * text that is not a document, fails with EventMessageParseException.
 */
package com.ralnoro.svcs.events.sasbroker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WorkflowEventMessageTest {

    /**
     * A target with component, URL, one HTTP parameter and a description; then recipients made of
     * one user, whose variable is an HTTP parameter, and one group with a variable.
     */
    private static final String NOTIFICATION = "<WorkflowNotification><Target>"
            + "<SoftwareComponent>Portal</SoftwareComponent><Url>http://localhost/report</Url>"
            + "<HttpParam name=\"id\">42</HttpParam><Description>review</Description></Target>"
            + "<Recipients><Recipient userid=\"user1\"><Variable name=\"report\" httpParam=\"true\">Sales</Variable></Recipient>"
            + "<Group name=\"reviewers\"><Variable name=\"due\">Friday</Variable></Group></Recipients>"
            + "</WorkflowNotification>";

    @Test
    void theBrokersNotificationIsReadAndWrittenBackAsTheSameDocument() throws Exception {
        WorkflowEventMessage message = new WorkflowEventMessage(NOTIFICATION);

        assertEquals("Portal", message.getSoftwareComponent());
        // Each HttpParam becomes a property keyed by its name attribute.
        assertEquals("42", message.getHttpParameters().getProperty("id"));
        assertEquals("user1", message.getRecipients().get(0).getUserid());
        // The httpParam="true" attribute of the variable reads as true.
        assertTrue(message.getRecipients().get(0).getVariables().get(0).isHttpParam());
        assertEquals("reviewers", message.getGroups().get(0).getGroupName());
        // The written document must match character for character, so element order, attribute
        // quoting and empty spacing all have to survive the round trip.
        assertEquals(NOTIFICATION, message.toString());
    }

    @Test
    void valuesWithMarkupCharactersAreWrittenBackEscaped() throws Exception {
        // Puts escaped markup characters into the description and into a variable value.
        String notification = NOTIFICATION.replace(">review<", ">R&amp;D review<").replace(">Sales<", ">Sales &lt;EMEA&gt;<");
        WorkflowEventMessage message = new WorkflowEventMessage(notification);

        // The getter returns the unescaped text.
        assertEquals("R&D review", message.getDescription());
        // Writing escapes the text again, giving back the input string exactly.
        assertEquals(notification, message.toString());
    }

    @Test
    void aMessageTemplateIsReadAndWrittenBack() throws Exception {
        // The template is placed directly after Target, and it contains an escaped ampersand.
        String notification = NOTIFICATION.replace("</Target>", "</Target><MessageTemplate>Please review &amp; sign</MessageTemplate>");
        WorkflowEventMessage message = new WorkflowEventMessage(notification);

        assertEquals("Please review & sign", message.getMessageTemplate());
        assertEquals(notification, message.toString());
    }

    @Test
    void aDocumentOfAnotherKindOrNoDocumentIsRefused() {
        // A document with another root element is refused.
        assertThrows(EventMessageParseException.class, () -> new WorkflowEventMessage("<AlertNotification/>"));
        // Text that is not XML at all is refused with the same exception.
        assertThrows(EventMessageParseException.class, () -> new WorkflowEventMessage("not a document"));
    }
}

/*
 * Both static methods decide the same way. When the marshaller supports MIME and the message is a
 * MimeMessage, they wrap the message in MimeMessageContainer, so the marshaller can read or add
 * attachments, such as XOP parts. Otherwise they use the plain call, which sees the source or
 * result only. Because the class is abstract with only static members, it is never instantiated.
 */
package com.ralnoro.svcs.commons.webservice.util;

import java.io.IOException;

import javax.activation.DataHandler;
import javax.xml.transform.Result;
import javax.xml.transform.Source;

import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.oxm.mime.MimeContainer;
import org.springframework.oxm.mime.MimeMarshaller;
import org.springframework.oxm.mime.MimeUnmarshaller;
import org.springframework.ws.WebServiceMessage;
import org.springframework.ws.mime.Attachment;
import org.springframework.ws.mime.MimeMessage;

/**
 * Marshals to and unmarshals from a part of a message, with the message's attachments where the
 * marshaller and the message both support them.
 */
public abstract class SASMarshallingUtils {

    public static Object unmarshal(Unmarshaller unmarshaller, Source source, WebServiceMessage message)
            throws IOException {
        // Both checks are needed. A MIME-capable unmarshaller with a message that is not MIME
        // takes the plain path.
        if (unmarshaller instanceof MimeUnmarshaller && message instanceof MimeMessage) {
            return ((MimeUnmarshaller) unmarshaller).unmarshal(source, new MimeMessageContainer((MimeMessage) message));
        }
        return unmarshaller.unmarshal(source);
    }

    public static void marshal(Marshaller marshaller, Object graph, Result result, WebServiceMessage message)
            throws IOException {
        // A MIME marshaller may add attachments to the message here, besides writing the result.
        if (marshaller instanceof MimeMarshaller && message instanceof MimeMessage) {
            ((MimeMarshaller) marshaller).marshal(graph, result, new MimeMessageContainer((MimeMessage) message));
        } else {
            marshaller.marshal(graph, result);
        }
    }

    /**
     * The adapter keeps no state of its own and forwards each call to the message, so it always
     * sees the message's current attachments.
     */
    private static class MimeMessageContainer implements MimeContainer {

        private final MimeMessage message;

        MimeMessageContainer(MimeMessage message) {
            this.message = message;
        }

        public boolean isXopPackage() {
            return message.isXopPackage();
        }

        public boolean convertToXopPackage() {
            return message.convertToXopPackage();
        }

        public void addAttachment(String contentId, DataHandler dataHandler) {
            message.addAttachment(contentId, dataHandler);
        }

        public DataHandler getAttachment(String contentId) {
            Attachment attachment = message.getAttachment(contentId);
            // An unknown content id gives null instead of an exception.
            return attachment != null ? attachment.getDataHandler() : null;
        }
    }
}

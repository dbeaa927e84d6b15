/*
 * Sends mail through the program's mail service into a GreenMail SMTP server that each test starts
 * on its own port and stops afterwards, so every test begins with an empty inbox. Before each test
 * the program's JavaMailSenderImpl bean is pointed at that port, and the mail service bean is then
 * fetched by name; the order matters only in that the port must be set before any send.
 */
package com.ralnoro.svcs.mail.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailAddress;
import com.ralnoro.svcs.mail.client.MailServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mail.javamail.JavaMailSenderImpl;

class MailServiceTest {

    private GreenMail smtp;
    private MailServiceInterface mailService;

    @BeforeEach
    void startSmtpServer() throws Exception {
        smtp = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        // the program's mail sender, pointed at this test's SMTP server
        TestServer.context().getBean(JavaMailSenderImpl.class).setPort(smtp.getSmtp().getPort());
        mailService = TestServer.context().getBean("mailService", MailServiceInterface.class);
    }

    @AfterEach
    void stopSmtpServer() {
        smtp.stop();
    }

    @Test
    void mailReachesTheSmtpServer() throws Exception {
        Mail mail = new Mail();
        mail.setFromAddress(new MailAddress("services@localhost", "Services"));
        mail.setTo("admin@localhost,ops@localhost");
        mail.setSubject("Backup finished");
        mail.setTextMessage("The backup finished.");
        mail.setHtmlMessage("<p>The backup finished.</p>");
        mail.getAttachments().put("log.txt", "all well".getBytes("UTF-8"));

        mailService.send(mail);

        MimeMessage[] received = smtp.getReceivedMessages();
        // The comma-separated To string names two recipients, and GreenMail keeps one received
        // message per recipient, hence two.
        assertEquals(2, received.length);
        assertEquals("Backup finished", received[0].getSubject());
        // The sender renders as display name followed by the address in angle brackets.
        assertEquals("Services <services@localhost>", received[0].getFrom()[0].toString());
        String body = GreenMailUtil.getBody(received[0]);
        // getBody returns the raw multipart text, so the attachment is found by its file name; the
        // HTML part is not checked.
        assertTrue(body.contains("The backup finished.") && body.contains("log.txt"), body);
    }

    @Test
    void mailWithoutRecipientsIsRefusedAndMailWithoutMessageIsSkipped() {
        Mail noRecipient = new Mail();
        noRecipient.setFrom("services@localhost");
        noRecipient.setTextMessage("text");
        // A mail with no To address fails with IllegalArgumentException before anything is sent.
        assertThrows(IllegalArgumentException.class, () -> mailService.send(noRecipient));

        Mail noMessage = new Mail();
        noMessage.setFrom("services@localhost");
        noMessage.setTo("admin@localhost");
        noMessage.setSubject("Nothing to say");
        // Neither text nor HTML body is set, so send returns without error and nothing reaches the
        // server, as the zero count below shows.
        mailService.send(noMessage);
        assertEquals(0, smtp.getReceivedMessages().length);
    }
}

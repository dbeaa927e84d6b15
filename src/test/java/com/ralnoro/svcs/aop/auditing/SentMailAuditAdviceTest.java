/*
 * Sends mails through the context's mailService bean and reads back the SEND_EMAIL audits through
 * the audit DAO. The first test starts a GreenMail SMTP server on a free port and points the
 * context's JavaMailSenderImpl at it. It then finds its audit by a random subject and checks the
 * action, the user, session and executor, and the entries in order. The second test sends a mail
 * with no text and a mail with no recipient, and finds its audits by a random recipient address.
 */
package com.ralnoro.svcs.aop.auditing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.audit.dao.AuditDAOInterface;
import com.ralnoro.svcs.audit.dao.AuditData;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailAddress;
import com.ralnoro.svcs.mail.client.MailServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.mail.javamail.JavaMailSenderImpl;

/**
 * A mail sent through the program's mail service is audited in the audit store: one SEND_EMAIL
 * audit per mail, with its recipients by type and its subject.
 */
class SentMailAuditAdviceTest {

    @Test
    void sentMailIsAudited() throws Exception {
        // Port 0 lets the system pick a free port, and the port actually bound is read back after
        // start.
        GreenMail smtp = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        try {
            // Points the context's mail sender at this server. The sender bean is shared, and the
            // test does not restore its old port.
            TestServer.context().getBean(JavaMailSenderImpl.class).setPort(smtp.getSmtp().getPort());
            MailServiceInterface mailService = TestServer.context().getBean("mailService", MailServiceInterface.class);
            AuditDAOInterface audits = TestServer.context().getBean(AuditDAOInterface.class);

            // findByAction returns every SEND_EMAIL audit in the shared store, so the random
            // subject picks out this mail's audit alone.
            String subject = "Report ready " + UUID.randomUUID();
            Mail mail = new Mail();
            mail.setFromAddress(new MailAddress("services@localhost", "Services"));
            mail.setTo("ann@localhost,bob@localhost");
            // The CC address has no personal name, and its entry below holds only
            // "<carl@localhost>".
            mail.setCcAddresses(new MailAddress[] {new MailAddress("carl@localhost", null)});
            mail.setSubject(subject);
            mail.setTextMessage("Your report is ready.");
            mailService.send(mail);

            List<AuditData> sent = audits.findByAction(AuditableAction.SEND_EMAIL.ordinal()).stream()
                    .filter(a -> a.getAuditEntries().stream().anyMatch(e -> subject.equals(e.getNewValue())))
                    .collect(Collectors.toList());
            assertEquals(1, sent.size());
            AuditData audit = sent.get(0);
            assertEquals("SendEmail", audit.getActionType());
            assertTrue(audit.isActionSucceeded());
            // no caller: the mail advice marks the user and session as none
            assertEquals("None", audit.getUserId());
            assertEquals("None", audit.getSessionId());
            assertEquals("Asychronous Process", audit.getActionExecutor().getExecutorName());
            List<String> entries = audit.getAuditEntries().stream()
                    .map(e -> e.getPropertyName() + "=" + e.getNewValue()).collect(Collectors.toList());
            // The list comparison fixes the order. TO recipients are numbered from 1 in the order
            // of the comma list (ann TO-1, bob TO-2), then comes CC-1 for carl, and the subject is
            // last.
            assertEquals(List.of("Email-Recipient-TO-1=<ann@localhost>", "Email-Recipient-TO-2=<bob@localhost>",
                    "Email-Recipient-CC-1=<carl@localhost>", "Email-Subject=" + subject), entries);
            for (AuditEntry entry : audit.getAuditEntries()) {
                // Every entry must point back to the id of the audit it belongs to.
                assertEquals(audit.getId(), entry.getAuditId());
            }
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            smtp.stop();
        }
    }

    @Test
    void mailWithoutSubjectIsAuditedAndFailedMailIsNot() throws Exception {
        MailServiceInterface mailService = TestServer.context().getBean("mailService", MailServiceInterface.class);
        AuditDAOInterface audits = TestServer.context().getBean(AuditDAOInterface.class);
        // The recipient carries angle brackets, as entries record addresses. The substring below
        // drops the first and last characters to pass the bare address to setTo.
        String recipient = "<" + UUID.randomUUID() + "@localhost>";

        // no message: the mail service skips the mail, which still counts as sent
        Mail noSubject = new Mail();
        noSubject.setFromAddress(new MailAddress("services@localhost", "Services"));
        noSubject.setTo(recipient.substring(1, recipient.length() - 1));
        mailService.send(noSubject);
        // no recipient: refused
        Mail noRecipient = new Mail();
        noRecipient.setFromAddress(new MailAddress("services@localhost", "Services"));
        // The subject reuses the recipient string, so if this refused mail were audited, its
        // subject entry would end with the recipient and show up in the list below.
        noRecipient.setSubject(recipient);
        noRecipient.setTextMessage("nobody");
        assertThrows(IllegalArgumentException.class, () -> mailService.send(noRecipient));

        List<List<String>> entries = audits.findByAction(AuditableAction.SEND_EMAIL.ordinal()).stream()
                .map(a -> a.getAuditEntries().stream().map(e -> e.getPropertyName() + "=" + e.getNewValue())
                        .collect(Collectors.toList()))
                .filter(e -> e.stream().anyMatch(v -> v.endsWith(recipient)))
                .collect(Collectors.toList());
        // Exactly one audit matches, holding one TO entry and no subject entry. So the mail
        // without a subject is audited, and the refused mail adds no audit.
        assertEquals(List.of(List.of("Email-Recipient-TO-1=" + recipient)), entries);
    }
}

package com.ralnoro.svcs.validation.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mail.javamail.JavaMailSenderImpl;

/**
 * The program's licence check, from its start: the program holds no setinit, so the site counts as
 * expired, the program's own "Data Management", whose product needs a licence, is not licensed, and
 * its administrator (the application's shipped settings) gets the bundle's message.
 */
class LicenceCheckStartTest {

    private GreenMail smtp;

    @AfterEach
    void tearDown() {
        if (null != smtp) {
            smtp.stop();
        }
    }

    @Test
    void theDataManagementApplicationIsNotLicensedAndItsAdministratorIsMailed() throws Exception {
        smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        TestServer.context().getBean("javaMailSender", JavaMailSenderImpl.class).setPort(smtp.getSmtp().getPort());

        SystemValidationServiceInterface check = TestServer.context().getBean("systemValidationService",
                SystemValidationServiceInterface.class);
        assertFalse(check.check("Data Management"));

        assertTrue(smtp.waitForIncomingEmail(10000, 1));
        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("Licence expired", mail.getSubject());
        assertEquals("sasadm@localhost", mail.getAllRecipients()[0].toString());
        assertTrue(GreenMailUtil.getBody(mail).contains("The licence of Data Management on localhost has expired."), GreenMailUtil.getBody(mail));
    }
}

package com.ralnoro.svcs.validation.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mail.javamail.JavaMailSenderImpl;

/**
 * The program's licence check, from its start: the program holds no setinit, so the site counts as
 * expired, an application whose product needs a licence (the program's own "Data Management" too) is
 * not licensed, and the administrator gets the bundle's message.
 */
class LicenceCheckStartTest {

    private final String name = "G01b licensed application " + System.nanoTime();

    private GreenMail smtp;

    @AfterEach
    void tearDown() throws Exception {
        if (null != smtp) {
            smtp.stop();
        }
        new JdbcTemplate(TestServer.context().getBean("dataSource", javax.sql.DataSource.class))
                .update("delete from SAS_APPLICATION where APPLICATION_NM = ?", name);
    }

    @Test
    void anApplicationWhoseProductNeedsALicenceIsNotLicensed() throws Exception {
        smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        TestServer.context().getBean("javaMailSender", JavaMailSenderImpl.class).setPort(smtp.getSmtp().getPort());

        Application app = new Application();
        app.setName(name);
        app.setProvider("SAS");
        ApplicationConfiguration configuration = new ApplicationConfiguration();
        configuration.setName(name);
        configuration.setProductId("12");
        app.setConfiguration(configuration);
        ApplicationRegistration registration = new ApplicationRegistration();
        registration.setProtocol("http");
        registration.setHost("localhost");
        registration.setPort(8080);
        registration.setContext("G01b");
        app.setRegistration(registration);
        app.addSetting("Locale.DefaultLocale", "en");
        app.addSetting("Email.AdminEmailAddress", "admin@localhost");
        app.addSetting("Email.DefaultFrom", "services@localhost");
        TestServer.context().getBean("svcs.configurationService", ConfigurationServiceInterface.class).createComponent(app);

        SystemValidationServiceInterface check = TestServer.context().getBean("systemValidationService",
                SystemValidationServiceInterface.class);
        assertFalse(check.check(name));
        // nor is the program's own data management application, whose product needs a licence
        assertFalse(check.check("Data Management"));

        assertTrue(smtp.waitForIncomingEmail(10000, 1));
        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("Licence expired", mail.getSubject());
        assertTrue(GreenMailUtil.getBody(mail).contains("The licence of " + name + " on localhost has expired."), GreenMailUtil.getBody(mail));
    }
}

/*
 * Renders templates through the templateService bean from two sources: notification templates
 * linked to a letterhead, and generic templates stored as files in DAV folders named by language.
 * A random run id keeps the names unique across runs. Each test signs in as the administrator
 * through the NotificationTemplateServiceTest helper and clears the context afterwards.
 */
package com.ralnoro.svcs.template.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.template.client.NotificationLetterhead;
import com.ralnoro.svcs.template.client.NotificationLetterheadService;
import com.ralnoro.svcs.template.client.NotificationTemplate;
import com.ralnoro.svcs.template.client.NotificationTemplateService;
import com.ralnoro.svcs.template.client.TemplateServiceInterface;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.core.context.SecurityContextHolder;

class TemplateServiceTest {

    /**
     * JUnit creates a new instance for each test method by default, so each test gets its own
     * value.
     */
    private final String run = UUID.randomUUID().toString();

    @BeforeEach
    void signIn() {
        NotificationTemplateServiceTest.signInAsAdministrator();
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void notificationTemplatesRenderWithVariablesInTheirLetterhead() throws Exception {
        NotificationLetterheadService letterheads =
                TestServer.context().getBean("notificationLetterheadService", NotificationLetterheadService.class);
        NotificationTemplateService templates =
                TestServer.context().getBean("notificationTemplateService", NotificationTemplateService.class);
        TemplateServiceInterface renderer = TestServer.context().getBean("templateService", TemplateServiceInterface.class);

        NotificationLetterhead letterhead = new NotificationLetterhead();
        letterhead.setName("frame-" + run);
        letterhead.setLocale(Locale.ENGLISH);
        letterhead.setEncoding("UTF-8");
        letterhead.setContentStream("<html>$_SAS_TEMPLATE_BODY$</html>".getBytes(StandardCharsets.UTF_8));
        letterhead = letterheads.create(letterhead);
        NotificationTemplate template = new NotificationTemplate();
        template.setName("greet-" + run + ".st");
        template.setLocale(Locale.ENGLISH);
        template.setEncoding("UTF-8");
        template.setHtmlLetterheadId(letterhead.getId());
        // The template branches on _SAS_TEMPLATE_HTML: the html type renders the bold branch
        // inside the letterhead, and the txt type renders the plain one.
        template.setContentStream("$if(_SAS_TEMPLATE_HTML)$<b>Hello $user$</b>$else$Hello $user$$endif$"
                .getBytes(StandardCharsets.UTF_8));
        templates.create(template);

        Map<String, Object> variables = new HashMap<String, Object>();
        variables.put("user", "Ann & Bob");
        // Neither expected output contains this value, so passing it must not change either
        // result.
        variables.put("default", "a reserved word, left out");
        // en_GB has no template of its own: the English one is used
        assertEquals("<html><b>Hello Ann &amp; Bob</b></html>",
                renderer.applyTemplate("Templates/notification", "greet-" + run, "html", Locale.UK, variables));
        // The same template rendered as plain text: the leading slash on the folder and the dot on
        // the type still find it, and the ampersand stays as it is, whereas the html result
        // escapes it to &amp;.
        assertEquals("Hello Ann & Bob", renderer.applyTemplate("/Templates/notification", "greet-" + run, ".txt", Locale.UK, variables));
        // A template name that was never created yields null rather than an exception.
        assertNull(renderer.applyTemplate("Templates/notification", "none-" + run, "txt", Locale.UK, variables));
    }

    @Test
    void genericTemplatesComeFromDavFoldersByLocale() throws Exception {
        DAVContentServiceInterface dav = TestServer.context().getBean("davContentService", DAVContentServiceInterface.class);
        TemplateServiceInterface renderer = TestServer.context().getBean("templateService", TemplateServiceInterface.class);
        ContentDTO french = new ContentDTO();
        // Folders are named by language, fr and en, under one parent specific to this run, and
        // each holds note.txt.
        french.setPath("Templates/mail-" + run + "/fr");
        french.setFileName("note.txt");
        french.setContentsAsString("Bonjour $name$");
        dav.create(french);
        ContentDTO english = new ContentDTO();
        english.setPath("Templates/mail-" + run + "/en");
        english.setFileName("note.txt");
        english.setContentsAsString("Hello $name$");
        dav.create(english);

        Map<String, Object> variables = new HashMap<String, Object>();
        variables.put("name", "Zoé");
        // Canadian French has no folder of its own and falls back to fr, while German has none at
        // all and gets the en text.
        assertEquals("Bonjour Zoé", renderer.applyTemplate("Templates/mail-" + run, "note", "txt", Locale.CANADA_FRENCH, variables));
        assertEquals("Hello Zoé", renderer.applyTemplate("Templates/mail-" + run, "note", "txt", Locale.GERMAN, variables));
        // getTemplate returns the stored text with its $name$ placeholder still in place.
        assertEquals("Bonjour $name$", renderer.getTemplate("Templates/mail-" + run, "note", "txt", Locale.FRENCH));
    }
}

/*
 * Creates a letterhead and a notification template through their Spring beans. It then follows the
 * template through create, a duplicate create, update, lookup by name and locale, lookup of an
 * older version, and delete. The sign-in helper is public and static so that TemplateServiceTest
 * can reuse it. The test runs as the administrator, and the security context is cleared
 * afterwards.
 */
package com.ralnoro.svcs.template.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.template.client.NotificationLetterhead;
import com.ralnoro.svcs.template.client.NotificationLetterheadService;
import com.ralnoro.svcs.template.client.NotificationTemplate;
import com.ralnoro.svcs.template.client.NotificationTemplateService;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

public class NotificationTemplateServiceTest {

    /** The administrator sasadm, whose group the list of the template folders grants everything. */
    public static void signInAsAdministrator() {
        // A UsernamePasswordAuthenticationToken given authorities is marked authenticated, and its
        // user name is what the service records as the creator, as the createdBy check below
        // shows.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasadm",
                "sasadm-templates-ticket", AuthorityUtils.createAuthorityList("ROLE_USER", "GROUP_SASAdministrators")));
    }

    @BeforeEach
    void signIn() {
        signInAsAdministrator();
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void templatesAreVersionedPerNameAndLocale() throws Exception {
        NotificationTemplateService templates =
                TestServer.context().getBean("notificationTemplateService", NotificationTemplateService.class);
        NotificationLetterheadService letterheads =
                TestServer.context().getBean("notificationLetterheadService", NotificationLetterheadService.class);
        // A random name per run keeps the first create from meeting a template that another run
        // left behind, which would throw ObjectExistsException.
        String name = "alert-" + UUID.randomUUID() + ".st";

        NotificationLetterhead letterhead = new NotificationLetterhead();
        letterhead.setName("head-" + name);
        letterhead.setLocale(Locale.US);
        // Only the letterhead's id is used by this test; its body with the body placeholder
        // matters for rendering in TemplateServiceTest.
        letterhead.setContentStream("<html>$_SAS_TEMPLATE_BODY$</html>".getBytes(StandardCharsets.UTF_8));
        letterhead = letterheads.create(letterhead);

        NotificationTemplate template = new NotificationTemplate();
        template.setName(name);
        template.setLocale(Locale.US);
        template.setHtmlLetterheadId(letterhead.getId());
        template.setContentStream("Hello $user$".getBytes(StandardCharsets.UTF_8));
        NotificationTemplate created = templates.create(template);
        // Versions are strings that start at 1, and the update below raises the version to 2 while
        // the id stays the same.
        assertEquals("1", created.getVersion());
        assertEquals("sasadm", created.getCreatedBy());
        assertEquals(letterhead.getId(), created.getHtmlLetterheadId());
        // A second create with the same name and locale is refused.
        assertThrows(ObjectExistsException.class, () -> templates.create(template));

        created.setContentStream("Hi $user$".getBytes(StandardCharsets.UTF_8));
        NotificationTemplate updated = templates.update(created);
        assertEquals("2", updated.getVersion());
        assertEquals(created.getId(), updated.getId());
        assertEquals("Hi $user$", new String(templates.getTemplate(name, Locale.US).getContentStream(), StandardCharsets.UTF_8));
        // The older version still returns its own content after the update.
        assertEquals("Hello $user$", new String(templates.getTemplateVersion(name, Locale.US, "1").getContentStream(),
                StandardCharsets.UTF_8));
        // A locale with no template throws here, while getTemplateById after a delete returns
        // null.
        assertThrows(ObjectNotFoundException.class, () -> templates.getTemplate(name, Locale.JAPAN));

        templates.delete(updated);
        assertNull(templates.getTemplateById(created.getId()));
    }
}

/*
 * Tests the attachment service, which keeps a record and stores the contents in the DAV content
 * service at the attachment's url. Each test instance uses a random folder and a nanoTime object
 * id. It signs in as a fixed user before each test. Afterwards it deletes all attachments of its
 * object while still signed in, and only then clears the security context.
 */
package com.ralnoro.svcs.attachments.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.attachments.client.AttachmentServiceInterface;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

class AttachmentServiceTest {

    private static final long TYPE = 7;

    /**
     * The random folder keeps each test's content paths apart from every other run.
     */
    private final String folder = "/Attachments-" + UUID.randomUUID();
    private final String objectId = "Events object " + System.nanoTime();

    private AttachmentServiceInterface service() throws Exception {
        return TestServer.context().getBean(AttachmentServiceInterface.BEAN_NAME, AttachmentServiceInterface.class);
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private Attachment attachment(String text) {
        // Every attachment from this helper gets the same url, so a second one collides with the
        // first, which the unique-name test relies on.
        Attachment attachment = new Attachment("notes.txt", objectId, TYPE, folder + "/notes.txt");
        attachment.setContents(bytes(text));
        return attachment;
    }

    @BeforeEach
    void signIn() {
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("sasdemo", "pw", AuthorityUtils.createAuthorityList("ROLE_USER")));
    }

    @AfterEach
    void signOut() throws Exception {
        // The delete runs while the user is still set, and the context is cleared last.
        service().delete(TYPE, objectId);
        SecurityContextHolder.clearContext();
    }

    @Test
    void anAttachmentIsRecordedWithItsContentInDavAndDeletedWithIt() throws Exception {
        String uuid = service().createAttachment(attachment("first notes"));

        Attachment stored = service().getById(uuid);
        assertEquals("sasdemo", stored.getCreator());
        // The contents are read back through the stored record's content item, and they match the
        // bytes given at creation.
        assertArrayEquals(bytes("first notes"), stored.getContentItem().getInputStream().readAllBytes());
        assertEquals(1, service().find(TYPE, objectId).size());

        service().delete(uuid);
        assertFalse(service().exists(uuid));
        ContentDTO content = new ContentDTO();
        content.setPath(folder);
        content.setFileName("notes.txt");
        // Checks the content store directly, using the folder and file name the url was split
        // into, to show the delete removed the contents as well as the record.
        assertFalse(TestServer.context().getBean("davContentService", DAVContentServiceInterface.class).contentExists(content));
        // Looking up a deleted uuid through the service throws, unlike the DAO, which returns
        // null.
        assertThrows(RuntimeException.class, () -> service().getById(uuid));
    }

    @Test
    void anAttachmentWhoseUrlIsTakenGetsAUniqueFileName() throws Exception {
        String first = service().createAttachment(attachment("first notes"));
        Attachment second = attachment("second notes");
        String uuid = service().createAttachment(second);

        // The second create rewrites the url on the passed object instead of overwriting the first
        // attachment's contents.
        assertNotEquals(folder + "/notes.txt", second.getUrl());
        // The new name keeps the folder and extension, with a suffix after "notes_".
        assertTrue(second.getUrl().startsWith(folder + "/notes_") && second.getUrl().endsWith(".txt"), second.getUrl());
        assertArrayEquals(bytes("first notes"), service().getById(first).getContentItem().getInputStream().readAllBytes());
        assertArrayEquals(bytes("second notes"), service().getById(uuid).getContentItem().getInputStream().readAllBytes());
    }
}

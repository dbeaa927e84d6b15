/*
 * Tests the attachment DAO against the running server's database. Rows are keyed by a type and an
 * object id that nanoTime makes unique per test instance, so runs do not see each other's rows.
 * After each test, the rows of that type and object are deleted and the signed-in user is cleared.
 */
package com.ralnoro.svcs.attachments.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

class AttachmentRecordsTest {

    /**
     * The service test uses the same type, and its rows stay apart only through their own object
     * ids.
     */
    private static final long TYPE = 7;

    private final String objectId = "Events object " + System.nanoTime();

    private AttachmentDAOInterface dao() throws Exception {
        return TestServer.context().getBean(AttachmentDAOInterface.class);
    }

    @AfterEach
    void removeTestRows() throws Exception {
        SecurityContextHolder.clearContext();
        dao().delete(TYPE, objectId);
    }

    @Test
    void anAttachmentRecordIsStoredWithANewUuidAndItsCreatorAndFoundByItsObject() throws Exception {
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("author", "x"));
        // The url's path is split when stored: "/attachments/a/notes.txt" comes back as path
        // "/attachments/a" and file name "notes.txt".
        Attachment attachment = new Attachment("notes.txt", objectId, TYPE, "/attachments/a/notes.txt");
        // This uuid is set only to show that create replaces it with a new one.
        attachment.setUuid("given");
        attachment.setDocType("text");

        // Create returns the numeric id and writes the new uuid back into the passed object, which
        // is why getUuid is read afterwards.
        long id = dao().create(attachment);

        assertNotEquals("given", attachment.getUuid());
        Attachment stored = dao().getById(attachment.getUuid());
        assertEquals(id, stored.getId());
        assertEquals("author", stored.getCreator());
        assertEquals("/attachments/a", stored.getContentItem().getPath());
        assertEquals("notes.txt", stored.getContentItem().getFileName());
        assertEquals("text", stored.getContentItem().getDocType());
        assertEquals(1, dao().find(TYPE, objectId).size());

        // Deleting by uuid returns the number of rows removed, here 1.
        assertEquals(1, dao().delete(attachment.getUuid()));
        assertFalse(dao().exists(attachment.getUuid()));
        assertNull(dao().getById(attachment.getUuid()));
    }

    @Test
    void attachmentsCreatedTogetherAreStoredInBatchesAndDeletedByTheirObject() throws Exception {
        List<Attachment> attachments = new ArrayList<Attachment>();
        // 150 records go through the list form of create in a single call.
        for (int i = 0; i < 150; i++) {
            attachments.add(new Attachment("file" + i, objectId, TYPE, "/attachments/b/file" + i));
        }

        dao().create(attachments);

        List<Attachment> stored = dao().find(TYPE, objectId);
        assertEquals(150, stored.size());
        // No identity is set in this test, so the stored creator is "unknown".
        assertEquals("unknown", stored.get(0).getCreator());
        assertTrue(dao().exists(stored.get(149).getUuid()));
        // Deleting by type and object returns the count of rows removed, matching all 150.
        assertEquals(150, dao().delete(TYPE, objectId));
        assertEquals(0, dao().find(TYPE, objectId).size());
    }
}

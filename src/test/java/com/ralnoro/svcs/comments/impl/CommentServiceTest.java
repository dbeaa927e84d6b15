/*
 * Tests the comment service and its admin service on the running test server. Before each test,
 * object types are reloaded from metadata and alice signs in with a username-password token.
 * Cleanup clears the authentication and deletes every comment row for this instance's object id,
 * which nanoTime keeps unique. The static helpers are visible outside the class so other tests can
 * build and post comments the same way. The tests cover threads and creation events, cascading
 * deletes, authorship checks, lookup by UUID with numeric ids turned off, and validation.
 */
package com.ralnoro.svcs.comments.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.comments.aop.CommentCreatedEvent;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.client.ParentNotFoundException;
import com.ralnoro.svcs.events.client.messages.InternalEvent;
import com.ralnoro.svcs.identifiers.dao.metadata.UtilityTableMetadataExtractionWorker;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ApplicationEventMulticaster;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.util.AopTestUtils;

public class CommentServiceTest {

    /**
     * Every comment built here uses this object type, and find and getObjectCommentData query by
     * it.
     */
    static final long TYPE = 5;

    private final String object = "comments-object-" + System.nanoTime();

    static CommentServiceInterface comments() throws Exception {
        return TestServer.context().getBean("commentService", CommentServiceInterface.class);
    }

    /**
     * The password is empty; with no authorities this makes a plain user such as bob, and passing
     * an administrator role string gives carol her rights.
     */
    public static void signIn(String user, String... authorities) {
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken(user, "", AuthorityUtils.createAuthorityList(authorities)));
    }

    /**
     * Builds an unsaved comment whose text is derived from its subject.
     */
    public static Comment comment(String object, String subject) {
        Comment c = new Comment();
        c.setObjectType(TYPE);
        c.setObjectId(object);
        c.setSubject(subject);
        c.setText("text of " + subject);
        return c;
    }

    @BeforeEach
    void alice() throws Exception {
        objectTypesLoaded();
        signIn("alice");
    }

    /** After the program's first load of the object types (comment's among them) from metadata. */
    public static void objectTypesLoaded() throws Exception {
        TestServer.context().getBean(UtilityTableMetadataExtractionWorker.class).updateObjectTypes();
    }

    @AfterEach
    void cleanUp() throws Exception {
        SecurityContextHolder.clearContext();
        // Only rows for this test's object are removed, leaving other tests' comments alone.
        new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class))
                .update("delete from SAS_COMMENT where OBJECT_ID = ?", object);
    }

    @Test
    void commentsAndRepliesFormThreadsAndCreationIsAnnounced() throws Exception {
        // A copy-on-write list, so additions made by whichever thread delivers the event are
        // visible to the assertion.
        List<Object> events = new CopyOnWriteArrayList<Object>();
        ApplicationListener<InternalEvent> listener = e -> events.add(e.getMessage());
        ApplicationEventMulticaster multicaster = TestServer.context()
                .getBean(AbstractApplicationContext.APPLICATION_EVENT_MULTICASTER_BEAN_NAME, ApplicationEventMulticaster.class);
        // The listener is registered on the shared multicaster and removed in finally, so it stops
        // collecting before later tests run.
        multicaster.addApplicationListener(listener);
        try {
            // createComment and addReply return UUID strings, and addReply takes the parent's
            // UUID; create returns the numeric id.
            String top = comments().createComment(comment(object, "first"));
            String reply = comments().addReply(top, comment(object, "second"));
            long other = comments().create(comment(object, "third"));

            List<?> found = comments().find(TYPE, object);
            assertEquals(3, found.size());
            // Results are expected in creation order: first, the reply, then third.
            Comment first = (Comment) found.get(0);
            Comment second = (Comment) found.get(1);
            assertEquals("first", first.getSubject());
            assertEquals("alice", first.getAuthor());
            // A top-level comment has parent id 0, while a reply carries its parent's numeric id
            // and UUID.
            assertEquals(0L, first.getParentId());
            assertEquals(first.getId(), second.getParentId());
            assertEquals(top, second.getParentUuid());
            assertEquals(reply, second.getUuid());
            assertTrue(comments().hasChildren(top));
            assertFalse(comments().hasChildren(other));
            assertEquals(3, comments().getObjectCommentData(TYPE, object).getNumberOfComments());
            // Exactly one creation event is expected per comment, the reply included; the filter
            // ignores any other internal messages.
            assertEquals(3, events.stream().filter(m -> m instanceof CommentCreatedEvent).count());
        } finally {
            multicaster.removeApplicationListener(listener);
        }
    }

    @Test
    void deletingACommentDeletesItsRepliesUnlessAskedNotTo() throws Exception {
        // This builds a tree top, then reply, then reply to reply, plus an unrelated lone comment.
        String top = comments().createComment(comment(object, "top"));
        String reply = comments().addReply(top, comment(object, "reply"));
        comments().addReply(reply, comment(object, "reply to reply"));
        String lone = comments().createComment(comment(object, "lone"));
        CommentAdminServiceInterface admin = TestServer.context().getBean("commentAdminService", CommentAdminServiceInterface.class);

        // With true, deletion cascades through both reply levels: 4 comments minus 3 leaves only
        // lone.
        admin.delete(top, true);
        List<?> left = comments().find(TYPE, object);
        assertEquals(1, left.size());
        assertEquals(lone, ((Comment) left.get(0)).getUuid());

        String parent = comments().createComment(comment(object, "parent"));
        String child = comments().addReply(parent, comment(object, "child"));
        // With false, only the parent goes, so the list is lone at index 0 and the surviving child
        // at index 1.
        admin.delete(parent, false);
        assertEquals(child, ((Comment) comments().find(TYPE, object).get(1)).getUuid());
    }

    @Test
    void onlyTheAuthorOrAnAdministratorChangesAComment() throws Exception {
        long id = comments().create(comment(object, "mine"));
        CommentAdminServiceInterface admin = TestServer.context().getBean("commentAdminService", CommentAdminServiceInterface.class);

        // The copy is read while alice is signed in; bob, who is neither author nor administrator,
        // is then refused.
        Comment changed = comments().getById(id);
        changed.setText("changed by bob");
        signIn("bob");
        assertThrows(RuntimeException.class, () -> admin.update(changed, true));

        // carol's role string is enough to update; the text changes while the author stays alice.
        signIn("carol", "Comments: Administrator");
        admin.update(changed, true);
        assertEquals("changed by bob", comments().getById(id).getText());
        assertEquals("alice", comments().getById(id).getAuthor());
    }

    @Test
    void withNumericIdsRefusedACommentIsFoundByItsUuidWithItsAttachments() throws Exception {
        // This unwraps the proxies to reach the shared service bean and flip its flag; finally
        // restores it so later tests can still use numeric ids.
        CommentService service = AopTestUtils.getUltimateTargetObject(comments());
        String uuid = comments().createComment(comment(object, "by uuid"));
        service.setAccessByNumericIdAllowed(false);
        try {
            assertEquals("by uuid", comments().getById(uuid).getSubject());
            // The single comment found yields one entry in the attachment result.
            assertEquals(1, comments().getAttachmentsForComments(comments().find(TYPE, object)).size());
        } finally {
            service.setAccessByNumericIdAllowed(true);
        }
    }

    @Test
    void aCommentNeedsASubjectAndAReplyAnExistingParent() throws Exception {
        // A blank subject is refused, and a reply to an unknown UUID raises
        // ParentNotFoundException; the check that follows confirms neither call left a row.
        assertThrows(RuntimeException.class, () -> comments().create(comment(object, " ")));
        assertThrows(ParentNotFoundException.class, () -> comments().addReply("no-such-comment", comment(object, "r")));
        assertTrue(comments().find(TYPE, object).isEmpty());
        // Without authentication creation fails, and the failed call leaves no authentication
        // behind.
        SecurityContextHolder.clearContext();
        assertThrows(RuntimeException.class, () -> comments().create(comment(object, "anonymous")));
        assertNull(SecurityContextHolder.getContext().getAuthentication());
    }
}

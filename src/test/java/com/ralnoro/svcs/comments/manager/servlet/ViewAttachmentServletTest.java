/*
 * Creates a comment with one plain-text attachment through the comment service, then fetches that
 * attachment over HTTP from the attachment servlet by its UUID and checks the body and the
 * response headers. The object id carries System.nanoTime, so each test instance works on its own
 * object. After each test, every comment of that object is deleted.
 */
package com.ralnoro.svcs.comments.manager.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.impl.CommentServiceTest;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

class ViewAttachmentServletTest {

    /**
     * Unique per test instance, so comments left by other runs or test classes never share this
     * id. cleanUp deletes by this id with object type 5.
     */
    private final String object = "comments-attachment-" + System.nanoTime();

    @AfterEach
    void cleanUp() throws Exception {
        // with their attachments, which their authors may delete
        CommentServiceTest.signIn("alice");
        // The delete runs as the author signed in on the line above. The context is then cleared
        // so the next test on this thread starts without a user.
        TestServer.context().getBean("commentAdminService", CommentAdminServiceInterface.class).delete(5, object);
        SecurityContextHolder.clearContext();
    }

    @Test
    void theAttachmentOfACommentIsStreamedByItsId() throws Exception {
        CommentServiceTest.objectTypesLoaded();
        // The comment is created under this authentication, so it must be set before create is
        // called.
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("alice", "", AuthorityUtils.NO_AUTHORITIES));
        Comment c = new Comment();
        c.setObjectType(5);
        c.setObjectId(object);
        c.setSubject("with a note");
        Attachment note = new Attachment();
        note.setName("note.txt");
        note.setDocType("text/plain");
        // The URL is built from object type 5, an underscore, the object id and then the file
        // name.
        note.setUrl("Collaboration/5_" + object + "/note.txt");
        note.setContents("the note".getBytes());
        c.addAttachment(note);
        CommentServiceInterface comments = TestServer.context().getBean("commentService", CommentServiceInterface.class);
        long id = comments.create(c);
        // The attachment's UUID is only known after create, so it is read back from the stored
        // comment. The cast turns the list element into an Attachment.
        String attachment = ((Attachment) comments.getById(id).getAttachments().get(0)).getUuid();

        // A fresh client sends Basic credentials of a user other than the comment's author, with
        // the UUID as a_id.
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(TestServer.url("/comments/ViewAttachmentServlet?a_id=" + attachment)))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                        "svcsuser:svcsuser-pw".getBytes(StandardCharsets.UTF_8))).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode(), response.body());
        assertEquals("the note", response.body());
        // Any charset parameter is stripped, so only the media type is compared. A missing header
        // becomes an empty string and fails the check.
        assertEquals("text/plain", response.headers().firstValue("Content-Type").orElse("").replaceAll(";.*", ""));
        // The file is expected inline under its stored name, and the next line expects the
        // Content-Security-Policy header to be exactly sandbox.
        assertEquals("inline; filename=\"note.txt\"", response.headers().firstValue("Content-Disposition").orElse(""));
        assertEquals("sandbox", response.headers().firstValue("Content-Security-Policy").orElse(""));
    }
}

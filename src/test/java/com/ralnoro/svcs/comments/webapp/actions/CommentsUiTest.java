/*
 * Drives the comments web pages over HTTP the way a browser would. Each test gets a cookie-keeping
 * client, so the server session carries state between requests: the chosen object, the comment
 * being written and the search results. Before each test, a top comment and its reply are created
 * directly through the service under a signed-in author. After each test, every comment of the
 * object is deleted. The tests then browse, add, attach, edit, reply, search and delete through
 * the pages, and check the returned HTML for the expected markup, authors and messages.
 */
package com.ralnoro.svcs.comments.webapp.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.impl.CommentServiceTest;
import com.ralnoro.svcs.server.Browser;
import com.ralnoro.svcs.server.TestServer;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/** The comments UI over HTTP, one browser session per test. */
class CommentsUiTest {

    /**
     * Unique object id per test instance, so the thread shown on a page holds only this test's
     * comments.
     */
    private final String object = "comments-ui-" + System.nanoTime();

    /**
     * The CookieManager keeps the session cookie, so state set by one request, such as the object
     * chosen on Browse, is there for the next. Tests that need no session use a new client
     * instead.
     */
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    /**
     * Id returned when the top comment is created. Tests use it, and the reply's id below, to
     * build c_id links.
     */
    private String top;

    private String reply;

    /**
     * Basic-auth user:password sent with each request. Tests assign another pair to act as that
     * user from the next request on.
     */
    private String user = "svcsuser:svcsuser-pw";

    /** Requests of a user of the sign-in stand-in (signin/users.properties). */
    private HttpRequest.Builder request(String path) throws Exception {
        // The header is rebuilt on each call from the current user field. A change of user takes
        // effect on the next request, while the session cookie stays the same.
        return HttpRequest.newBuilder(URI.create(TestServer.url(path))).header("Authorization", "Basic "
                + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
    }

    private String get(String path) throws Exception {
        HttpResponse<String> response = browser.send(request(path).build(), HttpResponse.BodyHandlers.ofString());
        // Any status other than 200 fails the test, with the page body as the message so the
        // server's answer shows in the failure.
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    private String post(String path, String form) throws Exception {
        // The form is sent as is, so callers pass already encoded pairs such as
        // subject=Budget+approved.
        HttpResponse<String> response = browser.send(request(path)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    @BeforeEach
    void twoComments() throws Exception {
        CommentServiceTest.objectTypesLoaded();
        CommentServiceInterface comments = TestServer.context().getBean("commentService", CommentServiceInterface.class);
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("alice", "", AuthorityUtils.NO_AUTHORITIES));
        // Both comments are made under the author set just above, which is why pages list that
        // author next to them. Clearing the context afterwards leaves the HTTP requests to
        // authenticate on their own.
        top = comments.createComment(CommentServiceTest.comment(object, "Budget question"));
        reply = comments.addReply(top, CommentServiceTest.comment(object, "Budget answer"));
        SecurityContextHolder.clearContext();
    }

    @AfterEach
    void cleanUp() throws Exception {
        // with their attachments, which their authors may delete
        CommentServiceTest.signIn("alice");
        // Object type 5 matches the ot_id the pages use, so this also removes comments the tests
        // add through the pages.
        TestServer.context().getBean("commentAdminService", CommentAdminServiceInterface.class).delete(5, object);
        SecurityContextHolder.clearContext();
    }

    @Test
    void browsingShowsTheThreadAndTheSelectedComment() throws Exception {
        // Choosing the object by type, name and id stores it in the session. The thread is
        // expected as nested lists, with the top comment in bold as the selected one and its text
        // shown.
        String page = get("/comments/Browse?ot_id=5&o_nm=Quarterly+report&o_id=" + object);
        assertTrue(page.contains("<title>Comments</title>"), page);
        assertTrue(page.contains("Quarterly report"), page);
        assertTrue(page.contains("<ul><li><a href=\"?c_id=" + top + "\"><strong>Budget question</strong></a> alice"
                + "<ul><li><a href=\"?c_id=" + reply + "\">Budget answer</a>"), page);
        assertTrue(page.contains("text of Budget question"), page);

        // Selecting the reply by c_id alone works because the object is already in the session.
        page = get("/comments/Browse?c_id=" + reply);
        assertTrue(page.contains("text of Budget answer"), page);

        // ts=Author groups the thread by author, so the author appears as a list item holding a
        // nested list.
        page = get("/comments/Browse?ts=Author");
        assertTrue(page.contains("<li>alice<ul>"), page);

        // An id that is not a comment of this object yields a message in the page, still with
        // status 200 since get asserts it.
        page = get("/comments/Browse?c_id=not-a-comment-of-this-object");
        assertTrue(page.contains("The selected comment is not one of the comments of this object."), page);
    }

    @Test
    void aSignedInUserAddsACommentAndOthersAreTurnedAway() throws Exception {
        get("/comments/Browse?ot_id=5&o_id=" + object);
        get("/comments/New?command=display");
        // The new comment follows display then ok on the same session. It is expected in the
        // thread under the Basic-auth user, not the author of the setup comments.
        String page = post("/comments/New", "command=ok&subject=Budget+approved&text=From+the+board");
        assertTrue(page.contains("<strong>Budget approved</strong></a> svcsuser"), page);

        // A client with neither a session nor credentials is refused with 401.
        HttpResponse<String> anonymous = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(TestServer.url("/comments/Browse?ot_id=5&o_id=" + object))).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(401, anonymous.statusCode());
    }

    @Test
    void aFileAttachedToANewCommentIsStoredWithIt() throws Exception {
        String page = newCommentWithAFile();
        // The leading greedy (?s).* makes the capture take the last ViewAttachment link on the
        // page. The HTML-escaped &amp; is turned back into & before the link is requested.
        String link = page.replaceAll("(?s).*href=\"(ViewAttachment\\?command=existing&amp;a_id=[^\"]+)\".*", "$1");
        assertEquals("the minutes", get("/comments/" + link.replace("&amp;", "&")));
    }

    /** The new comment "Minutes" with the file minutes.txt attached: the page that shows it. */
    private String newCommentWithAFile() throws Exception {
        get("/comments/Browse?ot_id=5&o_id=" + object);
        get("/comments/New?command=display");
        // The attach command keeps the subject and text in the session and shows the Attachments
        // page.
        assertTrue(post("/comments/New", "command=attach&subject=Minutes&text=see+file").contains("<h1>Attachments"));
        // Hand-built multipart body: each part starts with --boundary and CRLF, its headers end
        // with a blank line, and --boundary-- closes the form. The boundary must match the one in
        // the Content-Type header.
        String boundary = "commentsboundary";
        String multipart = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"command\"\r\n\r\nattach\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"location\"\r\n\r\nminutes.txt\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"minutes.txt\"\r\n"
                + "Content-Type: text/plain\r\n\r\nthe minutes\r\n--" + boundary + "--\r\n";
        // Posted on the same session, so the file is added to the comment being written there.
        HttpResponse<String> attached = browser.send(request("/comments/Attach")
                .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofString(multipart)).build(), HttpResponse.BodyHandlers.ofString());
        assertTrue(attached.body().contains("<li>minutes.txt"), attached.body());
        // back to the new comment, which lists the file
        assertTrue(post("/comments/Attach", "command=ok").contains("<h1>New Comment"));
        // Saving with ok stores the comment together with the file and returns the thread page.
        return post("/comments/New", "command=ok&subject=Minutes&text=see+file");
    }

    @Test
    void anEditKeepsTheAttachmentsThatItDoesNotRemove() throws Exception {
        // Switched before the comment is made, so the same credentials both create and edit it.
        user = "sasadm:sasadm-pw";
        // The greedy match takes the c_id of the last link whose bold text starts with Minutes.
        String minutes = newCommentWithAFile().replaceAll("(?s).*href=\"\\?c_id=([^\"]+)\"><strong>Minutes<.*", "$1");

        String page = get("/comments/Reply?command=edit&c_id=" + minutes);
        // The edit page lists the file with a remove link carrying a_id=0, the same value the
        // remove request below uses.
        assertTrue(page.contains("<li>minutes.txt") && page.contains("href=\"Edit?command=remove&amp;a_id=0\""), page);
        // Saving without removing anything keeps the file, which is checked by fetching it again
        // through the new page's link.
        page = post("/comments/Edit", "command=save&subject=Minutes+read&text=see+file");
        String link = page.replaceAll("(?s).*href=\"(ViewAttachment\\?command=existing&amp;a_id=[^\"]+)\".*", "$1");
        assertEquals("the minutes", get("/comments/" + link.replace("&amp;", "&")));

        get("/comments/Reply?command=edit&c_id=" + minutes);
        // A fresh edit that removes a_id=0 drops the file from the page. After saving, the thread
        // has no attachment link left.
        assertFalse(get("/comments/Edit?command=remove&a_id=0").contains("minutes.txt"));
        assertFalse(post("/comments/Edit", "command=save&subject=Minutes+read&text=see+file").contains("ViewAttachment"));
    }

    @Test
    void aFailedActionGoesToTheErrorAction() throws Exception {
        // no object in a new session
        HttpResponse<String> failed = HttpClient.newHttpClient().send(request("/comments/Browse").build(),
                HttpResponse.BodyHandlers.ofString());
        // The failure comes back as a 500 page that carries the message text.
        assertEquals(500, failed.statusCode());
        assertTrue(failed.body().contains("An object id is required to view comments."), failed.body());
        // handled (the error action's answer), not thrown to the container
        assertFalse(failed.body().contains("IllegalStateException"), failed.body());
    }

    @Test
    void aUserOfTheWebApplicationsLogonSessionComesIn() throws Exception {
        // Browser is a separate client that goes through the logon form instead of sending Basic
        // credentials.
        Browser web = new Browser();
        web.get("/SASLogon/index.jsp?_directive=CommentsBrowse");
        // The logon post with the CommentsBrowse directive answers with a redirect. Its target
        // must point at Browse with a session id parameter.
        String target = Browser.location(web.post("/SASLogon/Logon.do", "_directive", "CommentsBrowse",
                "ux", "sasdemo", "px", "sasdemo-pw"));
        assertTrue(target.startsWith(TestServer.url("/comments/Browse?saspfs_sessionid=")), target);
        // Visiting the redirect target once signs in the HTTP session used by the requests below.
        web.get(target);
        // the HTTP session keeps the user
        assertEquals(200, web.get("/comments/Browse?ot_id=5&o_id=" + object).statusCode());
        web.get("/comments/New?command=display");
        String page = web.post("/comments/New", "command", "ok", "subject", "Seen", "text", "here").body();
        // The new comment shows the logon user as its author.
        assertTrue(page.contains("<strong>Seen</strong></a> sasdemo"), page);
    }

    @Test
    void replyStartsFromTheParentsSubjectAndSearchFindsByText() throws Exception {
        get("/comments/Browse?ot_id=5&o_id=" + object);
        // The reply form starts from the parent's subject with Re: in front.
        String page = get("/comments/Reply?command=display&c_id=" + top);
        assertTrue(page.contains("value=\"Re: Budget question\""), page);

        // With textOption=subject, the encoded text is matched against subjects, so only the reply
        // is found.
        page = post("/comments/Search", "command=search&option=text&textOption=subject&text="
                + URLEncoder.encode("answer", StandardCharsets.UTF_8));
        assertTrue(page.contains("Budget answer"), page);
        assertFalse(page.contains(">Budget question<"), page);

        // after a search, the comments to act on are the results
        page = get("/comments/Reply?command=display&c_id=" + top);
        // Although c_id names the top comment, the heading shows the reply, the only search
        // result.
        assertTrue(page.contains("<h1>Reply <small>Budget answer</small></h1>"), page);
    }

    @Test
    void anAdministratorEditsAndDeletesAnothersCommentAndAUserMayNot() throws Exception {
        get("/comments/Browse?ot_id=5&o_id=" + object);
        // The Basic-auth user is not the author, so the request does not reach the Edit page.
        assertFalse(get("/comments/Reply?command=edit&c_id=" + top).contains("<h1>Edit Comment"));

        // Same session, other credentials: the next request acts as this user.
        user = "sasadm:sasadm-pw";
        assertTrue(get("/comments/Reply?command=edit&c_id=" + top).contains("<h1>Edit Comment <small>Budget question</small>"));
        String page = post("/comments/Edit", "command=save&subject=Budget+settled&text=by+the+board");
        // After another user's edit, the author shown stays the original one.
        assertTrue(page.contains("<strong>Budget settled</strong></a> alice"), page);

        // Deleting takes two steps: Reply with command=delete shows the confirmation page for the
        // reply, then ok on Delete removes it from the thread.
        assertTrue(get("/comments/Reply?command=delete&c_id=" + reply).contains("<h1>Delete Comment <small>Budget answer</small>"));
        page = post("/comments/Delete", "command=ok");
        assertFalse(page.contains("Budget answer"), page);
    }
}

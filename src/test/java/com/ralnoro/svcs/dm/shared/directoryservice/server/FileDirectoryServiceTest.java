/*
 * Exercises the session-bound directory service bean under a signed-in caller: before each test an
 * authentication and a fresh request are bound to the thread, and both are cleared after. One test
 * signs in as two users in turn and checks that a new directory lands in each user's home; the
 * other writes a file into a new directory, reads, lists and describes it, then deletes the file
 * and the directory.
 */
package com.ralnoro.svcs.dm.shared.directoryservice.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.shared.directoryservice.spi.IFileDirectoryService;
import com.ralnoro.svcs.server.TestServer;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The user's files on the workspace server, through the program's directory service (one per HTTP
 * session).
 */
class FileDirectoryServiceTest {

    @BeforeEach
    void signIn() {
        signIn("svcs");
    }

    @AfterEach
    void signOut() {
        // Both holders are thread-bound, so clearing them keeps one test's caller out of the next
        // test run on the same thread.
        SecurityContextHolder.clearContext();
        RequestContextHolder.resetRequestAttributes();
    }

    /** The caller signs in, with a request of a new HTTP session. */
    private static void signIn(String user) {
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, user, List.of()));
        // A new mock request starts a new HTTP session, so each sign-in gets its own instance of
        // the per-session service.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
    }

    @Test
    void eachCallerHasTheDirectoriesOfItsOwnHome() throws Exception {
        for (String user : List.of("svcsuser", "sasdemo")) {
            signIn(user);
            // The bean is fetched after each sign-in, not once before the loop, so each user's
            // call goes to the instance of that user's session.
            String directory = TestServer.context().getBean("dmFileDirectoryService", IFileDirectoryService.class)
                    .makeDirectory(".", "dmshared-" + System.nanoTime());
            assertTrue(directory.contains("/users/" + user + "/"), directory);
        }
    }

    @Test
    void filesAreWrittenListedReadAndDeletedInADirectory() throws Exception {
        IFileDirectoryService service = TestServer.context().getBean("dmFileDirectoryService", IFileDirectoryService.class);
        String directory = service.makeDirectory(".", "dmshared-" + System.nanoTime());
        assertNotNull(directory);

        ContentFileInfo file = new ContentFileInfo();
        file.setDirectory(directory);
        file.setFileName("notes.txt");
        service.writeFile(file, "first line".getBytes(StandardCharsets.UTF_8));
        // The path readFile, getFileInformation and deleteFile take is the directory, a slash and
        // the file name.
        String path = directory + "/notes.txt";

        assertEquals("first line", new String(service.readFile(path).getFileContents(), StandardCharsets.UTF_8));
        List<ContentFileInfo> listed = service.listFilesInPath(directory, false);
        assertEquals(1, listed.size());
        assertEquals("notes.txt", listed.get(0).getFileName());
        assertTrue(service.fileExists(directory, "notes.txt"));
        assertEquals("notes.txt", service.getFileInformation(path).getFileName());

        service.deleteFile(path);
        // Once the file is deleted its information is null rather than an exception.
        assertNull(service.getFileInformation(path));
        service.deleteDirectory(directory);
    }
}

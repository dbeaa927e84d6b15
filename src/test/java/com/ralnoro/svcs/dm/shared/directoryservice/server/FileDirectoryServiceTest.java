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
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The user's files on the workspace server, through the program's directory service.
 */
class FileDirectoryServiceTest {

    @BeforeEach
    void signIn() {
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcs", "svcs", List.of()));
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void filesAreWrittenListedReadAndDeletedInADirectory() throws Exception {
        IFileDirectoryService service = TestServer.context().getBean("dmFileDirectoryService", IFileDirectoryService.class);
        String directory = service.makeDirectory(".", "g22-" + System.nanoTime());
        assertNotNull(directory);

        ContentFileInfo file = new ContentFileInfo();
        file.setDirectory(directory);
        file.setFileName("notes.txt");
        service.writeFile(file, "first line".getBytes(StandardCharsets.UTF_8));
        String path = directory + "/notes.txt";

        assertEquals("first line", new String(service.readFile(path).getFileContents(), StandardCharsets.UTF_8));
        List<ContentFileInfo> listed = service.listFilesInPath(directory, false);
        assertEquals(1, listed.size());
        assertEquals("notes.txt", listed.get(0).getFileName());
        assertTrue(service.fileExists(directory, "notes.txt"));
        assertEquals("notes.txt", service.getFileInformation(path).getFileName());

        service.deleteFile(path);
        assertNull(service.getFileInformation(path));
        service.deleteDirectory(directory);
    }
}

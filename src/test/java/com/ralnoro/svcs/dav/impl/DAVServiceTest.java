/*
 * Drives the program's WebDAV services through paths under a folder whose name is random for each
 * test instance, so separate runs never meet each other's items. The davService bean works on
 * items and folders by path with byte content. The davContentService bean instead addresses
 * content by a folder path plus a file name, both held in a ContentDTO. Every test starts signed
 * in as the administrator and the context is cleared afterwards. Tests that act as another user
 * switch with the same helper, and they switch back when they must remove what they made.
 */
package com.ralnoro.svcs.dav.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentException;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.dav.client.DAVServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

class DAVServiceTest {

    /**
     * Starts with a slash and has no trailing slash, so folder + "/name" is an item path and
     * folder.substring(1) is the bare folder name.
     */
    private final String folder = "/Reports-" + UUID.randomUUID();

    /**
     * Puts an authenticated token with the ROLE_USER authority into the current thread's context;
     * later DAV calls are checked against this user.
     */
    private static void signIn(String user) {
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken(user, user + "-dav-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
    }

    /** The administrator, whom the root folder's access controls (metadata/access.xml) let read and write. */
    @BeforeEach
    void signIn() {
        signIn("sasadm");
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void itemsAndFoldersAreCreatedReadChangedRenamedAndDeleted() throws Exception {
        DAVServiceInterface dav = TestServer.context().getBean("davService", DAVServiceInterface.class);

        dav.createFolder(folder);
        assertTrue(dav.folderExists(folder));
        assertTrue(dav.folderEmpty(folder));

        dav.createItem(folder + "/sales.txt", "Q1".getBytes(StandardCharsets.UTF_8));
        assertTrue(dav.itemExists(folder + "/sales.txt"));
        assertArrayEquals("Q1".getBytes(StandardCharsets.UTF_8), dav.getItem(folder + "/sales.txt"));
        dav.updateItem(folder + "/sales.txt", "Q1 and Q2".getBytes(StandardCharsets.UTF_8));
        assertEquals("Q1 and Q2", new String(dav.getItemForceRefresh(folder + "/sales.txt"), StandardCharsets.UTF_8));
        // A folder's size is the sum of its items' sizes: the one item holds "Q1 and Q2", which is
        // nine bytes in UTF-8.
        assertEquals(9, dav.getFolderSize(folder));
        assertFalse(dav.folderEmpty(folder));

        // renameItem takes a bare file name rather than a path, and the item stays in the same
        // folder.
        dav.renameItem(folder + "/sales.txt", "revenue.txt");
        assertFalse(dav.itemExists(folder + "/sales.txt"));
        assertEquals("Q1 and Q2", new String(dav.getItem(folder + "/revenue.txt"), StandardCharsets.UTF_8));

        // renameFolder also takes a bare name, so the leading slash is stripped; the folder and
        // its item then sit under folder + "-old".
        dav.renameFolder(folder, folder.substring(1) + "-old");
        assertFalse(dav.folderExists(folder));
        assertTrue(dav.itemExists(folder + "-old/revenue.txt"));

        dav.deleteItem(folder + "-old/revenue.txt");
        assertFalse(dav.itemExists(folder + "-old/revenue.txt"));
        dav.deleteFolder(folder + "-old");
        assertFalse(dav.folderExists(folder + "-old"));
        // The original folder no longer exists, so creating an item beneath a missing folder fails
        // rather than making the folders on the way.
        assertThrows(RuntimeException.class, () -> dav.createItem(folder + "/missing/x.txt", new byte[0]));
    }

    @Test
    void contentIsReachedByItsDavPath() throws Exception {
        DAVContentServiceInterface content = TestServer.context().getBean("davContentService", DAVContentServiceInterface.class);
        ContentDTO dto = new ContentDTO();
        // Neither the random folder nor its en subfolder exists before create, yet create succeeds
        // and the content is then found at this path and name.
        dto.setPath(folder + "/en");
        dto.setFileName("welcome.html");
        dto.setContentsAsString("<p>Welcome</p>");

        content.create(dto);
        ContentDTO lookup = new ContentDTO();
        lookup.setPath(folder + "/en");
        lookup.setFileName("welcome.html");
        assertTrue(content.contentExists(lookup));
        // getItem returns a handle whose stream yields the stored bytes.
        assertEquals("<p>Welcome</p>", new String(content.getItem(lookup).getInputStream().readAllBytes(), StandardCharsets.UTF_8));

        // A target without a slash is a file name in the source's own folder, so this copy stays
        // in en.
        content.copy(lookup, "welcome-copy.html");
        // a copy into a folder that does not exist yet makes the folder and lands in it
        content.copy(lookup, folder + "/de/welcome.html");
        ContentDTO copied = new ContentDTO();
        copied.setPath(folder + "/de");
        copied.setFileName("welcome.html");
        assertTrue(content.contentExists(copied));
        ContentDTO folderDto = new ContentDTO();
        folderDto.setPath(folder + "/en");
        // en now holds welcome.html and welcome-copy.html, each the 14 bytes of "<p>Welcome</p>",
        // which adds up to 28.
        assertEquals(28, content.getFolderSize(folderDto));

        // Empties en of its items but keeps the folder itself, as the two checks after it show.
        content.removeAllItems(folderDto, false);
        assertFalse(content.contentExists(lookup));
        assertTrue(content.folderExists(folderDto));
        ContentDTO missing = new ContentDTO();
        missing.setPath(folder + "/none");
        // Asking for the size of a folder that doesn't exist is an error, not zero.
        assertThrows(DAVContentException.class, () -> content.getFolderSize(missing));
    }

    @Test
    void aUserKeepsContentInTheirOwnFolder() throws Exception {
        DAVServiceInterface dav = TestServer.context().getBean("davService", DAVServiceInterface.class);
        // The path lies in the second user's own My Folder, which that user may write without the
        // administrator's rights; folder's random part keeps the file name unique.
        String item = "/User Folders/sasdemo/My Folder" + folder + ".txt";
        signIn("sasdemo");
        dav.createItem(item, "mine".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals("mine".getBytes(StandardCharsets.UTF_8), dav.getItem(item));
        dav.updateItem(item, "still mine".getBytes(StandardCharsets.UTF_8));
        dav.deleteItem(item);
        assertFalse(dav.itemExists(item));
    }

    @Test
    void aUserWithoutRightsIsRefused() throws Exception {
        DAVServiceInterface dav = TestServer.context().getBean("davService", DAVServiceInterface.class);
        dav.createFolder(folder);
        dav.createItem(folder + "/sales.txt", "Q1".getBytes(StandardCharsets.UTF_8));

        // As the ordinary user, reading the administrator's item, creating an item in its folder
        // and creating a new top-level folder are all refused.
        signIn("sasdemo");
        RuntimeException refused = assertThrows(RuntimeException.class, () -> dav.getItem(folder + "/sales.txt"));
        // The message is passed as the failure text, so a refusal for some other reason shows what
        // it was.
        assertTrue(refused.getMessage().contains("not authorized"), refused.getMessage());
        assertThrows(RuntimeException.class, () -> dav.createItem(folder + "/more.txt", new byte[0]));
        assertThrows(RuntimeException.class, () -> dav.createFolder(folder + "-mine"));

        // Switches back to the administrator to remove the item and folder, since no AfterEach
        // removes them.
        signIn("sasadm");
        dav.deleteItem(folder + "/sales.txt");
        dav.deleteFolder(folder);
    }
}

package com.ralnoro.svcs.reportrepository.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.services.session.RemoteSessionContextStateChangedListener;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionContextStateChangedEvent;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.ImportedEntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.RepositoryFactoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.UtilServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.AttributeEntryType;
import com.ralnoro.svcs.reportrepository.client.domain.AttributesType;
import com.ralnoro.svcs.reportrepository.client.domain.ContentMalformedNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentNameNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotDirectoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.server.TestServer;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.w3c.dom.Element;

/**
 * The jobs of the report repository service facades as the program creates them, for a caller
 * whose authentication is on the thread (as the SOAP security of the services sets it).
 */
class ReportRepositoryServiceTest {

    private static final String ROOT = "SBIP://METASERVER/";

    @BeforeEach
    void caller() {
        // Every facade call in these tests needs an authenticated caller on the thread, as the
        // last test shows.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("reportrepositoryuser", "reportrepository-ticket", java.util.Collections.emptyList()));
    }

    @AfterEach
    void noCaller() {
        SecurityContextHolder.clearContext();
    }

    private static <T> T facade(String name, Class<T> type) throws Exception {
        // Bean names follow one pattern: "Directory" gives "reportRepositoryDirectoryService".
        return TestServer.context().getBean("reportRepository" + name + "Service", type);
    }

    private static byte[] bytes(String text) {
        // UTF-8 makes the byte counts exact, so "<report/>" is 9 bytes, as asserted below.
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    void listsTheRepositoriesAndClearsTheirCache() throws Exception {
        RepositoryFactoryServiceInterface factory = facade("RepositoryFactory", RepositoryFactoryServiceInterface.class);

        List<?> repositories = factory.getReportRepositories();
        assertTrue(repositories.contains("Foundation"), "repositories: " + repositories);
        assertEquals("Foundation", factory.getReportRepository(ROOT + "Shared Data(Folder)"));
        // The status starts with the count and then the names, so with one repository it reads "1
        // report repositories cached: Foundation".
        assertTrue(factory.getCacheStatus().startsWith(repositories.size() + " report repositories cached: Foundation"),
                factory.getCacheStatus());

        // After clearing, the status is just "0 report repositories cached", with no name list.
        factory.clearCache();
        assertEquals("0 report repositories cached", factory.getCacheStatus());
    }

    @Test
    void repositoryFindsAndEnsuresItsPaths() throws Exception {
        RepositoryServiceInterface repository = facade("Repository", RepositoryServiceInterface.class);

        assertEquals("SBIP://Foundation/", repository.getRootDirectory("Foundation"));
        // ensurePath takes the METASERVER form and returns the same folder in the Foundation form.
        String dir = repository.ensurePath("Foundation", ROOT + "reportrepository-ensured/reports(Folder)");
        assertEquals("SBIP://Foundation/reportrepository-ensured/reports(Folder)", dir);
        // The lookup by name takes a plain relative path, without the "(Folder)" suffix, and
        // returns the same path URL.
        assertEquals(dir, repository.getDirectoryFromName("Foundation", "reportrepository-ensured/reports"));
        assertEquals(dir, repository.getDirectory("Foundation", dir));

        // After a DELETE refresh the directory can no longer be found. An unknown action such as
        // MOVE throws a plain IllegalArgumentException, not a holder.
        repository.refreshPathUrl("Foundation", dir, "DELETE");
        assertThrows(RepositoryNotFoundExceptionHolder.class, () -> repository.getDirectory("Foundation", dir));
        assertThrows(IllegalArgumentException.class, () -> repository.refreshPathUrl("Foundation", dir, "MOVE"));
        assertThrows(RepositoryNotFoundExceptionHolder.class, () -> repository.getRootDirectory("Nowhere"));
    }

    @Test
    void createsWritesReadsRenamesMovesAndDeletesAnEntry() throws Exception {
        DirectoryServiceInterface directories = facade("Directory", DirectoryServiceInterface.class);
        EntryServiceInterface entries = facade("Entry", EntryServiceInterface.class);

        String dir = directories.createDirectory(ROOT, "reportrepository-reports");
        // A directory's path URL ends in "(Folder)", and an entry's path URL is its plain file
        // path.
        assertEquals("SBIP://Foundation/reportrepository-reports(Folder)", dir);
        String entry = directories.createEntry(dir, "sales.srx");
        assertEquals("SBIP://Foundation/reportrepository-reports/sales.srx", entry);

        entries.setContent(entry, bytes("<report/>"));
        assertArrayEquals(bytes("<report/>"), entries.getContent(entry));
        assertEquals(9, entries.getSizeOfContent(entry));
        entries.setAttribute(entry, "Owner", "reportrepositoryuser");
        assertEquals("reportrepositoryuser", entries.getAttribute(entry, "Owner"));
        List<?> attributes = entries.getAttributes(entry);
        // The attributes come back as AttributeEntryType objects, and the first one is the Owner
        // just set.
        assertEquals("Owner", ((AttributeEntryType) attributes.get(0)).getAttrName());

        // The new name keeps its space unescaped in the returned path URL.
        String renamed = entries.renameTo(entry, "sales 2019.srx");
        assertEquals("SBIP://Foundation/reportrepository-reports/sales 2019.srx", renamed);
        String archive = directories.createDirectory(ROOT, "reportrepository-archive");
        // moveTo gets the entry and the target directory. The entry leaves the old directory and
        // shows up in the new one under the same name.
        directories.moveTo(renamed, archive);
        assertFalse(directories.entryExists(dir, "sales 2019.srx"));
        assertTrue(directories.entryExists(archive, "sales 2019.srx"));

        String moved = directories.getEntry(archive, "sales 2019.srx");
        assertArrayEquals(bytes("<report/>"), entries.getContent(moved));
        entries.delete(moved);
        assertFalse(directories.entryExists(archive, "sales 2019.srx"));
        // The directory was left empty by the move, so it can be deleted, after which a lookup by
        // name fails.
        directories.delete(dir);
        assertThrows(RepositoryNotFoundExceptionHolder.class, () -> directories.getDirectory(ROOT, "reportrepository-reports"));
    }

    @Test
    void locksAndUnlocksACacheItemAndDropsTheCaches() throws Exception {
        DirectoryServiceInterface directories = facade("Directory", DirectoryServiceInterface.class);
        CacheSetServiceInterface cacheSet = facade("CacheSet", CacheSetServiceInterface.class);
        CacheServiceInterface caches = facade("Cache", CacheServiceInterface.class);
        CacheItemServiceInterface items = facade("CacheItem", CacheItemServiceInterface.class);
        // The directory and entry are created in one step, so only the entry's path is kept.
        String entry = directories.createEntry(directories.createDirectory(ROOT, "reportrepository-cached"), "cached.srx");

        cacheSet.createCache(entry, "renderings");
        caches.createCacheItem(entry, "renderings", "page1");
        items.setContent(entry, "renderings", "page1", bytes("<page/>"));
        assertEquals(List.of("renderings"), cacheSet.listCaches(entry));
        assertEquals(List.of("page1"), caches.listCacheItems(entry, "renderings"));

        items.lock(entry, "renderings", "page1");
        // A second lock on a locked item fails, and the holder's exception type carries the item's
        // name in its message.
        RepositoryLockedExceptionHolder locked = assertThrows(RepositoryLockedExceptionHolder.class,
                () -> items.lock(entry, "renderings", "page1"));
        assertEquals("The cache item page1 is locked.", locked.getExceptionType().getMessage());
        items.unlock(entry, "renderings", "page1");
        // Unlocking frees the item, so it can be locked again. The content stays readable after
        // that second unlock.
        items.lock(entry, "renderings", "page1");
        items.unlock(entry, "renderings", "page1");
        assertArrayEquals(bytes("<page/>"), items.getContent(entry, "renderings", "page1"));

        // Deleting the entry's transient data removes its caches, so the cache no longer exists.
        facade("ImportedEntry", ImportedEntryServiceInterface.class).deleteTransientData(entry);
        assertFalse(cacheSet.existsCache(entry, "renderings"));
    }

    @Test
    void aCacheItemsAttributesSetTogetherAreStoredAsOneSetAlone() throws Exception {
        DirectoryServiceInterface directories = facade("Directory", DirectoryServiceInterface.class);
        CacheItemServiceInterface items = facade("CacheItem", CacheItemServiceInterface.class);
        String entry = directories.createEntry(directories.createDirectory(ROOT, "reportrepository-cacheattrs"), "cached.srx");
        facade("CacheSet", CacheSetServiceInterface.class).createCache(entry, "renderings");
        facade("Cache", CacheServiceInterface.class).createCacheItem(entry, "renderings", "page1");

        // an untyped value as the SOAP request brings it: an element with its text
        Element value = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("attrValue");
        value.setTextContent("sasdemo");
        AttributeEntryType owner = new AttributeEntryType();
        owner.setAttrName("Owner");
        owner.setAttrValue(value);
        AttributesType attributes = new AttributesType();
        attributes.getAttributeEntry().add(owner);
        items.setAttributes(entry, "renderings", "page1", attributes);
        assertEquals("sasdemo", items.getAttribute(entry, "renderings", "page1", "Owner"));
    }

    @Test
    void keepsTheContentFilesOfAProjectBesideIt() throws Exception {
        DirectoryServiceInterface directories = facade("Directory", DirectoryServiceInterface.class);
        ProjectContentServiceInterface content = facade("ProjectContent", ProjectContentServiceInterface.class);
        String project = directories.createEntry(directories.createDirectory(ROOT, "reportrepository-projects"), "plan.srx");

        // Content files are named relative to the project entry.
        content.write(project, "data.csv", bytes("a,b"));
        assertTrue(content.exists(project, "data.csv"));
        assertArrayEquals(bytes("a,b"), content.get(project, "data.csv"));
        content.renameTo(project, "data.csv", "input.csv");
        assertFalse(content.exists(project, "data.csv"));
        // A name that climbs out with "../" is refused as malformed, so renames stay beside the
        // project.
        assertThrows(ContentMalformedNameExceptionHolder.class, () -> content.renameTo(project, "input.csv", "../x"));
        content.delete(project, "input.csv");
        // Once deleted, the file's name can no longer be found.
        assertThrows(ContentNameNotFoundExceptionHolder.class, () -> content.get(project, "input.csv"));
    }

    @Test
    void pingsTheContentServerOfARepository() throws Exception {
        UtilServiceInterface util = facade("Util", UtilServiceInterface.class);

        assertTrue(util.pingDAVServer(ROOT + "Shared Data(Folder)"));
        // An unknown repository gives false rather than an exception.
        assertFalse(util.pingDAVServer("SBIP://Nowhere/Shared Data(Folder)"));
    }

    @Test
    void namesAndPathsFollowTheRepositorysRules() throws Exception {
        DirectoryServiceInterface directories = facade("Directory", DirectoryServiceInterface.class);
        EntryServiceInterface entries = facade("Entry", EntryServiceInterface.class);
        String dir = directories.createDirectory(ROOT, "reportrepository-rules");

        // A bar-separated name of three tokens names the entry by its first.
        assertEquals("SBIP://Foundation/reportrepository-rules/rpt", directories.createEntry(dir, "rpt|Report|x"));
        // The entry made from "rpt|Report|x" is named "rpt", so creating "rpt" again fails as a
        // duplicate.
        assertThrows(RepositoryDuplicateNameExceptionHolder.class, () -> directories.createEntry(dir, "rpt"));
        // A slash is illegal in a name, and a null name is an argument error reported through its
        // holder.
        assertThrows(RepositoryIllegalNameExceptionHolder.class, () -> directories.createDirectory(dir, "a/b"));
        assertThrows(IllegalArgumentExceptionHolder.class, () -> directories.createDirectory(dir, null));
        assertThrows(RepositoryNotFoundExceptionHolder.class, () -> directories.getEntry(dir, "missing.srx"));
        // "rpt" is an entry, not a directory, so nothing can be created inside it.
        assertThrows(RepositoryNotDirectoryExceptionHolder.class,
                () -> directories.createEntry("SBIP://Foundation/reportrepository-rules/rpt", "inner"));
        // A directory has no content: reading it is an IO error, and asking its size is
        // unsupported.
        assertThrows(RepositoryIOExceptionHolder.class, () -> entries.getContent(dir));
        assertThrows(UnsupportedOperationExceptionHolder.class, () -> entries.getSizeOfContent(dir));
        // The root cannot be deleted. The check accepts RepositoryExceptionHolder or any subtype.
        assertThrows(RepositoryExceptionHolder.class, () -> directories.delete(ROOT));
    }

    @Test
    void anEndedSessionDropsItsFactoryOnAThreadWithoutACaller() throws Exception {
        // A credential no other test uses, then one factory call, so the cache count is above zero
        // before the session ends.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("reportrepositoryuser", "reportrepository-ended-ticket", java.util.Collections.emptyList()));
        RepositoryFactoryServiceInterface factory = facade("RepositoryFactory", RepositoryFactoryServiceInterface.class);
        factory.getReportRepositories();
        assertFalse(factory.getCacheStatus().startsWith("0 "), factory.getCacheStatus());
        SessionContextInterface session = TestServer.context().getBean("userSessionFactory", UserSessionFactory.class).getLocalSession();

        // The caller is removed first, so the event below is handled on a thread without a caller,
        // as the test name says.
        SecurityContextHolder.clearContext();
        ((RemoteSessionContextStateChangedListener) factory).contextStateChanged(new SessionContextStateChangedEvent(session, 2));
        // A caller is set again only because getCacheStatus needs one. The status must now show
        // nothing cached.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("reportrepositoryuser", "reportrepository-ended-ticket", java.util.Collections.emptyList()));
        assertEquals("0 report repositories cached", factory.getCacheStatus());
    }

    @Test
    void aCallWithoutAnAuthenticatedCallerFails() throws Exception {
        SecurityContextHolder.clearContext();
        RepositoryFactoryServiceInterface factory = facade("RepositoryFactory", RepositoryFactoryServiceInterface.class);

        // The call fails with a RuntimeException whose message starts with the security context
        // text, the same text the SOAP fault carries.
        RuntimeException e = assertThrows(RuntimeException.class, factory::getReportRepositories);
        assertTrue(e.getMessage().startsWith("SecurityContextHolder is not populated"), e.getMessage());
    }
}

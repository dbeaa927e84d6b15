/*
 * Tests the result package services in two ways. Over SOAP, a two-entry archive is published to a
 * temporary folder, then browsed and filtered, and browsing a missing archive must fault; each
 * test's StatefulSoap keeps one cookie session, so an id returned by one call is usable in the
 * next. Directly, RequesterHTMLEntryService writes, appends to and reads back an HTML body held by
 * WritableHTMLEntry, and ResultPackageService is watched through ClosableWorkspace to see when the
 * workspace is closed. Before any test runs, published waits until both endpoints are registered
 * by this server.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import static com.ralnoro.svcs.resultpackage.StatefulSoap.value;
import static com.ralnoro.svcs.resultpackage.StatefulSoap.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.iom.SAS.FileSpecType;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IOMObject;
import com.ralnoro.iom.SAS.IUtilities;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.ResultPackageImpl;
import com.ralnoro.services.publish.HTMLEntryInterface;
import com.ralnoro.services.publish.HTMLFile;
import com.ralnoro.services.publish.HTMLFileInterface;
import com.ralnoro.services.publish.NameValuePairsInterface;
import com.ralnoro.svcs.resultpackage.StatefulSoap;
import com.ralnoro.svcs.resultpackage.client.ResultPackageFactoryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ResultPackageServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.OpenIndexedItem;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpenModeType;
import com.ralnoro.svcs.resultpackage.impl.RequesterHTMLEntryService;
import com.ralnoro.svcs.resultpackage.impl.ResultPackageFactoryService;
import com.ralnoro.svcs.resultpackage.impl.ResultPackageService;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.ReadBytes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The result package service over SOAP: a package archive browsed on the workspace server of the
 * workspace service's server context, and its entries listed.
 */
class ResultPackageEndpointTest {

    /**
     * Namespace of the operation elements and their fields, bound to the prefix p in the request
     * bodies.
     */
    static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service";
    /**
     * Namespace of the generated request wrappers that carry an object id, bound to the prefix g.
     */
    static final String GEN = NS + "-generated";

    /**
     * Static, so one folder is shared by every test in the class and holds both the source file
     * and the archive.
     */
    @TempDir
    static Path dir;

    /**
     * Runs once before the tests, so no SOAP call can reach the server before it lists these
     * endpoints as its own; StatefulSoap.published polls up to 120 times, 500 ms apart, and fails
     * after about a minute.
     */
    @BeforeAll
    static void published() throws Exception {
        StatefulSoap.published(ResultPackageFactoryServiceInterface.class, ResultPackageServiceInterface.class);
    }

    @Test
    void browsesAPackageArchiveAndListsItsEntries() throws Exception {
        // Two lines of text, written once and used as the file of both entries.
        Path sales = Files.write(dir.resolve("sales.txt"), "north 10\nsouth 12\n".getBytes(StandardCharsets.UTF_8));
        ResultPackageImpl made = new ResultPackageImpl(null, "Quarterly results");
        // Both entries point at the same physical file, so only their descriptions differ; the
        // later filter "sales" must therefore match on the description, and without regard to
        // case, since the description is "Sales table".
        made.AddFileEntry("Sales table", "", FileSpecType.FileSpecTypePhysicalName, sales.toString(), true, "text/plain");
        made.AddFileEntry("Notes", "", FileSpecType.FileSpecTypePhysicalName, sales.toString(), true, "text/plain");
        // Publishing to the archive writes q.spk into the temporary folder, which is the location
        // browsed below.
        made.Publish(ResultPackageImpl.ARCHIVE, new String[][] { { "ARCHIVE_PATH", dir.toString() }, { "ARCHIVE_NAME", "q.spk" } }, null);

        // p and g become xmlns declarations on the envelope, so the bodies below can use both
        // prefixes.
        StatefulSoap soap = new StatefulSoap("p=" + NS, "g=" + GEN);
        String browsed = soap.ok("<p:BrowseResultPackage><p:Location>" + dir.resolve("q.spk") + "</p:Location></p:BrowseResultPackage>");
        // The first ResultPackageServiceInterfaceId in the answer names the browsed package for
        // the next call in this session.
        String pkg = value(browsed, "ResultPackageServiceInterfaceId");

        // The wrapper and the id are in the generated namespace, while the filter belongs to the
        // service namespace.
        String listed = soap.ok("<g:ListEntriesResultPackageServiceInterfaceRequest><g:ResultPackageServiceInterfaceId>" + pkg
                + "</g:ResultPackageServiceInterfaceId><p:Filter>sales</p:Filter></g:ListEntriesResultPackageServiceInterfaceRequest>");
        // Of the two entries, only "Sales table" is expected to pass the filter.
        assertEquals(Arrays.asList("Sales table"), values(listed, "Description"), listed);
    }

    @Test
    void aLocationWithoutAPackageIsAFault() throws Exception {
        StatefulSoap soap = new StatefulSoap("p=" + NS);
        // fault accepts only a 500 status whose body contains a SOAP Fault element.
        String fault = soap.fault("<p:BrowseResultPackage><p:Location>" + dir.resolve("none.spk") + "</p:Location></p:BrowseResultPackage>");
        // The fault text must name the missing archive so the caller can tell which location
        // failed.
        assertTrue(fault.contains("none.spk"), fault);
    }

    @Test
    void anHTMLBodyWrittenAndThenAppendedToHoldsBoth() throws Exception {
        RequesterHTMLEntryService html = new RequesterHTMLEntryService();
        // The entry's body starts as an empty file; the index zero and the random UUID are the
        // remaining init arguments.
        html.init(new WritableHTMLEntry(new HTMLFile(new ByteArrayInputStream(new byte[0]), "body.html", 1)), BigInteger.ZERO, UUID.randomUUID());

        // The write, the append and the read each open a fresh stream on item zero and destroy it
        // before the next stream is opened.
        BinaryStreamServiceInterface written = html.openBodyItem(body(StreamOpenModeType.STREAM_OPEN_MODE_FOR_WRITING));
        written.writeBytes("<p>first</p>".getBytes(StandardCharsets.UTF_8));
        written.destroy();
        // Appending must keep the bytes of the first write and add to their end.
        BinaryStreamServiceInterface appended = html.openBodyItem(body(StreamOpenModeType.STREAM_OPEN_MODE_FOR_APPENDING));
        appended.writeBytes("<p>second</p>".getBytes(StandardCharsets.UTF_8));
        appended.destroy();

        BinaryStreamServiceInterface read = html.openBodyItem(body(StreamOpenModeType.STREAM_OPEN_MODE_FOR_READING));
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        ReadBytes request = new ReadBytes();
        request.setRequestedLength(100);
        // Asks for up to 100 bytes at a time and stops at the first empty array; the 25 bytes
        // written here ("<p>first</p>" is 12, "<p>second</p>" is 13) fit in one read, so the
        // second read ends the loop.
        for (byte[] bytes = read.readBytes(request).getBinaryData(); bytes.length > 0; bytes = read.readBytes(request).getBinaryData()) {
            content.write(bytes);
        }
        // Both writes must be present, in the order they were made.
        assertEquals("<p>first</p><p>second</p>", content.toString(StandardCharsets.UTF_8.name()));
    }

    @Test
    void aNestedPackageDestroyedLeavesTheWorkspaceOfItsParentOpen() throws Exception {
        ResultPackageImpl parent = new ResultPackageImpl(null, "Quarterly results");
        // The parent gets one nested package at entry index zero, with no name-value pairs.
        parent.AddEntry_2(new ResultPackageImpl(null, "North"), new String[0][]);
        ClosableWorkspace workspace = new ClosableWorkspace();
        ResultPackageService service = new ResultPackageService();
        // The service is given the recording workspace, so the test can observe when the workspace
        // is closed.
        service.init(workspace, parent, new ResultPackageFactoryService(), null, UUID.randomUUID());

        // Destroying the nested entry must not close the workspace that it shares with its parent.
        service.getNestedPackageEntry(BigInteger.ZERO).destroy();
        assertFalse(workspace.closed);
        // Only destroying the parent's own service closes the workspace.
        service.destroy();
        assertTrue(workspace.closed);
    }

    /** A workspace that records that it was closed. */
    static class ClosableWorkspace extends IOMObject implements IWorkspace {
        /**
         * Set by Close and read by the test; it starts false.
         */
        boolean closed;

        public String[] _ids() {
            // The IDL repository id of the workspace interface this class claims to implement.
            return new String[] { "IDL:SAS/IWorkspace:1.0" };
        }

        public ILanguageService LanguageService() {
            // The test only needs Close, so the language, file and utility services are null.
            return null;
        }

        public IFileService FileService() {
            return null;
        }

        public IUtilities Utilities() {
            return null;
        }

        public void Close() {
            closed = true;
        }
    }

    /**
     * Builds the request for item zero, the entry's body, in the given open mode.
     */
    private static OpenIndexedItem body(StreamOpenModeType mode) {
        OpenIndexedItem item = new OpenIndexedItem();
        item.setIndex(BigInteger.ZERO);
        item.setMode(mode);
        return item;
    }

    /** An HTML set entry of a package being written: its body file and companions are replaced. */
    static class WritableHTMLEntry implements HTMLEntryInterface {
        /**
         * The body file; setFile replaces it.
         */
        private HTMLFileInterface file;
        /**
         * Starts empty, and each getter and setter copies the array, so no caller shares this one.
         */
        private HTMLFileInterface[] companions = new HTMLFileInterface[0];

        WritableHTMLEntry(HTMLFileInterface file) {
            this.file = file;
        }

        public String getDescription() {
            return "Report";
        }

        public NameValuePairsInterface getNameValuePairs() {
            return null;
        }

        public String getEntityKey() {
            return "entry";
        }

        public boolean isReadOnly() {
            // Reports the entry as writable.
            return false;
        }

        public HTMLFileInterface getFile() {
            return file;
        }

        public void setFile(HTMLFileInterface file) {
            this.file = file;
        }

        public HTMLFileInterface[] getCompanionFiles() {
            return companions.clone();
        }

        public void setCompanionFiles(HTMLFileInterface[] files) {
            companions = files.clone();
        }

        public void addCompanionFile(HTMLFileInterface file) {
            // Grows the array by one and puts the new file last, keeping the earlier ones in
            // order.
            companions = Arrays.copyOf(companions, companions.length + 1);
            companions[companions.length - 1] = file;
        }
    }
}

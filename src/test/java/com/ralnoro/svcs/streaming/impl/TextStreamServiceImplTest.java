/*
 * Writes one plain-text file, publishes it as a result package archive into the JUnit temporary
 * directory, then reopens the package through the web-service client of the result package factory
 * and reads the entry's text back. The factory client comes from the child application context of
 * the servlet named ws, which is found under the servlet context attribute that FrameworkServlet
 * uses. Authentication is put into the security context before any remote call and cleared after
 * each test.
 */
package com.ralnoro.svcs.streaming.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.iom.SAS.FileSpecType;
import com.ralnoro.iom.SAS.ResultPackageImpl;
import com.ralnoro.svcs.resultpackage.StatefulSoap;
import com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ResultPackageFactoryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ResultPackageServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.ResultPackageSpecifier;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpen;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpenModeType;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.streaming.client.TextStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.ReadCharacters;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.FrameworkServlet;

/**
 * The text stream that a result package's text file entry opens, over the workspace server's
 * stream, read over HttpInvoker through the SOAP tier's client of the program's result package factory.
 */
class TextStreamServiceImplTest {

    @TempDir
    Path dir;

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void readsTheTextOfAFileEntry() throws Exception {
        // The text ends with a newline so the read below can show that line breaks come back
        // exactly as written.
        Path notes = Files.write(dir.resolve("notes.txt"), "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8));
        ResultPackageImpl made = new ResultPackageImpl(null, "Notes");
        // Adds the only entry of the package, which is why getTextFileEntry asks for index zero
        // below.
        made.AddFileEntry("Notes", "", FileSpecType.FileSpecTypePhysicalName, notes.toString(), true, "text/plain");
        // Publishing with ARCHIVE_PATH and ARCHIVE_NAME produces n.spk in the temporary directory,
        // the same location the specifier is given later.
        made.Publish(ResultPackageImpl.ARCHIVE, new String[][] { { "ARCHIVE_PATH", dir.toString() }, { "ARCHIVE_NAME", "n.spk" } }, null);

        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcsuser", "svcsuser-pw", List.of()));
        // Names the four interfaces that the call chain crosses: factory, package, file entry and
        // text stream.
        StatefulSoap.published(ResultPackageFactoryServiceInterface.class, ResultPackageServiceInterface.class,
                FileEntryServiceInterface.class, TextStreamServiceInterface.class);
        ResultPackageFactoryServiceInterface factory = ((WebApplicationContext) TestServer.context().getServletContext()
                .getAttribute(FrameworkServlet.SERVLET_CONTEXT_PREFIX + "ws"))
                .getBean("resultPackageFactoryClient", ResultPackageFactoryServiceInterface.class);
        ResultPackageSpecifier where = new ResultPackageSpecifier();
        where.setLocation(dir.resolve("n.spk").toString());
        ResultPackageServiceInterface pkg = factory.browseResultPackage(where);

        StreamOpen open = new StreamOpen();
        open.setStreamOpenMode(StreamOpenModeType.STREAM_OPEN_MODE_FOR_READING);
        open.setMaxLineLength(BigInteger.valueOf(80));
        TextStreamServiceInterface text = pkg.getTextFileEntry(BigInteger.ZERO).openAsText(open);
        ReadCharacters read = new ReadCharacters();
        // Asks for 100 characters, more than the 23 in the file, so the whole text comes back in
        // one call.
        read.setRequestedLength(100);
        assertEquals("first line\nsecond line\n", text.readCharacters(read).getCharacters());
    }
}

/*
 * Exercises the workspace services end to end through Spring client beans. Each test signs in as
 * svcsuser through newWorkspace, gets a workspace from the factory client and works through the
 * service clients it hands back, and signOut clears the sign-in after every test. The first test
 * writes and reads a file through a fileref and sets an option. The second checks that a
 * disconnect URI and a stored-connection key each work only once.
 */
package com.ralnoro.svcs.workspace.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.remoting.httpinvoker.stateful.ObjectDoesntExistException;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.ReadBytes;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.FileInfo;
import com.ralnoro.svcs.workspace.client.types.OptionType;
import com.ralnoro.svcs.workspace.endpoint.WorkspaceServiceEndpointTest;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The workspace services as the program's Java callers reach them: through the published factory's
 * client, whose calls hand back clients of the stateful services they make.
 */
class WorkspaceServicesRemoteTest {

    /**
     * Reuses the endpoint test's static setup, run once before the first test of this class.
     */
    @BeforeAll
    static void published() throws Exception {
        WorkspaceServiceEndpointTest.published();
    }

    /**
     * Clears the authentication that newWorkspace sets, so one test's sign-in does not carry over
     * into the next.
     */
    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    private static WorkspaceServiceInterface newWorkspace() throws Exception {
        // Set before the factory call so the call runs as svcsuser; the same name appears in the
        // physical path asserted in the first test.
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("svcsuser", "svcsuser-pw", "ROLE_USER"));
        return TestServer.context().getBean("workspaceFactoryServiceClient", WorkspaceFactoryServiceInterface.class).newWorkspace();
    }

    @Test
    void aFileWrittenThroughAFilerefIsReadBackAndTheOptionsAreKept() throws Exception {
        WorkspaceServiceInterface workspace = newWorkspace();
        FileServiceInterface files = workspace.getFileService();

        AssignFileref assign = new AssignFileref();
        assign.setRequestedName("out");
        assign.setAccessMethodOrDevice("DISK");
        assign.setExternalFile("notes.txt");
        assign.setHostOptions("");
        FilerefServiceInterface fileref = files.assignFileref(assign);
        // The requested name "out" is expected back upper-cased.
        assertEquals("OUT", fileref.getFilerefName());

        BinaryStreamServiceInterface out = fileref.openBinaryStream(StreamOpenModeType.WRITE);
        out.writeBytes("hello".getBytes(StandardCharsets.UTF_8));
        // The write stream is destroyed before the read stream is opened.
        out.destroy();

        BinaryStreamServiceInterface in = fileref.openBinaryStream(StreamOpenModeType.READ);
        ReadBytes read = new ReadBytes();
        // 100 is only an upper bound; the assertion expects just the 5 bytes of "hello".
        read.setRequestedLength(100);
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), in.readBytes(read).getBinaryData());
        in.destroy();
        // the files are UTF-8: a stream named in another charset is refused, not handed over unconverted
        assertThrows(IllegalArgumentExceptionHolder.class,
                () -> fileref.openTranscodedBinaryStream(StreamOpenModeType.READ, "ISO-8859-1", "ISO-8859-1"));

        FileInfo info = fileref.getFileInfo();
        assertTrue(info.getPhysicalName().endsWith("/users/svcsuser/notes.txt"), info.getPhysicalName());
        assertEquals("txt", info.getExtension());
        // 5 is the UTF-8 byte length of "hello", as written above.
        assertEquals(5, info.getStatus().getSize());

        com.ralnoro.svcs.workspace.client.types.NameValuePair lineSize = new com.ralnoro.svcs.workspace.client.types.NameValuePair();
        lineSize.setName("linesize");
        lineSize.setValue("80");
        workspace.getUtilitiesService().setOption(lineSize);
        // Set as "linesize" but read as "LINESIZE", so the test expects option names to match
        // regardless of case.
        OptionType option = workspace.getUtilitiesService().getOption("LINESIZE");
        assertEquals("80", option.getValue());

        workspace.destroy();
    }

    @Test
    void aDisconnectedWorkspaceIsReconnectedOnceAndAStoredOneRetrievedOnce() throws Exception {
        WorkspaceFactoryServiceInterface factory = TestServer.context().getBean("workspaceFactoryServiceClient",
                WorkspaceFactoryServiceInterface.class);
        WorkspaceServiceInterface workspace = newWorkspace();
        String name = workspace.getInfo().getWorkspaceName();

        // The returned URI is the only handle used to reach the workspace again.
        String uri = workspace.disconnect(null);
        assertEquals(name, factory.reconnect(uri).getInfo().getWorkspaceName());
        // A second reconnect with the same URI is expected to fail.
        assertThrows(com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder.class, () -> factory.reconnect(uri));

        String key = workspace.storeConnection(BigInteger.valueOf(60000));
        assertEquals(name, factory.retrieveConnection(key).getInfo().getWorkspaceName());
        // The stored key also works once, but a second retrieve fails with a different exception
        // type than a second reconnect does.
        assertThrows(GeneralServiceExceptionHolder.class, () -> factory.retrieveConnection(key));

        // a destroyed workspace is gone from the caller's stateful services
        workspace.destroy();
        assertThrows(ObjectDoesntExistException.class, () -> workspace.getFileService());
    }
}

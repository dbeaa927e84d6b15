package com.ralnoro.svcs.dm.sasworkspace.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.sasworkspace.dao.WorkspaceSession;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.SASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.UsernamePasswordCredential;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASServerDataService;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;

/**
 * The workspace server's data service as a remote caller uses it (over HttpInvoker, /remote): the
 * libraries that the metadata server defines (metadata/dmshared-servers.xml); and a workspace
 * session on the program's workspace server.
 */
class SASServerDataServiceTest {

    @Test
    void theMetadataLibrariesAreListedAndFoundById() throws Exception {
        ISASServerDataService service = TestServer.remote(ISASServerDataService.class);

        List<SASLibrary> libraries = service.getSASLibraries();
        List<String> librefs = libraries.stream().map(SASLibrary::getLibref).collect(Collectors.toList());
        assertTrue(librefs.contains("dmlib"), librefs.toString());
        SASLibrary library = libraries.get(librefs.indexOf("dmlib"));
        assertEquals("BASE", library.getEngine());
        assertEquals("DMShared Library", service.getSASLibraryById(library.getId()).getName());
    }

    /** A workspace session made with a credential and no user context connects as the credential's user. */
    @Test
    void aSessionWithACredentialAndNoUserContextConnectsAsTheCredentialsUser() throws Exception {
        ConfigurableBeanFactory settings = (ConfigurableBeanFactory) TestServer.context().getAutowireCapableBeanFactory();
        SASWorkspaceServer server = new SASWorkspaceServer();
        server.setHostName(settings.resolveEmbeddedValue("${workspace.host}"));
        server.setPort(Integer.parseInt(settings.resolveEmbeddedValue("${workspace.port}")));
        WorkspaceSession session = new WorkspaceSession(server, new UsernamePasswordCredential("sasdemo", "sasdemo-pw"));
        try {
            String connection = session.getConnectionInterface().toString();
            assertTrue(connection.endsWith(" as sasdemo"), connection);
        } finally {
            session.dispose();
        }
    }
}

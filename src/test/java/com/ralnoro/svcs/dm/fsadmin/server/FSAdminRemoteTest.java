package com.ralnoro.svcs.dm.fsadmin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.server.TestServer;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerRequestExecutor;

/**
 * The federation-server admin services as their callers reach them: over /remote, signed in with
 * HTTP Basic, on the federation server of the metadata server (the stand-ins over PostgreSQL).
 */
class FSAdminRemoteTest {

    @SuppressWarnings("unchecked")
    static <T> T remote(Class<T> type) throws Exception {
        HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
        proxy.setServiceInterface(type);
        proxy.setServiceUrl(TestServer.url("/remote/" + type.getName()));
        proxy.setHttpInvokerRequestExecutor(new SimpleHttpInvokerRequestExecutor() {
            @Override
            protected void prepareConnection(HttpURLConnection connection, int contentLength) throws java.io.IOException {
                super.prepareConnection(connection, contentLength);
                connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("svcs:svcs".getBytes()));
            }
        });
        proxy.afterPropertiesSet();
        return (T) proxy.getObject();
    }

    static String serverId(IFSManagerService manager) throws Exception {
        IFedServer server = Arrays.stream(manager.getServers()).filter(s -> "Federation Server".equals(s.getName())).findFirst().get();
        assertEquals(5432, server.getPort());
        return server.getId();
    }

    @Test
    void listsTheServersAndOpensAndClosesAConnection() throws Exception {
        IFSManagerService manager = remote(IFSManagerService.class);
        IFedServerConnection conn = manager.openServerConnection(serverId(manager), "svcs", "svcs".toCharArray());
        assertNotNull(conn.getVersion());
        assertTrue(Arrays.stream(manager.getServerConnections()).anyMatch(c -> c.getServerConnectionId().equals(conn.getServerConnectionId())));
        assertTrue(manager.closeServerConnection(conn.getServerConnectionId()));
    }
}

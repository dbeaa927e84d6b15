package com.ralnoro.rio.rmi;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ralnoro.rio.AppServer;

import java.net.ServerSocket;
import java.rmi.Naming;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The command-line application server (003's AppServerImpl): started with a host and port, it
 * binds itself in an RMI registry there (made when none runs) and hands clients remote data
 * utilities.
 */
class AppServerImplTest {

    @Test
    void theServerIsBoundAndHandsOutUtilities() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        AppServerImpl.main(new String[] {"localhost", String.valueOf(port)});

        AppServer server = (AppServer) Naming.lookup("//localhost:" + port + "/AppServer");
        assertNotNull(server.getXUtil("localhost", new Properties()));
    }
}

package com.ralnoro.rio.rmi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;

import org.junit.jupiter.api.Test;

/**
 * The command-line application server (003's AppServerImpl): started with a host and port, it
 * binds itself as "AppServer" in the RMI registry there, made when none runs.
 */
class AppServerImplTest {

    @Test
    void theServerMakesARegistryAndIsBoundInIt() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        AppServerImpl.main(new String[] {"localhost", String.valueOf(port)});
        assertArrayEquals(new String[] {"AppServer"}, LocateRegistry.getRegistry("localhost", port).list());
    }
}

package com.ralnoro.svcs.keygen.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.keygen.client.KeygenServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class KeygenServiceTest {

    @Test
    void keysComeFromBlocksReservedInTheTable() throws Exception {
        KeygenServiceInterface keygen = TestServer.context().getBean("keygenService", KeygenServiceInterface.class);
        String code = "test/" + UUID.randomUUID();

        keygen.create(code, 0);
        assertEquals(1, keygen.next(code, 3));
        assertEquals(4, keygen.next(code, 5));
        // a block of 100 was reserved: a large request starts after it
        assertEquals(101, keygen.next(code, 150));
        assertEquals(9, keygen.next(code, 1));

        assertThrows(IllegalArgumentException.class, () -> keygen.next(code, 0));
        assertThrows(IllegalArgumentException.class, () -> keygen.next("missing/" + code, 1));
        assertEquals(1, keygen.nextAndCreateIfNecessary("created/" + code, 2));
        assertEquals(3, keygen.next("created/" + code, 1));

        assertEquals(1, keygen.delete(code));
        assertThrows(IllegalArgumentException.class, () -> keygen.next(code, 1));
    }
}

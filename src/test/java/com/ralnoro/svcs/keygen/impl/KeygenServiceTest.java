/*
 * Checks the key generator bean from the test server's context: keys for a code come from blocks
 * reserved in a table, and requests are served from the reserved block until it runs out. One test
 * traces the handed-out numbers through blocks and large requests; the other checks that
 * concurrent requests get distinct first keys.
 */
package com.ralnoro.svcs.keygen.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.keygen.client.KeygenServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class KeygenServiceTest {

    @Test
    void keysComeFromBlocksReservedInTheTable() throws Exception {
        KeygenServiceInterface keygen = TestServer.context().getBean("keygenService", KeygenServiceInterface.class);
        String code = "test/" + UUID.randomUUID();

        // Creates the code with 0 as the last key used, so the first key handed out is 1.
        keygen.create(code, 0);
        // next returns the first of the requested keys: 1..3 here, then 4..8.
        assertEquals(1, keygen.next(code, 3));
        assertEquals(4, keygen.next(code, 5));
        // a block of 100 was reserved: a large request starts after it
        assertEquals(101, keygen.next(code, 150));
        // The 150-key request took 101..250 outside the reserved block, so small requests continue
        // inside it at 9.
        assertEquals(9, keygen.next(code, 1));
        // the first block's last 91 keys are handed out, then the next block starts after the large request
        assertEquals(10, keygen.next(code, 91));
        // 10 + 91 - 1 = 100 used up the block; the next block starts at 251, after the large
        // request's keys.
        assertEquals(251, keygen.next(code, 1));

        // A count of 0 is rejected, as is any request for a code that was never created, large or
        // small.
        assertThrows(IllegalArgumentException.class, () -> keygen.next(code, 0));
        assertThrows(IllegalArgumentException.class, () -> keygen.next("missing/" + code, 1));
        assertThrows(IllegalArgumentException.class, () -> keygen.next("missing/" + code, 150));
        // nextAndCreateIfNecessary creates the missing code and hands out 1..2, so a later next
        // continues at 3.
        assertEquals(1, keygen.nextAndCreateIfNecessary("created/" + code, 2));
        assertEquals(3, keygen.next("created/" + code, 1));

        // delete returns 1 for the one code removed; after that the code counts as missing again.
        assertEquals(1, keygen.delete(code));
        assertThrows(IllegalArgumentException.class, () -> keygen.next(code, 1));
    }

    @Test
    void keysRequestedAtTheSameTimeAreNotHandedOutTwice() throws Exception {
        KeygenServiceInterface keygen = TestServer.context().getBean("keygenService", KeygenServiceInterface.class);
        String code = "test/" + UUID.randomUUID();
        keygen.create(code, 0);

        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Long>> firstKeys = new ArrayList<>();
        // 80 requests of 150 keys each from 4 threads; every request is larger than a block, which
        // is the case under test.
        for (int i = 0; i < 80; i++) {
            firstKeys.add(pool.submit(() -> keygen.next(code, 150)));
        }
        Set<Long> distinct = new HashSet<>();
        for (Future<Long> key : firstKeys) {
            distinct.add(key.get());
        }
        pool.shutdown();
        // Eighty distinct first keys means no two requests were given the same start.
        assertEquals(80, distinct.size());
        keygen.delete(code);
    }
}

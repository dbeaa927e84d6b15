package com.ralnoro.security.jgss;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The client tokens of the current thread (003's JGSSDelegation over ClientTokenHolder): a token
 * held under the service principal name itself is there for the name as it is handed out for it.
 */
class JGSSDelegationTest {

    @AfterEach
    void clear() {
        ClientTokenHolder.clear();
    }

    @Test
    void aTokenHeldUnderTheServicePrincipalNameIsThere() {
        Map<String, byte[]> tokens = new HashMap<>();
        byte[] token = {1, 2, 3};
        tokens.put("http/host.example.com@example.com", token);
        ClientTokenHolder.setClientToken(tokens);

        assertTrue(JGSSDelegation.hasClientContext("HTTP/host.example.com@EXAMPLE.COM"));
        assertArrayEquals(token, JGSSDelegation.retrieveClientContext("HTTP/host.example.com@EXAMPLE.COM"));
    }
}

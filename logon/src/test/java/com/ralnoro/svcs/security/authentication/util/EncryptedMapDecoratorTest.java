/*
 * Checks that the decorator keeps entries encrypted in the map it wraps yet returns them
 * decrypted, and that another pair of passwords cannot read them.
 */
package com.ralnoro.svcs.security.authentication.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The ClearPass credential cache keeps its keys and values encrypted in the map it decorates. */
class EncryptedMapDecoratorTest {

    @Test
    void keysAndValuesAreStoredEncryptedAndReadBack() throws Exception {
        // This is a static field, so these 16 random bytes hold for every decorator made after it,
        // including the last one.
        EncryptedMapDecorator.FIXED_INITIALIZATION_VECTOR = SecureRandom.getSeed(16);
        Map<String, String> store = new HashMap<>();
        EncryptedMapDecorator cache = new EncryptedMapDecorator(store, "key-password", "value-password");

        cache.put("user-key", "s3cret");

        assertEquals("s3cret", cache.get("user-key"));
        assertEquals(1, store.size());
        assertFalse(store.containsKey("user-key"));
        assertFalse(store.containsValue("s3cret"));
        assertTrue(cache.containsKey("user-key"));
        // Same store and vector but other passwords: the key encrypts differently, so no entry is
        // found.
        assertNull(new EncryptedMapDecorator(store, "other", "other").get("user-key"));
    }
}

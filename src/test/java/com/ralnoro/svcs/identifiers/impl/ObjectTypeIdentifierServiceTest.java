/*
 * Round-trips object and action types through their identifier services in both directions:
 * identifier to name and name to identifier. Creating a type, renaming it and then looking up the
 * old name shows that the name index follows updates. Unknown names and identifiers raise the
 * services' own exceptions instead of returning null.
 */
package com.ralnoro.svcs.identifiers.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.identifiers.client.ActionType;
import com.ralnoro.svcs.identifiers.client.ActionTypeIdentifierServiceInterface;
import com.ralnoro.svcs.identifiers.client.ObjectType;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;
import com.ralnoro.svcs.identifiers.client.UnknownActionTypeException;
import com.ralnoro.svcs.identifiers.client.UnknownObjectTypeException;
import com.ralnoro.svcs.server.TestServer;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

class ObjectTypeIdentifierServiceTest {

    @Test
    void typesMapBetweenNamesAndIdentifiers() throws Exception {
        ObjectTypeIdentifierServiceInterface objectTypes =
                TestServer.context().getBean("objectTypeIdentifierService", ObjectTypeIdentifierServiceInterface.class);
        ActionTypeIdentifierServiceInterface actionTypes =
                TestServer.context().getBean("actionTypeIdentifierService", ActionTypeIdentifierServiceInterface.class);
        // A random identifier of at least one million keeps each run from colliding with seeded
        // types or with earlier runs on the shared server. Because it is always positive, the
        // negated value used further down can never be a type this test created.
        long id = ThreadLocalRandom.current().nextLong(1_000_000, Long.MAX_VALUE);

        // The constructor takes one comma-separated string: identifier, name and three flags.
        objectTypes.create(new ObjectType(id + ",Report" + id + ",false,true,true"));
        assertEquals(id, objectTypes.getTypeIdentifier("Report" + id));
        assertEquals("Report" + id, objectTypes.getTypeName(id));
        // Only the identifier and the new name are given here, and the update keys on the
        // identifier.
        objectTypes.update(new ObjectType(id + ",Report" + id + "v2"));
        assertEquals("Report" + id + "v2", objectTypes.getTypeName(id));
        assertTrue(objectTypes.getTypeNames().contains("Report" + id + "v2"));
        // After the rename the old name no longer resolves, so the lookup throws instead of
        // returning the identifier.
        assertThrows(UnknownObjectTypeException.class, () -> objectTypes.getTypeIdentifier("Report" + id));

        actionTypes.create(new ActionType(id + ",Publish" + id));
        assertEquals("Publish" + id, actionTypes.getTypeName(id));
        assertEquals(id, actionTypes.getTypeIdentifier("Publish" + id));
        // The negated identifier was never registered, so the lookup by identifier throws.
        assertThrows(UnknownActionTypeException.class, () -> actionTypes.getTypeName(-id));
    }
}

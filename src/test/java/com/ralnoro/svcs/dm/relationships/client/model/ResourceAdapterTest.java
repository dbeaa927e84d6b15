/*
 * Checks that the adapter turns a resource into a reference whose object reference is the
 * resource's identity, and turns a reference back into a resource with that identity.
 */
package com.ralnoro.svcs.dm.relationships.client.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The relationships model's adapter between a resource and a reference to it.
 */
class ResourceAdapterTest {

    @Test
    void aResourceIsMarshalledAsAReferenceToItsIdentity() throws Exception {
        Resource table = new ObjectFactory().createResource();
        table.setIdentity("urn:table:sales");
        ResourceAdapter adapter = new ResourceAdapter();

        assertEquals("urn:table:sales", adapter.marshal(table).getObjRef());
        // A second marshal of the same resource must give the same value as the first.
        assertEquals("urn:table:sales", adapter.marshal(table).getObjRef());
    }

    @Test
    void aReferenceIsUnmarshalledAsTheResourceOfItsObjRef() throws Exception {
        ResourceRef ref = new ObjectFactory().createResourceRef();
        ref.setObjRef("urn:table:sales");

        assertEquals("urn:table:sales", new ResourceAdapter().unmarshal(ref).getIdentity());
    }
}

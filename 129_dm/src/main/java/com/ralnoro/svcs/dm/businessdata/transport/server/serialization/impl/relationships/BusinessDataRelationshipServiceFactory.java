package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.relationships;

import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BusinessDataRelationshipServiceFactory {
    /**
     * Each call builds a service with its own empty in-memory store. All of them share this
     * injected object factory.
     */
    @Autowired
    @Qualifier("bdnRelationshipObjectFactory")
    private IRelationshipObjectFactory _factory = null;

    /**
     * Returns a new relationship object service using the set relationship factory.
     *
     * @return a new relationship object service using the set relationship factory.
     */
    public BusinessDataRelationshipService newRelationshipService() {
        return new BusinessDataRelationshipService(_factory);
    }
}

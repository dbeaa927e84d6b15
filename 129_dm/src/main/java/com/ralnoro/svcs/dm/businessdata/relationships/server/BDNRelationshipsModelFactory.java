/*
 * Declares createModel, the abstract source of a BDNRelationshipsModel for each publish call.
 */
package com.ralnoro.svcs.dm.businessdata.relationships.server;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class BDNRelationshipsModelFactory {
    @Autowired
    public abstract BDNRelationshipsModel createModel();
}

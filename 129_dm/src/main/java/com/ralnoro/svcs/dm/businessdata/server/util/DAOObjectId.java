package com.ralnoro.svcs.dm.businessdata.server.util;

/**
 * Holds an object id for the mappers: the insert statements write the generated key into id.
 */
public class DAOObjectId {

    public Integer id;

    public DAOObjectId() {
    }

    public DAOObjectId(Integer id) {
        this.id = id;
    }
}

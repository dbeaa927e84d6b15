/*
 * Reads and writes the glossary database's version row through the injected mapper. Each getter
 * runs its own query, so reading both values makes two calls.
 */
package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.svcs.dm.businessdata.server.mappers.IMiscMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbDatabaseVersion;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The glossary database's version row: its schema version and its database id.
 */
public class MiscDAO extends BaseBusinessDataDAO {

    @Autowired
    private IMiscMapper _mapper;

    public String getDatabaseVersion() {
        MbDatabaseVersion v = _mapper.getDatabaseVersion();
        // Null when the mapper returns no row.
        return v == null ? null : v.version;
    }

    public String getDatabaseID() {
        MbDatabaseVersion v = _mapper.getDatabaseVersion();
        return v == null ? null : v.dbid;
    }

    public void updateDatabaseVersion(String version) {
        // Only version and updatedDate are filled in; dbid is left unset on the object passed to
        // the mapper.
        MbDatabaseVersion v = new MbDatabaseVersion();
        v.version = version;
        v.updatedDate = new java.util.Date();
        _mapper.updateDatabaseVersion(v);
    }
}

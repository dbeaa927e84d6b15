/*
 * MyBatis mapper for snapshot records: insert, update, delete and lookups by id, name, creator or
 * updater, plus copying, dropping and checking database schemas; each @Param name is the key its
 * bound SQL statement uses for that argument.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbSnapshot;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ISnapshotMapper {

    void insert(MbSnapshot snapshot);

    /**
     * MyBatis returns the affected row count here, so zero means no row matched.
     */
    int update(MbSnapshot snapshot);

    int deleteById(@Param("id") int id);

    int deleteByName(@Param("name") String name);

    int deleteAll();

    MbSnapshot getById(@Param("id") int id);

    MbSnapshot getByName(@Param("name") String name);

    List<MbSnapshot> getByCreatedById(@Param("createdById") String createdById);

    List<MbSnapshot> getByUpdatedById(@Param("updatedById") String updatedById);

    List<MbSnapshot> getAll();

    /**
     * Takes both schema names as separately named parameters.
     */
    String copySchema(
            @Param("sourceSchemaName") String sourceSchemaName,
            @Param("targetSchemaName") String targetSchemaName);

    void dropSchemaCascade(@Param("schemaName") String schemaName);

    boolean schemaExists(@Param("schemaName") String schemaName);
}

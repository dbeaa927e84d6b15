/*
 * Holds a table name and schema together with a list of ITable entries for that name and schema.
 * getTables creates an empty list the first time it finds none, so callers can add entries to it
 * directly.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.ITable;
import com.ralnoro.dm.services.profile.spi.model.ITableHistory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <strong>Purpose:</strong>
 * <p>
 * This class is a table history object holding the tables for a table name and schema.
 * 
 */

public class TableHistory implements Serializable, ITableHistory {

    private static final long serialVersionUID = 4751282105532159742L;

    private String    _tableName;
    private String    _tableSchema;
    private List<ITable>  _tables;

    public String getTableName() {
        return _tableName;
    }

    @Override
    public void setTableName(String tableName_p) {
        _tableName = tableName_p;
    }

    public String getTableSchema() {
        return _tableSchema;
    }

    @Override
    public void setTableSchema(String tableSchema_p) {
        _tableSchema = tableSchema_p;
    }

    @Override
    public List<ITable> getTables() {
        // This lazy creation means getTables never returns null, even after setTables(null); the
        // list it creates is kept and returned on later calls.
        if (_tables == null) {
            _tables = new ArrayList<ITable>();
        }
        return _tables;
    }

    public void setTables(List<ITable> tables_p) {
        _tables = tables_p;
    }

}

package com.ralnoro.svcs.dm.ddltranslator;

import javax.sql.DataSource;

/**
 * A table of a database that the DDL translator reads or creates: its name, the type of its
 * database server (such as "HadoopServer" or "TeradataJdbcServer") and the data source that
 * reaches it.
 */
public class TableInfo
{
    public TableNameDefintion tableNameDefintion;
    public String databaseType;
    public DataSource dataSource;

    public TableInfo()
    {
    }

    public TableInfo(TableInfo that)
    {
        this.tableNameDefintion = that.tableNameDefintion;
        this.databaseType = that.databaseType;
        this.dataSource = that.dataSource;
    }
}

package com.ralnoro.svcs.dm.ddltranslator;

/**
 * The name of a table: its catalog, schema and table name (catalog and schema may be null).
 */
public class TableNameDefintion
{
    private String catalog;
    private String schema;
    private String table;

    public TableNameDefintion()
    {
    }

    public TableNameDefintion(TableNameDefintion that)
    {
        this.catalog = that.catalog;
        this.schema = that.schema;
        this.table = that.table;
    }

    public String getCatalog()
    {
        return catalog;
    }

    public void setCatalog(String catalog)
    {
        this.catalog = catalog;
    }

    public String getSchema()
    {
        return schema;
    }

    public void setSchema(String schema)
    {
        this.schema = schema;
    }

    public String getTable()
    {
        return table;
    }

    public void setTable(String table)
    {
        this.table = table;
    }
}

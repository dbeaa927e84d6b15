package com.ralnoro.svcs.dm.ddltranslator;

import java.util.List;

/**
 * A table with the names of the columns that are selected from it (all columns when empty).
 */
public class TableInfoEx extends TableInfo
{
    public List<String> columnNames;

    public TableInfoEx()
    {
    }

    public TableInfoEx(TableInfo that)
    {
        super(that);
    }
}

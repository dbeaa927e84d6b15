package com.ralnoro.svcs.dm.shared.merge;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import java.io.Serializable;

/**
 * Provides DTO access to a Column and its associated Table
 *
 */

public class ProfileMatch
    implements IProfileMatch, Serializable
{
    /** Record version */
    private static final long serialVersionUID = -5418422365665451270L;

    /** A column */
    private ColumnMeta _column;

    /** A table */
    private Table      _table;

    /**
     * ctor: default
     */
    public ProfileMatch()
    {
        // Both parts start null, and the getters return them unchecked, so callers must set them
        // before use.
        this(null, null);
    }

    /**
     * ctor
     * @param column - a column
     * @param table - a table
     */
    public ProfileMatch(ColumnMeta column, Table table)
    {
        // Stores the given references as they are; nulls are accepted.
        _column = column;
        _table = table;
    }

    /**
     * gets the column
     * @return the column
     */
    @Override
    public ColumnMeta getColumn()
    {
        return _column;
    }

    /**
     * sets the column
     * 
     * @param column - a column
     */
    @Override
    public void setColumn(ColumnMeta column)
    {
        _column = column;
    }

    /** {@inheritDoc} */
    @Override
    public Table getTable()
    {
        return _table;
    }

    /** {@inheritDoc} */
    @Override
    public void setTable(Table table)
    {
        _table = table;
    }

}

package com.ralnoro.svcs.dm.shared.merge;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import java.io.Serializable;

/**
 * Provides information about a Table, Column pair for profile data
 *
 */
public interface IProfileMatch
    extends Serializable
{
    /**
     * gets the column for which this profile match data is supplied.
     * 
     * @return the column
     */
    ColumnMeta getColumn();

    /**
     * sets the column for which this profile match data is supplied.
     * 
     * @param column - a column
     */
    void setColumn(ColumnMeta column);

    /**
     * gets the table for which this profile match data is supplied.
     * 
     * @return the table
     */
    Table getTable();

    /**
     * sets the table for which this profile match data is supplied.
     * 
     * @param table - a table
     */
    void setTable(Table table);
}

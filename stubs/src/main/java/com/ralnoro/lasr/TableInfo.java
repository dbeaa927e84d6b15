/*
 * Stand-in for the LASR client library's description of an in-memory table: its dotted name,
 * owner, label, times (datetime values) and columns.
 */
package com.ralnoro.lasr;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed table description with a growing column list: addColumn returns this for chaining, and the
 * package-private getColumns returns the live list, not a copy.
 */
public class TableInfo
{
    private final String name;
    private final String owner;
    private final String label;
    private final double creationTime;
    private final double modificationTime;
    private final List<ColumnInfo> columns = new ArrayList<ColumnInfo>();

    public TableInfo(String name, String owner, String label, double creationTime, double modificationTime)
    {
        this.name = name;
        this.owner = owner;
        this.label = label;
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
    }

    public TableInfo(String name, String owner, String label, double creationTime, double modificationTime, List<ColumnInfo> columns)
    {
        this(name, owner, label, creationTime, modificationTime);
        this.columns.addAll(columns);
    }

    public TableInfo addColumn(ColumnInfo column)
    {
        columns.add(column);
        return this;
    }

    List<ColumnInfo> getColumns()
    {
        return columns;
    }

    public String getName()
    {
        return name;
    }

    public String getOwner()
    {
        return owner;
    }

    public String getLabel()
    {
        return label;
    }

    public Double getCreationTime()
    {
        return creationTime;
    }

    public Double getModificationTime()
    {
        return modificationTime;
    }

    @Override
    public String toString()
    {
        return "LASR table " + name + " (" + columns.size() + " columns)";
    }
}

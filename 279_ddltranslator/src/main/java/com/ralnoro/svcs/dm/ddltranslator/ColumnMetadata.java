package com.ralnoro.svcs.dm.ddltranslator;

/**
 * The JDBC metadata of one column of a table: its name, SQL type (java.sql.Types and the
 * database's type name), size, decimal digits and 1-based position among the selected columns
 * (0 when it has none).
 */
public class ColumnMetadata implements Cloneable
{
    public String name;
    public int dataType;
    public String dataTypeName;
    public int columnSize;
    public int decimalDigits;
    public int ordinalPosition;

    @Override
    public ColumnMetadata clone()
    {
        try
        {
            return (ColumnMetadata) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}

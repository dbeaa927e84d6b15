/*
 * An abstract base holding the state shared by column cleansing settings: the source column, the
 * new column name and type, a validity flag for that name, and a QKBDefinition. It declares no
 * abstract methods, so subclasses either add fields or just attach a marker interface.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBDefinition;

public abstract class CleanseColumn implements ICleanseColumn
{

    private ColumnMeta _column;
    private String _newColumnName;
    private String _columnType;
    /**
     * Boxed and null at first, and getNewColumnNameValid reports null as false.
     */
    private Boolean _newColumnNameValid;
    private QKBDefinition _definition;

    @Override
    public ColumnMeta getColumn()
    {
        return _column;
    }

    @Override
    public void setColumn(ColumnMeta col)
    {
        this._column = col;
    }

    @Override
    public String getNewColumnName()
    {
        return _newColumnName;
    }

    @Override
    public void setNewColumnName(String newName)
    {
        this._newColumnName = newName;
    }

    @Override
    public String getColumnType()
    {
        return _columnType;
    }

    @Override
    public void setColumnType(String type)
    {
        this._columnType = type;
    }

    @Override
    public boolean getNewColumnNameValid()
    {
        // Uses the same null-to-false rule as Aggregation, which avoids a NullPointerException
        // from unboxing an unset flag.
        return Boolean.TRUE.equals(_newColumnNameValid);
    }

    @Override
    public void setNewColumnNameValid(boolean bool)
    {
        this._newColumnNameValid = bool;
    }
    
    @Override
    public QKBDefinition getDefinition()
    {
        return _definition;
    }

    @Override
    public void setDefinition(QKBDefinition definition)
    {
        this._definition = definition;
    }
}

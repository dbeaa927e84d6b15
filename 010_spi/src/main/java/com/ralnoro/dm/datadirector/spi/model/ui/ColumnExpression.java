/*
 * Pairs a column name with an expression string, both stored as given without parsing or
 * validation.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

public class ColumnExpression implements IColumnExpression
{
    /**
     * Both fields stay null until their setters run.
     */
    private String _columnName;
    private String _expression;

    @Override
    public String getColumnName()
    {
        return _columnName;
    }

    @Override
    public void setColumnName(String value)
    {
        this._columnName = value;
    }

    @Override
    public String getExpression()
    {
        return _expression;
    }

    @Override
    public void setExpression(String value)
    {
        this._expression = value;
    }
}

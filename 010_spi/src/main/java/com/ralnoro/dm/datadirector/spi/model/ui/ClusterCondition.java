/*
 * One term of a cluster rule, made of an optional and/or connector, a column, and opening and
 * closing parenthesis strings around it. ClusterRule.asRuleString reads these fields in a fixed
 * order (connector, left parens, column name, right parens) and builds the rule text from them.
 * Whatever is stored here therefore appears verbatim in that string.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

public class ClusterCondition implements IClusterCondition
{
    /** The and/or operator. */
    private String _andOr;

    /**
     * Appended only in the advanced view. A null value there is written as the text "null",
     * because that is how StringBuilder.append handles a null String.
     */
    private String _leftParens;

    /** The column. */
    private ColumnMeta _column;

    /**
     * The counterpart of the left parens, appended after the column name under the same
     * advanced-view rule.
     */
    private String _rightParens;

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.dm.datadirector.spi.model.ui.IClusterCondition#getAndOr()
     */
    @Override
    public String getAndOr()
    {
        return _andOr;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.dm.datadirector.spi.model.ui.IClusterCondition#setAndOr(java.lang.String)
     */
    @Override
    public void setAndOr(final String value)
    {
        // A blank or null connector makes asRuleString skip it. Any other value is wrapped in
        // single spaces, so "AND" becomes " AND ".
        _andOr = value;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.dm.datadirector.spi.model.ui.IClusterCondition#getLeftParens()
     */
    @Override
    public String getLeftParens()
    {
        return _leftParens;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.dm.datadirector.spi.model.ui.IClusterCondition#setLeftParens(java.lang.String)
     */
    @Override
    public void setLeftParens(final String value)
    {
        _leftParens = value;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.dm.datadirector.spi.model.ui.IClusterCondition#getColumn()
     */
    @Override
    public ColumnMeta getColumn()
    {
        return _column;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.dm.datadirector.spi.model.ui.IClusterCondition#setColumn(com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta)
     */
    @Override
    public void setColumn(final ColumnMeta value)
    {
        _column = value;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.dm.datadirector.spi.model.ui.IClusterCondition#getRightParens()
     */
    @Override
    public String getRightParens()
    {
        return _rightParens;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.dm.datadirector.spi.model.ui.IClusterCondition#setRightParens(java.lang.String)
     */
    @Override
    public void setRightParens(final String value)
    {
        _rightParens = value;
    }
}

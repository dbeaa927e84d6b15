/*
 * Stand-in for the query metadata library's column of a data source of a map (an expression).
 */
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.expr.ExpressionInterface;
import com.ralnoro.iquery.metadata.physical.Column;

public class QualifiedColumn implements ExpressionInterface, BusinessModelResource
{
    private final Column column;

    public QualifiedColumn(Column column)
    {
        this.column = column;
    }

    public Column getColumn()
    {
        return column;
    }
}

/*
 * Stand-in for the query metadata library's OLAP measure (an expression of a data item).
 */
package com.ralnoro.iquery.metadata.physical.oma;

import com.ralnoro.iquery.metadata.expr.ExpressionInterface;
import com.ralnoro.metadata.remote.CMetadata;

public class OMAMeasure extends OMAResourceImpl implements ExpressionInterface
{
    public OMAMeasure(CMetadata measure, String label)
    {
        super(measure, label);
    }
}

/*
 * Stand-in for the query metadata library's OLAP hierarchy (an expression of a data item).
 */
package com.ralnoro.iquery.metadata.physical.oma;

import com.ralnoro.iquery.metadata.expr.ExpressionInterface;
import com.ralnoro.metadata.remote.CMetadata;

public class OMAHierarchy extends OMAResourceImpl implements ExpressionInterface
{
    public OMAHierarchy(CMetadata hierarchy, String label)
    {
        super(hierarchy, label);
    }
}

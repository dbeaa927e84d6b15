/*
 * Stand-in for the query metadata library's expression (of a data item, filter or join).
 */
package com.ralnoro.iquery.metadata.expr;

public interface ExpressionInterface
{
}

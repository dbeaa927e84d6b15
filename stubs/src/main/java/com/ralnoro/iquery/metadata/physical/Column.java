/*
 * Stand-in for the query metadata library's physical column.
 */
package com.ralnoro.iquery.metadata.physical;

public interface Column extends PhysicalResource
{
}

/*
 * Stand-in for the query metadata library's physical resource: a table, library, column, server,
 * stored process or OLAP object that an information map depends on.
 */
package com.ralnoro.iquery.metadata.physical;

public interface PhysicalResource
{
    String getLabel();

    /** True where the map names the resource but the metadata server holds no such object. */
    boolean isUnresolved();
}

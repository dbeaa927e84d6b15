package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A column that the rows of a table are sorted by, ascending or descending.
 */
public interface ISortDescriptor {

	String getColumnName();

	boolean isAscending();
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A column that the rows of a table are sorted by, as a caller of the console's
 * executeSqlSelectAll sends it in ExecuteSqlReq.sortDescriptors.
 */
public class SortDescriptor implements ISortDescriptor, Serializable {

	private static final long serialVersionUID = 1L;

	private final String columnName;
	private final boolean ascending;

	public SortDescriptor(String columnName, boolean ascending) {
		this.columnName = columnName;
		this.ascending = ascending;
	}

	public String getColumnName() {
		return columnName;
	}

	public boolean isAscending() {
		return ascending;
	}
}

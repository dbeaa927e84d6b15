package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A sort column of the SQL monitor's grid and its direction.
 */
public class MonitorColumnSortInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the field of the statement info sorted by, e.g. startTime */
	public String columnName;
	public boolean ascending = true;

	public MonitorColumnSortInfo() {
	}

	public MonitorColumnSortInfo(String columnName, boolean ascending) {
		this.columnName = columnName;
		this.ascending = ascending;
	}
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The general settings of the federation-server admin: the row limit of query results, the
 * characters that separate SQL statements and the most table objects listed.
 */
public class FSAdminPreference implements Serializable {

	private static final long serialVersionUID = 1L;

	private long maxRows;

	private String delimiters;

	private int maxTableObjects;

	public long getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(long maxRows) {
		this.maxRows = maxRows;
	}

	public String getDelimiters() {
		return delimiters;
	}

	public void setDelimiters(String delimiters) {
		this.delimiters = delimiters;
	}

	public int getMaxTableObjects() {
		return maxTableObjects;
	}

	public void setMaxTableObjects(int maxTableObjects) {
		this.maxTableObjects = maxTableObjects;
	}
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The name and SQL type of a column of a result set.
 */
public class ColumnMetadata implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;
	public String type;

	public ColumnMetadata() {
	}

	public ColumnMetadata(String name, String type) {
		this.name = name;
		this.type = type;
	}
}

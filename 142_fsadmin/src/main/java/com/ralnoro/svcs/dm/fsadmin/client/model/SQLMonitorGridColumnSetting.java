/*
 * A bean pairing a column key with a visibility flag, keeping both fields private behind getters
 * and setters. A new setting starts hidden, because visible defaults to false.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * Whether a column of an SQL monitor report is shown.
 */
public class SQLMonitorGridColumnSetting implements Serializable {

	private static final long serialVersionUID = 1L;

	private String columnKey;

	private boolean visible;

	public String getColumnKey() {
		return columnKey;
	}

	public void setColumnKey(String columnKey) {
		this.columnKey = columnKey;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}

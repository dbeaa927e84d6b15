package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A range of start times of the SQL monitor: from minDTS, up to maxDTS (either may be open).
 */
public class MonitorDataDateRange implements Serializable {

	private static final long serialVersionUID = 1L;

	public Timestamp minDTS;
	public Timestamp maxDTS;

	public MonitorDataDateRange() {
	}

	public MonitorDataDateRange(Timestamp minDTS, Timestamp maxDTS) {
		this.minDTS = minDTS;
		this.maxDTS = maxDTS;
	}
}

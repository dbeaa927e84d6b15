package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The number of the SQL monitor's statements.
 */
public class GetMonitorDataCountRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public int calculatedRowCount;
}

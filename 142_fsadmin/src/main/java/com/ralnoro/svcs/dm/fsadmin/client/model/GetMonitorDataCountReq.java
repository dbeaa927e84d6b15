package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A request for the number of the SQL monitor's statements started in a range.
 */
public class GetMonitorDataCountReq extends BaseFedServerReq {

	private static final long serialVersionUID = 1L;

	public MonitorDataDateRange startDTSRange;
}

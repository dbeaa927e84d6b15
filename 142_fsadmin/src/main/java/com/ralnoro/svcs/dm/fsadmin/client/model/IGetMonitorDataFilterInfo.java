package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * What the SQL monitor's records are filtered by: the range of their start times.
 */
public interface IGetMonitorDataFilterInfo {

	MonitorDataDateRange getStartDTSRange();
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The SQL monitor's filter: the range of the statements' start times.
 */
public class GetMonitorDataFilterInfo implements IGetMonitorDataFilterInfo, Serializable {

	private static final long serialVersionUID = 1L;

	public MonitorDataDateRange startDTSRange;

	public GetMonitorDataFilterInfo() {
	}

	public GetMonitorDataFilterInfo(MonitorDataDateRange startDTSRange) {
		this.startDTSRange = startDTSRange;
	}

	@Override
	public MonitorDataDateRange getStartDTSRange() {
		return startDTSRange;
	}
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A request for the SQL monitor's statements (details or rollup) of a server connection.
 */
public class GetMonitorDataReq extends BaseFedServerReq {

	private static final long serialVersionUID = 1L;

	public IGetMonitorDataFilterInfo filterInfo;
	/** at most this many statements (0: all) */
	public int maxRowsReturned;
	public MonitorColumnSortInfo[] columnSortInfoColl;

	public GetMonitorDataReq() {
	}

	public GetMonitorDataReq(String serverConnId, IGetMonitorDataFilterInfo filterInfo) {
		super(serverConnId);
		this.filterInfo = filterInfo;
	}
}

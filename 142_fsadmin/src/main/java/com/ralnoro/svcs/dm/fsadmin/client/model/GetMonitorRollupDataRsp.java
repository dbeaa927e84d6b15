package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * The SQL monitor's statements rolled up by statement, and whether more were found.
 */
public class GetMonitorRollupDataRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public MonitorSqlStatementRollupInfo[] infoColl;
	public boolean moreDataLeft;

	public GetMonitorRollupDataRsp(List<MonitorSqlStatementRollupInfo> infoColl, boolean moreDataLeft) {
		this.infoColl = infoColl.toArray(new MonitorSqlStatementRollupInfo[0]);
		this.moreDataLeft = moreDataLeft;
	}
}

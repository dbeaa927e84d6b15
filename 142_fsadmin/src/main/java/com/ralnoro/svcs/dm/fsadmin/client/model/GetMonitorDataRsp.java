package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * The SQL monitor's statements, and whether more than the asked number were found.
 */
public class GetMonitorDataRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public MonitorSqlStatementInfo[] infoColl;
	public boolean moreDataLeft;

	public GetMonitorDataRsp(List<MonitorSqlStatementInfo> infoColl, boolean moreDataLeft) {
		this.infoColl = infoColl.toArray(new MonitorSqlStatementInfo[0]);
		this.moreDataLeft = moreDataLeft;
	}
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The text, plan and caches of one statement of the SQL monitor.
 */
public class GetMonitorSqlStatementInfoRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String SqlText;
	public String SqlPlan;
	public CacheInfo[] cacheInfoList;

	public GetMonitorSqlStatementInfoRsp(String id) {
		this.id = id;
	}
}

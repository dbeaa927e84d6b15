package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A request for the runs of one rolled-up statement of the SQL monitor.
 */
public class GetMonitorHCRollupDetailsReq extends GetMonitorDataReq {

	private static final long serialVersionUID = 1L;

	/** the rolled-up statement (STATEMENT_ID) whose runs are asked for */
	public long statementId;
}

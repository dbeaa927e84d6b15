package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * A request for the text, plan or caches of one statement of the SQL monitor, by its row (id: its EVENT_SEQUENCE).
 */
public class GetMonitorDataByIdReq extends BaseFedServerReq {

	private static final long serialVersionUID = 1L;

	/** columns asked for: STATEMENT_TEXT, STATEMENT_PLAN, CACHE_VIEW_NAME */
	public String[] requestedInfo;
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * Where the SQL monitor reads its events: the data service and its data source name.
 */
public class GetMonitorConnectionInfoRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public String dataServiceName;
	public String dsnName;

	public GetMonitorConnectionInfoRsp(String dataServiceName, String dsnName) {
		this.dataServiceName = dataServiceName;
		this.dsnName = dsnName;
	}
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * A request to open a console connection to data source names of a federation server.
 */
public class CreateConnectionDsnReq implements Serializable {

	private static final long serialVersionUID = 1L;

	public String serverConnId;
	public List<IDataSourceName> dsns;
	public int connDialect;
	public boolean autoCommit;
}

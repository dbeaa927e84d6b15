package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * A request to run SQL statements on a federation server connection or on a console connection.
 */
public class ExecuteSqlReq implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String serverConnId;
	public String connId;
	public String sqlStatements;
	public String separator;
	public int maxRows;
	public int offset = -1;
	public List<ISortDescriptor> sortDescriptors;
}

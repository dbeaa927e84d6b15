package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * A request to find whether data source names of a federation server support transactions.
 */
public class SupportsTransactionsReq implements Serializable {

	private static final long serialVersionUID = 1L;

	public String serverConnId;
	public List<IDataSourceName> dsns;
}

package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A request for the functions of the SQL dialect.
 */
public class GetSqlDialectFunctionListReq implements Serializable {

	private static final long serialVersionUID = 1L;

	public String serverConnId;
}

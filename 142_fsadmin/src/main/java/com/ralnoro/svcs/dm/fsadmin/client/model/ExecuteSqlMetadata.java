/*
 * Records what one SQL statement produced, as a serializable value for the client. Each value
 * constructor sets the statement text and one outcome: a result set description, an affected-row
 * count or a result message. The other outcome fields stay null or 0.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The result of one SQL statement: its result set, or the rows it affected, and its message.
 */
public class ExecuteSqlMetadata implements Serializable {

	private static final long serialVersionUID = 1L;

	public String sqlStatement;
	public ResultsetMetadata resultsetMetadata;
	public int rowsAffected;
	public FSRequestResultInfo resultsInfo;

	public ExecuteSqlMetadata() {
	}

	public ExecuteSqlMetadata(String sqlStatement, ResultsetMetadata resultsetMetadata) {
		this.sqlStatement = sqlStatement;
		this.resultsetMetadata = resultsetMetadata;
	}

	public ExecuteSqlMetadata(String sqlStatement, int rowsAffected) {
		this.sqlStatement = sqlStatement;
		this.rowsAffected = rowsAffected;
	}

	public ExecuteSqlMetadata(String sqlStatement, FSRequestResultInfo resultsInfo) {
		this.sqlStatement = sqlStatement;
		this.resultsInfo = resultsInfo;
	}
}

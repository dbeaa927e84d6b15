/*
 * Holds the statement-ID bounds and start-date bounds read from one result row, plus a list for
 * prepared statements. init fills every field from the row at the result set's current position.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

public class MonitorDataStatementsInfo {
	public int minStartStateStmtsId;
	public int maxStartStateStmtsId;
	public Timestamp minStmtStartDateForRange;
	public Timestamp maxStmtStartDateForRange;
	public ArrayList<PreparedStatement> preparedStatements;

	public void init(ResultSet rs, int statementCollSize) throws SQLException {
		
		// An SQL NULL in either ID column reads as 0.
		minStartStateStmtsId = rs.getInt("minStartStateSqlId");
		maxStartStateStmtsId = rs.getInt("maxStartStateSqlId");

		// wasNull refers to the most recent read, so each date is read and converted before the
		// next column is fetched.
		double sasTimeStampDbl = rs.getDouble("minSqlStartDateForRange");
		minStmtStartDateForRange = FsUtils.fromSasTimestamps(sasTimeStampDbl, rs.wasNull());
		sasTimeStampDbl = rs.getDouble("maxSqlStartDateForRange");
		maxStmtStartDateForRange = FsUtils.fromSasTimestamps(sasTimeStampDbl, rs.wasNull());
		
		// create a list for the prepared statements
		preparedStatements = new ArrayList<PreparedStatement>(statementCollSize);
	}
}

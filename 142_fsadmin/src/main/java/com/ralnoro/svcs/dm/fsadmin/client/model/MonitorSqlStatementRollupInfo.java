package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.sql.Timestamp;
import java.util.Comparator;

/**
 * A statement of the SQL monitor rolled up over its runs: when it was first and last submitted, how
 * often, and the averages of its times and counts (a negative number: not measured).
 */
public class MonitorSqlStatementRollupInfo extends MonitorReportInfoBase {

	private static final long serialVersionUID = 1L;

	public String statementDialect;
	public String statementDriver;
	public String statementConnectionString;
	public long startStateSqlId;
	public Timestamp firstSubmittedDTS;
	public Timestamp lastSubmittedDTS;
	public int numRequests;
	public int numStoppedSqlRequests;
	public int numExecutions;
	public double avgResponseTimeMs = -1;
	public double avgMemory = -1;
	public double avgCpu = -1;
	public double avgPrepareTimeMs = -1;
	public double avgExecuteTimeMs = -1;
	public double avgCursorLifetimeMs = -1;
	public double avgCursorTimeMs = -1;
	public double avgFetchTimeMs = -1;
	public double avgFetchScrollTimeMs = -1;
	public double avgSetPosTimeMs = -1;
	public double avgBulkOpsTimeMs = -1;
	public double avgWorkTimeMs = -1;
	public double avgRowsInserted = -1;
	public double avgRowsDeleted = -1;
	public double avgRowsUpdated = -1;
	public double avgBytesInserted = -1;
	public double avgRowsFetched = -1;
	public double avgBytesFetched = -1;

	/** the sort columns, by default the latest submitted first */
	public static Comparator<MonitorSqlStatementRollupInfo> createRollupComparator(MonitorColumnSortInfo[] columnSortOrderColl) {
		return comparator((columnSortOrderColl == null || columnSortOrderColl.length == 0)
				? new MonitorColumnSortInfo[] { new MonitorColumnSortInfo("lastSubmittedDTS", false) } : columnSortOrderColl);
	}

	/** an average not yet measured (negative) counts as 0 */
	public static double echoIfNonNegElseDefault(double value) {
		return value >= 0 ? value : 0;
	}
}

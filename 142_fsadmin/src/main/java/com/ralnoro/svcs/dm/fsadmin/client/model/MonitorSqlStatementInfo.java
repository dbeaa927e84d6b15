/*
 * Holds one monitored statement's figures as public fields, which are read and sorted by field
 * name. createComparator takes the grid's sort columns, substitutes a default when none are given,
 * and hands them to the shared reflective comparator of MonitorReportInfoBase. A sort column
 * therefore has to match a public field name of this class or its base exactly, or it is skipped.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.sql.Timestamp;
import java.util.Comparator;

/**
 * A statement of the SQL monitor: its session, connection, text, state and the times and counts of
 * its prepares, executions and cursors (a negative number: not measured).
 */
public class MonitorSqlStatementInfo extends MonitorReportInfoBase {

	private static final long serialVersionUID = 1L;

	public String sessionId;
	public String rawNetworkAddressStr;
	public String ipAddress;
	/**
	 * -1 marks a port that was not supplied, following the same negative-means-unmeasured rule as
	 * the figures below.
	 */
	public int port = -1;
	public String host;
	public String userId;
	public String userName;
	public String loginId;
	public String connectionId;
	public String connectionDriver;
	public String statementDialect;
	public String connectionString;
	public String sqlId;
	public String statementName;
	public String statementStatus;
	public Timestamp startTime;
	public Timestamp stopTime;
	public long memory = -1;
	public long cpu = -1;
	public double responseTimeMs = -1;
	/**
	 * Starts at 0, not -1, so an unset count reads as zero executions rather than as unmeasured.
	 */
	public int numExecutions;
	public double totalPrepareTimeMs = -1;
	public double totalExecuteTimeMs = -1;
	public double totalCursorLifetimeMs = -1;
	public double totalCursorTimeMs = -1;
	public double totalFetchTimeMs = -1;
	public double totalFetchScrollTimeMs = -1;
	public double totalSetPosTimeMs = -1;
	public double totalBulkOpsTimeMs = -1;
	public double totalWorkTimeMs = -1;
	public long rowsInserted = -1;
	public long rowsUpdated = -1;
	public long rowsDeleted = -1;
	public long rowsFetched = -1;
	public long bytesInserted = -1;
	public long bytesFetched = -1;

	/**
	 * The comparator is typed on the base class, so it can order any list of MonitorReportInfoBase
	 * elements. Its reflection looks up fields on each element's runtime class.
	 */
	public static Comparator<MonitorReportInfoBase> createComparator(MonitorColumnSortInfo[] columnSortOrderColl) {
		return comparator(columnSortOrderColl(columnSortOrderColl));
	}

	/** the sort columns, by default the latest started first */
	private static MonitorColumnSortInfo[] columnSortOrderColl(MonitorColumnSortInfo[] coll) {
		// Both null and an empty array fall back to one column, startTime descending. For example,
		// statements started at 10:00 and 10:05 sort with 10:05 first. A non-empty array is used
		// as it is, with no default appended.
		return (coll == null || coll.length == 0) ? new MonitorColumnSortInfo[] { new MonitorColumnSortInfo("startTime", false) } : coll;
	}
}

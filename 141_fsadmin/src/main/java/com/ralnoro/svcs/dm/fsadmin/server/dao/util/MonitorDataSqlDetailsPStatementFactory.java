/*
 * Builds monitor-detail queries for the filter's start date range, either as data or as a count,
 * chosen through the static factory methods. Data mode goes through createSqlEx with the
 * theData-qualified AND predicate. Count mode goes through createApproximateCntSql, whose fixed
 * template replaces the one passed in.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IGetMonitorDataFilterInfo;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts;

import java.sql.Connection;

public class MonitorDataSqlDetailsPStatementFactory extends
		MonitorDataDtsRangePStatementFactory {

	public static MonitorDataSqlDetailsPStatementFactory createDataPStmtFactory(
			Connection conn, IGetMonitorDataFilterInfo filterInfo) {
		return new MonitorDataSqlDetailsPStatementFactory(conn,
				InstrumentationConsts.GET_MONITOR_DETAILS_BY_DTS_RANGE, filterInfo,
				false);
	}

	public static MonitorDataSqlDetailsPStatementFactory createCountPStmtFactory(
			Connection conn, IGetMonitorDataFilterInfo filterInfo) {
		return new MonitorDataSqlDetailsPStatementFactory(conn,
				InstrumentationConsts.GET_MONITOR_DETAILS_BY_DTS_RANGE_CNT, filterInfo,
				true);
	}

	/**
	 * Public shortcut for data mode, matching createDataPStmtFactory.
	 */
	public MonitorDataSqlDetailsPStatementFactory(Connection conn,
			IGetMonitorDataFilterInfo filterInfo) {
		this(conn, InstrumentationConsts.GET_MONITOR_DETAILS_BY_DTS_RANGE, filterInfo,
				false);
	}

	protected MonitorDataSqlDetailsPStatementFactory(Connection conn,
			String sqlParamTemplate, IGetMonitorDataFilterInfo filterInfo,
			boolean countSQL) {

		super(conn, sqlParamTemplate,
				createDtsRangePredicateFactoryImp(filterInfo.getStartDTSRange()));

		// Read by createSql on every call; it stays fixed after construction because there is no
		// setter.
		_countSQL = countSQL;

	}

	@Override
	protected String createSql() throws Exception {
		return _countSQL ? createApproximateCntSql() : createSqlEx();
		
	}

	private boolean _countSQL;

}

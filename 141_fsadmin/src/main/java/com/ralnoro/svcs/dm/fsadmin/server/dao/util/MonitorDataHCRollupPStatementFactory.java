/*
 * Builds rollup queries over the filter's start date range, in either a data mode or a count mode
 * chosen at construction. In data mode createSql uses createSqlEx, which adds the AND predicate
 * for the inner query. In count mode it uses the fixed approximate-count template, so the template
 * argument matters only in data mode.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IGetMonitorDataFilterInfo;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts;

import java.sql.Connection;

public class MonitorDataHCRollupPStatementFactory extends
		MonitorDataDtsRangePStatementFactory {

	public static MonitorDataHCRollupPStatementFactory createDataPStmtFactory(
			Connection conn, IGetMonitorDataFilterInfo filterInfo) {
		return new MonitorDataHCRollupPStatementFactory(conn,
				InstrumentationConsts.GET_MONITOR_ROLLUP_BY_DTS_RANGE, filterInfo,
				false);
	}

	public static MonitorDataHCRollupPStatementFactory createCountPStmtFactory(
			Connection conn, IGetMonitorDataFilterInfo filterInfo) {
		return new MonitorDataHCRollupPStatementFactory(conn,
				InstrumentationConsts.GET_MONITOR_DETAILS_BY_DTS_RANGE_CNT,
				filterInfo, true);
	}

	public MonitorDataHCRollupPStatementFactory(Connection conn,
			IGetMonitorDataFilterInfo filterInfo) {
		this(conn, InstrumentationConsts.GET_MONITOR_ROLLUP_BY_DTS_RANGE, filterInfo,
				false);
	}

	protected MonitorDataHCRollupPStatementFactory(Connection conn,
			String sqlParamTemplate, IGetMonitorDataFilterInfo filterInfo,
			boolean countSQL) {

		// filterInfo must be non-null, since its start range is read here.
		super(conn, sqlParamTemplate,
				createDtsRangePredicateFactoryImp(filterInfo.getStartDTSRange()));

		_countSQL = countSQL;

	}

	@Override
	protected String createSql() throws Exception {
		return this._countSQL ? createApproximateCntSql() : createSqlEx();
	}

	private boolean _countSQL;

}

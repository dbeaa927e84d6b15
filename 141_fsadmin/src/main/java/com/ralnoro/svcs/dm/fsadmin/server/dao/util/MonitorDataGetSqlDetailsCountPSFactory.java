/*
 * Pairs the GET_MONITOR_DETAILS_BY_DTS_RANGE_CNT template with a date-range predicate factory;
 * statement building is inherited unchanged.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts;

import java.sql.Connection;

public class MonitorDataGetSqlDetailsCountPSFactory extends
		MonitorDataDtsRangePStatementFactory {

	public MonitorDataGetSqlDetailsCountPSFactory() {
		// Leaves the predicate factory null, so setDtsRangePredicateFactory must be called before
		// create().
		this(null, null);
	}

	public MonitorDataGetSqlDetailsCountPSFactory(Connection conn,
			IDtsRangePredicateFactory dtsRangePredicateFactory) {

		super(conn, InstrumentationConsts.GET_MONITOR_DETAILS_BY_DTS_RANGE_CNT,
				dtsRangePredicateFactory);

	}
}

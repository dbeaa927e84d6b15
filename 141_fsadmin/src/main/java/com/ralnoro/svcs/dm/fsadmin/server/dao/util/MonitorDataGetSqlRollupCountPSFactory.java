/*
 * Pairs the GET_MONITOR_ROLLUP_BY_DTS_RANGE_CNT template with a date-range predicate factory,
 * which is either given directly or built from a date range.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts;

import java.sql.Connection;

public class MonitorDataGetSqlRollupCountPSFactory extends
		MonitorDataDtsRangePStatementFactory {

	public MonitorDataGetSqlRollupCountPSFactory() {
		// The cast selects the factory constructor, since a bare null would match both
		// two-argument constructors.
		this(null, (IDtsRangePredicateFactory) null);
	}

	public MonitorDataGetSqlRollupCountPSFactory(Connection conn,
			IDtsRangePredicateFactory dtsRangePredicateFactory

	) {

		super(conn, InstrumentationConsts.GET_MONITOR_ROLLUP_BY_DTS_RANGE_CNT,
				dtsRangePredicateFactory);

	}

	public MonitorDataGetSqlRollupCountPSFactory(Connection conn,
			MonitorDataDateRange dateRange
	) {

		this(conn, createDtsRangePredicateFactoryImp(dateRange));

	}

}

/*
 * Follows the same paging flow as the hash-code factory but over the GET_MIN_MAX_SQL_IDS template,
 * filled with the date-range predicate, limit and offset.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.PageInfo;

import java.sql.Connection;

public class MonitorDataGetMinMaxSqlIdPStatementFactory
extends MonitorDataPageByDtsPStatementFactory
{
	public MonitorDataGetMinMaxSqlIdPStatementFactory(Connection conn,
			IDtsRangePredicateFactory dtsRangePredicateFactory, PageInfo pageInfo) {
		super(conn, InstrumentationConsts.GET_MIN_MAX_SQL_IDS, dtsRangePredicateFactory, pageInfo);
	}
	
	public MonitorDataGetMinMaxSqlIdPStatementFactory(Connection conn,
			MonitorDataDateRange dateRange, PageInfo pageInfo) {
		// Wraps the date range in a new predicate factory before delegating; a null range is
		// passed through unchanged.
		this( conn, createDtsRangePredicateFactoryImp(dateRange), pageInfo);
	}
	
}

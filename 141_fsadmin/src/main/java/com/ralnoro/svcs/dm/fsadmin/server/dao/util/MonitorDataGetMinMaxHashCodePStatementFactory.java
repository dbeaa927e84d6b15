/*
 * Pages through monitor data with the fixed GET_MIN_MAX_HASH_CODES template, which the paging base
 * fills with the date-range predicate, limit and offset.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.PageInfo;

import java.sql.Connection;

public class MonitorDataGetMinMaxHashCodePStatementFactory 
extends MonitorDataPageByDtsPStatementFactory
{
	public MonitorDataGetMinMaxHashCodePStatementFactory(Connection conn,
			IDtsRangePredicateFactory dtsRangePredicateFactory, PageInfo pageInfo) {
		super(conn, InstrumentationConsts.GET_MIN_MAX_HASH_CODES, dtsRangePredicateFactory, pageInfo);
	}

	public MonitorDataGetMinMaxHashCodePStatementFactory(Connection conn,
			MonitorDataDateRange dateRange, PageInfo pageInfo) {
		// Builds the predicate factory from the date range with the static helper, because
		// instance methods are unavailable inside this(...).
		this( conn, createDtsRangePredicateFactoryImp(dateRange), pageInfo);
	}			
}

package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IGetMonitorDataFilterInfo;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.MessageFormat;

public class MonitorDataHCDetailsPStatementFactory extends
		MonitorDataDtsRangePStatementFactory {

	/**
	 * filterInfo must be non-null, because its start date range is read while the super
	 * constructor runs.
	 */
	public MonitorDataHCDetailsPStatementFactory(Connection conn,
			IGetMonitorDataFilterInfo filterInfo, String statementId) {

		super(conn, InstrumentationConsts.GET_MONITOR_DETAILS_BY_DTS_RANGE,
				createDtsRangePredicateFactoryImp(filterInfo
				.getStartDTSRange()));
		_statementId = statementId;
	}

	@Override
	protected String createSql() throws Exception {
		IDtsRangePredicateFactory factory = getDtsRangePredicateFactory();
		// This runs first, while minDTS is still set. The lower bound of the factory's
		// shared date range is cleared only while the second predicate is built.
		String optionalDtsRangePredicate = factory.create();
		// The second predicate is built without the lower bound, which is put back afterwards
		Timestamp minDTS = factory.getDateRange().minDTS;
		factory.getDateRange().minDTS = null;
		String optionalDtsRangePredicateAnd;
		try {
			optionalDtsRangePredicateAnd = factory.create(
					"theData", " AND ");
		} finally {
			factory.getDateRange().minDTS = minDTS;
		}

		String paramSqlTemplate = getParamSqlTemplate();

		String formattedParamSql = MessageFormat.format(paramSqlTemplate,
				optionalDtsRangePredicate, " AND STATEMENT_ID = " + toNumericLiteral(_statementId), optionalDtsRangePredicateAnd);

		FsUtils.debugConcatPrintln("formattedParamSql: ",formattedParamSql);

		return formattedParamSql;

	}

	/**
	 * Only text that parses as a number reaches the SQL; anything else throws
	 * NumberFormatException. For example " 007 " gives "7" and "1E3" gives "1000". A null input is
	 * concatenated as the text "null".
	 */
	private static String toNumericLiteral(String value) {
		return value == null ? null : new BigDecimal(value.trim()).toPlainString();
	}

	private String _statementId;

}

/*
 * Base for paged queries: create() fills {0} with the date-range predicate, {1} with the page
 * limit and {2} with the offset, then prepares the statement. It overrides create() directly, so
 * createSql overrides do not affect it.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.server.dao.values.PageInfo;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.MessageFormat;

public abstract class MonitorDataPageByDtsPStatementFactory extends
		MonitorDataDtsRangePStatementFactory {
	public MonitorDataPageByDtsPStatementFactory(Connection conn,
			String paramSqlTemplate,
			IDtsRangePredicateFactory dtsRangePredicateFactory,
			PageInfo pageInfo) {
		super(conn, paramSqlTemplate, dtsRangePredicateFactory);

		_pageInfo = pageInfo;
	}

	@Override
	public PreparedStatement create() throws Exception {
		String paramSqlTemplate = getParamSqlTemplate();
		FsUtils.debugConcatPrintln("_paramSqlTemplate: ",paramSqlTemplate);

		String optionalDtsRangePredicate = getDtsRangePredicateFactory()
				.create();

		String formattedParamSql = MessageFormat.format(
				paramSqlTemplate,
				optionalDtsRangePredicate, Integer.toString(_pageInfo.limit),
				Integer.toString(_pageInfo.offset)
		);
		FsUtils.debugConcatPrintln("formattedParamSql: ",formattedParamSql);

		PreparedStatement psGetCountByDTSRange = create(formattedParamSql);
		return psGetCountByDTSRange;
	}

	private PageInfo _pageInfo;
}

/*
 * Builds a prepared statement by filling a one-placeholder SQL template with the predicate from an
 * IDtsRangePredicateFactory, all inside create() rather than through a separate createSql step.
 * The predicate factory lives in its own field; with the no-arg constructor it must be set through
 * the setter before create() runs.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.MessageFormat;

public class MonitorDataGetCountPStatementFactory_backup extends FedServerPStatementFactory {

	public MonitorDataGetCountPStatementFactory_backup() {
		super();
	}

	public MonitorDataGetCountPStatementFactory_backup(Connection conn,
			String paramSqlTemplate, IDtsRangePredicateFactory dtsRangePredicateFactory	) {
		super(conn, paramSqlTemplate);
		_dtsRangePredicateFactory = dtsRangePredicateFactory;
	}

	@Override
	public PreparedStatement create() throws Exception {
		String paramSqlTemplate = getParamSqlTemplate();
		FsUtils.debugConcatPrintln("_paramSqlTemplate: ",paramSqlTemplate);

		// The predicate replaces {0}; the template is logged both before and after formatting.
		String optionalDtsRangePredicate = _dtsRangePredicateFactory.create();

		String formattedParamSql = MessageFormat.format(
				paramSqlTemplate,
				optionalDtsRangePredicate
		);
		FsUtils.debugConcatPrintln("formattedParamSql: ",formattedParamSql);

		PreparedStatement psGetCountByDTSRange = create(formattedParamSql);
		return psGetCountByDTSRange;
	}
	
	public IDtsRangePredicateFactory createDtsRangePredicateFactory() {
		return createDtsRangePredicateFactory(null);
	}

	/**
	 * Each call returns a new factory that is not stored, so callers must pass it to the setter or
	 * the constructor for create() to use it.
	 */
	public IDtsRangePredicateFactory createDtsRangePredicateFactory(MonitorDataDateRange dateRange) {
		return new OptionalDtsRangePredicateFactory( dateRange );
	}
	
	public IDtsRangePredicateFactory getDtsRangePredicateFactory() {
		return _dtsRangePredicateFactory;
	}

	public void setDtsRangePredicateFactory( IDtsRangePredicateFactory dtsRangePredicateFactory )
	{
		_dtsRangePredicateFactory = dtsRangePredicateFactory;
	}
	

	private IDtsRangePredicateFactory _dtsRangePredicateFactory;
}

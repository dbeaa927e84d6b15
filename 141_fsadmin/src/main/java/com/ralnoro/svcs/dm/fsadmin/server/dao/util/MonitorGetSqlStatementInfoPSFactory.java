/*
 * Prepares a statement from a template whose single placeholder receives a date-range predicate.
 * It extends the base statement factory directly and keeps its own predicate-factory field and
 * helper methods. Callers either supply a template or take DEFAULT_SQL_TEMPLATE. With the no-arg
 * constructor, the predicate factory must be set before create() runs.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.MessageFormat;

public class MonitorGetSqlStatementInfoPSFactory extends FedServerPStatementFactory {

	/**
	 * Template used by the two-argument constructor; create() formats it with the predicate as
	 * argument {0}.
	 */
	public static final String DEFAULT_SQL_TEMPLATE=
		"";
	
	
	public MonitorGetSqlStatementInfoPSFactory() {
		super();
	}
	
	public MonitorGetSqlStatementInfoPSFactory(Connection conn,
			IDtsRangePredicateFactory dtsRangePredicateFactory) {
		this( conn, dtsRangePredicateFactory, DEFAULT_SQL_TEMPLATE );
	}
	
	public MonitorGetSqlStatementInfoPSFactory(Connection conn,
			IDtsRangePredicateFactory dtsRangePredicateFactory, String paramSqlTemplate
	) {
		super(conn, paramSqlTemplate);
		_dtsRangePredicateFactory = dtsRangePredicateFactory;
	}	
	

	@Override
	public PreparedStatement create() throws Exception {
		String paramSqlTemplate = getParamSqlTemplate();
		FsUtils.debugConcatPrintln("_paramSqlTemplate: ",paramSqlTemplate);

		// Throws NullPointerException when no predicate factory was set.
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
		return createDtsRangePredicateFactoryImp( null);
	}

	public IDtsRangePredicateFactory createDtsRangePredicateFactory(MonitorDataDateRange dateRange) {
		return createDtsRangePredicateFactoryImp( dateRange );
	}
	
	public IDtsRangePredicateFactory getDtsRangePredicateFactory() {
		return _dtsRangePredicateFactory;
	}

	public void setDtsRangePredicateFactory( IDtsRangePredicateFactory dtsRangePredicateFactory )
	{
		_dtsRangePredicateFactory = dtsRangePredicateFactory;
	}
	/**
	 * Static so that constructors can build a factory inside this(...) or super(...) arguments;
	 * each call returns a new instance.
	 */
	protected static IDtsRangePredicateFactory createDtsRangePredicateFactoryImp( MonitorDataDateRange dateRange ) {
		return new OptionalDtsRangePredicateFactory(dateRange);
	}	

	private IDtsRangePredicateFactory _dtsRangePredicateFactory;

}

/*
 * Builds SQL for monitor-data queries by filling a parameterized template with a date-range
 * predicate from a pluggable IDtsRangePredicateFactory, then turns that SQL into a prepared
 * statement. create() calls the overridable createSql(), so subclasses can change the SQL text
 * while reusing statement creation. createSqlEx and createApproximateCntSql are alternative
 * builders that subclasses choose between. The predicate factory is the only state here and must
 * be set before create() runs.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.MessageFormat;

import org.apache.commons.lang3.StringUtils;

public class MonitorDataDtsRangePStatementFactory extends
		FedServerPStatementFactory {

	public MonitorDataDtsRangePStatementFactory() {
		super();
	}

	/**
	 * The predicate factory may be null here, as it is with the no-arg constructor;
	 * setDtsRangePredicateFactory must then be called before create(), because createSql
	 * dereferences the field.
	 */
	public MonitorDataDtsRangePStatementFactory(Connection conn,
			String paramSqlTemplate,
			IDtsRangePredicateFactory dtsRangePredicateFactory) {
		super(conn, paramSqlTemplate);
		_dtsRangePredicateFactory = dtsRangePredicateFactory;
	}

	@Override
	public PreparedStatement create() throws Exception {
		// createSql is overridable, so a subclass override decides the SQL text at this point.
		String formattedParamSql = createSql();
		FsUtils.debugConcatPrintln("formattedParamSql: ",formattedParamSql);

		PreparedStatement psGetCountByDTSRange = create(formattedParamSql);
		return psGetCountByDTSRange;
	}

	public IDtsRangePredicateFactory createDtsRangePredicateFactory() {
		// Passes a null date range through; how a null range is rendered is left to
		// OptionalDtsRangePredicateFactory.
		return createDtsRangePredicateFactoryImp(null);
	}

	public IDtsRangePredicateFactory createDtsRangePredicateFactory(
			MonitorDataDateRange dateRange) {
		return createDtsRangePredicateFactoryImp(dateRange);
	}

	public IDtsRangePredicateFactory getDtsRangePredicateFactory() {
		return _dtsRangePredicateFactory;
	}

	public void setDtsRangePredicateFactory(
			IDtsRangePredicateFactory dtsRangePredicateFactory) {
		_dtsRangePredicateFactory = dtsRangePredicateFactory;
	}

	/**
	 * Static so that subclass constructors can call it inside this(...) or super(...) arguments,
	 * where instance methods cannot yet be used.
	 */
	protected static IDtsRangePredicateFactory createDtsRangePredicateFactoryImp(
			MonitorDataDateRange dateRange) {
		return new OptionalDtsRangePredicateFactory(dateRange);
	}

	protected String createSql() throws Exception {
		String optionalDtsRangePredicate = _dtsRangePredicateFactory
				.create();

		// The template's {0} receives the predicate.
		String formattedParamSql = MessageFormat.format(
				getParamSqlTemplate(),
				optionalDtsRangePredicate
		);
		
		return formattedParamSql;

	}
	
	protected String createSqlEx() throws Exception {
		
		String optionalDtsRangePredicateAnd = "";
		
		IDtsRangePredicateFactory factory = getDtsRangePredicateFactory();
		String optionalDtsRangePredicate = factory.create();
		
		// The inner-query predicate is only added when a date range applies
		if ( StringUtils.isNotEmpty(optionalDtsRangePredicate)) {
			// The second rendering qualifies the predicate with the alias theData and leads it
			// with AND, so it can be placed in an inner query as argument {2}.
			optionalDtsRangePredicateAnd = factory.create( "theData", " AND ");
		}
		
		String paramSqlTemplate;

		 paramSqlTemplate = getParamSqlTemplate();

		// Argument {1} stays empty here; {2} is either the AND form or empty when no range
		// applies.
		String formattedParamSql = MessageFormat.format(paramSqlTemplate,
				optionalDtsRangePredicate, "", optionalDtsRangePredicateAnd);

		FsUtils.debugConcatPrintln("formattedParamSql: ", formattedParamSql);
		return formattedParamSql;
	}

	private IDtsRangePredicateFactory _dtsRangePredicateFactory;
	
	/**
	 * MessageFormat turns each '' into one quote, so ''STOP'' reaches the database as 'STOP'; the
	 * date predicate is appended as {0} after the closing parenthesis.
	 */
	private final String approximateCntSqlTemplate =
	"SELECT COUNT(*) as monitorDataCount FROM   EVENTS "
			+ "WHERE  (TRAN_NAME  IN (''SQL'',''Execute'',''Prepare'') "
			+ "AND TRAN_STATE IN (''STOP'',''START'') "
			+ "OR (TRAN_NAME IN (''CURSOR'',''SetPos'',''Pos'',''BulkOperations'',''Fetch'',''FetchScroll'') "
			+ "AND TRAN_STATE = ''STOP'' )) {0}";

	
	protected String createApproximateCntSql() throws Exception {
		IDtsRangePredicateFactory factory = getDtsRangePredicateFactory();
		String optionalDtsRangePredicate = factory
				.create();

		// Uses the fixed template above rather than getParamSqlTemplate, so the constructor's
		// template has no effect on this path.
		String formattedParamSql = MessageFormat.format(approximateCntSqlTemplate,
				optionalDtsRangePredicate);

		FsUtils.debugConcatPrintln("createApproximateCntSql:formattedParamSql: ",
				formattedParamSql);
		return formattedParamSql;
	}	
}

/*
 * Reads SQL log monitoring events over a monitor database connection and turns them into
 * responses: per-event detail trees, per-statement rollup statistics, text, plan and cache details
 * for one event, and row counts. Detail and rollup queries go through a command object that opens
 * the connection, optionally checks a row-count cap and builds the prepared statement;
 * getResultSetInfo then runs it and positions on the first row. Detail rows are sorted into a
 * TreeMap keyed by session handle, type order and handle, then walked in that order to hang each
 * row under its session, connection, statement or cursor, with placeholder sessions and
 * connections made when missing. Rollup rows are grouped by grouping token, their STOP records fed
 * into accumulators per statement handle, and the averages merged in updateRollupInfo before
 * sorting and trimming to the row limit.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.BaseFedServerReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.CacheInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorConnectionInfoRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataByIdReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataCountReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataCountRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorHCRollupDetailsReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorRollupDataRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorSqlStatementInfoRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.IGetMonitorDataFilterInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorColumnSortInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorSqlStatementRollupInfo;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.DisposableMonitorResultset;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.DoubleAdder;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.ITCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.MonitorRollupDataInfo;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.ResultSetInfo;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.RollupStatsAccumulator;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.RowMapData;
import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions.MonitorDAOException;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.FedServerPStatementFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsConnectionFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IPStatementFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.MonitorDataGetSqlDetailsCountPSFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.MonitorDataGetSqlRollupCountPSFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.MonitorDataHCDetailsPStatementFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.MonitorDataHCRollupPStatementFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.MonitorDataSqlDetailsPStatementFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts.InstrumentationTranNamesTypes;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationRow;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationRowKey;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.FsCursor;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.FsCursorChild;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.FsDBC;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.FsDBTran;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.FsExecute;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.FsInstrumentation;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.FsPrepare;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.FsSQL;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.FsSession;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.FsTransaction;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorDataTransactionContainers.SqlStatementInfoCollData;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorRollupData;
import com.ralnoro.svcs.dm.fsadmin.server.util.FedServerAssertionHelper;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Relies on safeClose and getServerConnection from FedServerBaseDAO. Each query method gets a
 * fresh monitor connection through getMonitorConnectionInfo; the only instance fields are the
 * injected logger and connection factory.
 */
public class MonitorDAO extends FedServerBaseDAO {

	@Log
    private Logger _logger;

	/**
	 * Selected by the "monitorConnFactory" qualifier and read only by getMonitorConnectionInfo, so
	 * every monitor connection in this class comes from this factory.
	 */
	@Autowired
	@Qualifier("monitorConnFactory")
	private IFsConnectionFactory _fsConnectionFactory;
	
	/**
	 * Passes the request's connection id, filter, row limit and sort columns to
	 * getMonitorDataImpl. A MonitorDAOException comes back when the query fails or the pre-count
	 * exceeds the server's raw row cap.
	 */
	public GetMonitorDataRsp getMonitorData(GetMonitorDataReq req) throws FedServerConnectionException, MonitorDAOException {
		_logger.debug("Starting MonitorDAO.getMonitorData...");
		GetMonitorDataRsp rsp = getMonitorDataImpl(req.serverConnId,
											   req.filterInfo,
											   req.maxRowsReturned,
											   req.columnSortInfoColl);
		_logger.debug("Ending MonitorDAO.getMonitorData...");
		return rsp;
	}

	/**
	 * Hands the whole request to getMonitorRollupDataImpl, which reads the same filter, limit and
	 * sort fields.
	 */
	public GetMonitorRollupDataRsp getMonitorRollupData(GetMonitorDataReq req)
			throws FedServerConnectionException, MonitorDAOException {
		_logger.debug("Starting MonitorDAO.getMonitorRollupData...");
		GetMonitorRollupDataRsp rsp = getMonitorRollupDataImpl(req);
		_logger.debug("Ending MonitorDAO.getMonitorRollupData...");
		return rsp;
	}

	/**
	 * Builds a SELECT on EVENTS for one EVENT_SEQUENCE, choosing columns from the requested names,
	 * and fills text, plan and cache pairs from the rows. Names in requestedInfo are matched
	 * case-insensitively.
	 */
	public GetMonitorSqlStatementInfoRsp getMonitorSqlStatementInfo(GetMonitorDataByIdReq req)
			throws Exception {
		_logger.debug("Starting MonitorDAO.getMonitorSqlStatementInfo...");
		GetMonitorSqlStatementInfoRsp rsp = new GetMonitorSqlStatementInfoRsp(req.id);

		String[] info = req.requestedInfo;
		
		boolean containsSqlText  = FsUtils.containsIgnoreCase("STATEMENT_TEXT", info);
		boolean containsSqlPlan  = FsUtils.containsIgnoreCase("STATEMENT_PLAN", info);
		boolean containsCaches   = FsUtils.containsIgnoreCase("CACHE_VIEW_NAME", info);
		
		// Rejected before any connection is opened when none of STATEMENT_TEXT, STATEMENT_PLAN or
		// CACHE_VIEW_NAME is asked for.
		if (!containsSqlText && !containsSqlPlan && !containsCaches) {
			throw new MonitorDAOException("Neither STATEMENT_TEXT nor STATEMENT_PLAN found in request");
		}
		
		// The three nested try/finally blocks close the result set, then the statement, then this
		// connection, the reverse of the order they were opened.
		Connection conn = getMonitorConnectionInfo(req.serverConnId);
		try {
			// {0} takes the comma-joined column list and {1} takes req.id, both substituted by
			// MessageFormat below rather than bound on the statement.
			String sqlTemplate = "SELECT {0} FROM EVENTS WHERE EVENT_SEQUENCE = {1}";
			ArrayList<String> colList = new ArrayList<String>();
			// TRAN_STATE is selected every time because the loop uses it to tell UPDATE rows,
			// which carry plan or cache data, from other rows, which carry the statement text.
			colList.add("TRAN_STATE");
			if (containsSqlText) {
				colList.add("STATEMENT_TEXT");
			}
			if (containsSqlPlan) {
				colList.add("STATEMENT_PLAN");
			}
			if (containsCaches) {
				colList.add("CACHE_VIEW_CATALOG");
				colList.add("CACHE_VIEW_SCHEMA");
				colList.add("CACHE_VIEW_NAME");
				colList.add("CATALOG_NAME");
				colList.add("SCHEMA_NAME");
				colList.add("OBJECT_NAME");
				// Cache mode also appends the extra predicate held in InstrumentationConsts to the
				// query text.
				sqlTemplate += InstrumentationConsts.GET_SQL_TEXT_OR_PLAN_OR_CACHE_WHERE;
			}
			// Example: requested {"statement_plan"} gives columns "TRAN_STATE,STATEMENT_PLAN";
			// adding "CACHE_VIEW_NAME" adds the six cache and object columns and the extra
			// predicate.
			String sql = MessageFormat.format(sqlTemplate, StringUtils.join(colList, ","), req.id);
			
			_logger.debug("Starting MonitorDAO.getMonitorSqlStatementInfo:FedServerPStatementFactory.create...");
			PreparedStatement ps = FedServerPStatementFactory.create(conn, sql);
			_logger.debug("Ending MonitorDAO.getMonitorSqlStatementInfo:FedServerPStatementFactory.create...");
			try {
				_logger.debug("Starting MonitorDAO.getMonitorSqlStatementInfo:ps.executeQuery...");
				ResultSet rs = ps.executeQuery();
				_logger.debug("Ending MonitorDAO.getMonitorSqlStatementInfo:ps.executeQuery...");
				try {
					ArrayList<CacheInfo> cacheInfoList = new ArrayList<CacheInfo>();
					_logger.debug("Starting MonitorDAO.getMonitorSqlStatementInfo:while...");
					// Rows are not merged. Each matching row overwrites SqlText or SqlPlan, so the
					// last such row read wins, while cache pairs accumulate in the list.
					while (rs.next()) {
						// Within an UPDATE row a non-empty cache view name takes precedence: the
						// row becomes a cache pair and its plan, if any, is ignored.
						if ("UPDATE".equalsIgnoreCase(rs.getString("TRAN_STATE"))) {
							// only columns that were selected can be read
							String sqlPlan = containsSqlPlan ? rs.getString("STATEMENT_PLAN") : null;
							// Stays null when cache columns were not selected, which sends the row
							// to the plan branch.
							String cacheViewName = containsCaches ? rs.getString("CACHE_VIEW_NAME") : null;
							// Each pair holds the fully qualified source object first and the
							// fully qualified cache view second, both joined by
							// InstrumentationConsts.toFQ.
							if (StringUtils.isNotEmpty(cacheViewName)) {
								cacheInfoList.add(new CacheInfo(
										InstrumentationConsts.toFQ(
												rs.getString("CATALOG_NAME"),
												rs.getString("SCHEMA_NAME"),
												rs.getString("OBJECT_NAME")),
										InstrumentationConsts.toFQ(
												rs.getString("CACHE_VIEW_CATALOG"),
												rs.getString("CACHE_VIEW_SCHEMA"),
												cacheViewName)));
							} else if (StringUtils.isNotEmpty(sqlPlan)) {
								// Only set for a non-empty plan, so an UPDATE row with an empty
								// plan leaves an earlier plan in place.
								rsp.SqlPlan = sqlPlan;
							}
						} else if (containsSqlText) {
							// Any non-UPDATE row sets the text, even when STATEMENT_TEXT is null
							// in that row.
							rsp.SqlText = rs.getString("STATEMENT_TEXT");
						}
					}
					// With no cache rows, cacheInfoList is not assigned and keeps the value the
					// response was constructed with.
					int size = cacheInfoList.size();
					if (size > 0) {
						rsp.cacheInfoList = cacheInfoList.toArray(new CacheInfo[size]);
					}
					_logger.debug("Ending MonitorDAO.getMonitorSqlStatementInfo:while...");
				} finally {
					safeClose(rs);
				}
			} finally {
				safeClose(ps);
			}
		} finally {
			safeClose(conn);
		}
		_logger.debug("Ending MonitorDAO.getMonitorSqlStatementInfo...");
		return rsp;
	}

	/**
	 * The numeric statementId is turned into a string because the hashcode details statement
	 * factory takes it in that form.
	 */
	public GetMonitorDataRsp getMonitorHCRollupDetails(GetMonitorHCRollupDetailsReq req) throws Exception {
		_logger.debug("Starting MonitorDAO.getMonitorHCRollupDetails...");
		GetMonitorDataRsp rsp = getMonitorHashCodeDetailsImpl(
				req.serverConnId,
				req.filterInfo,
				Long.toString(req.statementId),
				req.maxRowsReturned,
				req.columnSortInfoColl);
		_logger.debug("Ending MonitorDAO.getMonitorHCRollupDetails...");
		return rsp;
	}

	public boolean closeMonitorData(String connId) throws Exception {
		boolean retVal = false;
		return retVal;
	}
	
	/**
	 * The DTS range predicate must be set on the factory from req.startDTSRange before
	 * getMonitorDataCountImpl attaches the connection and creates the statement.
	 */
	public GetMonitorDataCountRsp getMonitorSqlDetailsCount(GetMonitorDataCountReq req) throws Exception {
		_logger.debug("Starting MonitorDAO.getMonitorSqlDetailsCount...");
		MonitorDataGetSqlDetailsCountPSFactory psFactory = new MonitorDataGetSqlDetailsCountPSFactory();
		psFactory.setDtsRangePredicateFactory(psFactory.createDtsRangePredicateFactory(req.startDTSRange));
		GetMonitorDataCountRsp rsp = getMonitorDataCountImpl(psFactory, req);
		_logger.debug("Ending MonitorDAO.getMonitorSqlDetailsCount...");
		return rsp;
	}
	
	/**
	 * Same flow as the details count, but with the rollup count factory, so the count reflects
	 * rollup-query rows.
	 */
	public GetMonitorDataCountRsp getMonitorSqlRollupCount(GetMonitorDataCountReq req) throws Exception {
		_logger.debug("Starting MonitorDAO.getMonitorSqlRollupCount...");
		MonitorDataGetSqlRollupCountPSFactory psFactory = new MonitorDataGetSqlRollupCountPSFactory();
		psFactory.setDtsRangePredicateFactory(psFactory.createDtsRangePredicateFactory(req.startDTSRange));
		GetMonitorDataCountRsp rsp = getMonitorDataCountImpl(psFactory, req);
		_logger.debug("Ending MonitorDAO.getMonitorSqlRollupCount...");
		return rsp;
	}

	/**
	 * Returns the fixed "SQL_LOG" pair without touching the server; getMonitorConnectionInfo
	 * passes the same two values to the connection factory.
	 */
	public GetMonitorConnectionInfoRsp getMonitorConnectionInfoRsp(BaseFedServerReq req) throws Exception {
		return new GetMonitorConnectionInfoRsp("SQL_LOG",
											   "SQL_LOG");
	}

	/**
	 * Opens a connection, hands it to the factory, then delegates to the overload below. The
	 * connection is closed in the finally even when counting fails.
	 */
	protected GetMonitorDataCountRsp getMonitorDataCountImpl(FedServerPStatementFactory psFactory,
															 GetMonitorDataCountReq req) throws Exception {
		_logger.debug("Starting MonitorDAO.getMonitorDataCountImpl...");
		GetMonitorDataCountRsp rsp = null;
		Connection conn = getMonitorConnectionInfo(req.serverConnId);
		try {
			// Must precede the overload call, since the factory's create() builds its statement on
			// this connection.
			psFactory.setConnection(conn);
			rsp = getMonitorDataCountImpl(req, psFactory);
		} finally {
			safeClose(conn);
		}
		_logger.debug("Ending MonitorDAO.getMonitorDataCountImpl...");
		return rsp;
	}

	/**
	 * Runs the factory's count statement and reads the first row's "monitorDataCount" column into
	 * calculatedRowCount. The result set and statement are closed, but the connection stays with
	 * the caller.
	 */
	protected GetMonitorDataCountRsp getMonitorDataCountImpl(GetMonitorDataCountReq req,
			IPStatementFactory spFactory) throws Exception {
		_logger.debug("Starting MonitorDAO.getMonitorDataCountImpl(GetMonitorDataCountReq)...");
		GetMonitorDataCountRsp rsp = new GetMonitorDataCountRsp();
		PreparedStatement psGetCount = spFactory.create();
		try {
			ResultSet rs = psGetCount.executeQuery();
			try {
				rs.next();
				rsp.calculatedRowCount = rs.getInt("monitorDataCount");
			} finally {
				safeClose(rs);
			}
		} finally {
			safeClose(psGetCount);
		}
		_logger.debug("Ending MonitorDAO.getMonitorDataCountImpl(GetMonitorDataCountReq)...");
		return rsp;
	}
	
	/**
	 * Closes the given object and returns null.
	 */
	<T> T safeCloseReturnNull(T t) {
		// Lets a caller close and clear a reference in one step, for example rs =
		// safeCloseReturnNull(rs).
		safeClose(t);
		// Nulling the parameter changes only this local copy; the caller's variable becomes null
		// only by assigning the returned value.
		t = null;
		return t;
	}

	/**
	 * Runs the command and opens its result set, positioned on the first row.
	 */
	protected ResultSetInfo getResultSetInfo(CreateMonitorStatementCommand command) throws MonitorDAOException {
		// On success the connection stays open inside the command and the result set is handed
		// back in the wrapper; callers close the wrapped result set when done.
		_logger.debug("Starting MonitorDAO.getResultSetInfo...");
		DisposableMonitorResultset disposableRs = null;
		PreparedStatement ps = null;
		ResultSet sqlDetailsRs = null;
		try {
			_logger.debug("Starting MonitorDAO.getResultSetInfo:command.execute...");
			ps = command.execute();
			_logger.debug("Ending MonitorDAO.getResultSetInfo:command.execute...");
			_logger.debug("Starting MonitorDAO.getResultSetInfo:ps.executeQuery...");
			sqlDetailsRs = ps.executeQuery();
			_logger.debug("Ending MonitorDAO.getResultSetInfo:ps.executeQuery...");
			// The cursor is advanced once here so the wrapper starts on the first row, with isEof
			// true for an empty result. createInstrumentRowMap and createRollupDataInfoMap read
			// that row before calling next() again.
			boolean isEof = !sqlDetailsRs.next();
			disposableRs = new DisposableMonitorResultset(sqlDetailsRs);
			disposableRs.isEof(isEof);
		} catch (Exception ex) {			
			safeClose(sqlDetailsRs);
			safeClose(ps);
			command.closeConnection();
			// A MonitorDAOException such as "Too many rows selected (n)" passes through unchanged;
			// any other exception is wrapped with a connection message.
			if (ex instanceof MonitorDAOException) {
				throw (MonitorDAOException) ex;
			}
			throw new MonitorDAOException("Unable to connect to the SQL Log Data Service", ex);
		}
		_logger.debug("Ending MonitorDAO.getResultSetInfo...");
		return new ResultSetInfo(disposableRs);
	}

	/**
	 * Builds the detail tree from the filtered rows and converts it with the row limit and sort
	 * order into a response. The command constructor reads the server's raw row cap, so a
	 * FedServerConnectionException can arise before any query runs.
	 */
	protected GetMonitorDataRsp getMonitorDataImpl(String serverConnId,
												   IGetMonitorDataFilterInfo filterInfo,
												   int maxDetailRows,
												   MonitorColumnSortInfo[] columnSortOrderColl)
			throws FedServerConnectionException, MonitorDAOException {
		_logger.debug("Starting MonitorDAO.getMonitorDataImpl...");
		GetMonitorDataRsp rsp = null;
		CreateMonitorDetailsInfoStatementCommand command = new CreateMonitorDetailsInfoStatementCommand(serverConnId,filterInfo);
		// If this throws, getResultSetInfo has already closed what it opened, which is why the try
		// block starts only after it.
		ResultSetInfo getRsRsp = getResultSetInfo(command);
		try {
			FsInstrumentation fsInstrumentation = getInstrumentation(getRsRsp);
			SqlStatementInfoCollData data = fsInstrumentation.toSqlStatementInfoColl(maxDetailRows, columnSortOrderColl);
			rsp = new GetMonitorDataRsp(data.infoColl, data.moreDataLeft);				
		} finally {
			// Runs even when building or converting the tree fails, so the wrapped result set is
			// not left open.
			getRsRsp.disposableRs.close();
		}
		_logger.debug("Ending MonitorDAO.getMonitorDataImpl...");
		return rsp;
	}

	/**
	 * Unlike the details and rollup paths, this uses no command and no row-count check. It opens
	 * its own connection, builds the hashcode details statement for one statement id and closes
	 * result set, statement and connection itself. The fedServerName argument is used as the
	 * connection id.
	 */
	protected GetMonitorDataRsp getMonitorHashCodeDetailsImpl(String fedServerName,
                                                              IGetMonitorDataFilterInfo filterInfo,
                                                              String statementId,
                                                              int maxDetailRows,
                                                              MonitorColumnSortInfo[] columnSortOrderColl) throws Exception {
 		_logger.debug("Starting MonitorDAO.getMonitorHashCodeDetailsImpl...");
 		SqlStatementInfoCollData data = null;
		Connection conn = getMonitorConnectionInfo(fedServerName);
		try {
			ResultSet rs = null;
			PreparedStatement ps = createMonitorHashcodeDetailsStatement(conn,filterInfo, statementId);
			try {			
				rs = ps.executeQuery();
				DisposableMonitorResultset disposableRs = new DisposableMonitorResultset(rs);
				// next() is called after wrapping but before getInstrumentation, giving the same
				// first-row positioning that getResultSetInfo provides.
				boolean isEof = !rs.next();
				disposableRs.isEof(isEof);
				FsInstrumentation fsInstrumentation = getInstrumentation(new ResultSetInfo(disposableRs));
				data = fsInstrumentation.toSqlStatementInfoColl(maxDetailRows, columnSortOrderColl);
			} finally {
				safeClose(rs);
				safeClose(ps);
			}		
		} finally {
			safeClose(conn);
		}		
		// Built after all resources are closed, from data filled inside the inner try.
		GetMonitorDataRsp rsp = new GetMonitorDataRsp(data.infoColl, data.moreDataLeft);
		_logger.debug("Ending MonitorDAO.getMonitorHashCodeDetailsImpl...");
		return rsp;
	}

	/**
	 * Each call gets a new connection from the factory with "SQL_LOG" as both extra arguments; the
	 * caller is responsible for closing it.
	 */
	protected Connection getMonitorConnectionInfo(String serverConnId) throws MonitorDAOException {
		_logger.debug("Starting MonitorDAO.getMonitorConnectionInfo");
		Connection conn = _fsConnectionFactory.createMonitorDbConnection(serverConnId, 
																		  "SQL_LOG", 
                                                                          "SQL_LOG");
		_logger.debug("Ending MonitorDAO.getMonitorConnectionInfo");
		return conn;
	}

	/**
	 * Opens the connection lazily, optionally checks the row-count cap and then builds the query
	 * statement. Subclasses supply the statement and the count factory. As an inner class it uses
	 * the outer logger, safeClose and getMonitorConnectionInfo. The connection lives in _conn
	 * until closeConnection is called.
	 */
	abstract class CreateMonitorStatementCommand implements ITCommand<PreparedStatement> {

		private String _serverConnId;
		private IGetMonitorDataFilterInfo _filterInfo;
		private Connection _conn;
		private int _maxCount;

		/**
		 * Leaves every field at its default, so _maxCount is 0 and execute skips the row-count
		 * check.
		 */
		public CreateMonitorStatementCommand() {
		}

		/**
		 * Takes the cap from the server connection's getMaxRawSqlLogRows; looking up the server
		 * connection can throw before any database connection exists.
		 */
		public CreateMonitorStatementCommand(String connId, IGetMonitorDataFilterInfo filterInfo) throws FedServerConnectionException {
			this(connId, filterInfo, getServerConnection(connId).getMaxRawSqlLogRows());
		}

		/**
		 * A cap of zero or less turns off the pre-execute count check.
		 */
		public CreateMonitorStatementCommand(String connId, IGetMonitorDataFilterInfo filterInfo, int maxCnt) {
			_serverConnId = connId;
			_filterInfo = filterInfo;
			_maxCount = maxCnt;
		}

		/* (non-Javadoc)
		 * @see com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.ITCommand#execute()
		 */
		@Override
		public PreparedStatement execute() throws Exception {
			// Reuses a connection already set through setConnection or an earlier execute;
			// otherwise it opens one and keeps it in _conn.
			_logger.debug("Starting MonitorDAO.execute");
			PreparedStatement ps = null;			
			if (!isConnected()) {
				_logger.debug("Starting MonitorDAO.execute:getMonitorConnectionInfo");
				_conn = getMonitorConnectionInfo(_serverConnId);
				_logger.debug("Ending MonitorDAO.execute:getMonitorConnectionInfo");
			}
			// Example: with a cap of 5000, a count of 5000 passes and 5001 throws "Too many rows
			// selected (5001)". The count runs on the same connection before the main statement is
			// built.
			if (_maxCount > 0) {
				_logger.debug("Starting MonitorDAO.execute:assertPreExecuteCondition");
				assertPreExecuteCondition(_conn, _filterInfo);
				_logger.debug("Ending MonitorDAO.execute:assertPreExecuteCondition");
			}
			ps = executeImpl(_conn, _filterInfo);
			_logger.debug("Ending MonitorDAO.execute");
			return ps;
		}

		public int getMaxCount() {
			return _maxCount;
		}

		public void setMaxCount(int val) {
			_maxCount = val;
		}

		public String getFedServerName() {
			return _serverConnId;
		}

		public IGetMonitorDataFilterInfo getFilterInfo() {
			return _filterInfo;
		}

		public Connection getConnection() {
			return _conn;
		}

		public void setConnection(Connection conn) {
			_conn = conn;
		}

		/**
		 * Nulling the field makes isConnected false, so a later execute opens a fresh connection
		 * instead of using a closed one.
		 */
		public void closeConnection() {
			if (_conn != null) {
				safeClose(_conn);
				_conn = null;
			}
		}

		public boolean isConnected() {
			return _conn != null;
		}

		protected abstract PreparedStatement executeImpl(Connection conn, IGetMonitorDataFilterInfo filterInfo)
				throws Exception;

		protected abstract IPStatementFactory createCountPStmtFactory(Connection conn,
				IGetMonitorDataFilterInfo filterInfo) throws Exception;

		/**
		 * The default precondition builds the subclass's count factory on the open connection and
		 * checks its single value against the cap.
		 */
		protected void assertPreExecuteCondition(Connection conn, IGetMonitorDataFilterInfo filterInfo) throws Exception {
			assertMaxRowCount(createCountPStmtFactory(conn, filterInfo));
		}

		/**
		 * The count statement is closed in the finally whether the check passes or throws.
		 */
		protected void assertMaxRowCount(IPStatementFactory psFactory) throws Exception {
			PreparedStatement ps = psFactory.create();
			try {
				assertMaxRowCount(ps);
			} finally {
				safeClose(ps);
			}
		}

		/**
		 * Reads column 1 of the first row; the test is strictly greater than the cap, so a count
		 * equal to it is allowed.
		 */
		protected void assertMaxRowCount(PreparedStatement ps) throws SQLException, MonitorDAOException {
			_logger.debug("Starting MonitorDAO.assertMaxRowCount");			
			_logger.debug("Starting MonitorDAO.assertMaxRowCount:ps.executeQuery");			
			ResultSet sqlCountRs = ps.executeQuery();
			_logger.debug("Ending MonitorDAO.assertMaxRowCount:ps.executeQuery");
			int cnt;
			try {
				sqlCountRs.next(); // always returns a value
				cnt = sqlCountRs.getInt(1);
			} finally {
				safeClose(sqlCountRs);
			}
			// The result set is already closed at this point, so throwing leaks nothing from this
			// method.
			if (cnt > _maxCount) {
				throw new MonitorDAOException(String.format("Too many rows selected (%d)", cnt));
			}
			_logger.debug("Ending MonitorDAO.assertMaxRowCount");		
		}
	}

	/**
	 * Rollup variant: both the main statement and the count statement come from
	 * MonitorDataHCRollupPStatementFactory, so the cap applies to the rollup rows.
	 */
	class CreateMonitorRollupStatementCommand extends CreateMonitorStatementCommand {
		public CreateMonitorRollupStatementCommand(String svrConnId, IGetMonitorDataFilterInfo filterInfo)
				throws FedServerConnectionException {
			super(svrConnId, filterInfo);
		}

		@Override
		public PreparedStatement executeImpl(Connection conn, IGetMonitorDataFilterInfo filterInfo) throws Exception {
			return createMonitorRollupStatement(conn, filterInfo);
		}

		@Override
		protected IPStatementFactory createCountPStmtFactory(Connection conn, IGetMonitorDataFilterInfo filterInfo) throws Exception {
			return MonitorDataHCRollupPStatementFactory.createCountPStmtFactory(conn, filterInfo);
		}
	}

	/**
	 * Details variant: both statements come from MonitorDataSqlDetailsPStatementFactory, so the
	 * cap applies to raw detail rows.
	 */
	class CreateMonitorDetailsInfoStatementCommand extends CreateMonitorStatementCommand {
		public CreateMonitorDetailsInfoStatementCommand(String connId, IGetMonitorDataFilterInfo filterInfo)
				throws FedServerConnectionException {
			super(connId, filterInfo);
		}

		@Override
		public PreparedStatement executeImpl(Connection conn, IGetMonitorDataFilterInfo filterInfo) throws Exception {
			return createMonitorDetailsStatement(conn, filterInfo);
		}

		@Override
		protected IPStatementFactory createCountPStmtFactory(Connection conn, IGetMonitorDataFilterInfo filterInfo)
				throws Exception {
			return MonitorDataSqlDetailsPStatementFactory.createCountPStmtFactory(conn, filterInfo);
		}
	}

	/**
	 * Runs the rollup command and aggregates its rows with getRollupInfoColl; the wrapped result
	 * set is closed through safeClose in the finally.
	 */
	protected GetMonitorRollupDataRsp getMonitorRollupDataImpl(GetMonitorDataReq req)
			throws FedServerConnectionException, MonitorDAOException {
		_logger.debug("Starting MonitorDAO.getMonitorRollupDataImpl...");
		GetMonitorRollupDataRsp rsp = null;
		CreateMonitorRollupStatementCommand command = 
				new CreateMonitorRollupStatementCommand(req.serverConnId, req.filterInfo);
		ResultSetInfo getRsRsp = getResultSetInfo(command);
		try {
			rsp = getRollupInfoColl(getRsRsp, 
					req.maxRowsReturned,
					req.columnSortInfoColl);
			_logger.debug("Ending MonitorDAO.getMonitorRollupDataImpl...");
		} finally {
			safeClose(getRsRsp.disposableRs);
		}
		return rsp;
	}

	/**
	 * Returns null when no session is registered under the correlator.
	 */
	private FsSession getParentSession(FsInstrumentation instrumentations, String sessionCorrelator) {
		return instrumentations.sessionsMap.get(sessionCorrelator);
	}

	/**
	 * The assert runs only when assertions are enabled; a missing session is logged as a warning
	 * and returned as null for the caller to repair.
	 */
	private FsSession getParentSession(FsInstrumentation instrumentations, InstrumentationRow ir) {
		assert FedServerAssertionHelper.isValidObjRef(ir.getSessionTranHandle());
		FsSession currSession = getParentSession(instrumentations, ir.getSessionTranHandle());
		if (currSession == null) {
			_logger.warn("Parent SQL correlator={} not found for tran name={} where tran handle={}",
					va(ir.getSessionTranHandle(), ir.getTranName(), ir.getTranHandle()));
		}
		return currSession;
	}

	/**
	 * Adds a placeholder session for a row whose session start record is missing.
	 * @return the session now registered under the row's session handle
	 */
	private FsSession fixMissingSession(FsInstrumentation instrumentations, InstrumentationRow ir) {
		// A minimal START row, registered through putSessionRow like a real session row.
		InstrumentationRow irSession = new InstrumentationRow();
		// An empty handle is replaced on the incoming row itself, so every such row shares the one
		// "DUMMY_SESSION_TRAN_HANDLE" session and later lookups for it succeed.
		if (StringUtils.isEmpty(ir.getSessionTranHandle())) {
			// no session handle: use a dummy key so later rows can still be attached
			ir.setSessionTranHandle("DUMMY_SESSION_TRAN_HANDLE");
			irSession.setTranHandle(ir.getSessionTranHandle());
		} else {
			irSession.setTranHandle(ir.getSessionTranHandle());
		}
		irSession.setTranState("START");
		// "<Unknown>" fills the descriptive fields a real session start record would carry.
		irSession.setIpAddress("<Unknown>");
		irSession.setAuthorizationId("<Unknown>");
		irSession.setAuthorizationName("<Unknown>");
		irSession.setLoginId("<Unknown>");
		irSession.setCurrentCorrelator("<Unknown>");
		// The handle is non-empty on both branches, so putSessionRow registers this placeholder
		// unless a session with that handle already exists.
		putSessionRow(instrumentations, irSession);
		return getParentSession(instrumentations, ir.getSessionTranHandle());
	}

	/**
	 * Adds a placeholder connection for a row whose connection start record is missing.
	 * @return the connection now registered under the row's connection handle
	 */
	private FsDBC fixMissingDBC(FsInstrumentation instrumentations, InstrumentationRow ir) {
		// Built like a real DBC START row and registered through putDBCRow.
		InstrumentationRow irDBC = new InstrumentationRow();
		// As with sessions, an empty connection handle is replaced on the incoming row by
		// "DUMMY_DBC_TRAN_HANDLE" so rows without one share a placeholder connection.
		if (StringUtils.isEmpty(ir.getConnectionTranHandle())) {
			// no connection handle: use a dummy key so later rows can still be attached
			ir.setConnectionTranHandle("DUMMY_DBC_TRAN_HANDLE");
			irDBC.setTranHandle(ir.getConnectionTranHandle());
		} else {
			irDBC.setTranHandle(ir.getConnectionTranHandle());
		}
		// Copying the row's session handle files the placeholder under the same session that
		// getParentDBC searches; putDBCRow creates that session first if it is also missing.
		irDBC.setSessionTranHandle(ir.getSessionTranHandle());
		irDBC.setTranState("START");
		irDBC.setDialect("<Unknown>");
		irDBC.setDriver("<Unknown>");
		irDBC.setCurrentCorrelator("<Unknown>");
		putDBCRow(instrumentations, irDBC);
		// The lookup now finds the placeholder in the session's connectionsMap, so the mutual call
		// with getParentDBC ends here.
		return getParentDBC(instrumentations, ir);
	}

	/**
	 * Resolves the row's session, then its connection, creating a placeholder for each that is
	 * missing. It therefore returns a connection even for rows whose session and connection start
	 * records are absent.
	 */
	private FsDBC getParentDBC(FsInstrumentation instrumentations, InstrumentationRow ir) {
		assert FedServerAssertionHelper.isValidObjRef(ir.getConnectionTranHandle());
		FsDBC currDBC = null;
		FsSession parent = getParentSession(instrumentations, ir);
		if (parent == null) {
			parent = fixMissingSession(instrumentations, ir);
		}
		if (parent != null) {				
			currDBC = parent.connectionsMap.get(ir.getConnectionTranHandle());
			if (currDBC == null) {
				_logger.warn("Parent SQL correlator={} not found for tran name={} where tran handle={}",
						va(ir.getConnectionTranHandle(), ir.getTranName(), ir.getTranHandle()));
				currDBC = fixMissingDBC(instrumentations, ir);
			}
		}
		return currDBC;
	}

	/**
	 * Unlike getParentDBC, no placeholder statement is made: a missing statement is logged and
	 * returned as null, and the put methods then drop the row.
	 */
	private FsSQL getParentSql(FsInstrumentation instrumentations, InstrumentationRow ir) {
		assert FedServerAssertionHelper.isValidObjRef(ir.getSqlTranHandle());
		FsSQL currSQL = null;
		FsDBC parent = getParentDBC(instrumentations, ir);
		if (parent != null) {				
			currSQL = parent.sqlStatementsMap.get(ir.getSqlTranHandle());
			if (currSQL == null) {
				_logger.warn("Parent SQL correlator={} not found for tran name={} where tran handle={}",
						va(ir.getSqlTranHandle(), ir.getTranName(), ir.getTranHandle()));
			}
		}
		return currSQL;
	}

	/**
	 * Walks session, connection and statement first; a missing statement or cursor yields null
	 * without creating anything.
	 */
	private FsCursor getParentCursor(FsInstrumentation instrumentations, InstrumentationRow ir) {
		assert FedServerAssertionHelper.isValidObjRef(ir.getCursorTranHandle());
		FsCursor currCursor = null;
		FsSQL parent = getParentSql(instrumentations, ir);
		if (parent != null) {				
			currCursor = parent.cursorsMap.get(ir.getCursorTranHandle());
			if (currCursor == null) {
				_logger.warn("Parent Cursor correlator={} not found for tran name={} where tran handle={}",
						va(ir.getCursorTranHandle(), ir.getTranName(), ir.getTranHandle()));
			}
		}
		return currCursor;
	}

	/**
	 * Returns the connection's database transaction for the row's dbtran handle only when the
	 * handle is non-empty and already registered; otherwise null, and the row is linked to no
	 * transaction.
	 */
	private FsDBTran getOwningDbTran(FsInstrumentation instrumentations, InstrumentationRow ir) {
		FsDBTran currDBTran = null;
		FsDBC currDBC = getParentDBC(instrumentations, ir);
		if (isValidInstrumentationData(currDBC, ir.getDbtranTranHandle())) {
			if (currDBC.dbTransMap.containsKey(ir.getDbtranTranHandle())) {
				FsDBC parent = getParentDBC(instrumentations, ir);
				if (parent != null) {				
					currDBTran = parent.dbTransMap.get(ir.getDbtranTranHandle());
				}
			}
		}
		return currDBTran;
	}
	
	/**
	 * Packs the arguments into an Object[] for SLF4J's varargs placeholders.
	 */
	public static Object[] va(Object... args) {
		return args;
	}
	
	/**
	 * Expects the result set positioned on its first row with the wrapper's EOF flag set, as
	 * getResultSetInfo and getMonitorHashCodeDetailsImpl leave it.
	 */
	protected RowMapData<InstrumentationRowKey,InstrumentationRow> createInstrumentRowMap(ResultSetInfo rsInfo) throws SQLException {
		_logger.debug("Starting MonitorDAO.createInstrumentRowMap...");
		// rows ordered by session handle, transaction type order and transaction handle
		Map<InstrumentationRowKey,InstrumentationRow> rows = new TreeMap<InstrumentationRowKey,InstrumentationRow>(new InstrumentationRowKey.InstrumentationRowKeyComparator());
		// The wrapper's EOF flag is updated as rows are consumed, so it reflects the true position
		// when the method returns.
		DisposableMonitorResultset disposableRs = rsInfo.disposableRs;	
		_logger.debug("Starting MonitorDAO.createInstrumentRowMap:disposableRs.get...");
		ResultSet rs = disposableRs.get();
		_logger.debug("Ending MonitorDAO.createInstrumentRowMap:disposableRs.get...");
		boolean continueProcessing = !disposableRs.isEof();
		int numDbRowsProcessed =0;
		if (continueProcessing) {
			InstrumentationRow ir = InstrumentationRow.create(rs);
			_logger.debug("Starting MonitorDAO.createInstrumentRowMap:while (continueProcessing)...");
			while (continueProcessing) {
				++numDbRowsProcessed;
				// The type's order number is part of the key, so rows are grouped by kind within
				// each session handle when the map is iterated.
				InstrumentationConsts.InstrumentationTranNamesTypes type = ir.getTranNameType();
				int order = type.order;
				InstrumentationRowKey key = new InstrumentationRowKey(ir.getSessionTranHandle(), order, ir.getTranHandle());
				// a row already stored under the same key is chained behind the new one
				ir.setNext(rows.put(key, ir));
				// The loop reads to the end of the result set, so the "more data" flag in the
				// returned RowMapData is false whenever this method returns normally.
				continueProcessing = rs.next();
				disposableRs.isEof(!continueProcessing);
				if (continueProcessing) {
					ir = InstrumentationRow.create(rs);
				}
			}
			_logger.debug("Ending MonitorDAO.createInstrumentRowMap:while (continueProcessing)...");
		}
		_logger.debug("Ending MonitorDAO.createInstrumentRowMap..." + numDbRowsProcessed);
		// getInstrumentation iterates only the map's values, the last row stored per key; earlier
		// rows with the same key are reachable only through the setNext chain.
		return new RowMapData<InstrumentationRowKey,InstrumentationRow>(rows, !disposableRs.isEof());
	}
	
	/**
	 * Groups rollup rows by grouping token in a TreeMap, so groups come out sorted by token.
	 * UPDATE rows only add cache names to the group; every other row is appended to rollupDataColl
	 * in read order.
	 */
	protected RowMapData<String,MonitorRollupDataInfo> createRollupDataInfoMap(ResultSetInfo rsInfo) throws Exception {
		_logger.debug("Starting MonitorDAO.createRollupDataInfoMap...");
		Map<String,MonitorRollupDataInfo> infoMap = new TreeMap<String,MonitorRollupDataInfo>();
		DisposableMonitorResultset disposableRs = rsInfo.disposableRs;
		_logger.debug("Starting MonitorDAO.createRollupDataInfoMap:disposableRs.get...");
		ResultSet rs = disposableRs.get();
		_logger.debug("Ending MonitorDAO.createRollupDataInfoMap:disposableRs.get...");
		boolean continueProcessing = !disposableRs.isEof();		
		if (continueProcessing) {
			MonitorRollupData data = MonitorRollupData.create(rs);

			String currGroupToken = data.getGroupingToken();

			_logger.debug("Starting MonitorDAO.createRollupDataInfoMap:while (continueProcessing)...");
			while (continueProcessing) {				
				MonitorRollupDataInfo rdi = infoMap.get(data.getGroupingToken());

				if (rdi == null) {
					rdi = new MonitorRollupDataInfo();
					rdi.rollupDataColl =  new ArrayList<MonitorRollupData>();
					// Case-insensitive ordering means cache names differing only in case, such as
					// "A.B.C" and "a.b.c", are stored once.
					rdi.fullyQualifiedCacheSet = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
					infoMap.put(data.getGroupingToken(), rdi);
				}

				if (StringUtils.equalsIgnoreCase(data.getTranState(), "UPDATE")) {
					// UPDATE rows without a cache view name contribute nothing to the group.
					if (StringUtils.isNotEmpty(data.getCacheViewName())) {
						rdi.fullyQualifiedCacheSet.add(data.getFqCacheViewName());
					}
				} else {
					rdi.rollupDataColl.add(data);
				}

				// Like createInstrumentRowMap, this reads to the end, so the returned "more data"
				// flag ends up false.
				continueProcessing = rs.next();
				disposableRs.isEof(!continueProcessing);
				if (continueProcessing) {
					data = MonitorRollupData.create(rs);
					if (!data.getGroupingToken().equals(currGroupToken)) {						
						currGroupToken = data.getGroupingToken();
					} 
				}
			}
			_logger.debug("Ending MonitorDAO.createRollupDataInfoMap:while (continueProcessing)...");
		}
		_logger.debug("Ending MonitorDAO.createRollupDataInfoMap...");
		return new RowMapData<String,MonitorRollupDataInfo>(infoMap, !disposableRs.isEof());
	}

	/**
	 * Get-or-create: the first lookup of a key adds a fresh accumulator to the map so later rows
	 * with that key add to the same one.
	 */
	private RollupStatsAccumulator getAccumulator(Map<String,RollupStatsAccumulator> accumulators, String key) {
		RollupStatsAccumulator accumulator = accumulators.get(key);
		if (accumulator == null) {
			accumulator = new RollupStatsAccumulator();
			accumulators.put(key, accumulator);
		}
		return accumulator;
	}

	/**
	 * Builds one rollup entry per grouping token, sorts the entries by the requested columns and
	 * cuts the list to maxRollupRows.
	 */
	protected GetMonitorRollupDataRsp getRollupInfoColl(ResultSetInfo info, 
			int maxRollupRows,
			MonitorColumnSortInfo[] columnSortOrderColl) throws MonitorDAOException {
		_logger.debug("Starting MonitorDAO.getRollupInfoColl...");
		ArrayList<MonitorSqlStatementRollupInfo> rollupInfoColl = new ArrayList<MonitorSqlStatementRollupInfo>();
		try {
			RowMapData<String,MonitorRollupDataInfo> rowMapData = createRollupDataInfoMap(info);
			Map<String,MonitorRollupDataInfo> infoMap = rowMapData.rowMap;
			for (MonitorRollupDataInfo monitorRollupDataInfo : infoMap.values()) {
				MonitorSqlStatementRollupInfo rollupInfo = new MonitorSqlStatementRollupInfo();
				ArrayList<MonitorRollupData> rollupDataColl = monitorRollupDataInfo.rollupDataColl;
				// A set of EXECUTE handles, so a START and STOP pair for the same execute counts
				// as one execution.
				Set<String> executionIds = new TreeSet<String>();
				int iSize = rollupDataColl.size();
				
				// Static statement and connection details are copied only from the first SQL row
				// and the first DBC row of the group.
				boolean bSetStaticSqlTranData = true;
				boolean bSetStaticDbcTranData = true;
				
				monitorRollupDataInfo.accumulators = new TreeMap<String,RollupStatsAccumulator>();
				Map<String,RollupStatsAccumulator> accumulators = monitorRollupDataInfo.accumulators;
				
				for (int i = 0; i< iSize; ++i) {
					MonitorRollupData rollupData = rollupDataColl.get(i);

					// Accumulators are keyed by SQL tran handle, so each statement instance in a
					// group sums its own figures; updateRollupInfo later merges them.
					RollupStatsAccumulator accumulator = getAccumulator(accumulators, rollupData.getSqlTranHandle());
						
					if (bSetStaticDbcTranData && rollupData.getTranNameType() == InstrumentationTranNamesTypes.DBC) {
						bSetStaticDbcTranData = false;
						rollupInfo.statementDialect = rollupData.getDialect();
						rollupInfo.statementDriver = rollupData.getDriver();
						rollupInfo.statementConnectionString = rollupData.getConnectionName();
					}
					if (rollupData.getTranNameType() == InstrumentationTranNamesTypes.SQL) {
						if (bSetStaticSqlTranData) {
							bSetStaticSqlTranData = false;
							rollupInfo.statementId = rollupData.getStatementId();
							rollupInfo.statementText = rollupData.getStatementText();
							rollupInfo.statementType = rollupData.getStatementType();
							rollupInfo.startStateSqlId = rollupData.getStartStateSqlId();
							// The clipped flag is computed from the full text before
							// truncateSqlTextIf shortens it; swapping these two lines would always
							// test the shortened text.
							rollupInfo.isStatementTextClipped = InstrumentationConsts.sqlTextNeedsTruncation(rollupInfo.statementText);
							rollupInfo.statementText = InstrumentationConsts.truncateSqlTextIf(rollupInfo.statementText);
							rollupInfo.rowId = rollupData.getRowId();
						}
						// Both START and STOP rows widen the first/last submitted window using the
						// start timestamp; only START rows count as requests.
						if (rollupData.getTranState().equalsIgnoreCase("START")) {
							Timestamp ts = rollupData.getStartStateDts();
							rollupInfo.firstSubmittedDTS = FsUtils.minIfNullReturnOther(ts, rollupInfo.firstSubmittedDTS);
							rollupInfo.lastSubmittedDTS = FsUtils.maxIfNullReturnOther(ts, rollupInfo.lastSubmittedDTS);
							++monitorRollupDataInfo.numTotalStartedSqlRequests;
						} else if (rollupData.getTranState().equalsIgnoreCase("STOP")) {
							// Only STOP rows carry response time, memory and CPU, so only they
							// feed these accumulators and the stopped-request count used as the
							// divisor.
							accumulator.avgResponseTimeMs.add(rollupData.getResponseTime());
							accumulator.avgMemory.add(rollupData.getMemCurrent());
							accumulator.avgCpu.add(rollupData.getCurrUserCpu());
							Timestamp ts = rollupData.getStartStateDts();							
							rollupInfo.firstSubmittedDTS = FsUtils.minIfNullReturnOther(ts, rollupInfo.firstSubmittedDTS);
							rollupInfo.lastSubmittedDTS = FsUtils.maxIfNullReturnOther(ts, rollupInfo.lastSubmittedDTS);
							++monitorRollupDataInfo.numTotalStoppedSqlRequests;
						}
					} else if (rollupData.getTranNameType() == InstrumentationTranNamesTypes.PREPARE) {
						if (rollupData.getTranState().equalsIgnoreCase("STOP")) {
							accumulator.avgPrepareTimeMs.add(rollupData.getResponseTime());
							++monitorRollupDataInfo.numTotalPrepareStopRecs;
						}
					} else if (rollupData.getTranNameType() == InstrumentationTranNamesTypes.EXECUTE) {
						// Added for both START and STOP rows, before the state check, so an
						// execute seen in either state counts.
						executionIds.add(rollupData.getTranHandle());
						if (rollupData.getTranState().equalsIgnoreCase("STOP")) {
							accumulator.avgExecuteTimeMs.add(rollupData.getResponseTime());
							accumulator.avgExecuteRowsInserted.add(rollupData.getRowsInserted());
							accumulator.avgExecuteRowsDeleted.add(rollupData.getRowsDeleted());
							accumulator.avgExecuteRowsUpdated.add(rollupData.getRowsUpdated());
							accumulator.avgExecuteBytesInserted.add(rollupData.getBytesInserted());							
							++monitorRollupDataInfo.numTotalExecuteStopRecs;
						}
					} else if (rollupData.getTranNameType() == InstrumentationTranNamesTypes.CURSOR) {
						// Cursor STOP rows also set hasCursorStats; numTotalCursorStopRecs later
						// makes updateRollupInfo take CRUD averages from cursors instead of
						// executes.
						if (rollupData.getTranState().equalsIgnoreCase("STOP")) {
							accumulator.avgCursorLifetimeMs.add(rollupData.getResponseTime());
							accumulator.avgCursorRowsInserted.add(rollupData.getRowsInserted());
							accumulator.avgCursorRowsDeleted.add(rollupData.getRowsDeleted());
							accumulator.avgCursorRowsUpdated.add(rollupData.getRowsUpdated());
							accumulator.avgCursorBytesInserted.add(rollupData.getBytesInserted());
							accumulator.hasCursorStats = true;
							++monitorRollupDataInfo.numTotalCursorStopRecs;
						}
					} else if (rollupData.getTranState().equalsIgnoreCase("STOP") &&
							(rollupData.getTranNameType() == InstrumentationTranNamesTypes.FETCH || 
							 rollupData.getTranNameType() == InstrumentationTranNamesTypes.FETCHSCROLL || 
							 rollupData.getTranNameType() == InstrumentationTranNamesTypes.SETPOS ||
							 rollupData.getTranNameType() == InstrumentationTranNamesTypes.BULKOPERATIONS)) {
						// from a cursor perspective all these ops perform similar functions
						accumulator.avgRowsFetched.add(rollupData.getRowsFetched());
						// Rows and bytes fetched are pooled over all four cursor-child kinds, with
						// numTotalCursorDescendents as their shared divisor.
						accumulator.avgBytesFetched.add(rollupData.getBytesFetched());
						++monitorRollupDataInfo.numTotalCursorDescendents;

						// Each kind also keeps its own timing sum and STOP count so per-kind
						// averages can be formed.
						if (rollupData.getTranNameType() == InstrumentationTranNamesTypes.FETCH) {
							accumulator.avgFetchTimeMs.add(rollupData.getResponseTime());
							++monitorRollupDataInfo.numTotalFetchStopRecs;
						} else if (rollupData.getTranNameType() == InstrumentationTranNamesTypes.FETCHSCROLL) {
							accumulator.avgFetchScrollTimeMs.add(rollupData.getResponseTime());
							++monitorRollupDataInfo.numTotalFetchScrollStopRecs;
						} else if (rollupData.getTranNameType() == InstrumentationTranNamesTypes.SETPOS) {
							accumulator.avgSetPosTimeMs.add(rollupData.getResponseTime());
							++monitorRollupDataInfo.numTotalSetPosStopRecs;
						} else if (rollupData.getTranNameType() == InstrumentationTranNamesTypes.BULKOPERATIONS) {
							accumulator.avgBulkOpsTimeMs.add(rollupData.getResponseTime());
							++monitorRollupDataInfo.numTotalBulkOpsStopRecs;
						}
					}
				}

				// Left unset when no EXECUTE rows appeared, so the response keeps its initial
				// value rather than 0.
				int numExecutions = executionIds.size();
				if (numExecutions > 0) {
					rollupInfo.numExecutions = numExecutions;
				}				
				updateRollupInfo(rollupInfo, monitorRollupDataInfo);
				rollupInfoColl.add(rollupInfo);
			}
		} catch (Exception ex) {
			// Any failure while grouping or aggregating is wrapped with the message "Error",
			// including SQL errors from reading rows.
			throw new MonitorDAOException("Error", ex);
		}
		int rollupInfoCollSize = rollupInfoColl.size();
		// Sorting happens before the cut, so the rows kept are the first ones in the requested
		// sort order.
		if (rollupInfoCollSize > 1) {
			Collections.sort(rollupInfoColl, MonitorSqlStatementRollupInfo.createRollupComparator(columnSortOrderColl));			
		}
		List<MonitorSqlStatementRollupInfo> rollupInfoList = rollupInfoColl;
		boolean moreDataLeft = false;
		// A limit of zero or less means no limit and moreDataLeft false. Example: 120 groups with
		// a limit of 100 keep the first 100 sorted entries and set moreDataLeft true; subList
		// returns a view of the list.
		if (maxRollupRows > 0) {
			moreDataLeft = rollupInfoCollSize > maxRollupRows;
			if (moreDataLeft) {
				rollupInfoList = rollupInfoColl.subList(0, maxRollupRows);
			}
		} 
		_logger.debug("Ending MonitorDAO.getRollupInfoColl...");
		return new GetMonitorRollupDataRsp(rollupInfoList, moreDataLeft);
	}

	/**
	 * Adds one accumulator's share to a running average. The denominator is the group-wide record
	 * count, not the accumulator's own count. With no adds or a zero denominator the running value
	 * is returned as is, which may still be negative to mark it unset.
	 */
	private double calcPartialAvg(double currPartialAvg, double numerator, double denominator, int weight) {
		if (weight > 0) {
			if (denominator != 0) {
				// The running value passes through echoIfNonNegElseDefault before the share is
				// added.
				currPartialAvg = MonitorSqlStatementRollupInfo.echoIfNonNegElseDefault(currPartialAvg);
				currPartialAvg += FsUtils.weightedDivide(numerator, denominator, weight);
			}
		}
		return currPartialAvg;
	}

	/**
	 * Negative amounts are skipped as unset, and a negative target is raised to 0 before the first
	 * real addition. Example: target -1 with amounts -1, 12.5 and 3 gives -1, then 12.5, then
	 * 15.5.
	 */
	private double addIf(double target, double amtToAdd) {
		if (amtToAdd >= 0) {
			if (target < 0) {
				target = 0;
			}
			target += amtToAdd;
		}
		return target;
	}

	/**
	 * Fills the counts and averages of the rollup from its accumulators;
	 * negative values count as unset.
	 */
	protected MonitorSqlStatementRollupInfo updateRollupInfo(
			MonitorSqlStatementRollupInfo rollupInfo,
			MonitorRollupDataInfo monitorRollupDataInfo) {
		// The counts below are copied only when positive, so a group without such records keeps
		// the rollup's initial values.
		_logger.debug("Starting MonitorDAO.updateRollupInfo...");
		if (monitorRollupDataInfo.numTotalStartedSqlRequests > 0) {
			rollupInfo.numRequests = monitorRollupDataInfo.numTotalStartedSqlRequests;
		}
		if (monitorRollupDataInfo.numTotalStoppedSqlRequests > 0) {
			rollupInfo.numStoppedSqlRequests = monitorRollupDataInfo.numTotalStoppedSqlRequests;
		}
		// Chosen once per group: if any cursor STOP record exists, every accumulator's CRUD
		// averages come from cursor figures, otherwise from execute figures, each divided by the
		// matching stop-record count.
		boolean useCursors = monitorRollupDataInfo.numTotalCursorStopRecs > 0;
		// Each accumulator adds its share to the same rollup fields, so after the loop each field
		// holds the combined figure for the whole group.
		for (RollupStatsAccumulator accumulator : monitorRollupDataInfo.accumulators.values()) {			
			DoubleAdder avgRowsInserted = (useCursors) ? accumulator.avgCursorRowsInserted : accumulator.avgExecuteRowsInserted;
			DoubleAdder avgRowsDeleted  = (useCursors) ? accumulator.avgCursorRowsDeleted  : accumulator.avgExecuteRowsDeleted;
			DoubleAdder avgRowsUpdated  = (useCursors) ? accumulator.avgCursorRowsUpdated  : accumulator.avgExecuteRowsUpdated;			
			DoubleAdder avgBytesInserted = (useCursors) ? accumulator.avgCursorBytesInserted : accumulator.avgExecuteBytesInserted;
			int totalCrud = (useCursors) ? monitorRollupDataInfo.numTotalCursorStopRecs : monitorRollupDataInfo.numTotalExecuteStopRecs;

			rollupInfo.avgRowsInserted = calcPartialAvg(rollupInfo.avgRowsInserted, avgRowsInserted.getSum(), 
					totalCrud, avgRowsInserted.getNumAdds());
			rollupInfo.avgRowsDeleted = calcPartialAvg(rollupInfo.avgRowsDeleted, avgRowsDeleted.getSum(),
					totalCrud, avgRowsDeleted.getNumAdds());
			rollupInfo.avgRowsUpdated = calcPartialAvg(rollupInfo.avgRowsUpdated, avgRowsUpdated.getSum(),
					totalCrud, avgRowsUpdated.getNumAdds());
			rollupInfo.avgBytesInserted = calcPartialAvg(rollupInfo.avgBytesInserted, avgBytesInserted.getSum(),
					totalCrud, avgBytesInserted.getNumAdds());

			// Fetch rows and bytes are divided by the pooled cursor-descendant count, matching how
			// getRollupInfoColl filled them.
			rollupInfo.avgRowsFetched = calcPartialAvg(rollupInfo.avgRowsFetched, accumulator.avgRowsFetched.getSum(),
					monitorRollupDataInfo.numTotalCursorDescendents, accumulator.avgRowsFetched.getNumAdds());
			rollupInfo.avgBytesFetched = calcPartialAvg(rollupInfo.avgBytesFetched, accumulator.avgBytesFetched.getSum(),
					monitorRollupDataInfo.numTotalCursorDescendents, accumulator.avgBytesFetched.getNumAdds());
			rollupInfo.avgResponseTimeMs = calcPartialAvg(rollupInfo.avgResponseTimeMs, accumulator.avgResponseTimeMs.getSum(),
					monitorRollupDataInfo.numTotalStoppedSqlRequests, accumulator.avgResponseTimeMs.getNumAdds());
			rollupInfo.avgMemory = calcPartialAvg(rollupInfo.avgMemory, accumulator.avgMemory.getSum(),
					monitorRollupDataInfo.numTotalStoppedSqlRequests, accumulator.avgMemory.getNumAdds());
			rollupInfo.avgCpu = calcPartialAvg(rollupInfo.avgCpu, accumulator.avgCpu.getSum(),
					monitorRollupDataInfo.numTotalStoppedSqlRequests, accumulator.avgCpu.getNumAdds());							
			rollupInfo.avgPrepareTimeMs = calcPartialAvg(rollupInfo.avgPrepareTimeMs, accumulator.avgPrepareTimeMs.getSum(),
					monitorRollupDataInfo.numTotalPrepareStopRecs, accumulator.avgPrepareTimeMs.getNumAdds());
			rollupInfo.avgExecuteTimeMs = calcPartialAvg(rollupInfo.avgExecuteTimeMs, accumulator.avgExecuteTimeMs.getSum(),
					monitorRollupDataInfo.numTotalExecuteStopRecs, accumulator.avgExecuteTimeMs.getNumAdds());
			rollupInfo.avgCursorLifetimeMs = calcPartialAvg(rollupInfo.avgCursorLifetimeMs, accumulator.avgCursorLifetimeMs.getSum(),
					monitorRollupDataInfo.numTotalCursorStopRecs, accumulator.avgCursorLifetimeMs.getNumAdds());						
			rollupInfo.avgFetchTimeMs = calcPartialAvg(rollupInfo.avgFetchTimeMs, accumulator.avgFetchTimeMs.getSum(),
					monitorRollupDataInfo.numTotalFetchStopRecs, accumulator.avgFetchTimeMs.getNumAdds());
			rollupInfo.avgFetchScrollTimeMs = calcPartialAvg(rollupInfo.avgFetchScrollTimeMs, accumulator.avgFetchScrollTimeMs.getSum(),
					monitorRollupDataInfo.numTotalFetchScrollStopRecs, accumulator.avgFetchScrollTimeMs.getNumAdds());
			rollupInfo.avgSetPosTimeMs = calcPartialAvg(rollupInfo.avgSetPosTimeMs, accumulator.avgSetPosTimeMs.getSum(),
					monitorRollupDataInfo.numTotalSetPosStopRecs, accumulator.avgSetPosTimeMs.getNumAdds());
			rollupInfo.avgBulkOpsTimeMs = calcPartialAvg(rollupInfo.avgBulkOpsTimeMs, accumulator.avgBulkOpsTimeMs.getSum(),
					monitorRollupDataInfo.numTotalBulkOpsStopRecs, accumulator.avgBulkOpsTimeMs.getNumAdds());
		}
		// Cursor time must be summed before work time below, because work time adds
		// avgCursorTimeMs as its last part; unset parts are skipped by addIf.
		rollupInfo.avgCursorTimeMs = addIf(rollupInfo.avgCursorTimeMs, rollupInfo.avgFetchTimeMs);
		rollupInfo.avgCursorTimeMs = addIf(rollupInfo.avgCursorTimeMs, rollupInfo.avgFetchScrollTimeMs);
		rollupInfo.avgCursorTimeMs = addIf(rollupInfo.avgCursorTimeMs, rollupInfo.avgSetPosTimeMs);
		rollupInfo.avgCursorTimeMs = addIf(rollupInfo.avgCursorTimeMs, rollupInfo.avgBulkOpsTimeMs);
		// Work time is prepare plus execute plus cursor time; it stays at its initial value only
		// if all three are unset.
		rollupInfo.avgWorkTimeMs = addIf(rollupInfo.avgWorkTimeMs, rollupInfo.avgPrepareTimeMs);
		rollupInfo.avgWorkTimeMs = addIf(rollupInfo.avgWorkTimeMs, rollupInfo.avgExecuteTimeMs);
		rollupInfo.avgWorkTimeMs = addIf(rollupInfo.avgWorkTimeMs, rollupInfo.avgCursorTimeMs);		

		// Reset first so the flag is true only when the cache set below is non-empty.
		rollupInfo.isCachesAccessed = false;

		Set<String> cacheSet = monitorRollupDataInfo.fullyQualifiedCacheSet;
		if (cacheSet != null && cacheSet.size() > 0) {
			// Array order follows the case-insensitive order of the set.
			rollupInfo.cachesAccessed = cacheSet.toArray(new String[0]);
			rollupInfo.isCachesAccessed = true;
		} 
		_logger.debug("Ending MonitorDAO.updateRollupInfo...");
		return rollupInfo;
	}

	/** 
	 * Builds the session, connection and statement tree from the rows of the result set.
	 * <p><b>Note</b>: the result set is not closed here; closing it is up to the caller.
	 */
	private FsInstrumentation getInstrumentation(ResultSetInfo rsInfo) throws MonitorDAOException {
		// Rows are visited in key order. Sessions and connections missing from the data get
		// placeholders; rows whose statement or cursor cannot be found are dropped after a
		// warning.
		_logger.debug("Starting MonitorDAO.getInstrumentation...");
		FsInstrumentation instrumentations = new FsInstrumentation();
		try {
			// Reads the rest of the result set; a SQLException here is wrapped below, while other
			// runtime errors pass through.
			RowMapData<InstrumentationRowKey, InstrumentationRow> rd = createInstrumentRowMap(rsInfo);
			Map<InstrumentationRowKey, InstrumentationRow> rows = rd.rowMap;
			Collection<InstrumentationRow> coll = rows.values();
			InstrumentationRow[] arrRows = new InstrumentationRow[coll.size()];
			coll.toArray(arrRows);
			for (InstrumentationRow ir : rows.values()) {
				// Each kind goes to its own put method; the four cursor-child kinds share
				// putCursorChildRow, and any other kind is only logged.
				switch (ir.getTranNameType()) {
				case SESSION:
					putSessionRow(instrumentations, ir);
					break;
				case DBC:
					putDBCRow(instrumentations, ir);
					break;
				case DBTRAN:
					putDBTranRow(instrumentations, ir);
					break;
				case SQL:
					putSqlRow(instrumentations, ir);
					break;
				case PREPARE:
					putPrepareRow(instrumentations, ir);
					break;
				case EXECUTE:
					putExecuteRow(instrumentations, ir);
					break;
				case CURSOR:
					putCursorRow(instrumentations, ir);
					break;
				case FETCH:
				case FETCHSCROLL:
				case SETPOS:
				case BULKOPERATIONS:					
					putCursorChildRow(instrumentations, ir);
					break;
				default:
					_logger.debug("MonitorDAO.getInstrumentation: unexpected ir.TRAN_NAME={}", ir.getTranName());
					break;
				}
			}					
		} catch (SQLException ex) {
			// Only SQLException is converted here.
			throw new MonitorDAOException("Failed to populate the row.", ex);
		}
		_logger.debug("Ending MonitorDAO.getInstrumentation...");
		return instrumentations;
	}

	/**
	 * The factory builds the statement on the caller's connection; the caller closes both.
	 */
	private PreparedStatement createMonitorDetailsStatement(Connection conn, 
			IGetMonitorDataFilterInfo filterInfo) throws Exception {
		_logger.debug("Starting MonitorDAO.createMonitorDetailsStatement...");
		MonitorDataSqlDetailsPStatementFactory factory = 
				new MonitorDataSqlDetailsPStatementFactory(conn, filterInfo);
		PreparedStatement ps = factory.create();
		_logger.debug("Ending MonitorDAO.createMonitorDetailsStatement...");
		return ps;		
	}

	/**
	 * The statement id is handed to the factory with the filter; the caller closes the statement
	 * and connection.
	 */
	private PreparedStatement createMonitorHashcodeDetailsStatement(Connection conn, 
			IGetMonitorDataFilterInfo filterInfo,
			String statementId) throws Exception {
		_logger.debug("Starting MonitorDAO.createMonitorHashcodeDetailsStatement...");
		MonitorDataHCDetailsPStatementFactory factory =
				new MonitorDataHCDetailsPStatementFactory(conn, filterInfo, statementId);
		PreparedStatement ps = factory.create();
		_logger.debug("Ending MonitorDAO.createMonitorHashcodeDetailsStatement...");
		return ps;
	}

	/**
	 * Called from the rollup command's executeImpl on the command's own connection.
	 */
	private PreparedStatement createMonitorRollupStatement(Connection conn,
																		  IGetMonitorDataFilterInfo filterInfo)
			throws Exception {   		
		_logger.debug("Starting MonitorDAO.createMonitorRollupStatement...");
		MonitorDataHCRollupPStatementFactory factory =
				new MonitorDataHCRollupPStatementFactory(conn, filterInfo);
		PreparedStatement ps = factory.create();
		_logger.debug("Ending MonitorDAO.createMonitorRollupStatement...");
		return ps;
	}

	/**
	 * The first row for a handle wins and rows with an empty handle are ignored. Static, so it
	 * keeps no state of its own.
	 */
	static protected void putSessionRow(FsInstrumentation instrumentations, InstrumentationRow ir) {
		if (!StringUtils.isEmpty(ir.getTranHandle())) {
			if (!instrumentations.sessionsMap.containsKey(ir.getTranHandle())) {
				FsSession session = new FsSession();
				session.data = ir;
				instrumentations.sessionsMap.put(ir.getTranHandle(), session);
			}
		}
	}

	/**
	 * True only for a non-null parent and a non-empty handle; the put methods use it to skip rows
	 * they cannot file.
	 */
	protected boolean isValidInstrumentationData(FsTransaction fsTran, String handle) {
		return fsTran != null 
				&& !StringUtils.isEmpty(handle);
	}

	protected void putDBCRow(FsInstrumentation instrumentations, InstrumentationRow ir) {
		// a missing parent session is replaced by a placeholder
		FsSession session = getParentSession(instrumentations, ir);
		// After this, session is non-null, since the placeholder is registered before being looked
		// up.
		if (session == null) {
			session = fixMissingSession(instrumentations, ir);			
		} 		
		// The first DBC row per handle wins, whereas DBTRAN and SQL rows below replace an earlier
		// entry with the same handle.
		if (isValidInstrumentationData(session, ir.getTranHandle())) {
			if (!session.connectionsMap.containsKey(ir.getTranHandle())) {
				FsDBC dbc = new FsDBC();
				dbc.data = ir;
				dbc.parent = session;
				session.connectionsMap.put(ir.getTranHandle(), dbc);
			}
		}
	}

	/**
	 * A row with the same handle replaces the earlier transaction in dbTransMap.
	 */
	protected void putDBTranRow(FsInstrumentation instrumentations, InstrumentationRow ir) {
		FsDBTran dbTran = new FsDBTran();
		dbTran.data = ir;
		dbTran.parent = getParentDBC(instrumentations, ir);
		// getParentDBC already repairs a missing connection, so this fallback runs only if that
		// lookup still returned null.
		if (dbTran.parent == null) {
			dbTran.parent = fixMissingDBC(instrumentations, ir);
		} 
		if (isValidInstrumentationData(dbTran.parent, ir.getTranHandle())) {
			dbTran.parent.dbTransMap.put(ir.getTranHandle(), dbTran);
		}
	}

	protected void putSqlRow(FsInstrumentation instrumentations, InstrumentationRow ir) {
		FsSQL sql = new FsSQL();
		sql.data = ir;
		// a missing parent connection is replaced by a placeholder
		sql.parent = getParentDBC(instrumentations, ir);		
		// A later SQL row with the same handle replaces the earlier entry in sqlStatementsMap.
		if (sql.parent == null) {
			sql.parent = fixMissingDBC(instrumentations, ir);
		} 		
		if (isValidInstrumentationData(sql.parent, ir.getTranHandle())) {
			sql.parent.sqlStatementsMap.put(ir.getTranHandle(), sql);
		}
	}

	/**
	 * Dropped when the parent statement is missing. When the owning database transaction can be
	 * found, the prepare is linked both ways, to the transaction and from its participPrepares
	 * list.
	 */
	protected void putPrepareRow(FsInstrumentation instrumentations, InstrumentationRow ir) {
		FsPrepare prepare = new FsPrepare();
		prepare.data = ir;
		FsSQL sql = getParentSql(instrumentations, ir);
		if (isValidInstrumentationData(sql, ir.getTranHandle())) {
			prepare.parent = sql;
			FsDBTran dbTran = getOwningDbTran(instrumentations, ir);
			if (dbTran != null) {
				prepare.dbTransParent = dbTran;
				// if we hit this assertion we'd have incorrectly matched up a PREPARE
				// and a DBTran
				assert dbTran.data.getTranHandle().equals(prepare.data.getDbtranTranHandle());
				dbTran.participPrepares.add(prepare);
			}
			sql.preparesMap.put(ir.getTranHandle(), prepare);
		}
	}

	/**
	 * Same pattern as prepares: filed under the statement's executesMap and, when the transaction
	 * is known, listed in its participExecutes.
	 */
	protected void putExecuteRow(FsInstrumentation instrumentations, InstrumentationRow ir) {
		FsExecute execute = new FsExecute();
		execute.data = ir;
		FsSQL sql = getParentSql(instrumentations, ir);
		if (isValidInstrumentationData(sql, ir.getTranHandle())) {
			execute.parent = sql;
			FsDBTran dbTran = getOwningDbTran(instrumentations, ir);
			if (dbTran != null) {
				execute.dbTransParent = dbTran;
				// if we hit this assertion we'd have incorrectly matched up an EXECUTE
				// and a DBTran
				assert dbTran.data.getTranHandle().equals(execute.data.getDbtranTranHandle());
				dbTran.participExecutes.add(execute);
			}
			sql.executesMap.put(ir.getTranHandle(), execute);
		}
	}

	/**
	 * Cursors attach only to an existing statement; fetch-type rows later look them up in
	 * cursorsMap.
	 */
	protected void putCursorRow(FsInstrumentation instrumentations, InstrumentationRow ir) {
		FsCursor cursor = new FsCursor();
		cursor.data = ir;
		FsSQL sql = getParentSql(instrumentations, ir);
		if (isValidInstrumentationData(sql, ir.getTranHandle())) {
			cursor.parent = sql;
			sql.cursorsMap.put(ir.getTranHandle(), cursor);
		}
	}

	/**
	 * Needs the whole session, connection, statement and cursor chain to resolve; otherwise the
	 * row is dropped. The child is filed in the cursor list for its kind and, when known, in the
	 * owning transaction.
	 */
	protected void putCursorChildRow(FsInstrumentation instrumentations, InstrumentationRow ir) {
		FsCursorChild child = new FsCursorChild();
		child.data = ir;
		FsCursor cursor = getParentCursor(instrumentations, ir);
		if (isValidInstrumentationData(cursor, ir.getTranHandle())) {
			child.parent = cursor;
			FsDBTran dbTran = getOwningDbTran(instrumentations, ir);
			if (dbTran != null) {
				child.dbTransParent = dbTran;
				dbTran.participCursorChildren.add(child);
			}
			switch (ir.getTranNameType()) {
			case FETCH:
				cursor.fetches.add(child);	
				break;
			case FETCHSCROLL:
				cursor.fetchScrolls.add(child);
				break;
			case SETPOS:
				cursor.setPosList.add(child);
				break;
			case BULKOPERATIONS:
				cursor.bulkOps.add(child);
				break;
			case POS:
				cursor.posList.add(child);
				break;
			default:
				_logger.debug("MonitorDAO.putCursorChildRow: unexpected ir.VIEW_TYPE={}", ir.getTranNameType());
				break;
			}
		}			
	}

	/**
	 * Returns 0 for a null result set; a SQLException becomes a MonitorDAOException with the same
	 * message.
	 */
	protected int getRow(ResultSet rs) throws MonitorDAOException {
		int row = 0;
		try {
			if (rs != null) {
				row = rs.getRow();
			}
		} catch (SQLException ex) {
			throw new MonitorDAOException(ex.getMessage(), ex);
		}
		return row;
	}

	/**
	 * Moves the cursor to the given row; a SQLException, for example on a forward-only result set,
	 * is rethrown as a MonitorDAOException.
	 */
	protected void absolute(ResultSet rs, int row) throws MonitorDAOException {
		try {
			rs.absolute(row);
		} catch (SQLException ex) {
			throw new MonitorDAOException(ex.getMessage(), ex);
		}
	}
}

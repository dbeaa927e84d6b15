package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for prepared statement factories
 *
 */
public abstract class FedServerPStatementFactory implements IPStatementFactory {
	protected static Logger _logger = LoggerFactory.getLogger(FedServerPStatementFactory.class);
	
	public static final int FETCH_SIZE = 250;
	private String _paramSqlTemplate;
	private Connection _conn;
	
	public static PreparedStatement create(Connection conn, String sql) throws SQLException {
		_logger.debug("Starting FedServerPStatementFactory.create");
		_logger.debug("FedServerPStatementFactory.create:sql="+sql);
		PreparedStatement ps = conn.prepareStatement(sql);
		ps.setFetchSize(FETCH_SIZE);
		_logger.debug("Ending FedServerPStatementFactory.create");
		return ps;
	}

	public static PreparedStatement createScrollable(Connection conn, String sql) throws SQLException {
		_logger.debug("Starting FedServerPStatementFactory.createScrollable");
		_logger.debug("FedServerPStatementFactory.createScrollable:sql=" + sql);
		PreparedStatement ps = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		ps.setFetchSize(FETCH_SIZE);
		_logger.debug("Ending FedServerPStatementFactory.createScrollable");
		return ps;
		

	}
		
	/**
	 * Constructor
	 */
	public FedServerPStatementFactory() {
		this(null, null);
	}
	
	/**
	 * Constructor
	 * @param conn database connection.
	 * @param paramSqlTemplate Parameterized sql to bind to for that load query.
	 */
	public FedServerPStatementFactory(Connection conn, String paramSqlTemplate) {
		_conn = conn;
		_paramSqlTemplate = paramSqlTemplate;
	}

	/**
	 * Get connection
	 * @return database connection.
	 */
	public Connection getConnection() {
		return _conn;
	}

	/**
	 * Set connection
	 * @param conn database connection.
	 */
	public void setConnection(Connection conn) {
		_conn = conn;
	}
	

	/**
	 * Create PreparedStatement for reloading
	 * @return SQL PreparedStatement
	 * @throws Exception If failure occurs
	 */
	@Override
	abstract public PreparedStatement create() throws Exception;

	protected PreparedStatement create(String sql) throws Exception {
		return create(_conn, sql);
	}
	/**
	 * Get SQL template parameterized string
	 * @return SQL template string
	 */
	public String getParamSqlTemplate() {
		return _paramSqlTemplate;
	}
	
	/**
	 * Sets parameterized SQL template to bind new SQL
	 * @param paramSql SQL template
	 */
	public void setParamSqlTemplate(String paramSql) {
		_paramSqlTemplate = paramSql;
	}
}

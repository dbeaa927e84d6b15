/*
 * Adapts a result-set-viewing service connection to the JDBC Connection interface as an
 * auto-commit source of read-only statements. Every statement it hands out comes from the
 * three-argument prepareStatement. That method checks the requested concurrency and type, wires a
 * new RSVStatementImpl to the service connection and to this object, and records it in a weak map
 * that close walks to close the statements still reachable. Service exceptions become SQLException
 * through RSVResultSetImpl helpers, and transactions, savepoints, callable statements and
 * holdability throw not-supported. Methods that call checkOpen fail once close has run.
 */
package com.ralnoro.svcs.jdbc.rsv;

import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public class RSVConnectionImpl implements Connection
{
	/**
	 * Service connection shared with every statement and with the metadata object built here; the
	 * constructor stores it without checking for null.
	 */
	private DatabaseConnectionInterface _dbc;
	/**
	 * Statements created here, used as a weak set: the values are always null, and a statement the
	 * caller drops can be collected without being closed, which also removes it from the map.
	 */
	private Map<RSVStatementImpl, Object> _statementMap;
	/**
	 * Set once by close and never cleared; checkOpen throws while it is true.
	 */
	private boolean _closed;
	/**
	 * Built on the first getMetaData call and then reused for the life of the connection.
	 */
	private RSVDatabaseMetaDataImpl _sqlDBMD;

	public RSVConnectionImpl(DatabaseConnectionInterface dbc)
	{
		_dbc = dbc;
		_statementMap = new WeakHashMap<RSVStatementImpl, Object>();
	}

	public final synchronized void clearWarnings() throws SQLException
	{
		checkOpen();
		
		try 
		{
			_dbc.clearWarnings();
		}
		catch (ResultSetViewingServiceExceptionHolder rsve)
		{
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}

	public final synchronized void close() throws SQLException
	{
		// Repeat calls return at once because the flag is set before any statement is closed.
		if (_closed)
			return;

		_closed = true;
		// Close all Statements (to also close ResultSets)
		// Get the Set of keys (Statement objects)
		Set<RSVStatementImpl> statementSet = _statementMap.keySet();
		// Only statements the weak map still holds are visited, since collected keys have already
		// dropped out of the key set.
		Iterator<RSVStatementImpl> statementItr = statementSet.iterator();
		while (statementItr.hasNext())
		{
			RSVStatementImpl statement = statementItr.next();
			statement.close();
		}
		
		_statementMap.clear();
	}

	public final void commit() throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final Statement createStatement() throws SQLException 
	{
		Statement sqlStatement = createStatement(ResultSet.TYPE_FORWARD_ONLY, 
												 ResultSet.CONCUR_READ_ONLY);
		return sqlStatement;
	}

	public final Statement createStatement(int resultSetType, 
										   int resultSetConcurrency) 
							               throws SQLException
	{
		// A null SQL text gives a plain Statement the same type and concurrency checks, wiring and
		// registration as a prepared one.
		Statement sqlStmt = prepareStatement(null, 
									         resultSetType, 
									         resultSetConcurrency);
		return sqlStmt;
	}

	public final Statement createStatement(int resultSetType,
			                               int resultSetConcurrency,
			                               int resultSetHoldability) 
			                               throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final synchronized boolean getAutoCommit() throws SQLException
	{
		checkOpen();
		
		// Always true, matching setAutoCommit, which accepts only true.
		return true;
	}

	public final synchronized String getCatalog() throws SQLException
	{
		checkOpen();
		
		// Always null; setCatalog accepts and discards any value.
		return null;
	}

	public final synchronized int getHoldability() throws SQLException
	{
		checkOpen();
		
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final synchronized DatabaseMetaData getMetaData() throws SQLException
	{
		checkOpen();
		
		// Synchronization keeps two threads from each building a metadata object; later calls get
		// the cached one even if the service metadata changes.
		if (_sqlDBMD == null)
			_sqlDBMD = createDatabaseMetadata();

		return _sqlDBMD;
	}

	public final synchronized int getTransactionIsolation() throws SQLException
	{
		checkOpen();
		
		// Fixed at TRANSACTION_NONE, the only level setTransactionIsolation accepts.
		return Connection.TRANSACTION_NONE;
	}
	
	public final Map<String, Class<?>> getTypeMap() throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final synchronized SQLWarning getWarnings() throws SQLException
	{
		checkOpen();
		
		try
		{
			// Warnings are fetched from the service on every call rather than stored here, and
			// converted by RSVResultSetImpl.
			WarningListType warnings = _dbc.getWarnings();
			SQLWarning sqlWarn = RSVResultSetImpl.convertWarnings(warnings);
			return sqlWarn;
		}
		catch (ResultSetViewingServiceExceptionHolder rsve)
		{
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}

	public final synchronized boolean isClosed() throws SQLException
	{
		// No checkOpen here, so this still answers after close.
		return _closed;
	}
	
	public final synchronized boolean isReadOnly() throws SQLException
	{
		checkOpen();
		
		return false;
	}
	
	public final String nativeSQL(String sql) throws SQLException
	{
		// The SQL is returned unchanged, null included, and the open state is not checked.
		return sql;
	}

	public final CallableStatement prepareCall(String sql) throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final CallableStatement prepareCall(String sql, 
									           int resultSetType, 
									           int resultSetConcurrency) 
							                   throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final CallableStatement prepareCall(String sql, 
			                                   int resultSetType,
			                                   int resultSetConcurrency, 
			                                   int resultSetHoldability) 
			                                   throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final PreparedStatement prepareStatement(String sql) 
							                        throws SQLException
	{
		PreparedStatement result = prepareStatement(sql, 
									  		        ResultSet.TYPE_FORWARD_ONLY,
											        ResultSet.CONCUR_READ_ONLY);
		return result;
	}

	public final PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) 
			                                        throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final PreparedStatement prepareStatement(String sql, int[] columnIndexes) 
			                                        throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final PreparedStatement prepareStatement(String sql, String[] columnNames) 
			                                        throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final synchronized PreparedStatement prepareStatement(
									          String sql, 
									          int resultSetType, 
									          int resultSetConcurrency) 
							                  throws SQLException
	{
		checkOpen();
		
		// Concurrency is checked before type, so a request that fails both reports the
		// unsupported-concurrency message; the type check asks the service for fresh metadata
		// rather than using the cached getMetaData object.
		if (! supportsResultSetConcurrency(resultSetConcurrency))
		{
			final String msgIndex = "RSVConnectionImpl.unsupportedConcurrency.txt";
			final String msg = RB.getStringResource(msgIndex);
			throw new SQLException(msg);
		}

		if (! supportsResultSetType(resultSetType))
		{
			final String msgIndex = "RSVConnectionImpl.unsupportedType.txt";
			final String msg = RB.getStringResource(msgIndex);
			throw new SQLException(msg);
		}
		
		// Built through the overridable newStatementInstance, then given its SQL, the service
		// connection, type, concurrency and a back-reference to this connection before it is
		// returned.
		RSVStatementImpl sqlStmt = newStatementInstance();
		sqlStmt.setPreparedStatementSQL(sql);
		sqlStmt.setDatabaseConnection(_dbc);
		sqlStmt.setResultSetType(resultSetType);
		sqlStmt.setResultSetConcurrency(resultSetConcurrency);
		sqlStmt.setConnection(this);
		
		// Registered only after setup succeeds, so close only sees configured statements; the null
		// value carries nothing.
		_statementMap.put(sqlStmt, null);
		return sqlStmt;
	}

	public final PreparedStatement prepareStatement(String sql, 
			                                        int resultSetType,
			                                        int resultSetConcurrency,
			                                        int resultSetHoldability) 
			                                        throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final void releaseSavepoint(Savepoint savepoint) throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final void rollback() throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final void rollback(Savepoint savepoint) throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final synchronized void setAutoCommit(boolean autoCommit) 
										   throws SQLException
	{
		checkOpen();
		
		// true is accepted as a no-op; false throws with the resource text for
		// RSVConnectionImpl.autoCommit.txt.
		if (!autoCommit)
		{
			final String msgIndex = "RSVConnectionImpl.autoCommit.txt";
			final String msg = RB.getStringResource(msgIndex);
			throw new SQLException(msg);
		}
	}

	public final synchronized void setCatalog(String catalog) 
										throws SQLException
	{
		checkOpen();
		
		// Ignore:  Always returns null for the Catalog name
	}

	public final synchronized void setHoldability(int holdability) 
										    throws SQLException
	{
		checkOpen();
		
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final synchronized void setReadOnly(boolean readOnly) 
										 throws SQLException
	{
		checkOpen();
		
		// Ignore:  Always returns false for Connection.isReadOnly()
	}

	public final Savepoint setSavepoint() throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public final Savepoint setSavepoint(String name) throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}


	public final synchronized void setTransactionIsolation(int level) 
											         throws SQLException
	{
		checkOpen();
		
		// Only TRANSACTION_NONE passes; any other level, such as TRANSACTION_READ_COMMITTED,
		// throws not-supported.
		if (level != Connection.TRANSACTION_NONE)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		
		// Ignore:  Always returns Connection.TRANSACTION_NONE for Connection.getTransactionIsolation()
	}

	public final void setTypeMap(Map<String, Class<?>> map) throws SQLException
	{
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Asks the service metadata whether the type is supported. An unrecognised type, or a flag the
	 * service left null, leaves supports null and yields false; for example TYPE_SCROLL_SENSITIVE
	 * with a null flag makes prepareStatement throw the unsupported-type message.
	 */
	protected boolean supportsResultSetType(int resultSetType) throws SQLException
	{
		DatabaseMetadataType dbmd = getDBMD();

		Boolean supports = null;
		if (resultSetType == ResultSet.TYPE_FORWARD_ONLY)
		{
			supports = dbmd.isSupportsResultSetTypeTypeForwardOnly();
		}
		else if (resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE)
		{
			supports = dbmd.isSupportsResultSetTypeTypeScrollInsensitive();
		}
		else if (resultSetType == ResultSet.TYPE_SCROLL_SENSITIVE)
		{
			supports = dbmd.isSupportsResultSetTypeTypeScrollSensitive();
		}

		boolean result = (supports != null ? supports : false);
		
		return result;
	}

	protected boolean supportsResultSetConcurrency(int resultSetConcurrency) throws SQLException
	{
		// Only CONCUR_READ_ONLY is accepted; CONCUR_UPDATABLE yields false whatever the service
		// reports.
		boolean result = (resultSetConcurrency == ResultSet.CONCUR_READ_ONLY);
		return result;
	}

	/**
	 * Protected factory hook: a subclass can return its own RSVStatementImpl subtype, and
	 * prepareStatement configures and registers whatever is returned.
	 */
	protected RSVStatementImpl newStatementInstance()
	{
		RSVStatementImpl rsvStmt = new RSVStatementImpl();
		return rsvStmt;
	}

	/**
	 * Fetches the service metadata and wraps it with the service connection and a back-reference
	 * to this connection; a service failure becomes SQLException, so getMetaData leaves its cache
	 * empty and retries on the next call.
	 */
	private RSVDatabaseMetaDataImpl createDatabaseMetadata() throws SQLException
	{
		try 
		{
			DatabaseMetadataType rsvDBMD = _dbc.getDatabaseMetadata();
			
			RSVDatabaseMetaDataImpl sqlDBMD = new RSVDatabaseMetaDataImpl();
			sqlDBMD.setDatabaseConnection(_dbc);
			sqlDBMD.setDatabaseMetadata(rsvDBMD);
			sqlDBMD.setConnection(this);
			
			return sqlDBMD;
		} 
		catch (ResultSetViewingServiceExceptionHolder rsve)
		{
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}
	
	private void checkOpen() throws SQLException
	{
		// Called at the start of the synchronized methods, inside the lock that close also takes,
		// so the closed check and the work that follows cannot interleave with close.
		if (_closed)
		{
			final String msgIndex = "RSVConnectionImpl.notOpen.txt";
			final String msg = RB.getStringResource(msgIndex);
			throw new SQLException(msg);
		}
	}
	
	/**
	 * Fetches the metadata from the service on every call and keeps no copy, unlike getMetaData.
	 */
	private DatabaseMetadataType getDBMD() throws SQLException
	{
		try 
		{
			DatabaseMetadataType dbmd = _dbc.getDatabaseMetadata();
			return dbmd;
		} 
		catch (ResultSetViewingServiceExceptionHolder rsve)
		{
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}

	public SQLXML createSQLXML() throws SQLException {
		// Returns null rather than an object or a not-supported exception, so callers must check
		// the result; the other create methods below do the same.
		return null;
	}

	public Blob createBlob() throws SQLException {
		return null;
	}

	public Clob createClob() throws SQLException {
		return null;
	}
	
	/**
	 * Only reports whether the connection has been closed.
	 */
	public boolean isValid(int timeout) throws SQLException
	{
		return !_closed;
	}

	public NClob createNClob() throws SQLException {
		return null;
	}

	public Array createArrayOf(String typeName, Object[] elements)
			throws SQLException {
		return null;
	}

	public Struct createStruct(String typeName, Object[] attributes)
			throws SQLException {
		return null;
	}

	/**
	 * Client info is discarded; the getClientInfo methods return null.
	 */
	public void setClientInfo(String name, String value)
			throws SQLClientInfoException {
	}

	public void setClientInfo(Properties properties)
			throws SQLClientInfoException {
	}

	public String getClientInfo(String name) throws SQLException {
		return null;
	}

	public Properties getClientInfo() throws SQLException {
		return null;
	}

	/**
	 * The schema is discarded and getSchema returns null.
	 */
	public void setSchema(String schema) throws SQLException {
	}

	public String getSchema() throws SQLException {
		return null;
	}

	/**
	 * abort does nothing and leaves the connection open; only close sets the closed flag.
	 */
	public void abort(Executor executor) throws SQLException {
	}

	public void setNetworkTimeout(Executor executor, int milliseconds)
			throws SQLException {
	}

	public int getNetworkTimeout() throws SQLException {
		// 0 is the JDBC value for no timeout; setNetworkTimeout discards its arguments.
		return 0;
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		// No interface is unwrapped: unwrap returns null and isWrapperFor returns false for any
		// class.
		return null;
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return false;
	}
}

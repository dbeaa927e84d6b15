package com.ralnoro.svcs.resultsetviewing.impl;

import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.GenericDropBoxItem;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEvent;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEventListenerInterface;
import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.rio.impl.MVAConnectionWrapper;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ExceptionType;
import com.ralnoro.svcs.resultsetviewing.types.IntegerListType;
import com.ralnoro.svcs.resultsetviewing.types.NameValuePairType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StatementOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StringListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningType;
import com.ralnoro.svcs.resultsetviewing.util.UpdateHelper;
import com.ralnoro.text.Message;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of DatabaseConnectionInterface web service.
 **/
public class DatabaseConnectionImpl
implements DatabaseConnectionInterface
{
	/**
	 * Stateless, so one shared instance serves every drop box item that storeConnection creates.
	 */
	protected final static ConnectionDestruction _cxDestruction = new ConnectionDestruction();

	/**
	 * Implementation of {@link GenericDropBoxItem.ItemDestruction}. This implementation destroys
	 * ConnectionInterface items by calling ConnectionInterface.close().
	 */
	private final static class ConnectionDestruction
	implements GenericDropBoxItem.ItemDestruction
	{

		/**
		 * Destroys the specified item by calling ConnectionInterface.close().
		 * Nothing is done if the specified item is null or is not a
		 * ConnectionInterface object.
		 */
		public void destroyItem(Object item) {
			// instanceof is false for null, so null and non-connection items fall through
			// untouched.
			if ( item instanceof ConnectionInterface )
			{
				ConnectionInterface cx = (ConnectionInterface)item;
				cx.close();
			}
		}

	}
	private static final Logger LOGGER = LogManager.getLogger(DatabaseConnectionImpl.class);
	private ResultSetViewingSession _session;
	/**
	 * Head of the chain of update warnings for this object, or null when there are none. It grows
	 * across executions until clearWarnings. In the shown methods it is read and written only
	 * under the session lock.
	 */
	private SQLWarning _updateWarning;
	
	/**
	 * Creates a DatabaseConnectionImpl object.
	 */
	public DatabaseConnectionImpl() {
		super();
	}
	
	/**
	 * Initializes the database connection with the specified ResultSetViewingSession
	 * and data source.
	 * @param session Session for this database connection to be assigned to.
	 * @param dataSource Data source for the specified session.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	protected void initDatabaseConnection(ResultSetViewingSession session, DataSourceType dataSource)
	throws ResultSetViewingServiceExceptionHolder
	{

		// Set the session that this database connection is assigned to.
		setSession(session);

		// Set the connection information.
		session.setDataSource(dataSource);

		// Create and then initialize the connection.
		Connection sqlCX = createConnection();
		// setSession and setDataSource must already have run, since createConnection reads both
		// from _session. Saving the connection here lets getConnection return it.
		_session.setConnection(sqlCX);
	}
	
	/**
	 * Sets the Result Set Viewing Session to use for this database connection.
	 * @param session session for this database connection
	 */
	protected void setSession(ResultSetViewingSession session) {
		_session = session;
	}
	
	/**
	 * Returns the connection to the database. If no connection to the database
	 * exists then one is created.
	 * @return database connection
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	protected Connection getConnection() 
	throws ResultSetViewingServiceExceptionHolder
	{
		// Make sure connection is not closed.
		if ( _session.isConnectionClosed() )
		{
			String cxTag = _session.getConnectionTag();
			LOGGER.warn(cxTag + ": attempt to use closed database connection");
			// Unchecked and without a message, unlike the service exception used for database
			// errors. Every method that goes through getConnection refuses a closed connection
			// this way.
			throw new IllegalStateException();
		}

		// Get the connection. If it does not exist then create one.
		Connection sqlCX = _session.getConnection();
		if (sqlCX == null) {
			sqlCX = createConnection();
		}
		return sqlCX;
	}

	/**
	 * Returns a Statement object that will be used to execute SQL queries. This
	 * method is overloaded.
	 * @param concur type of result set concurrency. Choose from: {@link ResultSet#CONCUR_READ_ONLY} or {@link ResultSet#CONCUR_UPDATABLE}.
	 * @return Statement for executing an SQL query.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	protected Statement createStatement(int concur)
	throws ResultSetViewingServiceExceptionHolder
	{
		// Statement creation is synchronized on the session, which is
		// done in the following method.
		Statement stmt;
		// 0 is none of the JDBC result set type constants (1003 to 1005). It passes through as the
		// unset scroll type, and createStatement(ExecuteOptions) then picks the most permissive
		// type the driver supports for concur.
		stmt = createStatement(0, concur);
		return stmt;
	}

	/**
	 * Returns a Statement object that will be used to execute SQL queries. This
	 * method is overloaded.
	 * @param type result set type, choose from: {@link ResultSet#TYPE_FORWARD_ONLY},
	 * {@link ResultSet#TYPE_SCROLL_INSENSITIVE}, or {@link ResultSet#TYPE_SCROLL_SENSITIVE}.
	 * @param concur type of result set concurrency. Choose from: {@link ResultSet#CONCUR_READ_ONLY} or {@link ResultSet#CONCUR_UPDATABLE}.
	 * @return Statement for executing an SQL query.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	protected Statement createStatement(int type, int concur)
	throws ResultSetViewingServiceExceptionHolder
	{
		StatementOptionsType statementOptions = new StatementOptionsType();
		BigInteger scrollType = BigInteger.valueOf(type);
		statementOptions.setScrollType(scrollType);

		ExecuteOptions options = new ExecuteOptions();
		options.setStatementOptions(statementOptions);
		options.setConcurrency(concur);
		Statement stmt = createStatement(options);

		return stmt;
	}

	/**
	 * Creates a Statement object using the options provided.
	 * @param options The options to use when creating the statement.
	 * @return Statement for executing an SQL query.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	protected Statement createStatement(ExecuteOptions options)
	throws ResultSetViewingServiceExceptionHolder
	{
		Statement sqlStmt;
		// Java monitors are reentrant, so execute(), which already holds this lock, calls in here
		// without blocking.
		synchronized (_session)
		{
			try
			{
				// Get the connection to the database. If there is no
				// connection then create one.
				Connection sqlConn = getConnection();

				// Create the statement using the options provided. Without a
				// scroll type the most permissive supported type is used.
				int concurrency = options.getConcurrency();
				// A concurrency of 0 falls back to CONCUR_READ_ONLY.
				int concur = concurrency != 0 ? concurrency : ResultSet.CONCUR_READ_ONLY;
				int scrollType = options.getScrollType();
				// Choosing the type calls getConnection and reads metadata again, still under the
				// same session lock.
				int type = scrollType != 0 ? scrollType : getMostPermissiveType(concur);
				sqlStmt = sqlConn.createStatement(type, concur);
			}
			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}
		}
		return sqlStmt;
	}

	/**
	 * Executes the updates specified using the statement provided.
	 * @param options The execute options specifying the updates to be executed.
	 * @param sqlStmt The statement to use for executing the updates.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	protected void executeUpdates(ExecuteOptions options, Statement sqlStmt)
	throws ResultSetViewingServiceExceptionHolder
	{
		int result;
		int[] resultArr;

		List<String> updateLst = options.getUpdates();
		int updateLstL = updateLst != null ? updateLst.size() : 0;
		// A null or empty update list returns at once. No results exception is thrown then, even
		// when there is no query either.
		if ( updateLstL == 0 ) return;

		resultArr = new int[updateLstL];
		for (int i = 0; i < updateLstL; i++)
		{
			try
			{
				// Get the update

				String update = updateLst.get(i);
				
				if ( LOGGER.isDebugEnabled() )
				{
					String cxTag = _session.getConnectionTag();
					LOGGER.debug(cxTag + ": executeUpdate(" + update + ")");
				}

				// Updates run in list order on one statement. The first SQLException stops the
				// loop: earlier updates are already applied, later ones never run, and warnings
				// recorded so far stay in the chain.
				result = sqlStmt.executeUpdate(update);

				if ( LOGGER.isDebugEnabled() )
				{
					String cxTag = _session.getConnectionTag();
					LOGGER.debug(cxTag + ": executeUpdate(" + update + ") returned " + result);
				}

				// Save the result of the update
				resultArr[i] = result;

				// Save a warning for non-zero update values indicating an
				// unexpected update result.
				if ( result != 0 ) {
					// Any non-zero count becomes a warning. For example, the update at index 2
					// affecting 3 rows adds one built from (update, 2, 3), while a count of 0 adds
					// nothing.
					String msg = UpdateHelper.createUpdateWarningMessage(update, i, result);					
					SQLWarning sqlWarn = new SQLWarning(msg);
					addUpdateWarning(sqlWarn);
				}
			}

			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}
		}
		
		// If no query options were provided and the execute options do not
		// have a query, then return a list of all the update results as an
		// exception.
		if ( options.getResultSetOptions() == null && options.getQuery() == null ) {
			if ( LOGGER.isDebugEnabled() )
			{
				String cxTag = _session.getConnectionTag();
				LOGGER.debug(cxTag + ": No query to execute. Throwing exception with update results.");
			}
			// Throwing is how update-only runs report their counts. With counts [1, 0], the
			// holder's message is built from both entries, and the caller never gets a viewer.
			String msg = UpdateHelper.createUpdateResultsMessage(resultArr);					
			ExceptionType ex = new ExceptionType();
			ex.setMessage(msg);
			throw new ResultSetViewingServiceExceptionHolder(ex);
		}
	}

	/**
	 * Executes the SQL query and initializes the result set viewer object using
	 * the specified result set concurrency (updateability). This method is
	 * overloaded.
	 * @param query the query to execute
	 * @param offline if the result set cannot be updated then this flag 
	 * specifies whether or not to create an updatable offline copy of the 
	 * result set.
	 * @param concur type of result set concurrency. Choose from: {@link ResultSet#CONCUR_READ_ONLY} or {@link ResultSet#CONCUR_UPDATABLE}.
	 * @param rsv result set viewer object to initialize
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	protected void executeQuery(String query, boolean offline, int concur, ResultSetViewerImpl rsv)
	throws ResultSetViewingServiceExceptionHolder
	{
		// The result set concurrency (updateability) is provided. Use most
		// permissive scrollability type.
		executeQuery(query, offline, 0, concur, rsv);
	}

	/**
	 * Executes the SQL query and initializes the result set viewer object using
	 * the specified result set scrollability type and concurrency
	 * (updateability). This method is overloaded.
	 * @param query the query to execute
	 * @param offline if the result set cannot be updated then this flag 
	 * specifies whether or not to create an updatable offline copy of the 
	 * result set.
	 * @param type result set type, choose from: {@link ResultSet#TYPE_FORWARD_ONLY},
	 * {@link ResultSet#TYPE_SCROLL_INSENSITIVE}, or {@link ResultSet#TYPE_SCROLL_SENSITIVE}.
	 * @param concur type of result set concurrency. Choose from: {@link ResultSet#CONCUR_READ_ONLY} or {@link ResultSet#CONCUR_UPDATABLE}.
	 * @param rsv result set viewer object to initialize
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	protected void executeQuery(String query, boolean offline, int type, int concur, ResultSetViewerImpl rsv)
	throws ResultSetViewingServiceExceptionHolder
	{
		// Create an ExecuteOptions object with the query and the
		// specified scrollability and concurrency properties.
		ExecuteOptions options = new ExecuteOptions();
		options.setQuery(query);
		options.setOffline(offline);
		StatementOptionsType statementOptions = new StatementOptionsType();
		// A type of 0, as passed by the four-argument overload, reaches createStatement unchanged
		// so the scroll type is chosen there.
		BigInteger scrollType = BigInteger.valueOf(type);
		statementOptions.setScrollType(scrollType);
		options.setStatementOptions(statementOptions);
		options.setConcurrency(concur);

		// Create the query using the execute options.
		execute(options, rsv);
	}

	/**
	 * Executes the query and initializes the specified result set viewer using
	 * the provided query options.
	 * @param options The query options to use.
	 * @param rsv The result set viewer to initialize.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	protected void execute(ExecuteOptions options, ResultSetViewerImpl rsv)
	throws ResultSetViewingServiceExceptionHolder
	{
		// Make sure only one thread at a time accesses this object
		// and its members.
		synchronized ( _session )
		{
			// Order matters. The updates run on the same statement the viewer is then built from.
			// executeUpdates may throw to report update-only results before the viewer is touched,
			// leaving rsv uninitialized.
			if ( LOGGER.isDebugEnabled() )
			{
				String cxTag = _session.getConnectionTag();
				LOGGER.debug(cxTag + ": create result set viewer with options " + options);
			}

			// If there are updates in the options then execute them before
			// creating the result set viewer. Create a statement object
			// using the options provided.
			Statement sqlStmt = createStatement(options);
			boolean initialized = false;
			try
			{
				// Execute the updates specified in the options.
				executeUpdates(options, sqlStmt);

				// Initialize the result set viewer with the specified statement
				// and options.
				rsv.initResultSetViewer(_session, sqlStmt, options);
				initialized = true;
			}
			finally
			{
				// The statement is released here when no viewer was built from it.
				if ( !initialized )
				{
					try
					{
						sqlStmt.close();
					}
					catch (SQLException sqle)
					{
						LOGGER.debug(_session.getConnectionTag() + ": statement close failed", sqle);
					}
				}
			}

			if ( LOGGER.isDebugEnabled() )
			{
				String cxTag = _session.getConnectionTag();
				LOGGER.debug(cxTag + ": created result set viewer");
			}
		}
	}

	/**
	 * Creates an SQL connection via the Data Source JDBC driver using the
	 * information stored in the data source.
	 * @return SQL connection established via the data source
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	private Connection createConnection()
	throws ResultSetViewingServiceExceptionHolder
	{
		// Select a driver
		List<java.sql.Driver> driverLst = _session.getJdbcDrivers();
		DataSourceType dataSource = _session.getDataSource();
		Driver driver = selectDriver(driverLst, dataSource);

		// Connect to the driver
		Connection sqlCX = connectToDriver(driver, dataSource);

		return sqlCX;
	}

	/**
	 * Selects an appropriate JDBC driver from those specified based on the
	 * information stored in the data source.
	 * @param jdbcDriverLst jdbc driver list
	 * @param dataSource data source SQL connection information
	 * @return JDBC driver to use to connect to the data source
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	private java.sql.Driver selectDriver(List<java.sql.Driver> jdbcDriverLst, DataSourceType dataSource)
	throws ResultSetViewingServiceExceptionHolder
	{
		String uri = dataSource.getURI();

		// Find first JDBC driver that accepts the data source URI.
		java.sql.Driver jdbcDriver = null;
		// A null or empty list skips the search and ends in the no-driver exception, whose message
		// names the URI.
		if (jdbcDriverLst != null && (!jdbcDriverLst.isEmpty()))
		{
			java.sql.Driver jdbcDriverTemp;
			Iterator<java.sql.Driver> jdbcDriverItr = jdbcDriverLst.iterator();
			while (jdbcDriverItr.hasNext())
			{
				jdbcDriverTemp = jdbcDriverItr.next();
				try
				{
					// The first driver in list order that accepts the URI wins, so list order sets
					// precedence. An SQLException from acceptsURL ends the search rather than
					// moving on to the next driver.
					if (jdbcDriverTemp.acceptsURL(uri))
					{ // Found a driver.
						jdbcDriver = jdbcDriverTemp;
						break;
					}
				}
				catch (SQLException sqle)
				{
					throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
				}
			}
		}

		// Throw exception if no driver found.
		if (jdbcDriver == null) 
		{
			String msgIndex = "DatabaseConnectionImpl.noDriver.fmt";
			String msgPattern = RB.getStringResource(msgIndex);
			String msg = Message.format(msgPattern, uri);
			ExceptionType ex = new ExceptionType();
			ex.setMessage(msg);
			throw new ResultSetViewingServiceExceptionHolder(ex);
		}
		return jdbcDriver;
	}

	/**
	 * Creates an SQL connection via the specified JDBC driver using the
	 * information stored in the data source.
	 * @param jdbcDriver JDBC driver
	 * @param dataSource data source SQL connection information
	 * @return SQL connection established via JDBC driver and data source
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	private Connection connectToDriver(java.sql.Driver jdbcDriver, DataSourceType dataSource)
	throws ResultSetViewingServiceExceptionHolder
	{
		String uri = dataSource.getURI();
		List<NameValuePairType> nvPairLst = dataSource.getProperties();
		Properties properties = ResultSetViewingSession.nvPairListToProperties(nvPairLst);
		Connection sqlCX;
		try
		{
			if ( LOGGER.isDebugEnabled() )
			{
				// Only property names are logged since values may hold credentials.
				String cxTag = _session.getConnectionTag();
				LOGGER.debug(cxTag + ": connecting to data source: uri=" + uri + " properties=" + (properties != null ? properties.stringPropertyNames() : null) + " driver=" + jdbcDriver.getClass().getName());
			}
			sqlCX = jdbcDriver.connect(uri, properties);
		}
		catch (SQLException sqle)
		{
			throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
		}
		return sqlCX;
	}
	
	/**
	 * Returns the most permissive result set type that the JDBC driver supports
	 * for the specified result set concurrency (updateability).
	 * @param concur result set concurrency type
	 * @return the most permissive result set scrollability type supported
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	private int getMostPermissiveType(int concur)
	throws ResultSetViewingServiceExceptionHolder
	{
		int resultSetType;
		try
		{
			Connection sqlConn = getConnection();
			DatabaseMetaData dbMetadata = sqlConn.getMetaData();
			boolean supportsScrollSensitive = dbMetadata.supportsResultSetConcurrency(ResultSet.TYPE_SCROLL_SENSITIVE, concur);
			boolean supportsScrollInsensitive = dbMetadata.supportsResultSetConcurrency(ResultSet.TYPE_SCROLL_INSENSITIVE, concur);
			// Both support flags are always fetched, but scroll-insensitive is preferred over
			// scroll-sensitive. Forward-only is the fallback when neither is supported for concur.
			if ( supportsScrollInsensitive )
			{
				resultSetType = ResultSet.TYPE_SCROLL_INSENSITIVE;
			}
			else if ( supportsScrollSensitive )
			{
				resultSetType = ResultSet.TYPE_SCROLL_SENSITIVE;
			}
			else
			{
				resultSetType = ResultSet.TYPE_FORWARD_ONLY;
			}
		}
		catch (SQLException sqle)
		{
			throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
		}
		return resultSetType;
	}

// Start implementation DatabaseConnection

	/**
	 * Returns {@link com.ralnoro.svcs.resultsetviewing.types.DataSourceType} object
	 * that was used to create the database connection. The properties in the
	 * object are not guaranteed to be the same as those that were originally 
	 * passed into the connection.
	 * @return Data source object used to create the connection.
	 */
	public DataSourceType getDataSource() {
		// Read without the session lock, unlike the other accessors.
		DataSourceType dataSource = _session.getDataSource();
		return dataSource;
	}

	/**
	 * Closes the database connection.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public void close()
	throws ResultSetViewingServiceExceptionHolder
	{
		synchronized (_session)
		{
			// Only close connection if it has not been closed.
			if ( !(_session.isConnectionClosed()) )
			{
				// Whatever happens below, including an SQLException from a viewer or from the
				// connection, the finally block marks the session closed. A second close() is then
				// a no-op.
				try {
					if ( LOGGER.isDebugEnabled() )
					{
						String cxTag = _session.getConnectionTag();
						LOGGER.debug(cxTag + ": application closing connection");
					}

					// If this database connection has any results sets
					// associated with it then close them.
					Set<ResultSetViewerInterface> rsvSet = _session.getResultSetViewerSet();
					if ( rsvSet.isEmpty() != true )
					{
						Iterator<ResultSetViewerInterface> rsvItr = rsvSet.iterator();
						while (rsvItr.hasNext())
						{
							ResultSetViewerInterface rsv = rsvItr.next();
							// Removal goes through the iterator, the one way to shrink the set
							// mid-loop without a ConcurrentModificationException. The viewer is
							// out of the set before its close runs.
							rsvItr.remove();
							rsv.close();
						}
					}

					// Close the database connection only if the connection
					// does not have any open result sets.
					if ( _session.hasResultSets() != true )
					{
						if ( LOGGER.isDebugEnabled() )
						{
							String cxTag = _session.getConnectionTag();
							LOGGER.debug(cxTag + ": closing SQL connection");
						}

						// Reached only when no result sets remain. Otherwise the SQL connection
						// stays open and referenced by the session, yet the session is still
						// marked closed.
						Connection sqlCX = _session.getConnection();
						// The session drops its reference before close is tried, so even if close
						// throws, this connection is never handed out again.
						_session.setConnection(null);
						sqlCX.close();

						// Notify the connection lifecycle event listener with
						// the underlying connection.
						StatefulServiceLifecycleEventListenerInterface listener = _session.getConnectionLifecycleEventListener();
						// Only wrapped server connections are reported. The ConnectionInterface is
						// detached after the SQL close and handed to the listener inside the
						// event.
						if ( listener != null && sqlCX instanceof MVAConnectionWrapper )
						{
							StatefulServiceLifecycleEvent event = new StatefulServiceLifecycleEvent();
							event.setType(1);
							ConnectionInterface cx = ((MVAConnectionWrapper)sqlCX).removeConnection();
							event.setService(cx);
							listener.handleEvent(event);
						}
					}
				}
				catch (SQLException sqle)
				{
					throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
				}
				finally
				{
					// Set the connection closed flag to true.
					_session.setConnectionClosed(true);
				}
			}
		}
	}

// End implementation DatabaseConnection

	/**
	 * Sets the view-by-row property for all result set viewers that have already
	 * been created for this session.
	 * @param viewByRow if true then each result set viewer belonging to this
	 * session is set to view-by-row, otherwise it is set to not view-by-row.
	 */
	public void setViewByRow(boolean viewByRow)
	{
		synchronized (_session) {
			_session.setViewByRow(viewByRow);
		}
	}

	/**
	 * Returns true if this session is in view-by-row mode.
	 * @return true if this session is in view-by-row mode, otherwise false.
	 */
	public boolean isViewByRow()
	{
		boolean viewByRow;
		synchronized (_session) {
			viewByRow = _session.isViewByRow();
		}
		return viewByRow;
	}

	/**
	 * Sets the view-by-column property for all result set viewers that have already
	 * been created for this session.
	 * @param viewByColumn if true then each result set viewer belonging to this
	 * session is set to view-by-column, otherwise it is set to not view-by-column.
	 */
	public void setViewByColumn(boolean viewByColumn)
	{
		synchronized (_session) {
			_session.setViewByColumn(viewByColumn);
		}
	}

	/**
	 * Returns true if this session is in view-by-column mode.
	 * @return true if this session is in view-by-column mode, otherwise false.
	 */
	public boolean isViewByColumn()
	{
		boolean viewByColumn;
		synchronized (_session) {
			viewByColumn = _session.isViewByColumn();
		}
		return viewByColumn;
	}

// Start implementation DatabaseConnection

	/**
	 * Returns the result set viewer initialized from executing the specified
	 * SQL query against the database.
	 * @param query the query to execute
	 * @return Result set viewer initialized from executing the specified SQL
	 * query against the database.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public ResultSetViewerInterface createResultSetViewer(String query)
	throws ResultSetViewingServiceExceptionHolder
	{
		// Use read-only concurrency and let the most permissive
		// scrollability type be selected.
		ResultSetViewerImpl rsv = new ResultSetViewerImpl();
		int concur = ResultSet.CONCUR_READ_ONLY;
		// offline is false, so the results stay read-only with no offline copy.
		executeQuery(query, false, concur, rsv);
		return rsv;
	}
	
	/**
	 * Returns the result set viewer initialized from executing the specified
	 * SQL query against the database. If query results are not updateable then
	 * they are stored in an updateable offline cache table and made available
	 * for updates.
	 * @param query the query to execute
	 * @return Result set viewer initialized from executing the specified SQL
	 * query against the database. Query results are made available for updates
	 * either directly by the JDBC driver or by storing them in an offline cache
	 * table.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public ResultSetViewerInterface createOfflineResultSetViewer(String query)
	throws ResultSetViewingServiceExceptionHolder
	{
		// Use read-only concurrency and let the most permissive
		// scrollability type be selected.
		ResultSetViewerImpl rsv = new ResultSetViewerImpl();
		int concur = ResultSet.CONCUR_READ_ONLY;
		// offline is true, so unupdatable read-only results get an updatable offline copy.
		executeQuery(query, true, concur, rsv);
		return rsv;
	}

	/**
	 * Returns the result set viewer initialized from executing the statement
	 * and query specified in the options provided. 
	 * @param statementOptions Options specifying the statement to create and its properties.
	 * @param resultSetOptions Options specifying the query to execute and its properties.
	 * @return Result set viewer initialized from executing the statement and query specified.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public ResultSetViewerInterface createResultSetViewerWithOptions(
		StatementOptionsType statementOptions,
		ResultSetOptionsType resultSetOptions)
	throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetViewerImpl rsv = new ResultSetViewerImpl();

		// Only statement and result set options are set. Because executeUpdates tests
		// getResultSetOptions(), a non-null resultSetOptions keeps update-only runs from ending in
		// the results exception.
		ExecuteOptions options = new ExecuteOptions();
		options.setStatementOptions(statementOptions);
		options.setResultSetOptions(resultSetOptions);

		execute(options, rsv);

		return rsv;
	}

	/**
	 * Returns the result set viewer initialized from executing the statement and
	 * query specified in the options provided. 
	 * @param statementOptions Options specifying the statement to create and its properties.
	 * @param query Query to execute.
	 * @return Result set viewer initialized from executing the statement and query specified.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public ResultSetViewerInterface createResultSetViewerWithStatementOptions(
		StatementOptionsType statementOptions,
		String query)
	throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetViewerImpl rsv = new ResultSetViewerImpl();

		// With a query set, update results are not thrown back, and the viewer is built after any
		// updates.
		ExecuteOptions options = new ExecuteOptions();
		options.setStatementOptions(statementOptions);
		options.setQuery(query);

		execute(options, rsv);

		return rsv;
	}

	/**
	 * Returns meta data about the database.
	 * @return meta data about the database
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public DatabaseMetadataType getDatabaseMetadata() 
	throws ResultSetViewingServiceExceptionHolder
	{
		DatabaseMetadataType dbMetadata;
		synchronized (_session) {
			// Ensures the connection is open before reading its metadata.
			getConnection();
			dbMetadata = _session.getDatabaseMetadata();
		}
		return dbMetadata;
	}
	
	/**
	 * Clears all warnings for this database connection, including the
	 * warnings recorded for executed updates.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public void clearWarnings()
	throws ResultSetViewingServiceExceptionHolder
	{
		synchronized (_session) {
			Connection sqlCX = getConnection();
			try {
				// If this throws, the update warnings survive, because the reset below is skipped.
				sqlCX.clearWarnings();
			}
			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}

			// Update warnings are kept apart from the connection's warnings,
			// so drop them separately.
			_updateWarning = null;
		}
	}

	/**
	 * Returns all warnings reported by the database for this database 
	 * connection, followed by any warnings recorded for executed updates.
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public WarningListType getWarnings()
	throws ResultSetViewingServiceExceptionHolder
	{
		WarningListType warningList;
		synchronized (_session) {
			try {
				Connection sqlCX = getConnection();
				SQLWarning cxWarning = sqlCX.getWarnings();
				warningList = ResultSetViewingSession._objectFactory.createWarningListType();
				List<WarningType> warnings = warningList.getWarnings();
				// Connection warnings come first in the list, followed by update warnings in
				// execution order.
				ResultSetViewingSession.addToWarningList(cxWarning, warnings);
				ResultSetViewingSession.addToWarningList(_updateWarning, warnings);
			}
			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}
		}
		return warningList;
	}

	/**
	 * Retrieves a container for managing the columns of the tables available in 
	 * the specified catalog. Only column descriptions matching the catalog,
	 * schema, table and column name criteria are returned. If a parameter is
	 * null then that criterion is not used to select the descriptions.
	 * @param catalogName a catalog name; must match the catalog name as it is 
	 * stored in the database; "" retrieves those without a catalog; null means 
	 * that the catalog name should not be used to narrow the search
	 * @param schemaPattern a schema name pattern; must match the schema name as 
	 * it is stored in the database; "" retrieves those without a schema; null 
	 * means that the schema name should not be used to narrow the search
	 * @param tableNamePattern a table name pattern; must match the table name as 
	 * it is stored in the database
	 * @param columnNamePattern a column name pattern; must match the column name 
	 * as it is stored in the database
	 * @return a container for managing the columns of the tables available in 
	 * the specified database
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public ResultSetViewerInterface getColumns(
		String catalogName, 
		String schemaPattern, 
		String tableNamePattern, 
		String columnNamePattern)
	throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetViewerImpl rsv;
		synchronized (_session) {
			try
			{
				Connection sqlConn = getConnection();
				DatabaseMetaData sqlDBMD = sqlConn.getMetaData();
				ResultSet sqlRslt = sqlDBMD.getColumns(catalogName, schemaPattern, tableNamePattern, columnNamePattern);
				rsv = new ResultSetViewerImpl();
				rsv.initResultSetViewer(_session, sqlRslt);
			}
			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}
		}
		return rsv;
	}

	/**
	 * Returns whether the database supports converting between the specified
	 * SQL types.
	 * @param fromType the SQL type being converted from
	 * @param toType the SQL type being converted to
	 * @return true if conversion is possible; false otherwise
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public boolean supportsConvert(BigInteger fromType, BigInteger toType)
	throws ResultSetViewingServiceExceptionHolder
	{
		boolean result;
		synchronized (_session) {
			try
			{
				Connection sqlConn = getConnection();
				DatabaseMetaData sqlDBMD = sqlConn.getMetaData();
				// intValue keeps only the low 32 bits, so an out-of-range value such as 2^32 + 4
				// arrives as 4. A null argument throws NullPointerException.
				int ft = fromType.intValue();
				int tt = toType.intValue();
				result = sqlDBMD.supportsConvert(ft, tt);
			}
			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}
		}
		return result;
	}

	/**
	 * Retrieves a descriptions for the optimal set of columns that uniquely 
	 * identify table rows. Only columns matching the catalog, schema and table
	 * criteria are returned. If a parameter is null then that criterion is not
	 * used to select the descriptions.
	 * @param catalogName a catalog name; "" retrieves those without a catalog; 
	 * null means that the catalog name should not be used to narrow the search
	 * @param schema a schema name; "" retrieves those without a schema; null 
	 * means that the schema name should not be used to narrow the search
	 * @param tableName a table name; must match the table name as it is stored 
	 * in the database
	 * @param bestRowScope the scope of interest, passed to
	 * DatabaseMetaData.getBestRowIdentifier
	 * @param nullable include columns that are nullable
	 * @return a descriptions for the optimal set of columns that uniquely 
	 * identify table rows
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public ResultSetViewerInterface getBestRowIdentifier(
		String catalogName, 
		String schema, 
		String tableName, 
		BigInteger bestRowScope, 
		boolean nullable)
	throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetViewerImpl rsv;
		synchronized (_session) {
			try
			{
				Connection sqlConn = getConnection();
				DatabaseMetaData sqlDBMD = sqlConn.getMetaData();
				// Same 32-bit narrowing as in supportsConvert. A null scope throws
				// NullPointerException.
				int scope = bestRowScope.intValue();
				ResultSet sqlRslt = sqlDBMD.getBestRowIdentifier(catalogName, schema, tableName, scope, nullable);
				rsv = new ResultSetViewerImpl();
				rsv.initResultSetViewer(_session, sqlRslt);
			}
			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}
		}
		return rsv;
	}

	/**
	 * Retrieves a description of the indexes and statistics for the specified
	 * table. In some implementations, it may not be possible to return an 
	 * approximate index.
	 * @param catalogName a catalog name; "" retrieves those without a catalog; 
	 * null means that the catalog name should not be used to narrow the search
	 * @param schema a schema name; null means that the schema name should not 
	 * be used to narrow the search
	 * @param tableName table name
	 * @param unique when true, return only indices for unique values; when 
	 * false, return indices regardless of whether unique or not
	 * @param approximate when true, result is allowed to reflect approximate or 
	 * out of data values; when false, results are requested to be accurate
	 * @return a description of the indexes and statistics for the specified 
	 * table
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public ResultSetViewerInterface getIndexInfo(
		String catalogName, 
		String schema, 
		String tableName, 
		boolean unique, 
		boolean approximate)
	throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetViewerImpl rsv;
		synchronized (_session) {
			try
			{
				Connection sqlConn = getConnection();
				DatabaseMetaData sqlDBMD = sqlConn.getMetaData();
				ResultSet sqlRslt = sqlDBMD.getIndexInfo(catalogName, schema, tableName, unique, approximate);
				rsv = new ResultSetViewerImpl();
				rsv.initResultSetViewer(_session, sqlRslt);
			}
			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}
		}
		return rsv;
	}

	/**
	 * Retrieves a description of the given table's primary key columns. They 
	 * are ordered by COLUMN_NAME.
	 * @param catalogName a catalog name; "" retrieves those without a catalog; 
	 * null means that the catalog name should not be used to narrow the search
	 * @param schema a schema name; null means that the schema name should not 
	 * be used to narrow the search
	 * @param tableName table name
	 * @return a description of the given table's primary key columns
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public ResultSetViewerInterface getPrimaryKeys(
		String catalogName, 
		String schema, 
		String tableName)
	throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetViewerImpl rsv;
		synchronized (_session) {
			try
			{
				Connection sqlConn = getConnection();
				DatabaseMetaData sqlDBMD = sqlConn.getMetaData();
				ResultSet sqlRslt = sqlDBMD.getPrimaryKeys(catalogName, schema, tableName);
				rsv = new ResultSetViewerImpl();
				rsv.initResultSetViewer(_session, sqlRslt);
			}
			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}
		}
		return rsv;
	}

	/**
	 * Retrieves a description of the tables available in the specified 
	 * catalog. Only table descriptions matching the catalog, schema, table name 
	 * and type criteria are returned. If a parameter is null then that 
	 * criterion is not used to select the descriptions.
	 * @param catalogName a catalog name; must match the catalog name as it is 
	 * stored in the database; "" retrieves those without a catalog; null means 
	 * that the catalog name should not be used to narrow the search
	 * @param schemaPattern a schema name pattern; must match the schema name as 
	 * it is stored in the database; "" retrieves those without a schema; null 
	 * means that the schema name should not be used to narrow the search
	 * @param tableNamePattern a table name pattern; must match the table name as 
	 * it is stored in the database
	 * @param tableTypes a list of table types to include; null returns all types
	 * @return container for managing the specified tables
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public ResultSetViewerInterface getTables(
		String catalogName, 
		String schemaPattern, 
		String tableNamePattern, 
		StringListType tableTypes)
	throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetViewerImpl rsv;
		synchronized (_session) {
			try
			{
				Connection sqlConn = getConnection();
				DatabaseMetaData sqlDBMD = sqlConn.getMetaData();
				// A null StringListType reaches getTables as a null array, which JDBC reads as all
				// table types. An empty list becomes an empty array.
				List<String> tableTypeLst = (tableTypes != null) ? tableTypes.getStrings() : null;
				String[] tableTypeArr = (tableTypeLst != null) ? tableTypeLst.toArray(new String[tableTypeLst.size()]) : null;
				ResultSet sqlRslt = sqlDBMD.getTables(catalogName, schemaPattern, tableNamePattern, tableTypeArr);
				rsv = new ResultSetViewerImpl();
				rsv.initResultSetViewer(_session, sqlRslt);
			}
			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}
		}
		return rsv;
	}

	/**
	 * Retrieves a description of the user-defined types (UDTs) defined in a 
	 * particular schema. Schema-specific UDTs may have type JAVA_OBJECT, STRUCT 
	 * or DISTINCT. Only types matching the catalog, schema, type name and type 
	 * criteria are returned. The type name parameter may be a fully-qualified
	 * name. In this case, the catalog and schemaPattern parameters are ignored.
	 * If a parameter is null then that criterion is not used to select the 
	 * descriptions.
	 * @param catalogName a catalog name; must match the catalog name as it is 
	 * stored in the database; "" retrieves those without a catalog; null means 
	 * that the catalog name should not be used to narrow the search
	 * @param schemaPattern a schema name pattern; must match the schema name as 
	 * it is stored in the database; "" retrieves those without a schema; null 
	 * means that the schema name should not be used to narrow the search
	 * @param typeNamePattern a type name pattern; must match the type name as it 
	 * is stored in the database
	 * @param types a list of user-defined types (JAVA_OBJECT, STRUCT, or 
	 * DISTINCT) to include; null returns all types
	 * @return container for managing the specified types
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public ResultSetViewerInterface getUDTs(
		String catalogName, 
		String schemaPattern, 
		String typeNamePattern, 
		IntegerListType types)
	throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetViewerImpl rsv;
		synchronized (_session) {
			try
			{
				Connection sqlConn = getConnection();
				DatabaseMetaData sqlDBMD = sqlConn.getMetaData();
				int[] typeArr = null; 
				// A null types list reaches getUDTs as null, which JDBC reads as all types.
				if (types != null) {
					List<BigInteger> typeLst = types.getIntegers();
					int typeLstL = typeLst.size();
					typeArr = new int[typeLstL];
					for (int i = 0; i < typeLstL; i++) {
						BigInteger type = typeLst.get(i);
						// Each entry is narrowed to 32 bits. A null entry throws
						// NullPointerException.
						typeArr[i] = type.intValue();
					}
				}
				ResultSet sqlRslt = sqlDBMD.getUDTs(catalogName, schemaPattern, typeNamePattern, typeArr);
				rsv = new ResultSetViewerImpl();
				rsv.initResultSetViewer(_session, sqlRslt);
			}
			catch (SQLException sqle)
			{
				throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
			}
		}
		return rsv;
	}

	/**
	 * Stores the underlying server connection in the session's drop box for
	 * later reuse and marks this database connection as closed.
	 * @param timeoutMillis time in milliseconds the connection is kept in the drop box
	 * @return key under which the connection was stored in the drop box
	 * @throws ResultSetViewingServiceExceptionHolder
	 */
	public String storeConnection(BigInteger timeoutMillis) 
	throws ResultSetViewingServiceExceptionHolder
	{
		String dropBoxKey;
		synchronized (_session)
		{
			// Verify that connection is still open.			
			if ( _session.isConnectionClosed() ) 
			{
				// Checked first, so storing twice, or storing after close(), fails with this
				// unchecked exception before anything changes.
				throw new IllegalStateException(
					"A connection cannot be stored after it has been closed.");
			}

			// Verify that the session has a drop box where the connection
			// can be stored.
			DropBox dropBox = _session.getDropBox();
			// Without a drop box there is nowhere to keep the connection, so nothing is changed
			// and a service exception is raised.
			if ( dropBox == null )
			{
				String msgIndex = "DatabaseConnectionImpl.noDropBox.txt";
				String msg = RB.getStringResource(msgIndex);
				Exception ex = new Exception(msg);
				throw ResultSetViewingSession.newResultSetViewingServiceException(ex);
			}

			// Verify that the session has an SQL connection.			
			Connection sqlCX = _session.getConnection();
			// instanceof binds tighter than !=, so this reads (sqlCX instanceof
			// MVAConnectionWrapper) != true. Only wrapped server connections can be stored,
			// because the wrapper is what gives up the ConnectionInterface that goes into the drop
			// box.
			if ( sqlCX == null || sqlCX instanceof MVAConnectionWrapper != true ) 
			{
				String msgIndex = "DatabaseConnectionImpl.unsupportedCX.txt";
				String msg = RB.getStringResource(msgIndex);
				Exception ex = new Exception(msg);
				throw ResultSetViewingSession.newResultSetViewingServiceException(ex);
			}

			if ( LOGGER.isDebugEnabled() )
			{
				String cxTag = _session.getConnectionTag();
				LOGGER.debug(cxTag + ": application storing database server connection");
			}

			// Close all result set viewers that have already been created for
			// this session.
			Set<ResultSetViewerInterface> rsvSet = _session.getResultSetViewerSet();
			if ( rsvSet.isEmpty() != true )
			{
				Iterator<ResultSetViewerInterface> rsvItr = rsvSet.iterator();
				while (rsvItr.hasNext())
				{
					// Same removal-then-close pattern as close(), for the same reason.
					ResultSetViewerInterface rsv = rsvItr.next();
					rsvItr.remove();
					rsv.close();
				}
			}

			// Set the connection closed flag to true.
			_session.setConnectionClosed(true);

			// Get the database connection
			ConnectionInterface cx = ((MVAConnectionWrapper)sqlCX).removeConnection();
			
			// Get the connection lifecycle event listener.
			StatefulServiceLifecycleEventListenerInterface listener = _session.getConnectionLifecycleEventListener();

			// Wrap the connection and event listener in a drop box item.
			GenericDropBoxItem dropBoxItem = new GenericDropBoxItem(
				cx, 
				listener, 
				_cxDestruction);

			// Store the item in the drop box.
			long to = timeoutMillis.longValue();
			// By this point the session is marked closed and the server connection is detached
			// from its wrapper. A failure here, such as a null timeoutMillis dereferenced just
			// above, restores neither. Values beyond the long range wrap in longValue.
			dropBoxKey = dropBoxItem.storeIn(dropBox, to);

			// Close the SQL connection only if no result sets remain open.
			if ( _session.hasResultSets() != true )
			{
				try
				{
					sqlCX.close();
				}
				catch (SQLException sqle)
				{
					throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
				}
			}
		}
		return dropBoxKey;
	}
	// End implementation DatabaseConnection

	/**
	 * Maintain warnings in a chain with the most recent exception warning
	 * at the end of the chain.
	 * @param sqlWarn warning to append to the chain
	 */
	private void addUpdateWarning(SQLWarning sqlWarn) {
		// Appends at the tail so the chain keeps execution order. For example, warnings for
		// updates 0 and then 2 give the chain 0 -> 2. Each append walks the whole chain.
		if ( _updateWarning == null ) {
			_updateWarning = sqlWarn;
		}
		else {
			SQLWarning warn = _updateWarning;
			SQLWarning next = warn.getNextWarning();
			while ( next != null ) {
				warn = next;
				next = warn.getNextWarning();
			}
			warn.setNextWarning(sqlWarn);
		}
	}

}

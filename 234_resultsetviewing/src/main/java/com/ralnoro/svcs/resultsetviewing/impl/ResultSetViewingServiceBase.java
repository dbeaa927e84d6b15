/*
 * Serves result-set viewing on the server side from three injected, optional collaborators: a JDBC
 * driver list, a result-set cache and a drop box. Every entry point starts from createSession,
 * which seeds a new ResultSetViewingSession with the normalized driver list, the cache and the
 * drop box, and then hands that session to a DatabaseConnectionImpl or a ResultSetViewerImpl.
 * Connections come from a data source, from drop-box items looked up by key, from an existing JDBC
 * Connection, or from a zero-config workspace server, whose connection is imported through
 * importConnection. The setters, getters and createSession are synchronized on the instance, so a
 * session never sees a half-updated set of collaborators.
 */
package com.ralnoro.svcs.resultsetviewing.impl;

import com.ralnoro.rio.MVAConnection;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionFactoryInterface;
import com.ralnoro.services.connection.ConnectionFactoryManager;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.ManualConnectionFactoryConfiguration;
import com.ralnoro.services.connection.SecurityPackageCredential;
import com.ralnoro.services.connection.ZeroConfigWorkspaceServer;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBoxItem;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEventListenerInterface;
import com.ralnoro.svcs.resultsetviewing.cache.ResultSetCacheInterface;
import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.rio.impl.MVAConnectionWrapper;
import com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.NameValuePairType;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class ResultSetViewingServiceBase implements ServerResultSetViewingServiceInterface {

	protected ResultSetViewingServiceBase() {	
	}
	
	/** Return true if the set of java.sql.Drivers has a java.sql.Driver that 
	 * recognizes the JDBC connection URI. */
	public boolean acceptsURI(String uri) throws ResultSetViewingServiceExceptionHolder {
		
		try {
			// The scan stops at the first driver whose acceptsURL is true. An empty list falls
			// through to false, and an SQLException from any driver ends the scan as a service
			// exception.
			List<Driver> jdbcDriverLst = ResultSetViewingSession.copyAndNormalizeJdbcDrivers(_jdbcDriverLst);
			Iterator<Driver> iterator = jdbcDriverLst.iterator();
			
			while(iterator.hasNext()) {
				Driver jdbcDriver = iterator.next();
				
				if (jdbcDriver.acceptsURL(uri)) {
					return true;
				}
			}
		} catch (SQLException sqle) {
			throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
		}
		
		return false;
	}
	
	public DatabaseConnectionInterface connect(DataSourceType dataSource) 
		throws ResultSetViewingServiceExceptionHolder {
		
		// The session exists before the connection so its tag can be logged.
		// initDatabaseConnection then opens the connection from the data source.
		ResultSetViewingSession session = createSession();
		String cxTag = session.getConnectionTag();
		_logger.debug("connect by data source to create " + cxTag);

		DatabaseConnectionImpl dbc = new DatabaseConnectionImpl();
		dbc.initDatabaseConnection(session, dataSource);
		
		_logger.debug("created " + cxTag);
		
		return dbc;
	}
	
	public DatabaseConnectionInterface connectToDefaultDataSource() throws 
		ResultSetViewingServiceExceptionHolder {
		
		// The default connection is delegated to connectToDefaultServer with no data source
		// properties.
		DatabaseConnectionInterface dbc = connectToDefaultServer(null);

		return dbc;
	}

	public DatabaseConnectionInterface retrieveConnection(String dropBoxKey) throws 
		ResultSetViewingServiceExceptionHolder {
		
		// With null properties, the wrapped server connection gets properties built from a null
		// list.
		return retrieveConnectionWithProperties(dropBoxKey, null);
	}
	
	/** Retrieve the connection object. */
	public DatabaseConnectionInterface retrieveConnectionWithProperties(
			String dropBoxKey, DataSourcePropertiesType dataSourceProperties) throws 
			ResultSetViewingServiceExceptionHolder {
		
		try {
			// A DatabaseConnectionInterface is returned as is, and a DropBoxItem holding a
			// ConnectionInterface is wrapped. Any other result, including null, reaches the
			// IllegalArgumentException branch.
			Object dropBoxItem = _dropBox.retrieve(dropBoxKey);
			
			/* If the connection is retrieved from the drop box, return the connection. */
			if (dropBoxItem instanceof DatabaseConnectionInterface) {
				DatabaseConnectionInterface dbc = (DatabaseConnectionInterface) dropBoxItem;
				return dbc;
			} else
			/* If a server connection is retrieved from the drop box, wrap it
			 * in a new database connection. */
			if (dropBoxItem instanceof DropBoxItem &&
				((DropBoxItem<?>) dropBoxItem).getItem() instanceof ConnectionInterface) {
				
				DropBoxItem<?> cxDropBoxItem = (DropBoxItem<?>) dropBoxItem;
				ConnectionInterface cx =
					(ConnectionInterface) cxDropBoxItem.getItem();
				
				List<NameValuePairType> nvPairLst = null;
				
				if (dataSourceProperties != null) {
					nvPairLst = dataSourceProperties.getProperties();
				}
				
				Properties p = ResultSetViewingSession.nvPairListToProperties(nvPairLst);
				
				MVAConnectionWrapper sqlCX = new MVAConnectionWrapper(cx, p);
				
				ResultSetViewingSession session = createSession();
				session.setConnection(sqlCX);
				
				DataSourceType dataSource = ResultSetViewingSession.
					_objectFactory.createDataSourceType();
				
				// The URI is fixed because this connection comes from a server connection rather
				// than from a JDBC URI.
				dataSource.setURI("jdbc:sasiom:");
				
				if (dataSourceProperties != null) {
					dataSource.setProperties(dataSourceProperties.getProperties());
				}
				
				session.setDataSource(dataSource);

				// The listener that came with the drop-box item is passed on, so connection
				// lifecycle events reach the party that deposited the connection.
				StatefulServiceLifecycleEventListenerInterface lifecycleEventListener = 
					cxDropBoxItem.getListener();
								
				session.setConnectionLifecycleEventListener(lifecycleEventListener);
				
				DatabaseConnectionImpl dbc = new DatabaseConnectionImpl();
				// setSession is used instead of initDatabaseConnection because the session already
				// holds a live connection.
				dbc.setSession(session);
				
				String cxTag = session.getConnectionTag();
				_logger.debug("retrieve connection to create " + cxTag);
				
				return dbc;
				
			} else {
				// This exception is caught just below and rethrown as a service exception, as are
				// SQLExceptions from wrapping the connection.
				throw new IllegalArgumentException(
					"Object retrieved from drop box can not be used" + 
					" in the Result Set Viewing Service");
			}
			
		} catch (IllegalArgumentException iae) {
			throw ResultSetViewingSession.newResultSetViewingServiceException(iae);
		} catch (SQLException sqle) {
			throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
		}
	} 
	
	/** Retrieve the result set viewer for the object in the drop box. */
	public ResultSetViewerInterface retrieveResultSetViewer(String dropBoxKey) throws 
			ResultSetViewingServiceExceptionHolder {

		try {
			Object dropBoxItem = _dropBox.retrieve(dropBoxKey);
			
			/* If the result set viewer is retrieved from the drop box, return the 
			 * result set viewer. */
			if (dropBoxItem instanceof ResultSetViewerInterface) {
				ResultSetViewerInterface rsv = (ResultSetViewerInterface) dropBoxItem;
				return rsv;
			} else
			/* If the result set is retrieved from the drop box, wrap
			 * the result set in a new result set viewer. */
			if (dropBoxItem instanceof Object[]) {
				// Expected layout: [0] a ResultSet (required), [1] a lifecycle listener
				// (optional), [2] a URI string (optional). For example, {rs} gives an empty URI
				// and no listener, while {rs, listener, "jdbc:x"} sets both.
				Object[] arr = (Object[]) dropBoxItem;
			
				if (arr.length > 0 && arr[0] instanceof ResultSet) {
					
					ResultSetViewingSession session = createSession();
					
					if (arr.length > 1 && arr[1] instanceof StatefulServiceLifecycleEventListenerInterface) {
						StatefulServiceLifecycleEventListenerInterface lifecycleEventListener = 
							(StatefulServiceLifecycleEventListenerInterface) arr[1];
						
						session.setLifecycleEventListener(lifecycleEventListener) ;
					}
					
					String uri = "";
					
					if (arr.length >= 3 && arr[2] instanceof String) {
						uri = (String) arr[2];	
					}
					
					DataSourceType dataSource = ResultSetViewingSession.
					_objectFactory.createDataSourceType();
				
					dataSource.setURI(uri);
					session.setDataSource(dataSource);
					
					// The whole array is kept on the session, not just the result set.
					session.setDropBoxItem(dropBoxItem);
					
					ResultSetViewerImpl rsv = new ResultSetViewerImpl();
					
					ResultSet sqlRS = (ResultSet) arr[0];
					
					rsv.initResultSetViewer(session, sqlRS);
					
					return rsv;
					
				}
			} 
			
			// Reached for an empty array, an array whose first element is not a ResultSet, or an
			// item of any other type.
			throw new IllegalArgumentException(
					"Object retrieved from drop box can not be used" + 
					" in the Result Set Viewing Service");
		} catch (IllegalArgumentException iae) {
			throw ResultSetViewingSession.newResultSetViewingServiceException(iae);
		}
	}
	
	@Override
	public void importConnection(Connection sqlConnection, DatabaseConnectionImpl dbc, 
			StatefulServiceLifecycleEventListenerInterface listener) {
		
		ResultSetViewingSession session = createSession();
		session.setConnection(sqlConnection);

		session.setLifecycleEventListener(listener);
		
		// The URI comes from the connection metadata. A metadata failure is only logged at warn,
		// and the null fallback below takes over.
		String uri = null;
		
		try {
			DatabaseMetaData sqlDBMD = sqlConnection.getMetaData();
			uri = sqlDBMD.getURL();
		} catch (SQLException sqle) {
			_logger.warn("Unable to get URL from connection metadata.", sqle);
		}
		
		// Fallback: an MVAConnection gets "jdbc:sasiom:", and any other connection gets an empty
		// URI.
		if (uri == null) {
			uri = (sqlConnection instanceof MVAConnection)? 
					"jdbc:sasiom:" : "";
		}
		
		DataSourceType dataSource = ResultSetViewingSession.
		_objectFactory.createDataSourceType();
	
		dataSource.setURI(uri);
		
		session.setDataSource(dataSource);

		String cxTag = session.getConnectionTag();
		_logger.debug("import connection to create " + cxTag);
		
		// The caller's dbc is filled in place rather than a new one being returned.
		dbc.setSession(session);
	}
	
	/**
	 * With required=false, a missing bean leaves the field null instead of failing startup. The
	 * same holds for the cache and drop box setters.
	 */
	@Autowired( required=false )
	public synchronized void setJdbcDrivers(List<Driver> jdbcDrivers) {
		
		if (_logger.isDebugEnabled()) {
			
			// The driver list is described only when debug logging is on. It is stored below in
			// every case, including null or empty.
			if (jdbcDrivers == null || jdbcDrivers.isEmpty()) {
				_logger.debug("All JDBC Drivers removed");
			} else {
				// The buffer is presized at about 128 characters per driver plus 32 for the
				// header, so 3 drivers give 416. StringBuffer grows if names run longer.
				int bufL = jdbcDrivers.size() * 128 + 32;
				StringBuffer buf = new StringBuffer(bufL);
				buf.append("Available JDBC drivers: ");
			
				Iterator<Driver> jdbcDriverItr = jdbcDrivers.iterator();
				
				while (jdbcDriverItr.hasNext()) {
					Driver jdbcDriver = jdbcDriverItr.next();
					
					String jdbcDriverName = jdbcDriver.getClass().getName();
					buf.append(jdbcDriverName);
					
					int major = jdbcDriver.getMajorVersion();
					int minor = jdbcDriver.getMinorVersion();
					String version = " (ver " + major + "." + minor + ") ";
					buf.append(version);
					
				}
				
				String msg = buf.toString();
				_logger.debug(msg);
			}
		}
		
		// The caller's list reference is stored. Sessions get their own normalized list from
		// createSession.
		_jdbcDriverLst = jdbcDrivers;
	}

	public synchronized List<Driver> getJdbcDrivers() {
		return _jdbcDriverLst;
	}
	
	@Autowired( required=false )
	public synchronized void setResultSetCache(ResultSetCacheInterface resultSetCache) {
		_resultSetCache = resultSetCache;
	}
	
	public synchronized ResultSetCacheInterface getResultSetCache() {
		return _resultSetCache;
	}
	
	public synchronized DropBox getDropBox() {
		return _dropBox;
	}
	
	@Autowired( required=false )
	public synchronized void setDropBox(DropBox dropBox) {
		_dropBox = dropBox;
	}
	private static final Logger _logger = 
		LogManager.getLogger(ResultSetViewingServiceImpl.class);

	private java.util.List<Driver> _jdbcDriverLst;
	private ResultSetCacheInterface _resultSetCache;
	private DropBox _dropBox;
	
	/** Create a session for use in a DatabaseConnection or a ResultSet Viewer. */
	protected synchronized ResultSetViewingSession createSession() {
		
		// Synchronized so the driver list, cache and drop box are read together under the same
		// lock that guards their setters.
		ResultSetViewingSession rsvSession = new ResultSetViewingSession();
		List<Driver> jdbcDriverLst = 
			ResultSetViewingSession.copyAndNormalizeJdbcDrivers(_jdbcDriverLst);
		
		rsvSession.setJdbcDrivers(jdbcDriverLst);
		rsvSession.setResultSetCache(_resultSetCache);
		rsvSession.setDropBox(_dropBox);
		
		return rsvSession;
	}
	
	protected DatabaseConnectionInterface connectToZeroConfigWorkspaceServer(
			DataSourcePropertiesType dataSourceProperties) throws 
			ResultSetViewingServiceExceptionHolder {
		
		// The zero-config server is configured manually and passed to a new factory manager, and
		// the connection is requested with a freshly built credential object.
		ZeroConfigWorkspaceServer server = 
			new ZeroConfigWorkspaceServer();
		
		ManualConnectionFactoryConfiguration config = 
			new ManualConnectionFactoryConfiguration(server);
		
		ConnectionFactoryManager manager = 
			new ConnectionFactoryManager();
		
		try {
			
			ConnectionFactoryInterface cxf = 
				manager.getFactory(config);
			
			SecurityPackageCredential cred = 
				new SecurityPackageCredential();
			
			ConnectionInterface cx = cxf.getConnection(cred);
			
			List<NameValuePairType> nvPairLst = null;
			
			if (dataSourceProperties != null) {
				nvPairLst = dataSourceProperties.getProperties();
			}
			
			Properties p = ResultSetViewingSession.nvPairListToProperties(nvPairLst);

			MVAConnectionWrapper sqlConn;
			// If wrapping fails, the server connection is closed before the SQLException is
			// rethrown, so it is not left open. The handler below then converts the exception.
			try {
				sqlConn = new MVAConnectionWrapper(cx, p);
			} catch (SQLException sqle) {
				cx.close();
				throw sqle;
			}

			DatabaseConnectionImpl dbc = new DatabaseConnectionImpl();
			// The listener is null here, and the URI comes from the wrapper's metadata or the
			// MVAConnection fallback in importConnection.
			importConnection(sqlConn, dbc, null);
			return dbc;
			
		} catch (ConnectionFactoryException e) {
			// Factory failures and SQL failures both leave as the same service exception type.
			throw ResultSetViewingSession.newResultSetViewingServiceException(e);
		} catch (SQLException sqle) {
			throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
		} 
	}
	
}

/*
 * Manages connections to federated servers. Opening goes through FedServerDAO.connect, gives the
 * connection an id from FSConnectionsCache.generateId, stores it in the shared cache under that
 * id, then reads its version. Closing removes the id from the cache and passes the removed
 * connection to disconnect. Server listing goes to FedServersDAO, and connection listing reads the
 * cache.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FSOMRException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.server.dao.FedServerDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.FedServersDAO;
import com.ralnoro.svcs.dm.fsadmin.server.util.FSConnectionsCache;

import java.sql.Connection;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class FSManagerService implements IFSManagerService {

	@Log private Logger _logger;

	@Autowired
	private FedServersDAO _fedServersDAO;
	
	@Autowired
	private FedServerDAO _fedServerDAO;

	@Autowired
	private FSConnectionsCache _svrConnCache;

	@Override
	public IFedServer[] getServers() throws FSOMRException {
		return _fedServersDAO.getServers();
	}

	/**
	 * Closes a connection and logs whether closing succeeded.
	 * @param connection the connection to close
	 */
	protected void logConnectionClose(Connection connection) {
		// A null connection is ignored, and a SQLException from close is only logged at debug
		// level, never rethrown.
		if (connection != null) {
			try {
				connection.close();
				_logger.debug("A connection was successfully closed.");
			} catch (SQLException ex) {
				_logger.debug("a connection was unable to be closed.  It may have been closed already.");
			}
		}
	}

	@Override
	public IFedServerConnection[] getServerConnections() {
		return _svrConnCache.getAllConnections();
	}

	@Override
	public void testConnection(String serverId, String username, String password) throws FedServerConnectionException {
		// Opens a full connection, cached and versioned, and closes it at once; any failure
		// reaches the caller as the thrown exception.
		IFedServerConnection testStub = openServerConnection(serverId, username, password);
		closeServerConnection(testStub.getServerConnectionId());
	}
	
	public IFedServerConnection reOpenNewConnection(IFedServerConnection fedConn) throws FedServerConnectionException{
		
		IFedServerConnection conn =  _fedServerDAO.reopenConnection(fedConn);
		// The new connection takes the old id and is added to the cache under that same id, so
		// callers holding the id keep working with it.
		conn.setServerConnectionId(fedConn.getServerConnectionId());
		_svrConnCache.addConnection(fedConn.getServerConnectionId(), conn);
		return conn;
	}

	@Override
	public IFedServerConnection openServerConnection(String serverId, String username, String password) throws FedServerConnectionException {
		IFedServerConnection connection = null; 
		connection = _fedServerDAO.connect(serverId, username, password);
		String connId = FSConnectionsCache.generateId();
		connection.setServerConnectionId(connId);
		// The connection is cached before its version is read; it is closed again when the
		// version lookup throws.
		_svrConnCache.addConnection(connId,connection);
		
		// Set only after the version lookup returns, so the finally block can tell whether that
		// lookup threw.
		boolean versioned = false;
		try {
			connection.setVersion(_fedServerDAO.popualteVersion(connection));
			versioned = true;
		} finally {
			if (!versioned) {
				try {
					closeServerConnection(connId);
				} catch (FedServerConnectionException ex) {
					// A close failure is only logged, so the exception from the version lookup is
					// the one that propagates.
					_logger.debug("a connection was unable to be closed after the version lookup failed.");
				}
			}
		}
		
		return connection;
	}

	@Override
	public IFedServerConnection getServerConnection(String serverConnectionId) {
		return _svrConnCache.getConnection(serverConnectionId);
	}

	@Override
	public boolean closeServerConnection(String serverConnId) throws FedServerConnectionException {
		// Always returns true; a failure shows up only as a thrown exception. The connection
		// leaves the cache, so it is no longer listed.
		_fedServerDAO.disconnect(_svrConnCache.removeConnection(serverConnId));
		return true;
	}


}

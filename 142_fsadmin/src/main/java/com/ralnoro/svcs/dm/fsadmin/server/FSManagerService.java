/*
 * Manages connections to federation servers. Server definitions are read from FedServersDAO, and
 * connections are opened, reopened and closed through FedServerDAO. Every open connection is
 * recorded under a generated id in FSConnectionsCache. MainConnectionCache maps a server id to
 * that server's main connection: closing that connection clears the mapping, and listing servers
 * rebuilds the whole map. During that rebuild, each main connection whose definition is unchanged
 * is reopened, and the others are closed. The one-argument openServerConnection takes its login
 * from the server's main connection when one is usable and otherwise connects with null
 * credentials.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FSOMRException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.User;
import com.ralnoro.svcs.dm.fsadmin.server.dao.FedServerDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.FedServersDAO;
import com.ralnoro.svcs.dm.fsadmin.server.util.FSConnectionsCache;
import com.ralnoro.svcs.dm.fsadmin.server.util.MainConnectionCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class FSManagerService implements IFSManagerService {

    /**
     * Usernames ending in this suffix, compared after lowercasing, are never reused by
     * openServerConnection(String).
     */
    private static final String OTP_DOMAIN = "@!*(generatedpassworddomain)*!";
    @Log
    private Logger _logger;

    @Autowired
    private FedServersDAO _fedServersDAO;

    @Autowired
    private FedServerDAO _fedServerDAO;

    @Autowired
    private FSConnectionsCache _svrConnCache;

    @Autowired
    private MainConnectionCache _mainConnections;

    @Override
    public IFedServer[] getServers() throws FSOMRException {
        List<IFedServer> servers = new ArrayList<IFedServer>();
        // Every server read from the DAO adds exactly one entry to servers, either its definition
        // or its reopened connection. The list and the array therefore have equal length, and
        // toArray writes the entries into fedServers itself and returns it.
        IFedServer[] fedServers = refreshServerConnections(servers);
        return servers.toArray(fedServers);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService#getServerConnections()
     */
    @Override
    public IFedServerConnection[] getServerConnections() {
        return _svrConnCache.getAllConnections();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService#testConnection(java.lang.String, java.lang.String, char[])
     */
    @Override
    public void testConnection(String serverId, String username, char[] password) throws FedServerConnectionException {
        // Opens a throwaway connection without making it main and closes it at once. Any connect
        // or version-lookup failure propagates to the caller as the test result.
        IFedServerConnection testStub = openServerConnection(serverId, username, password);
        closeServerConnection(testStub.getServerConnectionId());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService#reOpenNewConnection (com.ralnoro.svcs.dm.fsadmin.client.IFedServerConnection)
     */
    public IFedServerConnection reOpenNewConnection(IFedServerConnection fedConn) throws FedServerConnectionException {
        // The reopened connection takes over the old connection id and replaces the cache entry
        // under that id, so callers holding the id now reach the new connection.
        IFedServerConnection conn = _fedServerDAO.reopenConnection(fedConn);
        conn.setServerConnectionId(fedConn.getServerConnectionId());
        _svrConnCache.addConnection(fedConn.getServerConnectionId(), conn);
        return conn;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService#openServerConnection (java.lang.String)
     */
    @Override
    public IFedServerConnection openServerConnection(String serverId) throws FedServerConnectionException {
        String username = null;
        char[] password = null;
        try {
            IFedServerConnection serverConnection = _mainConnections.get(serverId);
            // Credentials are copied only when a main connection exists and its authentication
            // type is not metadata (compared case-insensitively). Otherwise username and password
            // stay null and the connect is made without them.
            if (serverConnection != null && !("metadata".equalsIgnoreCase(serverConnection.getAuthenticationType()))) {
                User user = serverConnection.retrieveUser();
                if (user != null && user.getUsername() != null) {
                    // A username carrying the OTP_DOMAIN suffix is skipped, which leaves both
                    // credentials null.
                    if (!user.getUsername().toLowerCase().endsWith(OTP_DOMAIN)) {
                        username = user.getUsername();
                        password = user.getPassword();
                    }
                }
            }
            return openServerConnection(serverId, username, password, false);
        } finally {
            // Clear out the password after connect
            if (password != null) {
                // Runs whether the connect succeeds or throws, and overwrites every character of
                // the array with '\0'.
                Arrays.fill(password, '\0');
            }
            password = null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService#openServerConnection (java.lang.String, java.lang.String, char[])
     */
    @Override
    public IFedServerConnection openServerConnection(String serverId, String username, char[] password) throws FedServerConnectionException {
        return openServerConnection(serverId, username, password, false);
    }

    /**
     * Opens a connection to the server and registers it in the connection cache.
     *
     * @param serverId Unique id of the server the connection is made to.
     * @param username Optional username to authenticate connection with.
     * @param password Optional password to authenticate connection with.
     * @param useAsMain Bool indicating if this connection should be used as
     * the main connection for the server.
     */
    @Override
    public IFedServerConnection openServerConnection(String serverId, String username, char[] password, boolean useAsMain)
            throws FedServerConnectionException {
        // The connection is cached before the version lookup so that closeServerConnection can
        // find and remove it if that lookup fails.
        IFedServerConnection connection = _fedServerDAO.connect(serverId, username, password);
        String connId = FSConnectionsCache.generateId();
        connection.setServerConnectionId(connId);
        _svrConnCache.addConnection(connId, connection);
        // add version info; the connection is closed again when the version lookup throws
        boolean versioned = false;
        try {
            connection.setVersion(_fedServerDAO.popualteVersion(connection));
            versioned = true;
        } finally {
            // versioned is still false only when popualteVersion threw. In that case the
            // connection is closed and removed from the cache, and the original exception keeps
            // propagating because this finally block does not catch it. A failed close is logged
            // at debug level so it does not replace that exception.
            if (!versioned) {
                try {
                    closeServerConnection(connId);
                } catch (FedServerConnectionException ex) {
                    _logger.debug("a connection was unable to be closed after the version lookup failed.");
                }
            }
        }
        // The connection becomes the server's main one only after its version lookup has
        // succeeded.
        if (useAsMain) {
            _logger.debug("Setting connection {} as main connection for server {}.", connection.getServerConnectionId(), serverId);
            _mainConnections.put(serverId, connection);
        }

        return connection;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService#getServerConnection(java
     * .lang.String)
     */
    @Override
    public IFedServerConnection getServerConnection(String serverConnectionId) {
        return _svrConnCache.getConnection(serverConnectionId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService#closeServerMainConnection
     * (java.lang.String)
     */
    @Override
    public boolean closeServerMainConnection(String serverId) throws FedServerConnectionException {
        IFedServerConnection serverMainConnection = _mainConnections.get(serverId);
        if (serverMainConnection != null) {
            // Closes through the normal path, which also removes the main-connection entry.
            // Returns false when the server has no main connection.
            return closeServerConnection(serverMainConnection.getServerConnectionId());
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService#closeServerConnection (java.lang.String)
     */
    @Override
    public boolean closeServerConnection(String serverConnId) throws FedServerConnectionException {

        IFedServerConnection serverConnection = getServerConnection(serverConnId);
        if (serverConnection != null) {
            // If disconnect throws, the connection stays in both caches and the exception
            // propagates.
            _fedServerDAO.disconnect(serverConnection);
            _svrConnCache.removeConnection(serverConnId);

            // Check to see if this connection was the main connection for the server.
            // If so, remove it from the cache.
            IFedServerConnection serverMainConnection = _mainConnections.get(serverConnection.getId());
            // Only an entry pointing at this exact connection id is removed, so closing a
            // different connection to the same server leaves the main mapping alone.
            if (serverMainConnection != null && serverMainConnection.getServerConnectionId().equals(serverConnId)) {
                _logger.debug("Removing connection {} as main connection for server {} because it was closed.", serverConnId,
                        serverConnection.getServer());
                _mainConnections.remove(serverConnection.getId());
            }
            return true;
        }

        // An unknown or already closed id yields false rather than an exception.
        return false;
    }

    // ==================================================================================
    // PRIVATE FUNCTIONS
    // ==================================================================================

    /**
     * Updates the server connection cache with potential connections (OMR and MainConnectionCache)
     *
     * @param servers to add or add to
     * @return the servers read from the OMR
     * @throws FSOMRException If a connection cannot be closed
     */
    private IFedServer[] refreshServerConnections(List<IFedServer> servers) throws FSOMRException {

        // Server definitions come from the DAO, and a failure there is thrown before either cache
        // is touched.
        IFedServer[] fedServers = _fedServersDAO.getServers();
        try {
            HashMap<String, IFedServerConnection> newMainConns = new HashMap<String, IFedServerConnection>();
            for (IFedServer svr : fedServers) {
                if (_mainConnections.containsKey(svr.getId())) {
                    IFedServerConnection conn = _mainConnections.get(svr.getId());
                    // When the main connection's last-modify time differs from the definition's,
                    // the connection is closed and the plain definition is listed instead.
                    if (!conn.getLastModifyTime().equals(svr.getLastModifyTime())) {
                        closeServerConnection(conn.getServerConnectionId());
                        servers.add(svr);
                    } else {
                        try {
                            // With an unchanged definition the main connection is reopened. If
                            // reopening throws a FedServerException, the old connection is closed
                            // and the plain definition is listed.
                            conn = reOpenNewConnection(conn);
                        } catch (FedServerException ex) {
                            closeServerConnection(conn.getServerConnectionId());
                            conn = null;
                        }

                        if (conn == null) {
                            servers.add(svr);
                        } else {
                            // The reopened connection is refreshed from the definition and listed
                            // in the definition's place. Only connections reopened this way carry
                            // over into the new main map.
                            conn.initFromDefinition(svr);
                            servers.add(conn);
                            newMainConns.put(svr.getId(), conn);
                        }
                    }
                } else {
                    servers.add(svr);
                }
            }
            // The main cache is rebuilt from newMainConns, so afterwards it holds only connections
            // reopened in this pass. Entries for server ids absent from the DAO's list drop out of
            // it.
            _mainConnections.clear();
            _mainConnections.putAll(newMainConns);

            return fedServers;
        } catch (FedServerConnectionException e) {
            // A close failure during the pass aborts it before the main cache is rebuilt and
            // surfaces as an FSOMRException with the original exception as its cause.
            throw new FSOMRException(e.getLocalizedMessage(), e);
        }
    }

}

/*
 * Holds one session's connections: federated server connections and plain JDBC DSN connections,
 * each in its own map keyed by a string id. created() must run first, since both maps are null
 * until it does. destroy() closes everything at the end. Callers store and look up connections by
 * id. getRegisteredServer builds a fresh server connection from the FedServersDAO definitions
 * through the object factory, without adding it to the cache.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FSOMRException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.server.dao.FedServersDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory;

import java.io.Serializable;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class FSConnectionsCache implements Serializable {
    private static final long serialVersionUID = 8260261229372209845L;
    @Log
    private Logger _logger;
    
    @Autowired
    private FedServersDAO _fedServersDAO;
    
    @Autowired
    private IFsObjectFactory _objectFactory;
    
    private Map<String, IFedServerConnection> _connections;
    private Map<String, Connection> _dsnConnections;
    
    /**
     * Closes every server connection, then every DSN connection. A failing close is logged at
     * debug level and does not stop the rest.
     */
    public void destroy() {
        Connection conn;
        for (IFedServerConnection ifsc : _connections.values()) {
            try {
                ifsc.close();
            } catch (Exception ex) {
                _logger.debug("Exception occuerd when closing connection: " + ifsc.getServerConnectionId());
            }
        }
        for (Iterator<Connection> iter = _dsnConnections.values().iterator(); iter.hasNext();) {
            conn = iter.next();
            try {
                conn.close();
            } catch (Exception ex) {
                _logger.debug("Exception occuerd when closing dsn connection: " + conn);
            }
        }
        _logger.debug("Session connection cache has been destroyed");
    }

    public void created() {
        _connections = new HashMap<String, IFedServerConnection>();
        _dsnConnections = new HashMap<String, Connection>();
        _logger.debug("Session connection cache has been created");
    }

    public String addDSNConnection(Connection connection) {
        return addDSNConnection(null, connection);
    }

    /**
     * A null or empty id gets a new random UUID, and an id already in use replaces the connection
     * stored under it. Either way the id used is returned, so the caller can look the connection
     * up later.
     */
    public String addDSNConnection(String connId, Connection connection) {
        String id = connId;
        if (StringUtils.isEmpty(id)) {
            id = generateId();
        }
        _dsnConnections.put(id, connection);
        return id;
    }

    /**
     * Get the DSN connection keyed by the input id.
     * 
     * @param connId The DSN connection ID.
     * @return The DSN JDBC connection.
     */
    public Connection getDSNConnection(String connId) {
        return _dsnConnections.get(connId);
    }

    /**
     * Returns a new array, so later adds or removes do not change it.
     */
    public IFedServerConnection[] getAllConnections() {
        return _connections.values().toArray(new IFedServerConnection[0]);
    }

    public void addConnection(String connId, IFedServerConnection connection) {
        _connections.put(connId, connection);
    }

    public IFedServerConnection getConnection(String connId) {
        return _connections.get(connId);
    }

    public IFedServerConnection removeConnection(String connId) {
        return _connections.remove(connId);
    }
    
    /**
     * Scans all server definitions for an exact id match and stops at the first one. Returns null
     * when none matches. Otherwise it returns a new connection object initialized from that
     * definition, which this cache does not store.
     */
    public IFedServerConnection getRegisteredServer(String serverId) throws FSOMRException {
        IFedServerConnection svr = null;
        IFedServer svrDef = null;
        for (IFedServer fs : _fedServersDAO.getServers()) {
            if (fs.getId().equals(serverId)) {
                svrDef = fs;
                break;
            }
        }
        if (svrDef != null) {
            svr = _objectFactory.createFedServerConnection();
            svr.initFromDefinition(svrDef);
        }
        return svr;
    }

    /**
     * Returns null and leaves the map unchanged when nothing is stored under connId. The removed
     * connection is returned but not closed.
     */
    public Connection removeDSNConnection(String connId) {
        Connection conn = getDSNConnection(connId);
        if (conn != null) {
            _dsnConnections.remove(connId);
        }
        return conn;
    }
    
    /**
     * Supplies a random UUID string when a DSN connection is added without an id.
     */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}

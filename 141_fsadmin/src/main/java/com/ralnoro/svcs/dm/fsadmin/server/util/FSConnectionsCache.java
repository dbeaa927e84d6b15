package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.IFSManagerService;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FSOMRException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory;

import java.io.Serializable;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Java representation of the connection cache container used to store the open connections
 * associated with an HTTP session.
 */
public class FSConnectionsCache implements Serializable {
	
	private static final long serialVersionUID = 8260261229372209845L;
	
    /**
     * The injected fields are still null after the constructor alone, so created(), destroy() and
     * getRegisteredServer() depend on injection having run.
     */
    @Log private Logger _logger;
    @Autowired private IFSManagerService _mgrService;
    @Autowired private IFsObjectFactory _objectFactory;

    /**
     * Both maps are built only in created(), so every other method needs created() to have run
     * first. Each id maps to at most one connection.
     */
    private Map<String,IFedServerConnection> _connections;
    private Map<String,Connection> _dsnConnections;
    
    /**
     * Default constructor.
     * 
     */
    public FSConnectionsCache (){
    }
    
    /**
     * Destroys the connection cache container. Clears out all the open connections and closes them in effect
     * ending those Feder8ated Server sessions.
     * 
     */
    public void destroy() {
    	//Close out the Fed Server/IOM connections
        for( IFedServerConnection conn : _connections.values() ){
            // Each close is tried on its own and a failure is only logged, so one broken
            // connection does not leave the rest open.
            try {
                conn.close();
            }
            catch(Exception ex) {
                _logger.debug("Exception occuerd when closing connection: " + conn.getServerConnectionId());
            }
        }
        
        //Close out the DSN/JDBC connections
        for( Connection conn : _dsnConnections.values() ){
            // Same rule for JDBC connections: a failing close is logged and the loop goes on.
            try {
                conn.close();
            }
            catch(Exception ex) {
                _logger.debug("Exception occuerd when closing dsn connection: " + conn);
            }
        }
        
        _logger.debug("Session connection cache has been destroyed");
    }
    
    /**
     * Creates the container used to hold and manage all the connections made to Federated Server into the HTTP 
     * Session.
     * 
     */
    public void created(){
        _connections = new HashMap<String,IFedServerConnection>();
        _dsnConnections = new HashMap<String,Connection>();
        
        _logger.debug("Session connection cache has been created");
    }
    
    /**
     * 
     * @param connection The generic connection to the active data source.
     * @return type String representation of a GUID connection ID.  This id is created and returned.
     */
    public String addDSNConnection(Connection connection) {
    	// A null id takes the generated-id path of the two-argument overload.
    	return addDSNConnection(null, connection);
    }
    
    /**
     * Adds a DSN connection, which is a connection to a generic data store using JDBC
     * @param connId The connection identifier to use; a new one is generated when empty.
     * @param connection The DSN connection (JDBC) to add.
     * @return type String representation of unique connection identifier
     */
    public String addDSNConnection(String connId, Connection connection) {
    	String id = connId;
    	// Null and empty ids both get a fresh UUID. Any other id is used as given.
    	if( StringUtils.isEmpty(id) ){
    		id = generateId();
    	}
        // An entry already held under the same id is replaced without being closed.
        _dsnConnections.put( id, connection );
        return id;
    }
    
    /**
     * Get a DSN connection (JDBC) from the map of connections by name.
     * @param connId String representation of the connection
     * @return generic Connection class DSN connection (from JDBC API).
     */
    public Connection getDSNConnection( String connId ){
    	return _dsnConnections.get(connId);
    }
    
    /**
     * Returns all the connections (includes Fed Server/IOM only) that are currently created out of the connection cache.  
     * @return type IFedServerConnection[].
     */
    public IFedServerConnection[] getAllConnections(){
        // The zero-length seed lets toArray size the result, and an empty cache gives an empty
        // array. The order follows the HashMap and is not fixed. DSN connections are not included.
        IFedServerConnection[] conns = new IFedServerConnection[0];
        conns = _connections.values().toArray( conns );
        return conns;
    }
    
    /**
     * Adds a connection (Fed Server/IOM) into the connection cache.
     * @param connId String representation of the connection identifier.
     * @param connection The Fed Server/IOM connection to add to the connection cache.
     */
    public void addConnection( String connId, IFedServerConnection connection ) {
        // Replaces any connection already held under connId without closing it.
        _connections.put( connId, connection );
    }
    
    /**
     * Get a connection (Fed Server/IOM) from the map of connections by name.
     * @param connId String representation of the connection
     * @return the Fed Server/IOM connection, or null if none is cached under that id.
     */
    public IFedServerConnection getConnection( String connId ){
    	return _connections.get(connId);
    }
    
    /**
     * Removes and returns the connection (Fed Server/IOM) for connId, or null if none is held.
     * @param connId String representation of the connection
     * @return the removed Fed Server/IOM connection, or null if none was cached under that id.
     */
    public IFedServerConnection removeConnection( String connId ){
    	return _connections.remove(connId);
    }
    
    /**
     * Creates a connection for the registered server with the given id.
     * @param serverId identifier of the registered server
     * @return type IFedServerConnection initialized from the server definition, or null if no server matches.
     * @throws FSOMRException 
     */
    public IFedServerConnection getRegisteredServer( String serverId ) throws FSOMRException{
    	IFedServerConnection svr=null;
    	
    	IFedServer svrDef=null;
    	// The first server whose id equals serverId wins. A null serverId matches nothing, so the
    	// result is null.
    	for( IFedServer fs : _mgrService.getServers() ){
    		if( fs.getId().equals(serverId) ){
    			svrDef = fs;
    			break;
    		}
    	}
    	
		if( svrDef!=null ){
			// The new connection is returned but not stored in this cache. Call addConnection to
			// keep it.
			svr = _objectFactory.createFedServerConnection();
			svr.initFromDefinition(svrDef);
		}
    	
    	return svr;
    }

    /**
     * Removes and returns the connection for connId, or null if none is held. It is not closed, so
     * the caller owns closing it.
     */
    public Connection removeDSNConnection( String connId ){
    	Connection conn = this.getDSNConnection(connId);
    	if( conn!=null ) {
    		_dsnConnections.remove(connId);
    	}
    	return conn;
    }


	/**
	 * Generates a unique GUID that will be used as the identifier for the JDBC
	 * Connection.
	 * 
	 * @return
	 */
	public static String generateId() {
		// A random UUID in its 36-character text form: 32 hex digits in groups of 8-4-4-4-12,
		// joined by hyphens.
		return UUID.randomUUID().toString();
	}
    
}

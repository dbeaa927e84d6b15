/*
 * Declares lookup of servers and the opening, finding, reopening and closing of admin connections
 * to them. Servers are addressed by a server id and open connections by a connection id.
 * getServerConnections and getServerConnection declare no exception.
 */
package com.ralnoro.svcs.dm.fsadmin.client;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FSOMRException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;

/**
 * The federation servers of the metadata server and the admin connections to them.
 */
public interface IFSManagerService {

	IFedServer[] getServers() throws FSOMRException;

	IFedServerConnection[] getServerConnections();

	/**
	 * Passwords are passed as char arrays, here and in the open overloads.
	 */
	void testConnection(String serverId, String username, char[] password) throws FedServerConnectionException;

	IFedServerConnection reOpenNewConnection(IFedServerConnection fedConn) throws FedServerConnectionException;

	IFedServerConnection openServerConnection(String serverId) throws FedServerConnectionException;

	IFedServerConnection openServerConnection(String serverId, String username, char[] password) throws FedServerConnectionException;

	/**
	 * Adds useAsMain to the credentials overload; closeServerMainConnection takes a server id,
	 * while closeServerConnection takes a connection id.
	 */
	IFedServerConnection openServerConnection(String serverId, String username, char[] password, boolean useAsMain) throws FedServerConnectionException;

	IFedServerConnection getServerConnection(String serverConnectionId);

	boolean closeServerMainConnection(String serverId) throws FedServerConnectionException;

	boolean closeServerConnection(String serverConnId) throws FedServerConnectionException;
}

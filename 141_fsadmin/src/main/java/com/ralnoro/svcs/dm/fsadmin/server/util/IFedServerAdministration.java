/*
 * Declares the administrative operations on a server: start, stop, deferred stop, pause and
 * continue, cache flush and counter reset, plus querying clients and sessions and ending sessions.
 * Each method declares FedServerIomException.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.iom.SASIOMDefs.UUID;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;

public interface IFedServerAdministration {

	boolean isConnected() throws FedServerIomException;

	void stopServer() throws FedServerIomException;

	void deferredStopServer() throws FedServerIomException;

	void pauseServer() throws FedServerIomException;

	void continueServer() throws FedServerIomException;

	void flushCache() throws FedServerIomException;

	void resetPerformanceCounters() throws FedServerIomException;

	void startServer() throws FedServerIomException;

	IFedServerClientInfo[] queryCurrentClients() throws FedServerIomException;

	IFedServerSessionInfo[] queryCurrentSessionsAll() throws FedServerIomException;

	IFedServerSessionInfo[] queryCurrentSessionsByClientName(String clientName) throws FedServerIomException;

	/**
	 * Sessions are ended here by UUID and in endSessionsByClientName by name; each method returns
	 * an array of the same element type it takes.
	 */
	UUID[] endSessions(UUID[] sessionIds) throws FedServerIomException;

	String[] endSessionsByClientName(String[] clientNames) throws FedServerIomException;
}

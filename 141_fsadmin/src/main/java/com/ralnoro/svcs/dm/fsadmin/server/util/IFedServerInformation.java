package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.AuthServerInfo;

/**
 * Connection state plus an auth server query that may throw any Exception.
 */
public interface IFedServerInformation {
    boolean isConnected();
    
    /**
     * Queries the authserver metadata server for the specified connection parameters.
     *
     * @return the authServerInfo.
     * @throws Exception if an error occurs.
     */
    AuthServerInfo queryAuthServerInfo() throws Exception;
}

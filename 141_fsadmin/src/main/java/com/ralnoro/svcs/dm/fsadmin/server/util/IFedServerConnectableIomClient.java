package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;

/**
 * An IOM client that opens its own connection, using supplied or default parameters.
 */
public interface IFedServerConnectableIomClient extends IFedServerIomClient {

    /**
     * Connects to the SAS Federation Server using the connection parameters.
     *
     * @param iIomServerConnectionInfo the connection parameters
     */
    void connect(IIomServerConnectionInfo iIomServerConnectionInfo) throws FedServerIomException;

    /**
     * Connects to the SAS Federation Server using default connection parameters.
     */
    void connect() throws FedServerIomException;
}

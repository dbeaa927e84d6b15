/*
 * Stand-in for the platform's smart object of a SASClientConnection (a connection to a server
 * through the platform's client protocol; metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer): its attribute Port.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface SASClientConnectionInterface extends ConnectionInterface
{
    int getPort() throws ServiceException, RemoteException;
}

/*
 * Stand-in for the platform's smart object of an HTTP (WebDAV) server: how it authenticates and its proxy.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface HttpServerInterface extends ServerInterface
{
    String getAuthenticationType() throws ServiceException, RemoteException;

    String getProxyUrl() throws ServiceException, RemoteException;
}

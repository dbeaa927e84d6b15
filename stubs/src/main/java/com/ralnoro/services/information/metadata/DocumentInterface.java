/*
 * Stand-in for the platform's smart object of a document (metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer): its URI attribute.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface DocumentInterface extends MetadataInterface
{
    String getURI() throws ServiceException, RemoteException;
}

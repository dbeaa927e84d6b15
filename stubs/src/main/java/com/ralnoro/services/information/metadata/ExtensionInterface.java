/*
 * Stand-in for the platform's smart object of an Extension (a named value attached to an object;
 * metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer): its name and attribute
 * Value.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface ExtensionInterface extends MetadataInterface
{
    String getValue() throws ServiceException, RemoteException;
}

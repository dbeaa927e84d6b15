/*
 * Stand-in for the platform's smart object of a software component (metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer): its SoftwareTrees association, as folders.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface SoftwareComponentInterface extends MetadataInterface
{
    List getSoftwareTrees() throws ServiceException, RemoteException;
}

/*
 * Stand-in for the platform's smart object of a logical server (a cluster of server
 * definitions, metadata-server stand-in com.ralnoro.metadata.server.MetadataServer): its class
 * identifier and its member servers (UsingComponents); a server itself, as its callers use it.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface LogicalServerInterface extends SoftwareComponentInterface, ServerInterface
{
    String getClassIdentifier() throws ServiceException, RemoteException;

    default List getServers() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("UsingComponents"));
    }
}

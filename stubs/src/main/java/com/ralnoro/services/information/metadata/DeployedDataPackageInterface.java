/*
 * Stand-in for the platform's smart object of a deployed data package (a library, a directory, a
 * schema: data that servers reach; metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface DeployedDataPackageInterface extends MetadataInterface
{
    /** The servers that reach the package (its DeployedComponents). */
    default List getServers() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("DeployedComponents"));
    }
}

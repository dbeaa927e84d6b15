/*
 * Stand-in for the platform's metadata.remote LogicalServer (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface LogicalServer extends DeployedComponent
{
    AssociationList getComputeTasks() throws MdException, RemoteException;

    default AssociationList getComputeTasks(boolean fromServer) throws MdException, RemoteException
    {
        return getComputeTasks();
    }
}

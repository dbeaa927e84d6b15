/*
 * Stand-in for the platform's metadata.remote DeployedDataPackage (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface DeployedDataPackage extends PrimaryType
{
    AssociationList getDeployedComponents() throws MdException, RemoteException;

    default AssociationList getDeployedComponents(boolean fromServer) throws MdException, RemoteException
    {
        return getDeployedComponents();
    }
}

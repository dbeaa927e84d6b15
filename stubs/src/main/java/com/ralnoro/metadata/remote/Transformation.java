/*
 * Stand-in for the platform's metadata.remote Transformation (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface Transformation extends PrimaryType
{
    /** The components that run it (e.g. a message queue's servers: DeployedComponents). */
    AssociationList<DeployedComponent> getDeployedComponents() throws MdException, RemoteException;

    String getTransformRole() throws RemoteException;

    void setTransformRole(String value) throws RemoteException;

    AssociationList getTransformationSources() throws MdException, RemoteException;

    default AssociationList getTransformationSources(boolean fromServer) throws MdException, RemoteException
    {
        return getTransformationSources();
    }

    AssociationList getProperties() throws MdException, RemoteException;
}

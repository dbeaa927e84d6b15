/*
 * Stand-in for the platform's metadata.remote ConfiguredComponent (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface ConfiguredComponent extends SoftwareComponent
{
    Machine getAssociatedMachine() throws MdException, RemoteException;

    void setAssociatedMachine(Machine machine) throws MdException, RemoteException;

    AssociationList<ServiceType> getServiceTypes() throws MdException, RemoteException;

    AssociationList<Tree> getSoftwareTrees() throws MdException, RemoteException;

    default AssociationList getSoftwareTrees(boolean fromServer) throws MdException, RemoteException
    {
        return getSoftwareTrees();
    }

    /** The component's connections (Connection objects). */
    AssociationList getSourceConnections() throws MdException, RemoteException;

    default AssociationList getSourceConnections(boolean fromServer) throws MdException, RemoteException
    {
        return getSourceConnections();
    }

    AssociationList<ConfiguredComponent> getUsedByComponents() throws MdException, RemoteException;

    default AssociationList getUsedByComponents(boolean fromServer) throws MdException, RemoteException
    {
        return getUsedByComponents();
    }

    AssociationList<ConfiguredComponent> getUsingComponents() throws MdException, RemoteException;

    default AssociationList getUsingComponents(boolean fromServer) throws MdException, RemoteException
    {
        return getUsingComponents();
    }
}

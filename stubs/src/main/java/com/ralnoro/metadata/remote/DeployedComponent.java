/*
 * Stand-in for the platform's metadata.remote DeployedComponent. Its getters and setters map onto
 * the object's attributes and associations (com.ralnoro.metadata.server.MdObjectHandler); the
 * software components it describes are its DescriptiveComponent association.
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.metadata.server.MdTypes;

import java.rmi.RemoteException;

public interface DeployedComponent extends ConfiguredComponent
{
    default AssociationList getDescriptiveComponents() throws MdException, RemoteException
    {
        return new AssociationList(MdTypes.record(this), "DescriptiveComponent", ((com.ralnoro.metadata.server.MdView) this).mdStore());
    }

    AssociationList getImplementedObjects() throws MdException, RemoteException;

    AssociationList getTrees() throws MdException, RemoteException;

    void setClassIdentifier(String classIdentifier) throws RemoteException;

    void setPublicType(String publicType) throws RemoteException;

    void setUsageVersion(String usageVersion) throws RemoteException;

    AssociationList<DeployedDataPackage> getDataPackages() throws MdException, RemoteException;

    default AssociationList getDataPackages(boolean fromServer) throws MdException, RemoteException
    {
        return getDataPackages();
    }

    AssociationList<DeployedComponent> getDependentComponents() throws MdException, RemoteException;

    default AssociationList getDependentComponents(boolean fromServer) throws MdException, RemoteException
    {
        return getDependentComponents();
    }

    AssociationList<DeployedComponent> getDependsOnComponents() throws MdException, RemoteException;

    default AssociationList getDependsOnComponents(boolean fromServer) throws MdException, RemoteException
    {
        return getDependsOnComponents();
    }

    AssociationList<Transformation> getInitProcesses() throws MdException, RemoteException;

    default AssociationList getInitProcesses(boolean fromServer) throws MdException, RemoteException
    {
        return getInitProcesses();
    }
}

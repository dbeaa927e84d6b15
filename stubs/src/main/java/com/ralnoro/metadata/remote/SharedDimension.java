/*
 * Stand-in for the platform's metadata.remote SharedDimension (see CMetadata): a dimension shared by cubes.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SharedDimension extends Dimension
{
    Directory getAssociatedDirectory() throws MdException, RemoteException;

    void setAssociatedDirectory(Directory value) throws MdException, RemoteException;

    AssociationList getAssociatedOLAPSchemas() throws MdException, RemoteException;

    AssociationList getReferencedObjects() throws MdException, RemoteException;

    AssociationList getTargetTransformations() throws MdException, RemoteException;

    String getUniqueName() throws RemoteException;

    void setUniqueName(String value) throws RemoteException;
}

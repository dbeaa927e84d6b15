/*
 * Stand-in for the platform's metadata.remote Dimension (see CMetadata): a dimension of a cube.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Dimension extends Classifier
{
    AssociationList getHierarchies() throws MdException, RemoteException;

    AssociationList getLevels() throws MdException, RemoteException;

    AssociationList getMeasures() throws MdException, RemoteException;

    AssociationList getCubes() throws MdException, RemoteException;
}

/*
 * Stand-in for the platform's metadata.remote DataTable (see CMetadata): a table of data.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface DataTable extends Classifier
{
    AssociationList getColumns() throws MdException, RemoteException;

    AssociationList getTablePackages() throws MdException, RemoteException;

    /** The table's packages; the stand-in reads the store, so reading them again changes nothing. */
    default AssociationList getTablePackages(boolean refresh) throws MdException, RemoteException
    {
        return getTablePackages();
    }

    AssociationList getTargetTransformations() throws MdException, RemoteException;

    AssociationList getTargetClassifierMaps() throws MdException, RemoteException;

    AssociationList getRoles() throws MdException, RemoteException;

    AssociationList getPropertySets() throws MdException, RemoteException;
}

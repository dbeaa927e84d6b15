/*
 * Stand-in for the platform's metadata.remote Column (see CMetadata): a column of a table.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Column extends PrimaryType
{
    String getSASColumnName() throws RemoteException;

    void setSASColumnName(String value) throws RemoteException;

    AssociationList getForeignKeyAssociations() throws MdException, RemoteException;

    AssociationList getTargetFeatureMaps() throws MdException, RemoteException;
}

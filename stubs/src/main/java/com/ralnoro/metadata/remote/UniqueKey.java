/*
 * Stand-in for the platform's metadata.remote UniqueKey (see CMetadata): a unique key of a table.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface UniqueKey extends PrimaryType
{
    AssociationList getKeyedColumns() throws MdException, RemoteException;
}

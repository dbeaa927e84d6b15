/*
 * Stand-in for the platform's metadata.remote ForeignKey (see CMetadata): a foreign key of a table.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ForeignKey extends PrimaryType
{
    AssociationList getKeyedColumns() throws MdException, RemoteException;
}

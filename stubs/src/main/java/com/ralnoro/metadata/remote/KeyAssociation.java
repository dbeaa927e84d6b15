/*
 * Stand-in for the platform's metadata.remote KeyAssociation (see CMetadata): the association of a foreign key column with a unique key column.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface KeyAssociation extends PrimaryType
{
    Column getForeignKeyColumn() throws MdException, RemoteException;

    void setForeignKeyColumn(Column value) throws MdException, RemoteException;

    Column getUniqueKeyColumn() throws MdException, RemoteException;

    void setUniqueKeyColumn(Column value) throws MdException, RemoteException;

    ForeignKey getOwningForeignKey() throws MdException, RemoteException;

    void setOwningForeignKey(ForeignKey value) throws MdException, RemoteException;
}

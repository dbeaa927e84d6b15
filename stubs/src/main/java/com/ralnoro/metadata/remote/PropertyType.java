/*
 * Stand-in for the platform's metadata.remote type (see CMetadata): the getters and setters read
 * and write the object in the metadata-server stand-in.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PropertyType extends Root
{
    int getSQLType() throws RemoteException;

    /** The type's stored configuration (a TextStore). */
    Root getStoredConfiguration() throws MdException, RemoteException;

    /** The editors of the type's values (Prototype objects). */
    AssociationList getEditors() throws MdException, RemoteException;
}

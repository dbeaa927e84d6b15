/*
 * Stand-in for the platform's metadata.remote SecuredTable (see CMetadata): a secured table.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SecuredTable extends PrimaryType
{
    AssociationList getExternalIdentities() throws MdException, RemoteException;

    SecuredLibrary getLibrary() throws MdException, RemoteException;

    void setLibrary(SecuredLibrary value) throws MdException, RemoteException;
}

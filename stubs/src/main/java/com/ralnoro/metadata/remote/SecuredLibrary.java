/*
 * Stand-in for the platform's metadata.remote SecuredLibrary (see CMetadata): a secured library.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SecuredLibrary extends PrimaryType
{
    AssociationList getTables() throws MdException, RemoteException;

    AssociationList getExternalIdentities() throws MdException, RemoteException;

    AssociationList getDefaultPasswords() throws MdException, RemoteException;
}

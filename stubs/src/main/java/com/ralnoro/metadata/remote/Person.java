/*
 * Stand-in for the platform's metadata.remote Person (see CMetadata for how its getters map onto
 * the object of the metadata-server stand-in). The boolean argument of the association getters
 * (whether to read them from the server) changes nothing here: the views always read the store.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Person extends Root, Identity
{
    String getDisplayName() throws RemoteException;

    String getDesc() throws RemoteException;

    String getTitle() throws RemoteException;

    AssociationList getPropertySets() throws MdException, RemoteException;

    AssociationList getEmailAddresses() throws MdException, RemoteException;

    AssociationList getPhoneNumbers() throws MdException, RemoteException;

    default AssociationList getPropertySets(boolean fromServer) throws MdException, RemoteException
    {
        return getPropertySets();
    }

    default AssociationList getEmailAddresses(boolean fromServer) throws MdException, RemoteException
    {
        return getEmailAddresses();
    }

    default AssociationList getPhoneNumbers(boolean fromServer) throws MdException, RemoteException
    {
        return getPhoneNumbers();
    }
}

/*
 * Stand-in for the platform's metadata.remote CustomAssociation (see CMetadata): a named association of an object with other objects.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface CustomAssociation extends PrimaryType
{
    AssociationList getAssociatedObjects() throws MdException, RemoteException;

    String getPartnerName() throws RemoteException;

    void setPartnerName(String value) throws RemoteException;
}

/*
 * Stand-in for the platform's metadata.remote ResponsibleParty (see CMetadata): a user (named as
 * the object) responsible for an object, in a role.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ResponsibleParty extends PrimaryType
{
    String getRole() throws RemoteException;

    void setRole(String value) throws RemoteException;

    /** The persons of the party (Person objects, which are Identity objects). */
    AssociationList getPersons() throws MdException, RemoteException;
}

/*
 * Stand-in for the platform's metadata.remote PropertySet (see Person for the boolean argument).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PropertySet extends Root
{
    AssociationList getSetProperties() throws MdException, RemoteException;

    AssociationList getPropertySets() throws MdException, RemoteException;

    default AssociationList getSetProperties(boolean fromServer) throws MdException, RemoteException
    {
        return getSetProperties();
    }

    default AssociationList getPropertySets(boolean fromServer) throws MdException, RemoteException
    {
        return getPropertySets();
    }

    void setSetRole(String role) throws RemoteException;

    String getPropertySetName() throws RemoteException;

    void setPropertySetName(String name) throws RemoteException;

    Root getUsingPrototype() throws MdException, RemoteException;
}

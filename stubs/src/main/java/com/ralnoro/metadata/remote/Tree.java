/*
 * Stand-in for the platform's metadata.remote Tree (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface Tree extends PrimaryType
{
    AssociationList getMembers() throws MdException, RemoteException;

    default AssociationList getMembers(boolean fromServer) throws MdException, RemoteException
    {
        return getMembers();
    }

    String getTreeType() throws RemoteException;

    void setTreeType(String value) throws RemoteException;
}

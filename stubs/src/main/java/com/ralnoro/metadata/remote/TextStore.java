/*
 * Stand-in for the platform's metadata.remote TextStore (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface TextStore extends Text
{
    String getStoredText() throws RemoteException;

    String getTextRole() throws RemoteException;

    void setStoredText(String value) throws RemoteException;

    default void delete() throws RemoteException
    {
        com.ralnoro.metadata.server.MetadataServer.get().delete(com.ralnoro.metadata.server.MdTypes.record(this).getId());
    }
}

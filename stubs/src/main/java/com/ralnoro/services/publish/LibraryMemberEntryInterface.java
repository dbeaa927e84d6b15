/*
 * Stand-in for the platform publishing framework's library member entry.
 */
package com.ralnoro.services.publish;

import java.rmi.RemoteException;

public interface LibraryMemberEntryInterface extends EntryInterface
{
    String getLibraryName() throws RemoteException;

    String getMemberName() throws RemoteException;

    int getLibraryMemberType() throws RemoteException;
}

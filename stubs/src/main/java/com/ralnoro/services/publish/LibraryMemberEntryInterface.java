/*
 * Stand-in for the platform publishing framework's library member entry.
 */
package com.ralnoro.services.publish;

import com.ralnoro.services.TransportException;

import java.rmi.RemoteException;

public interface LibraryMemberEntryInterface extends EntryInterface
{
    String getLibraryName() throws TransportException, RemoteException;

    String getMemberName() throws TransportException, RemoteException;

    int getLibraryMemberType() throws RemoteException;
}

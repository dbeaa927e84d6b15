/*
 * Stand-in for the platform publishing framework's HTML set entry: its main file and companions.
 */
package com.ralnoro.services.publish;

import com.ralnoro.services.TransportException;

import java.rmi.RemoteException;

public interface HTMLEntryInterface extends EntryInterface
{
    boolean isReadOnly() throws RemoteException;

    HTMLFileInterface getFile() throws TransportException, RemoteException;

    void setFile(HTMLFileInterface file) throws RemoteException;

    HTMLFileInterface[] getCompanionFiles() throws TransportException, RemoteException;

    void setCompanionFiles(HTMLFileInterface[] files) throws RemoteException;

    void addCompanionFile(HTMLFileInterface file) throws RemoteException;
}

/*
 * Stand-in for the platform publishing framework's HTML set entry: its main file and companions.
 */
package com.ralnoro.services.publish;

import java.rmi.RemoteException;

public interface HTMLEntryInterface extends EntryInterface
{
    boolean isReadOnly() throws RemoteException;

    HTMLFileInterface getFile() throws RemoteException;

    void setFile(HTMLFileInterface file) throws RemoteException;

    HTMLFileInterface[] getCompanionFiles() throws RemoteException;

    void setCompanionFiles(HTMLFileInterface[] files) throws RemoteException;

    void addCompanionFile(HTMLFileInterface file) throws RemoteException;
}

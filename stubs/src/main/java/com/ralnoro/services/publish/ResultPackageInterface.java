/*
 * Stand-in for the platform publishing framework's result package.
 */
package com.ralnoro.services.publish;

import java.rmi.RemoteException;

public interface ResultPackageInterface extends EntryInterface
{
    String getAbstract() throws RemoteException;

    long getCreationDateTime() throws RemoteException;

    long getExpirationDateTime() throws RemoteException;

    boolean isReadOnly() throws RemoteException;

    EntryInterface[] getEntries() throws RemoteException;

    EntryInterface getEntry(int index) throws RemoteException;

    void addEntry(EntryInterface entry) throws RemoteException;

    void close() throws RemoteException;
}

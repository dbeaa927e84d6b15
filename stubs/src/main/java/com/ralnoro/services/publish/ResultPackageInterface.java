/*
 * Stand-in for the platform publishing framework's result package.
 */
package com.ralnoro.services.publish;

import com.ralnoro.services.TransportException;

import java.rmi.RemoteException;

public interface ResultPackageInterface extends EntryInterface
{
    String getName() throws RemoteException;

    boolean isNested() throws RemoteException;

    /** The event that the package was published for, or null. */
    EventDataInterface getEventData() throws RemoteException;

    String getAbstract() throws TransportException, RemoteException;

    long getCreationDateTime() throws TransportException, RemoteException;

    long getExpirationDateTime() throws TransportException, RemoteException;

    boolean isReadOnly() throws RemoteException;

    EntryInterface[] getEntries() throws TransportException, RemoteException;

    EntryInterface getEntry(int index) throws TransportException, RemoteException;

    void addEntry(EntryInterface entry) throws RemoteException;

    void close() throws TransportException, RemoteException;

    /** The package's contents as one stream. */
    java.io.InputStream getInputStream() throws TransportException, RemoteException;
}

/*
 * Stand-in for the platform publishing framework's binary file entry.
 */
package com.ralnoro.services.publish;

import com.ralnoro.services.TransportException;

import java.io.InputStream;
import java.rmi.RemoteException;

public interface BinaryFileEntryInterface extends EntryInterface
{
    String getMIMEType() throws TransportException, RemoteException;

    String getName() throws TransportException, RemoteException;

    InputStream getInputStream() throws RemoteException;
}

/*
 * Stand-in for the platform publishing framework's viewer entry.
 */
package com.ralnoro.services.publish;

import com.ralnoro.services.TransportException;

import java.io.InputStream;
import java.rmi.RemoteException;

public interface ViewerEntryInterface extends EntryInterface
{
    String getName() throws RemoteException;

    int getViewerType() throws RemoteException;

    String getEncoding() throws TransportException, RemoteException;

    String getMIMEType() throws TransportException, RemoteException;

    InputStream getInputStream() throws RemoteException;
}

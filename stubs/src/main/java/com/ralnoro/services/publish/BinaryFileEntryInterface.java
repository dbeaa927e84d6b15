/*
 * Stand-in for the platform publishing framework's binary file entry.
 */
package com.ralnoro.services.publish;

import java.io.InputStream;
import java.rmi.RemoteException;

public interface BinaryFileEntryInterface extends EntryInterface
{
    String getMIMEType() throws RemoteException;

    String getName() throws RemoteException;

    InputStream getInputStream() throws RemoteException;
}

/*
 * Stand-in for the platform publishing framework's viewer entry.
 */
package com.ralnoro.services.publish;

import java.io.InputStream;
import java.rmi.RemoteException;

public interface ViewerEntryInterface extends EntryInterface
{
    String getEncoding() throws RemoteException;

    String getMIMEType() throws RemoteException;

    InputStream getInputStream() throws RemoteException;
}

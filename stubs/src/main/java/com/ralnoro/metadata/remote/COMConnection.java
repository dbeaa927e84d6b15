/*
 * Stand-in for the platform's metadata.remote COMConnection (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface COMConnection extends Connection
{
    String getHostName() throws RemoteException;

    void setHostName(String value) throws RemoteException;
}

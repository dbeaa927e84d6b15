/*
 * Stand-in for the platform's metadata.remote TCPIPConnection (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface TCPIPConnection extends Connection
{
    String getHostName() throws RemoteException;

    void setHostName(String value) throws RemoteException;

    int getPort() throws RemoteException;

    void setPort(int value) throws RemoteException;

    void setPort(String value) throws RemoteException;

    String getService() throws RemoteException;

    void setService(String value) throws RemoteException;
}

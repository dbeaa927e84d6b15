/*
 * Stand-in for the platform's metadata.remote SASClientConnection (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface SASClientConnection extends Connection
{
    String getRemoteAddress() throws RemoteException;

    void setRemoteAddress(String value) throws RemoteException;

    int getPort() throws RemoteException;

    void setPort(int value) throws RemoteException;

    String getService() throws RemoteException;

    void setService(String value) throws RemoteException;
}

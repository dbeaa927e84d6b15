/*
 * Stand-in for the platform's metadata.remote Login (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface Login extends Root
{
    String getUserID() throws RemoteException;

    void setUserID(String value) throws RemoteException;

    String getPassword() throws RemoteException;

    void setPassword(String value) throws RemoteException;

    AuthenticationDomain getDomain() throws MdException, RemoteException;
}

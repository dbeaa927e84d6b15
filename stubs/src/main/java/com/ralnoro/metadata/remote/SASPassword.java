/*
 * Stand-in for the platform's metadata.remote SASPassword (see CMetadata): a password of a library or table.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SASPassword extends Root
{
    String getPassword() throws RemoteException;

    void setPassword(String value) throws RemoteException;

    String getType() throws RemoteException;

    void setType(String value) throws RemoteException;
}

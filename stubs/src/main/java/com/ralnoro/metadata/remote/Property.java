/*
 * Stand-in for the platform's metadata.remote Property (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Property extends Root
{
    String getPropertyName() throws RemoteException;

    String getDefaultValue() throws RemoteException;

    void setPropertyName(String value) throws RemoteException;

    void setDefaultValue(String value) throws RemoteException;

    void setSQLType(int value) throws RemoteException;
}

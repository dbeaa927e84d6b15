/*
 * Stand-in for the platform's metadata.remote Extension (see CMetadata): a name and value that extends an object.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Extension extends Root
{
    String getValue() throws RemoteException;

    void setValue(String value) throws RemoteException;
}

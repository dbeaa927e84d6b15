/*
 * Stand-in for the platform's metadata.remote Email (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Email extends Root
{
    String getAddress() throws RemoteException;

    String getEmailType() throws RemoteException;
}

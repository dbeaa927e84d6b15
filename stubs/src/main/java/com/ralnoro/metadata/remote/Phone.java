/*
 * Stand-in for the platform's metadata.remote Phone (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Phone extends Root
{
    String getNumber() throws RemoteException;
}

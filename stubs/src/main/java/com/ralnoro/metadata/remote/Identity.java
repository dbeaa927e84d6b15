/*
 * Stand-in for the platform's metadata.remote Identity (see CMetadata): a person or a group, with
 * its name and the name to show.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Identity extends Root
{
    String getDisplayName() throws RemoteException;
}

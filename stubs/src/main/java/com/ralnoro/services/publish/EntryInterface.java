/*
 * Stand-in for the platform publishing framework's entry of a result package (the packages that
 * the platform's services publish and hand on through the drop box).
 */
package com.ralnoro.services.publish;

import java.rmi.RemoteException;

public interface EntryInterface
{
    String getDescription() throws RemoteException;

    NameValuePairsInterface getNameValuePairs() throws com.ralnoro.services.TransportException, RemoteException;

    String getEntityKey() throws RemoteException;

    boolean isReadOnly() throws RemoteException;
}

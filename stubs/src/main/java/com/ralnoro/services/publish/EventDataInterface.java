/*
 * Stand-in for the platform publishing framework's event data of a package published for an event.
 */
package com.ralnoro.services.publish;

import java.rmi.RemoteException;

public interface EventDataInterface
{
    String getBodyAsString() throws RemoteException;

    boolean isPackagePersisted() throws RemoteException;
}

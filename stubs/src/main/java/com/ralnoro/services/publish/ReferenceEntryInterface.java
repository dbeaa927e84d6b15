/*
 * Stand-in for the platform publishing framework's reference entry.
 */
package com.ralnoro.services.publish;

import java.rmi.RemoteException;

public interface ReferenceEntryInterface extends EntryInterface
{
    String getReference() throws RemoteException;

    String getReferenceType() throws RemoteException;
}

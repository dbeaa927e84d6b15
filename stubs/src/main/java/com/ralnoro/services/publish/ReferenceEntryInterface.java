/*
 * Stand-in for the platform publishing framework's reference entry.
 */
package com.ralnoro.services.publish;

import com.ralnoro.services.TransportException;

import java.rmi.RemoteException;

public interface ReferenceEntryInterface extends EntryInterface
{
    String getReference() throws TransportException, RemoteException;

    String getReferenceType() throws TransportException, RemoteException;
}

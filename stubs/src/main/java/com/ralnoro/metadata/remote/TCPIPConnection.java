/*
 * Stand-in for the platform's metadata.remote TCPIPConnection (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TCPIPConnection extends Root
{
    void setHostName(String hostName) throws MdException, RemoteException;

    String getHostName() throws MdException, RemoteException;

    String getPort() throws MdException, RemoteException;

    /** Writes the object's changes to the server; the stand-in writes each change at once. */
    default void updateMetadataAll() throws MdException, RemoteException
    {
    }
}

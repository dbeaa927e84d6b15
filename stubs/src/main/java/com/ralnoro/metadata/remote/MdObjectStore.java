/*
 * Stand-in for the platform's MdObjectStore: a client's working set of metadata.remote objects.
 * In the stand-in the objects are views of the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer) and writes go straight to it.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdObjectStore extends MdStore
{
    MdFactory getFactory() throws RemoteException;

    void dispose() throws RemoteException;

    boolean isDisposed() throws RemoteException;
}

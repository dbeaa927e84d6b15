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

    /** The object with the id, as an object of this store (null if there is none). */
    default CMetadata getObject(String id, boolean fromServer) throws RemoteException
    {
        com.ralnoro.metadata.server.MdRecord record = com.ralnoro.metadata.server.MetadataServer.get().getObject(id);
        return record == null ? null : (CMetadata) com.ralnoro.metadata.server.MdTypes.joma(record, this);
    }

    boolean isDisposed() throws RemoteException;
}

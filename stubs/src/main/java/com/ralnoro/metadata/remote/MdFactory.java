/*
 * Stand-in for the platform's MdFactory: makes object stores and metadata.remote objects in the
 * metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdFactory
{
    /** A new object store; parent may be null. */
    MdObjectStore createObjectStore(MdObjectStore parent, String name) throws RemoteException;

    /**
     * Creates an object of the metadata type, named name, in the repository (e.g. A0000001; null or
     * "" for the foundation repository); the object belongs to store.
     */
    CMetadata createComplexMetadataObject(MdObjectStore store, MdObjectStore parentStore, String name, String type,
            String repositoryId) throws RemoteException;

    /**
     * The object with the repository-qualified id fqid as an object of store; an object of the type,
     * named name, is made in the foundation repository where there is none with the id.
     */
    default CMetadata createComplexMetadataObject(MdObjectStore store, String name, String type, String fqid)
            throws RemoteException
    {
        com.ralnoro.metadata.server.MdRecord record = fqid == null ? null
                : com.ralnoro.metadata.server.MetadataServer.get().getObject(fqid);
        return record != null ? (CMetadata) com.ralnoro.metadata.server.MdTypes.joma(record, store)
                : createComplexMetadataObject(store, null, name, type, null);
    }

    /** As the five-argument form; with an object id part, the new object takes it. */
    default CMetadata createComplexMetadataObject(MdObjectStore store, MdObjectStore parentStore, String name, String type,
            String repositoryId, String objectId) throws RemoteException
    {
        if (objectId == null)
        {
            return createComplexMetadataObject(store, parentStore, name, type, repositoryId);
        }
        com.ralnoro.metadata.server.MetadataServer server = com.ralnoro.metadata.server.MetadataServer.get();
        return (CMetadata) com.ralnoro.metadata.server.MdTypes.joma(server.create(type,
                repositoryId == null || repositoryId.isEmpty() ? server.foundationRepositoryId() : repositoryId, objectId, name), store);
    }

    default OMIUtil getOMIUtil() throws RemoteException
    {
        return new OMIUtil();
    }

    /** Connects the factory to the metadata server at host and port as user. */
    void makeOMRConnection(String host, String port, String user, String password) throws MdException, RemoteException;

    void setDebug(boolean debug);

    void setLoggingEnabled(boolean enabled);

    /** The factory's output and log streams. */
    MdUtil getUtil();

    /** The connection that makeOMRConnection made (null before). */
    MdConnection getConnection();
}

/*
 * Stand-in for the platform's OMIUtil (see CMetadata): reads a metadata object by id into an
 * object store.
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;

import java.rmi.RemoteException;
import java.util.List;

public class OMIUtil
{
    /** The object of the type with the id, as a metadata.remote object of the store, or null. */
    public CMetadata getMetadataAllDepths(MdObjectStore store, String type, String id, List templates, List associations,
            String template, int flags) throws MdException, RemoteException
    {
        return (CMetadata) MdTypes.joma(MetadataServer.get().getObject(id), store);
    }

    /** Reads the object's attributes and associations; the stand-in's objects read the store, so there is nothing to read. */
    public void getMetadataAllDepths(CMetadata object, List templates, List associations, String template, int flags)
            throws MdException, RemoteException
    {
    }

    /** The server's repositories, as CMetadata objects with their id and name. */
    public List<CMetadata> getRepositories()
    {
        MetadataServer server = MetadataServer.get();
        List<CMetadata> repositories = new java.util.ArrayList<CMetadata>();
        for (final String id : server.repositoryIds())
        {
            final String name = server.repositoryName(id);
            repositories.add(new CMetadata()
            {
                @Override
                public String getId()
                {
                    return id;
                }

                @Override
                public String getName()
                {
                    return name;
                }
            });
        }
        return repositories;
    }
}

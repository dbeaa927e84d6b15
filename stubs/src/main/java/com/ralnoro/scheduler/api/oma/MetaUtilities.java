/*
 * Stand-in for the platform's scheduling metadata helpers (MetaUtilities): the server definition
 * of a scheduling server, read from the metadata-server stand-in.
 */
package com.ralnoro.scheduler.api.oma;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;

public final class MetaUtilities
{
    private MetaUtilities()
    {
    }

    /** The ServerComponent of the given id, in the given repository, as an object of the store. */
    public static ServerComponent getSchedulerServer(String id, MdObjectStore store, String repositoryId)
            throws MdException
    {
        MdRecord record = MetadataServer.get().getObject(id);
        if (record == null || !record.getRepositoryId().equals(repositoryId)
                || !MdTypes.isA(record.getType(), "ServerComponent"))
        {
            throw new MdException("No scheduling server " + id + " in repository " + repositoryId);
        }
        return (ServerComponent) MdTypes.joma(record, store);
    }
}

/*
 * Stand-in for the platform's MdOMIUtil: the repositories of the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer), as CMetadata objects with their id and name.
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.metadata.server.MetadataServer;

import java.util.ArrayList;
import java.util.List;

public class MdOMIUtil
{
    public List<CMetadata> getRepositories()
    {
        MetadataServer server = MetadataServer.get();
        List<CMetadata> repositories = new ArrayList<CMetadata>();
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

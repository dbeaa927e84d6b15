/*
 * Stand-in for the platform's filter of server definitions (ServerComponents of the
 * metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer), by name and by server
 * type. Server types, as the callers use them: 0 any, 2 metadata servers.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.services.connection.Server;
import com.ralnoro.services.information.Filter;

public class ServerFilter extends Filter
{
    private String name;
    private int serverType;

    public ServerFilter()
    {
        setType("ServerComponent");
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setServerType(int serverType)
    {
        if (serverType != 0 && serverType != 2)
        {
            throw new IllegalArgumentException("The metadata stand-in has no server type " + serverType);
        }
        this.serverType = serverType;
    }

    @Override
    public boolean matches(MdRecord record)
    {
        return super.matches(record)
                && (name == null || name.equals(record.getName()))
                && (serverType == 0
                        || Server.clsidToServerType(record.attribute("ClassIdentifier")) == Server.SERVER_TYPE_METADATA);
    }
}

/*
 * Stand-in for the platform's lookup of the infrastructure data servers: a server component of the
 * metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer) by name, with the host and
 * port of its first TCP/IP connection and the authentication domain of that connection.
 */
package com.ralnoro.services.information.metadata.servers;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;

import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SASInfrastructureDataServerUtil
{
    public SASInfrastructureDataServerUtil(SessionContextInterface session)
    {
    }

    /** @return the server component named name, or null */
    public DataServerInterface getServerByName(String name) throws ServiceException, RemoteException
    {
        List<MdRecord> servers = MetadataServer.get().search("ServerComponent", r -> name != null && name.equals(r.getName()));
        if (servers.isEmpty())
        {
            return null;
        }
        MdRecord server = servers.get(0);
        return new DataServerInterface()
        {
            @Override
            public String getName()
            {
                return server.getName();
            }

            @Override
            public Map<String, String> getServerProperties()
            {
                Map<String, String> properties = new LinkedHashMap<String, String>();
                for (MdRecord connection : server.association("SourceConnections"))
                {
                    if (connection.attribute("HostName") != null)
                    {
                        properties.put("SERVER", connection.attribute("HostName"));
                        properties.put("PORT", connection.attribute("Port"));
                        for (MdRecord domain : connection.association("Domain"))
                        {
                            properties.put("AUTHDOMAIN", domain.getName());
                        }
                        break;
                    }
                }
                return properties;
            }
        };
    }
}

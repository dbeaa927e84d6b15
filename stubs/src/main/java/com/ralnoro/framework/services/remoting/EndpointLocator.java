/*
 * Stand-in for the platform's remoting client (used by 256's sign-in helper and 208's console
 * plug-in): finds the URL of the service registry in the metadata server. The registry is the
 * deployed component of ServiceRegistryInterface; its application's "Registered SAS Application"
 * deployment names the connection ("Connection URI"), under which the program publishes its
 * services at remote/<interface> (see README, Remoting, cluster and system validation).
 */
package com.ralnoro.framework.services.remoting;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.user.UserContextInterface;

import java.util.List;

public final class EndpointLocator
{
    private static final String REGISTRY_INTERFACE = "com.ralnoro.svcs.registry.client.ServiceRegistryInterface";

    private EndpointLocator()
    {
    }

    /** The registry's URL, or null when the metadata registers none. */
    public static String getServiceRegistryUrl(UserContextInterface userContext)
    {
        MetadataServer server = MetadataServer.get();
        for (MdRecord registry : server.search("DeployedComponent", r -> REGISTRY_INTERFACE.equals(r.attribute("ClassIdentifier"))))
        {
            for (MdRecord application : registry.association("DescriptiveComponent"))
            {
                for (MdRecord deployment : application.association("DeployedComponents"))
                {
                    if ("Registered SAS Application".equals(deployment.getName()))
                    {
                        for (MdRecord connection : deployment.association("SourceConnections"))
                        {
                            if ("Connection URI".equals(connection.getName()))
                            {
                                return url(connection) + "remote/" + REGISTRY_INTERFACE;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private static String url(MdRecord connection)
    {
        String service = connection.attribute("Service");
        service = null == service || service.isEmpty() ? "/" : service.endsWith("/") ? service : service + "/";
        return connection.attribute("CommunicationProtocol") + "://" + connection.attribute("HostName") + ":"
                + connection.attribute("Port") + (service.startsWith("/") ? service : "/" + service);
    }
}

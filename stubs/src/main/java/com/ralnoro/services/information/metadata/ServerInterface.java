/*
 * Stand-in for the platform's smart object of a server definition (a ServerComponent of the
 * metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer): its class identifier
 * (an attribute), its host and port (from its first SourceConnections connection, HostName and
 * Port), its authentication domains (the Domain of its connections) and the servers that use it
 * (UsingComponents, e.g. the object spawners that launch it).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public interface ServerInterface extends MetadataInterface
{
    String getClassIdentifier() throws ServiceException, RemoteException;

    /** The product the server is (attribute ProductName), such as a database's name. */
    String getProductName() throws ServiceException, RemoteException;

    default String getHost() throws ServiceException, RemoteException
    {
        List<MdRecord> connections = MdTypes.record(this).association("SourceConnections");
        return connections.isEmpty() ? null : connections.get(0).attribute("HostName");
    }

    default int getTcpPort() throws ServiceException, RemoteException
    {
        List<MdRecord> connections = MdTypes.record(this).association("SourceConnections");
        String port = connections.isEmpty() ? null : connections.get(0).attribute("Port");
        return port == null ? 0 : Integer.parseInt(port.trim());
    }

    /** The names of the authentication domains of the server's connections. */
    default List getDomains() throws ServiceException, RemoteException
    {
        List<String> domains = new ArrayList<String>();
        for (MdRecord connection : MdTypes.record(this).association("SourceConnections"))
        {
            for (MdRecord domain : connection.association("Domain"))
            {
                if (!domains.contains(domain.getName()))
                {
                    domains.add(domain.getName());
                }
            }
        }
        return domains;
    }

    default List getServers() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("UsingComponents"));
    }

    /** The data packages (libraries, directories) the server reaches (its DataPackages). */
    default List getDataPackages() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("DataPackages"));
    }

    /** The servers that this one serves (the components that use it, UsedByComponents), as servers. */
    default List getServed() throws ServiceException, RemoteException
    {
        List<Object> served = new ArrayList<Object>();
        for (Object view : MdTypes.soi(MdTypes.record(this).association("UsedByComponents")))
        {
            if (view instanceof ServerInterface)
            {
                served.add(view);
            }
        }
        return served;
    }

    default List getSourceConnections() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("SourceConnections"));
    }

    default void addSourceConnection(MetadataInterface connection) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "SourceConnections", MdTypes.record(connection));
    }

    /** The server's properties (its Properties association), as PropertyInterface objects. */
    default List getProperties() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("Properties"));
    }

    default void addProperty(PropertyInterface property) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "Properties", MdTypes.record(property));
    }

    /** Adds a Keyword object of the name to the server's Keywords. */
    default void addKeyword(String keyword) throws ServiceException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord record = MdTypes.record(this);
            server.associate(record, "Keywords", server.create("Keyword", record.getRepositoryId(), null, keyword));
        }
    }

    /** The names of the server's service types (its ServiceTypes), e.g. Logical IOM Server. */
    default List getServiceTypes() throws ServiceException, RemoteException
    {
        List<String> types = new ArrayList<String>();
        for (MdRecord type : MdTypes.record(this).association("ServiceTypes"))
        {
            types.add(type.getName());
        }
        return types;
    }
}

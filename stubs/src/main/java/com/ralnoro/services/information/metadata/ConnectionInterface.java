/*
 * Stand-in for the platform's smart object of a connection (a Connection of the metadata-server
 * stand-in, com.ralnoro.metadata.server.MetadataServer, such as a TCPIPConnection).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface ConnectionInterface extends MetadataInterface
{
    /** The name of the connection's authentication domain (its Domain), or null. */
    default String getDomain() throws ServiceException, RemoteException
    {
        List<MdRecord> domains = MdTypes.record(this).association("Domain");
        return domains.isEmpty() ? null : domains.get(0).getName();
    }

    /** The server the connection leads to (its Source). */
    ServerInterface getSource() throws ServiceException, RemoteException;

    String getAuthenticationType() throws ServiceException, RemoteException;

    /** The connection's property sets (PropertySets), as PropertySetInterface objects. */
    List getPropertySets() throws ServiceException, RemoteException;

    /** The connection's extensions (Extensions), as ExtensionInterface objects. */
    List getExtensions() throws ServiceException, RemoteException;
}

/*
 * Stand-in for the platform's smart object of a TCPIPConnection (metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer): the authentication type of the connection (its
 * attribute AuthenticationType) and the name of its authentication domain (its Domain).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface OMRTCPIPConnection extends MetadataInterface
{
    String getAuthenticationType() throws ServiceException, RemoteException;

    default String getDomain() throws ServiceException, RemoteException
    {
        List<MdRecord> domains = MdTypes.record(this).association("Domain");
        return domains.isEmpty() ? null : domains.get(0).getName();
    }
}

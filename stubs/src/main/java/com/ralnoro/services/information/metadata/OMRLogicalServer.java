/*
 * Stand-in for the platform's smart object of a logical server read from the metadata server
 * (metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer): its member servers
 * (UsingComponents) as its children.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface OMRLogicalServer extends MetadataInterface
{
    default List<ServerInterface> getChildren() throws ServiceException, RemoteException
    {
        @SuppressWarnings("unchecked")
        List<ServerInterface> children = (List<ServerInterface>) (List<?>) MdTypes.soi(MdTypes.record(this).association("UsingComponents"));
        return children;
    }
}

/*
 * Stand-in for the platform's smart object of a ServerComponent (metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer): a server definition, with its id and the
 * repository that holds it; host and port as ServerInterface reads them.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepository;
import com.ralnoro.services.information.RepositoryInterface;

import java.rmi.RemoteException;

public interface ServerComponentInterface extends ServerInterface, SoftwareComponentInterface
{
    /** The object's id, e.g. A0000001.SV000004. */
    default String getIdentifier() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).getId();
    }

    /** The protocol (http or https) that the server's clients speak: attribute ApplicationProtocol. */
    String getApplicationProtocol() throws ServiceException, RemoteException;

    default RepositoryInterface getRepository() throws ServiceException, RemoteException
    {
        return new OMIRepository(MdTypes.record(this).getRepositoryId());
    }
}

/*
 * Stand-in for the platform's smart object of a server context (an application server: the
 * servers it groups; metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface ServerContextInterface extends SoftwareComponentInterface
{
    /** The (logical) servers of the context. */
    default List getServers() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("UsingComponents"));
    }

    /** The data packages (libraries, directories) the context's servers reach (its DataPackages). */
    default List getDataPackages() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("DataPackages"));
    }
}

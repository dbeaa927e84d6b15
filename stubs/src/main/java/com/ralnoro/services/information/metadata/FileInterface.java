/*
 * Stand-in for the platform's information-service smart object File (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface FileInterface extends MetadataInterface
{
    default List getDirectories() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("Directories"));
    }

    default List getServers() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("DeployedComponents"));
    }

    /** The file's name (attribute FileName). */
    default String getFileName() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("FileName");
    }
}

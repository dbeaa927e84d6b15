/*
 * Stand-in for the platform's information-service smart object Directory (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface DirectoryInterface extends DeployedDataPackageInterface
{
    default DirectoryInterface getParentDirectory() throws ServiceException, RemoteException
    {
        List<MdRecord> parents = MdTypes.record(this).association("Parent");
        return parents.isEmpty() ? null : (DirectoryInterface) MdTypes.soi(parents.get(0));
    }

    default List getFiles() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("Files"));
    }

    default List getServers() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("DeployedComponents"));
    }


    /** The directory's path on its host (attribute DirectoryName). */
    default String getFilePath() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("DirectoryName");
    }

    /** The directory's role (LibraryPath for a library's); "" where it has none, as the metadata server answers. */
    default String getDirectoryRole() throws ServiceException, RemoteException
    {
        String role = MdTypes.record(this).attribute("DirectoryRole");
        return role == null ? "" : role;
    }

    /** Sets the directory's path on its host (attribute DirectoryName). */
    default void setPath(String path) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("DirectoryName", path);
    }
}

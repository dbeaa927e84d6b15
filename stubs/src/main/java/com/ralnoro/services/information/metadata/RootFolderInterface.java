/*
 * Stand-in for the platform's root folder of the metadata server's folder tree (the tree whose
 * public type is RootFolder). Part of the metadata-server stand-in; see
 * com.ralnoro.metadata.server.MetadataServer.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface RootFolderInterface extends FolderInterface
{
    /** The root folder's subfolders are the folders (trees of a public type) that no other tree holds. */
    @Override
    default List getSubfolders() throws ServiceException, RemoteException
    {
        if (!"RootFolder".equals(MdTypes.record(this).attribute("PublicType")))
        {
            return FolderInterface.super.getSubfolders();
        }
        List<MdRecord> tops = MetadataServer.get().search("Tree",
                r -> r.association("ParentTree").isEmpty() && r.attribute("PublicType") != null && !"RootFolder".equals(r.attribute("PublicType")));
        return MdTypes.soi(tops);
    }
}

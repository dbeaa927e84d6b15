/*
 * Stand-in for the platform's smart object of a folder (a Tree of the metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer): its items are the tree's Members.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface FolderInterface extends MetadataInterface
{
    default List getItems() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("Members"));
    }
}

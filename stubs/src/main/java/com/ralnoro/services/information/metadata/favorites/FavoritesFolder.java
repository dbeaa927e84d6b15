/*
 * Stand-in for the platform's smart object of a favorites folder: a folder (Tree) of the
 * metadata-server stand-in that holds favorites; with a capacity (attribute MaxCapacity) it keeps
 * only the newest that many.
 */
package com.ralnoro.services.information.metadata.favorites;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;
import java.util.List;

public interface FavoritesFolder extends FavoritesContainer, FolderInterface
{
    /** The capacity, or -1 (none). */
    default int getMaxCapacity() throws ServiceException, RemoteException
    {
        String capacity = MdTypes.record(this).attribute("MaxCapacity");
        return capacity == null ? -1 : Integer.parseInt(capacity);
    }

    default void setMaxCapacity(int capacity) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("MaxCapacity", capacity < 0 ? null : Integer.toString(capacity));
    }

    /** The favorites that are no groups, oldest first. */
    default List getChildren() throws ServiceException, RemoteException
    {
        return MdTypes.soi(FavoritesContainer.nonGroups(MdTypes.record(this)));
    }

    default int getChildCount() throws ServiceException, RemoteException
    {
        return getFavoriteCount();
    }

    /** The folder that holds this one. */
    default MetadataInterface getContainer() throws ServiceException, RemoteException
    {
        return getParent();
    }
}

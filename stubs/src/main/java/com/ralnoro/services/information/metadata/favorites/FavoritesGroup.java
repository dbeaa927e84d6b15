/*
 * Stand-in for the platform's smart object of a favorites group: a group of favorites held in a
 * favorites folder or another group (the container whose favorites include it).
 */
package com.ralnoro.services.information.metadata.favorites;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.PathUrl;

import java.rmi.RemoteException;
import java.util.List;

public interface FavoritesGroup extends FavoritesContainer
{
    /** The container that holds the group, or null. */
    default FavoritesContainer getFavoritesContainer() throws ServiceException, RemoteException
    {
        String id = MdTypes.record(this).getId();
        List<MdRecord> holders = MetadataServer.get().search(null,
                r -> r.associationIds(FavoritesContainer.FAVORITES).contains(id)
                        && (MdTypes.isA(r.getType(), "FavoritesFolder") || MdTypes.isA(r.getType(), "FavoritesGroup")));
        return holders.isEmpty() ? null : (FavoritesContainer) MdTypes.soi(holders.get(0));
    }

    /** The path of its folder, then the names of the groups down to this one. */
    @Override
    default PathUrl getPathUrl() throws ServiceException, RemoteException
    {
        FavoritesContainer container = getFavoritesContainer();
        return new PathUrl("SBIP://" + PathUrl.METASERVER + (container == null ? "" : container.getPath(null)) + "/"
                + getName() + "(" + MdTypes.record(this).getType() + ")");
    }
}

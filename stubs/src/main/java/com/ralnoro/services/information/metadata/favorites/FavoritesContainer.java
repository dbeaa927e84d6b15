/*
 * Stand-in for the platform's smart object of a favorites container (a favorites folder or group of
 * the metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer): its favorites are the
 * objects of its Favorites association, in their order; its groups are among them.
 */
package com.ralnoro.services.information.metadata.favorites;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public interface FavoritesContainer extends MetadataInterface
{
    String FAVORITES = "Favorites";

    /** The favorites, groups included, in their order. */
    @SuppressWarnings("unchecked")
    default List<MetadataInterface> getFavorites() throws ServiceException, RemoteException
    {
        return (List<MetadataInterface>) (List<?>) MdTypes.soi(MdTypes.record(this).association(FAVORITES));
    }

    /** Adds the object at the end (once); a folder with a capacity drops its oldest favorites beyond it. */
    default void addFavorite(MetadataInterface favorite) throws ServiceException, RemoteException
    {
        insertFavorite(favorite, -1);
    }

    /** Puts the object at the index (-1: at the end), once. */
    default void insertFavorite(MetadataInterface favorite, int index) throws ServiceException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord record = MdTypes.record(this);
            server.associate(record, FAVORITES, MdTypes.record(favorite), index);
            String capacity = record.attribute("MaxCapacity");
            int max = capacity == null ? -1 : Integer.parseInt(capacity);
            List<MdRecord> items = nonGroups(record);
            for (int i = 0; max >= 0 && i < items.size() - max; i++)
            {
                server.dissociate(record, FAVORITES, items.get(i));
            }
        }
    }

    default boolean containsFavorite(MetadataInterface favorite) throws ServiceException, RemoteException
    {
        return getFavoriteIndex(favorite) != -1;
    }

    /** The object's index among the favorites, or -1. */
    default int getFavoriteIndex(MetadataInterface favorite) throws ServiceException, RemoteException
    {
        return MdTypes.record(this).associationIds(FAVORITES).indexOf(MdTypes.record(favorite).getId());
    }

    default void removeFavorite(MetadataInterface favorite) throws ServiceException, RemoteException
    {
        MetadataServer.get().dissociate(MdTypes.record(this), FAVORITES, MdTypes.record(favorite));
    }

    /** Removes the favorites that are no groups. */
    default void removeAll() throws ServiceException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            for (MdRecord item : nonGroups(MdTypes.record(this)))
            {
                server.dissociate(MdTypes.record(this), FAVORITES, item);
            }
        }
    }

    /** The number of favorites that are no groups. */
    default int getFavoriteCount() throws ServiceException, RemoteException
    {
        return nonGroups(MdTypes.record(this)).size();
    }

    @SuppressWarnings("unchecked")
    default List<FavoritesGroup> getFavoritesGroups() throws ServiceException, RemoteException
    {
        List<MdRecord> groups = new ArrayList<MdRecord>();
        for (MdRecord item : MdTypes.record(this).association(FAVORITES))
        {
            if (MdTypes.isA(item.getType(), "FavoritesGroup"))
            {
                groups.add(item);
            }
        }
        return (List<FavoritesGroup>) (List<?>) MdTypes.soi(groups);
    }

    default boolean hasDuplicateFavoritesGroup(String name) throws ServiceException, RemoteException
    {
        for (FavoritesGroup group : getFavoritesGroups())
        {
            if (name.equals(group.getName()))
            {
                return true;
            }
        }
        return false;
    }

    /** The container's path: a folder's folder path, a group's that of its folder and groups. */
    default String getPath(String repository) throws ServiceException, RemoteException
    {
        return getPathUrl().getAbsolutePath();
    }

    static List<MdRecord> nonGroups(MdRecord container)
    {
        List<MdRecord> items = new ArrayList<MdRecord>();
        for (MdRecord item : container.association(FAVORITES))
        {
            if (!MdTypes.isA(item.getType(), "FavoritesGroup"))
            {
                items.add(item);
            }
        }
        return items;
    }

    /** True if the container holds no favorites and no groups. */
    default boolean isEmpty() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).association(FAVORITES).isEmpty();
    }

    /** Removes all that the container holds, groups included. */
    default void removeAllFavorites() throws ServiceException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            for (MdRecord item : new java.util.ArrayList<MdRecord>(MdTypes.record(this).association(FAVORITES)))
            {
                server.dissociate(MdTypes.record(this), FAVORITES, item);
            }
        }
    }
}

/*
 * Stand-in for the platform's factory of favorites: makes the favorites folders and groups of the
 * metadata-server stand-in for the user of a session, and finds (making where missing) the user's
 * favorites folder (My Favorites in the user's My Folder) and the history folder of an application
 * (History in the application's folder of the user's Application Data).
 */
package com.ralnoro.services.information.metadata.favorites;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.session.SessionContextInterface;

import java.rmi.RemoteException;

public final class FavoritesFactory
{
    static final String USER_FAVORITES = "My Favorites";
    static final String HISTORY = "History";

    private final ServerInterface server;

    private FavoritesFactory(ServerInterface server)
    {
        this.server = server;
    }

    public static FavoritesFactory getInstance(SessionContextInterface session) throws ServiceException, RemoteException
    {
        return new FavoritesFactory(session.getUserContext().getAuthServer());
    }

    public FavoritesFolder createFavoritesFolder(String name, FolderInterface parent) throws ServiceException, RemoteException
    {
        MetadataServer store = MetadataServer.get();
        synchronized (store)
        {
            MdRecord parentRecord = MdTypes.record(parent);
            MdRecord folder = store.create("FavoritesFolder", parentRecord.getRepositoryId(), null, name);
            folder.setAttribute("PublicType", "FavoritesFolder");
            store.associate(parentRecord, "SubTrees", folder);
            return (FavoritesFolder) MdTypes.soi(folder);
        }
    }

    public FavoritesGroup createFavoritesGroup(String name, FavoritesContainer parent) throws ServiceException, RemoteException
    {
        MetadataServer store = MetadataServer.get();
        synchronized (store)
        {
            MdRecord parentRecord = MdTypes.record(parent);
            MdRecord group = store.create("FavoritesGroup", parentRecord.getRepositoryId(), null, name);
            group.setAttribute("PublicType", "FavoritesGroup");
            store.associate(parentRecord, FavoritesContainer.FAVORITES, group);
            return (FavoritesGroup) MdTypes.soi(group);
        }
    }

    /** The user's favorites folder, made where missing. */
    public FavoritesFolder getUserFavorites() throws ServiceException, RemoteException
    {
        return favoritesFolder(server.getHomeFolder(null, UserFolderType.MYFOLDER, null, true), USER_FAVORITES);
    }

    /** The user's history folder of the application, made where missing. */
    public FavoritesFolder getApplicationHistory(String application) throws ServiceException, RemoteException
    {
        return favoritesFolder(server.getHomeFolder(null, UserFolderType.APPFOLDER, application, true), HISTORY);
    }

    private FavoritesFolder favoritesFolder(FolderInterface parent, String name) throws ServiceException, RemoteException
    {
        synchronized (MetadataServer.get())
        {
            FolderInterface existing = parent.getSubfolder(name);
            if (existing instanceof FavoritesFolder)
            {
                return (FavoritesFolder) existing;
            }
            return createFavoritesFolder(name, parent);
        }
    }
}

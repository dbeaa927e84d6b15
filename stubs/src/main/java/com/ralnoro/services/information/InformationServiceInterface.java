/*
 * Stand-in for the platform's information service: searches the repositories that a user can
 * reach through the named protocols. The stand-in serves the "omi" protocol (the metadata
 * server); see com.ralnoro.metadata.server.MetadataServer.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.List;

public interface InformationServiceInterface
{
    /** The matching objects, as browse objects (services.information.browse.BrowseMetadataInterface). */
    List browseSearchProtocols(UserContextInterface user, List protocols, FilterInterface filter)
            throws ServiceException, RemoteException;

    /** The matching objects, as smart objects (services.information.metadata.*Interface). */
    List searchProtocols(UserContextInterface user, List protocols, FilterInterface filter)
            throws ServiceException, RemoteException;

    /** Searches the repositories of the filter's protocols (all, if it names none). */
    default List search(UserContextInterface user, FilterInterface filter) throws ServiceException, RemoteException
    {
        List<String> protocols = filter instanceof Filter ? ((Filter) filter).getProtocols() : null;
        return searchProtocols(user, protocols == null || protocols.isEmpty() ? null : protocols, filter);
    }

    /** Makes a new object of the type and name in the repository, as a member of the folder. */
    MetadataInterface newMetadataInFolder(FolderInterface folder, RepositoryInterface repository, String type, String name)
            throws ServiceException, RemoteException;

    /** Makes a new object of the type and name in the repository (the id part is given or new). */
    MetadataInterface newMetadata(String id, String name, RepositoryInterface repository, String type)
            throws ServiceException, RemoteException;

    /** The object of the entity key (OMSOBJ:<type>/<id>, or the id), as a smart object, or null. */
    MetadataInterface fetchEntityByKey(UserContextInterface user, String key) throws ServiceException, RemoteException;

    /**
     * The repositories the service can connect to: the DAV repositories that the metadata root
     * folders' content mappings name (protocol "dav").
     */
    List getReposDefs() throws ServiceException, RemoteException;

    /** Connects the user to the repository of the definition. */
    RepositoryInterface connect(UserContextInterface user, RepositoryDef def) throws ServiceException, RemoteException;

    /**
     * The object at the path: a folder (Tree) or member of the metadata folders, else the DAV
     * folder or item at that path in the content mapped to the root folder; null if none.
     */
    MetadataInterface getObjectByPath(UserContextInterface user, PathUrl path) throws ServiceException, RemoteException;

    /** The matching objects, as smart objects, through the protocols that the filter names (all, if it names none). */
    default List search(UserContextInterface user, Filter filter) throws ServiceException, RemoteException
    {
        return search(user, (FilterInterface) filter);
    }

    /** Gives the program a connection of its own: the in-process stand-in shares none anyway. */
    default void setIsolated()
    {
    }
}

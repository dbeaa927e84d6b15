/*
 * Stand-in for the platform's view of one metadata repository. Part of the metadata-server
 * stand-in; see com.ralnoro.metadata.server.MetadataServer.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface RepositoryInterface
{
    /** The user the repository was opened for; the stand-in's repository views are opened for no user (null). */
    default com.ralnoro.services.user.UserContextInterface getUserContext() throws ServiceException, RemoteException
    {
        return null;
    }

    String getName() throws ServiceException, RemoteException;

    /** The repository's name as the information service knows it. */
    String getISName() throws ServiceException, RemoteException;

    /** The repository's id, e.g. A0000001. */
    String getId() throws ServiceException, RemoteException;

    /** The objects of this repository that meet the filter, as smart objects. */
    List search(FilterInterface filter) throws ServiceException, RemoteException;

    /** The smart object with the id (plain, "id/Type" or "OMSOBJ:Type/id"), or null. */
    default com.ralnoro.services.information.metadata.MetadataInterface fetch(String id) throws ServiceException, RemoteException
    {
        return (com.ralnoro.services.information.metadata.MetadataInterface) MdTypes.soi(MetadataServer.get().getObject(id));
    }

    /** The smart object with the id (see fetch(String)); the whole object is always read. */
    default com.ralnoro.services.information.metadata.MetadataInterface fetch(String id, boolean full) throws ServiceException, RemoteException
    {
        return fetch(id);
    }

    /** The browse object with the id, or null; the template (what to read) is not applied. */
    default com.ralnoro.services.information.browse.BrowseMetadataInterface browseFetch(String id, String template)
            throws ServiceException, RemoteException
    {
        return (com.ralnoro.services.information.browse.BrowseMetadataInterface) MdTypes.soi(MetadataServer.get().getObject(id));
    }

    /** The objects of this repository that meet the filter, as browse objects. */
    default List browseSearch(FilterInterface filter) throws ServiceException, RemoteException
    {
        return search(filter);
    }

    /** The root folder of the name (a Tree of this repository without a parent tree), or null. */
    default FolderInterface getRootFolder(String name) throws ServiceException, RemoteException
    {
        String id = getId();
        List<MdRecord> trees = MetadataServer.get().search("Tree", r -> r.getRepositoryId().equals(id)
                && name.equals(r.getName()) && r.association("ParentTree").isEmpty());
        return trees.isEmpty() ? null : (FolderInterface) MdTypes.soi(trees.get(0));
    }

    /** The server of the repository, as the program's user sees it. */
    /** The object at the path URL, or null. */
    default com.ralnoro.services.information.metadata.MetadataInterface getObjectByPath(
            com.ralnoro.services.information.metadata.PathUrl path) throws ServiceException, RemoteException
    {
        return new InformationService().getObjectByPath(null, path);
    }

    /** The repository's base id, which its objects' ids begin with. */
    default String getBase() throws ServiceException, RemoteException
    {
        return getId();
    }

    default ServerInterface getServer() throws ServiceException, RemoteException
    {
        return new OMIServer(null);
    }

    /** The smart object of a metadata.remote object; none (null) of none. */
    default com.ralnoro.services.information.metadata.MetadataInterface factoryProcess(Object remoteObject)
            throws ServiceException, RemoteException
    {
        return remoteObject == null ? null : (com.ralnoro.services.information.metadata.MetadataInterface) MdTypes.soi(MdTypes.record(remoteObject));
    }

    /** Creates an object of the metadata type in the repository; returns its smart object. */
    default com.ralnoro.services.information.metadata.MetadataInterface newMetadata(Object template, String name, String type)
            throws ServiceException, RemoteException
    {
        return (com.ralnoro.services.information.metadata.MetadataInterface) MdTypes.soi(MetadataServer.get().create(type, getId(), null, name));
    }

    /** The authentication domain of the repository: its server's. */
    default String getDomain() throws RemoteException
    {
        try
        {
            return getServer().getDomain();
        }
        catch (ServiceException e)
        {
            throw new RemoteException(e.getMessage(), e);
        }
    }
}

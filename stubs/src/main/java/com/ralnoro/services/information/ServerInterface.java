/*
 * Stand-in for the platform's information-service view of the metadata server, as a user
 * reaches it (UserContextInterface.getAuthServer()). Part of the metadata-server stand-in; see
 * com.ralnoro.metadata.server.MetadataServer.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface ServerInterface
{
    /** Sends the changes made so far; the stand-in has written them already. */
    default void flush() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
    }

    /** The objects of every repository that meet the filter, as smart objects. */
    List search(FilterInterface filter) throws ServiceException, RemoteException;

    RepositoryInterface getFoundationRepository() throws ServiceException, RemoteException;

    List getRepositories() throws ServiceException, RemoteException;

    /** The repositories; the flag (whether to include project repositories) is not applied. */
    List getRepositories(boolean all) throws ServiceException, RemoteException;

    String getProtocol() throws ServiceException, RemoteException;

    String getHost() throws ServiceException, RemoteException;

    int getPort() throws ServiceException, RemoteException;

    /** The smart object with the id (plain, "id/Type" or "OMSOBJ:Type/id"), or null. */
    default com.ralnoro.services.information.metadata.MetadataInterface fetch(String id) throws ServiceException, RemoteException
    {
        return (com.ralnoro.services.information.metadata.MetadataInterface) com.ralnoro.metadata.server.MdTypes
                .soi(com.ralnoro.metadata.server.MetadataServer.get().getObject(id));
    }

    /** The repository of the name, or null. */
    default RepositoryInterface getRepository(String name) throws ServiceException, RemoteException
    {
        String id = com.ralnoro.metadata.server.MetadataServer.get().repositoryId(name);
        return id == null ? null : new OMIRepository(id);
    }

    /** A child view of the server, for the changes of one unit of work (see ChildServerInterface). */
    default ChildServerInterface newChild(boolean inTransaction) throws ServiceException, RemoteException
    {
        return new ChildOMIServer(this instanceof OMIServer ? ((OMIServer) this).getUser() : null);
    }

    /** Drops the changes not written yet; the stand-in writes each change at once, so there are none. */
    default void clearPendingChanges(boolean all) throws ServiceException, RemoteException
    {
    }

    /** The object with the id (see fetch) as a browse object, or null; the filter's template names what to read. */
    default com.ralnoro.services.information.browse.BrowseMetadataInterface browseFetch(String id, FilterInterface filter)
            throws ServiceException, RemoteException
    {
        return (com.ralnoro.services.information.browse.BrowseMetadataInterface) fetch(id);
    }

    /** The smart object with the id (see fetch); the flag (whether to read it from the server again) is not needed here. */
    default com.ralnoro.services.information.metadata.MetadataInterface fetch(String id, boolean fromServer)
            throws ServiceException, RemoteException
    {
        return fetch(id);
    }

    default List browseSearch(FilterInterface filter) throws ServiceException, RemoteException
    {
        return search(filter);
    }

    /** A one-time password for the user, as an identity to log on with; the stand-in keeps none. */
    default com.ralnoro.services.user.UserIdentityInterface generatePassword(String userid) throws ServiceException, RemoteException
    {
        return new com.ralnoro.services.user.SimpleUserIdentity(userid, java.util.UUID.randomUUID().toString(), null);
    }

    /** The root of the folder tree: the tree whose public type is RootFolder, or null. */
    default com.ralnoro.services.information.metadata.RootFolderInterface getRootFolder() throws ServiceException, RemoteException
    {
        List<com.ralnoro.metadata.server.MdRecord> roots = com.ralnoro.metadata.server.MetadataServer.get()
                .search("Tree", r -> "RootFolder".equals(r.attribute("PublicType")));
        return roots.isEmpty() ? null
                : (com.ralnoro.services.information.metadata.RootFolderInterface) com.ralnoro.metadata.server.MdTypes.soi(roots.get(0));
    }

    /** The user's folder of the type, made where it is missing; see the four-argument form. */
    default com.ralnoro.services.information.metadata.FolderInterface getHomeFolder(String user, UserFolderType type, String name)
            throws ServiceException, RemoteException
    {
        return getHomeFolder(user, type, name, true);
    }

    /**
     * A user's own folder: /User Folders/user (the home folder), its My Folder, and the
     * Application Data folder in My Folder; with a name, the subfolder of that name in it. No user
     * means the user of this view of the server; no type means the home folder. Missing folders
     * are made only with create, else the answer is null.
     */
    default com.ralnoro.services.information.metadata.FolderInterface getHomeFolder(String user, UserFolderType type, String name,
            boolean create) throws ServiceException, RemoteException
    {
        String owner = user != null ? user : this instanceof OMIServer ? ((OMIServer) this).getUser() : null;
        if (owner == null)
        {
            return null;
        }
        List<String> path = new java.util.ArrayList<String>(java.util.Arrays.asList("User Folders", owner));
        if (type == UserFolderType.MYFOLDER || type == UserFolderType.APPFOLDER)
        {
            path.add("My Folder");
        }
        if (type == UserFolderType.APPFOLDER)
        {
            path.add("Application Data");
        }
        if (name != null)
        {
            path.add(name);
        }
        com.ralnoro.metadata.server.MetadataServer server = com.ralnoro.metadata.server.MetadataServer.get();
        synchronized (server)
        {
            List<com.ralnoro.metadata.server.MdRecord> tops = server.search("Tree",
                    r -> r.association("ParentTree").isEmpty() && path.get(0).equals(r.getName()));
            com.ralnoro.services.information.metadata.FolderInterface folder = tops.isEmpty() ? null
                    : (com.ralnoro.services.information.metadata.FolderInterface) com.ralnoro.metadata.server.MdTypes.soi(tops.get(0));
            if (folder == null)
            {
                if (!create)
                {
                    return null;
                }
                com.ralnoro.metadata.server.MdRecord top = server.create("Tree", server.foundationRepositoryId(), null, path.get(0));
                top.setAttribute("PublicType", "Folder");
                folder = (com.ralnoro.services.information.metadata.FolderInterface) com.ralnoro.metadata.server.MdTypes.soi(top);
            }
            for (String segment : path.subList(1, path.size()))
            {
                com.ralnoro.services.information.metadata.FolderInterface next = folder.getSubfolder(segment);
                if (next == null && !create)
                {
                    return null;
                }
                folder = next != null ? next : folder.makeSubfolder(segment);
            }
            return folder;
        }
    }

    /** The smart object of a metadata.remote object of this server. */
    default com.ralnoro.services.information.metadata.MetadataInterface factoryProcess(Object remoteObject)
            throws ServiceException, RemoteException
    {
        return (com.ralnoro.services.information.metadata.MetadataInterface) com.ralnoro.metadata.server.MdTypes
                .soi(com.ralnoro.metadata.server.MdTypes.record(remoteObject));
    }

    /** The authentication domain of the metadata server's connection (in metadata), or null. */
    default String getDomain() throws ServiceException, RemoteException
    {
        for (com.ralnoro.metadata.server.MdRecord server : com.ralnoro.metadata.server.MetadataServer.get()
                .search("ServerComponent", r -> "MetadataServer".equals(r.attribute("ClassIdentifier"))))
        {
            for (com.ralnoro.metadata.server.MdRecord connection : server.association("SourceConnections"))
            {
                for (com.ralnoro.metadata.server.MdRecord domain : connection.association("Domain"))
                {
                    return domain.getName();
                }
            }
        }
        return null;
    }

    /** The object at the path (folders and their members under the root folder), or null. */
    default com.ralnoro.services.information.metadata.MetadataInterface getObjectByPath(
            com.ralnoro.services.information.metadata.PathUrl path) throws ServiceException, RemoteException
    {
        return new InformationService().getObjectByPath(null, path);
    }

    /** The descriptor of the public type. */
    default com.ralnoro.services.information.publicobject.TypeDescriptorInterface getTypeDescriptor(final String publicType)
            throws ServiceException, RemoteException
    {
        return () -> publicType;
    }

    /** Ends a child server; the stand-in's views hold nothing to give back. */
    default void destroy() throws ServiceException, RemoteException
    {
    }
}

/*
 * Stand-in for the platform's view of a DAV repository: folders and items (files with content)
 * addressed by ids "<path>/folder" and "<path>/<name>/item" below the repository's base. Part of
 * the metadata-server stand-in: the entities are objects of the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer), see DAVRepository.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.dav.DAVEntityInterface;
import com.ralnoro.services.information.metadata.dav.DAVFolderInterface;

import java.rmi.RemoteException;

public interface DAVRepositoryInterface extends RepositoryInterface
{
    /** The base path of the repository on its server, e.g. /sasdav. */
    String getBase() throws RemoteException;

    String getHost() throws RemoteException;

    int getPort() throws RemoteException;

    String getDomain() throws RemoteException;

    boolean getHttps() throws RemoteException;

    /**
     * A handle on the entity of the id, of type "item" or "folder": the entity itself when it
     * exists, else a new one that addEntity stores.
     */
    MetadataInterface newMetadata(String id, String name, String type) throws ServiceException, RemoteException;

    /** Stores a new entity in its parent folder, which must exist. */
    void addEntity(MetadataInterface entity) throws ServiceException, RemoteException;

    void deleteEntity(MetadataInterface entity) throws ServiceException, RemoteException;

    /** The stored entity of the id, or null. */
    MetadataInterface fetch(String id) throws ServiceException, RemoteException;

    MetadataInterface fetch(String id, boolean refresh) throws ServiceException, RemoteException;

    /** Moves the entity into the folder under the new name. */
    void moveTo(DAVEntityInterface entity, DAVFolderInterface folder, String newName) throws ServiceException, RemoteException;
}

/*
 * Stand-in for the platform's CMetadata: a metadata.remote object, a view of one object of the
 * metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer) that belongs to an
 * object store. Typed objects (com.ralnoro.metadata.remote.<Type>) are interfaces that extend
 * Root; their getters and setters map onto the object's attributes and associations (see
 * com.ralnoro.metadata.server.MdObjectHandler). Writes go straight to the server.
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;

import java.rmi.RemoteException;

public interface CMetadata
{
    /** The object's id, e.g. A0000001.B0000004. */
    default String getId() throws RemoteException
    {
        return MdTypes.record(this).getId();
    }

    default String getName() throws RemoteException
    {
        String name = MdTypes.record(this).getName();
        return name == null ? "" : name;
    }

    default void setName(String name) throws RemoteException
    {
        MdTypes.record(this).setAttribute("Name", name);
    }

    /** The repository's id, e.g. A0000001. */
    default String getRepositoryID() throws RemoteException
    {
        return MdTypes.record(this).getRepositoryId();
    }

    /** The object's metadata type, e.g. SoftwareComponent. */
    default String getCMetadataType() throws RemoteException
    {
        return MdTypes.record(this).getType();
    }

    /** The objects of the named association, e.g. PropertySets. */
    default java.util.List getAssociatedObjects(String association) throws MdException, RemoteException
    {
        return new AssociationList(MdTypes.record(this), association, ((com.ralnoro.metadata.server.MdView) this).mdStore());
    }

    /** Releases the object from its store; the stand-in's objects hold nothing to release. */
    default void dispose() throws RemoteException
    {
    }

    /** The object's repository-qualified id, e.g. A0000001.B0000004. */
    default String getFQID() throws RemoteException
    {
        return MdTypes.record(this).getId();
    }

    default MdObjectStore getObjectStore() throws RemoteException
    {
        return (MdObjectStore) ((com.ralnoro.metadata.server.MdView) this).mdStore();
    }

    /** Whether the object is new, not yet in the server: the stand-in writes every object at once. */
    default boolean isNewObject() throws RemoteException
    {
        return MetadataServer.get().getObject(MdTypes.record(this).getId()) == null;
    }

    /** Deletes the object from the server. */
    default void delete() throws MdException, RemoteException
    {
        MetadataServer.get().delete(MdTypes.record(this).getId());
    }
}

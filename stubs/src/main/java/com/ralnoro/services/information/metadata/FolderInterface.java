/*
 * Stand-in for the platform's smart object of a folder (a Tree of the metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer): its items are the tree's Members.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.ContentInfo;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.metadata.server.MdRecord;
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

    /** The subfolder (a SubTrees member) of the name, or null. */
    default FolderInterface getSubfolder(String name) throws ServiceException, RemoteException
    {
        for (MdRecord tree : MdTypes.record(this).association("SubTrees"))
        {
            if (name.equals(tree.getName()))
            {
                return (FolderInterface) MdTypes.soi(tree);
            }
        }
        return null;
    }

    default List getSubfolders() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("SubTrees"));
    }

    /** Makes a subfolder of the name. */
    default FolderInterface makeSubfolder(String name) throws ServiceException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord record = MdTypes.record(this);
            MdRecord tree = server.create("Tree", record.getRepositoryId(), null, name);
            tree.setAttribute("PublicType", "Folder");
            server.associate(record, "SubTrees", tree);
            return (FolderInterface) MdTypes.soi(tree);
        }
    }

    /** Who made the folder (attribute CreatedBy), or null. */
    default String getCreatedBy() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("CreatedBy");
    }

    /** When the folder was made (attribute MetadataCreated, in milliseconds), or null. */
    default java.util.Date getCreateDate() throws ServiceException, RemoteException
    {
        String created = MdTypes.record(this).attribute("MetadataCreated");
        return created == null ? null : new java.util.Date(Long.parseLong(created));
    }

    /** Who changed the folder last (attribute ModifiedBy), or null. */
    default String getModifiedBy() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("ModifiedBy");
    }

    /** The folder's path: the folders that hold it from the top, then its name. */
    default String getPath() throws ServiceException, RemoteException
    {
        return getPathUrl().getAbsolutePath();
    }

    /** The number of the folder's subfolders and members. */
    default int getChildCount() throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        return record.association("SubTrees").size() + record.association("Members").size();
    }

    /** Puts the folder into another folder. */
    default void moveTo(FolderInterface destination) throws ServiceException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord record = MdTypes.record(this);
            for (MdRecord parent : record.association("ParentTree"))
            {
                server.dissociate(parent, "SubTrees", record);
            }
            server.associate(MdTypes.record(destination), "SubTrees", record);
        }
    }

    /** Whether a subfolder or member of the folder has the name and the type (metadata or public type). */
    default boolean hasDuplicate(String name, String type) throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        List<MdRecord> children = new java.util.ArrayList<MdRecord>(record.association("SubTrees"));
        children.addAll(record.association("Members"));
        for (MdRecord child : children)
        {
            if (name.equals(child.getName()) && (MdTypes.isA(child.getType(), type) || type.equals(child.attribute("PublicType"))))
            {
                return true;
            }
        }
        return false;
    }

    /** The folder's parent folder, or null. */
    default FolderInterface getParent() throws ServiceException, RemoteException
    {
        List<MdRecord> parents = MdTypes.record(this).association("ParentTree");
        return parents.isEmpty() ? null : (FolderInterface) MdTypes.soi(parents.get(0));
    }

    /** Rereads the folder; the stand-in's views always read the store. */
    default void refresh() throws ServiceException, RemoteException
    {
    }

    /**
     * The folder's content mapping (attributes ContentRoot, the DAV folder's URL, and ContentPath,
     * the folder's metadata path), or null.
     */
    default ContentInfo getContentInfo() throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        String root = record.attribute("ContentRoot");
        return root == null ? null : new ContentInfo(root, record.attribute("ContentPath"));
    }

    /** Files the object in the folder. */
    default void addItem(MetadataInterface item) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "Members", MdTypes.record(item));
    }

    /** The folder's type: its public type (RootFolder, Folder, ...); Folder where none is set. */
    default String getFolderType() throws ServiceException, RemoteException
    {
        String type = MdTypes.record(this).attribute("PublicType");
        return type == null ? "Folder" : type;
    }

    /** The folder's key in its repository, as the repository's fetch takes it. */
    default String getEntityKey() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).getId();
    }

    /** The name of the repository that holds the folder. */
    default String getRepositoryName() throws ServiceException, RemoteException
    {
        return MetadataServer.get().repositoryName(MdTypes.record(this).getRepositoryId());
    }

    /** Puts the object in the folder (one of its Members). */
    default void addMember(MetadataInterface member) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "Members", MdTypes.record(member));
    }
}

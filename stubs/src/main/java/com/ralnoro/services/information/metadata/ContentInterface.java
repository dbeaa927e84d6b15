/*
 * Stand-in for the platform's smart object of a DAV item: its content, kept by the
 * metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer) with the item, and the
 * time it was created.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Base64;
import java.util.Date;
import java.util.List;

public interface ContentInterface extends MetadataInterface
{
    default void setContentFromBytes(byte[] content) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("Content", Base64.getEncoder().encodeToString(content == null ? new byte[0] : content));
    }

    default void setContentFromStream(InputStream in) throws ServiceException, RemoteException
    {
        try
        {
            setContentFromBytes(in.readAllBytes());
        }
        catch (IOException e)
        {
            throw new ServiceException("The content could not be read: " + e.getMessage(), e);
        }
    }

    default byte[] getContentAsBytes() throws RemoteException
    {
        String content = MdTypes.record(this).attribute("Content");
        return content == null ? new byte[0] : Base64.getDecoder().decode(content);
    }

    default InputStream getContentAsStream() throws RemoteException
    {
        String content = MdTypes.record(this).attribute("Content");
        return new ByteArrayInputStream(content == null ? new byte[0] : Base64.getDecoder().decode(content));
    }

    default Date getCreateDate() throws ServiceException, RemoteException
    {
        String created = MdTypes.record(this).attribute("CreateDate");
        return created == null ? null : new Date(Long.parseLong(created));
    }

    /** Copies the item under the new name into the folder (null: the item's own folder). */
    default void copyTo(FolderInterface folder, String newName) throws ServiceException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord record = MdTypes.record(this);
            List<MdRecord> parents = folder == null ? record.association("Trees") : java.util.Collections.singletonList(MdTypes.record(folder));
            if (parents.isEmpty())
            {
                throw new ServiceException("The item " + record.getName() + " is in no folder.");
            }
            MdRecord parent = parents.get(0);
            for (MdRecord sibling : parent.association("Members"))
            {
                if (newName.equals(sibling.getName()))
                {
                    throw new ServiceException("An item " + newName + " exists in " + parent.getName() + ".");
                }
            }
            MdRecord copy = server.create(record.getType(), record.getRepositoryId(), null, newName);
            copy.setAttribute("Content", record.attribute("Content"));
            copy.setAttribute("CreateDate", Long.toString(System.currentTimeMillis()));
            server.associate(parent, "Members", copy);
        }
    }
}

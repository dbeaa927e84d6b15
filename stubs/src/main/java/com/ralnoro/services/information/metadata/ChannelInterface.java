/*
 * Stand-in for the platform's smart object of a publishing channel (metadata type ITChannel): its
 * delivery transport (1 e-mail, 2 archive, 3 WebDAV), content destination (association
 * ContentDestination, a directory, and attribute ContentDestinationPath), archive paths, subscribers
 * (ChannelSubscriptions), subscriber groups and the packages published to it (Packages).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public interface ChannelInterface extends MetadataInterface
{
    int getDeliveryTransport() throws ServiceException, RemoteException;

    void setDeliveryTransport(int transport) throws ServiceException, RemoteException;

    String getDavUrlType() throws ServiceException, RemoteException;

    void setDavUrlType(String type) throws ServiceException, RemoteException;

    String getFrequency() throws ServiceException, RemoteException;

    void setFrequency(String frequency) throws ServiceException, RemoteException;

    String getPresentationLanguage() throws ServiceException, RemoteException;

    void setPresentationLanguage(String language) throws ServiceException, RemoteException;

    String getSubject() throws ServiceException, RemoteException;

    void setSubject(String subject) throws ServiceException, RemoteException;

    /** The destination under the directory of the ContentDestination association, or null. */
    default ContentDestination getContentDestination() throws ServiceException, RemoteException
    {
        List<MdRecord> dirs = MdTypes.record(this).association("ContentDestination");
        return dirs.isEmpty() ? null
                : new ContentDestination((DirectoryInterface) MdTypes.soi(dirs.get(0)), null, MdTypes.record(this).attribute("ContentDestinationPath"));
    }

    default void setContentDestination(DirectoryInterface directory, String path) throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        MetadataServer server = MetadataServer.get();
        for (MdRecord old : record.association("ContentDestination"))
        {
            server.dissociate(record, "ContentDestination", old);
        }
        server.associate(record, "ContentDestination", MdTypes.record(directory));
        record.setAttribute("ContentDestinationPath", path);
    }

    /** The first of the archive paths (a directory), else the content destination, or null. */
    default ContentDestination getArchivePath() throws ServiceException, RemoteException
    {
        List<MdRecord> dirs = MdTypes.record(this).association("ArchivePaths");
        if (dirs.isEmpty())
        {
            return getContentDestination();
        }
        DirectoryInterface dir = (DirectoryInterface) MdTypes.soi(dirs.get(0));
        return new ContentDestination(null, dir, dir.getFilePath());
    }

    /** The subscribers of the channel: 1 content subscribers, 2 event subscribers. */
    default List subscriberList(int kind) throws ServiceException, RemoteException
    {
        return ofType(MdTypes.record(this).association("ChannelSubscriptions"), kind == 2 ? "ITEventSubscriber" : "ITContentSubscriber");
    }

    /** The subscriber groups of the channel: 1 content subscriber groups. */
    default List subscriberGroupsList(int kind) throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("SubscriberGroups"));
    }

    /** The packages published to the channel, oldest first. */
    default List packageList() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("Packages"));
    }

    static List ofType(List<MdRecord> records, String type)
    {
        List<MdRecord> matching = new ArrayList<MdRecord>();
        for (MdRecord r : records)
        {
            if (MdTypes.isA(r.getType(), type))
            {
                matching.add(r);
            }
        }
        return MdTypes.soi(matching);
    }
}

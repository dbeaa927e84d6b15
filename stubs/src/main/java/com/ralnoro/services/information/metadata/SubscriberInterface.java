/*
 * Stand-in for the platform's smart object of a publishing subscriber (metadata type ITSubscriber
 * and its content and event subscribers): its person (ProfileOwner), delivery transport, content
 * destination, message queue and the channels it subscribes to (SubscribedChannels).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface SubscriberInterface extends MetadataInterface
{
    String getDeliveryTransport() throws ServiceException, RemoteException;

    void setDeliveryTransport(String transport) throws ServiceException, RemoteException;

    default PersonInterface getPerson() throws ServiceException, RemoteException
    {
        List<MdRecord> owners = MdTypes.record(this).association("ProfileOwner");
        return owners.isEmpty() ? null : (PersonInterface) MdTypes.soi(owners.get(0));
    }

    default ContentDestination getContentDestination() throws ServiceException, RemoteException
    {
        List<MdRecord> dirs = MdTypes.record(this).association("ContentDestination");
        return dirs.isEmpty() ? null
                : new ContentDestination((DirectoryInterface) MdTypes.soi(dirs.get(0)), null, MdTypes.record(this).attribute("ContentDestinationPath"));
    }

    default MessageQueueInterface getMessageQueue() throws ServiceException, RemoteException
    {
        List<MdRecord> queues = MdTypes.record(this).association("MessageQueue");
        return queues.isEmpty() ? null : (MessageQueueInterface) MdTypes.soi(queues.get(0));
    }

    List getSubscribedChannels() throws ServiceException, RemoteException;
}

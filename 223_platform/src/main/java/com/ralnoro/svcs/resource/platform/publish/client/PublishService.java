/*
 * Declares the publishing operations. Channels and subscribers are created inside a Folder from a
 * base object, then updated or deleted, and each delete takes an ObjectIdentity. Packages listed
 * for a channel can each be passed to getResultPackage.
 */
package com.ralnoro.svcs.resource.platform.publish.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.List;

public interface PublishService {

    // Channels:

    List<Channel> getChannels();

    Channel getChannelByName(String channelName);

    /**
     * Declares not-found, already-exists and validation failures, so callers must handle all three
     * checked exceptions.
     */
    Channel createChannel(Folder container, Channel base)
            throws ObjectNotFoundException, ObjectExistsException,
            ValidationException;

    List<PublishPackage> getChannelPackageList(Channel channel);

    Channel updateChannel(Channel channel) throws ObjectNotFoundException,
            ObjectModifiedException;

    void deleteChannel(ObjectIdentity chnlObjId)
            throws ObjectNotFoundException;

    // Subscribers:

    Subscriber getSubscriberById(ObjectIdentity subscriberId);

    /**
     * Mirrors createChannel for subscribers, with the same three declared exceptions.
     */
    Subscriber createSubscriber(Folder container, Subscriber base)
            throws ObjectNotFoundException, ObjectExistsException,
            ValidationException;

    Subscriber updateSubscriber(Subscriber subscriber)
            throws ObjectNotFoundException, ObjectModifiedException;

    /**
     * Like deleteChannel, this takes an identity rather than the Subscriber object.
     */
    void deleteSubscriber(ObjectIdentity subscriberId)
            throws ObjectNotFoundException;

    // Packages:

    ResultPackage getResultPackage(PublishPackage publishPackage);


}

/*
 * Stand-in for the platform's metadata.remote publishing subscriber (see CMetadata): its person and
 * the channels it subscribes to.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ITSubscriber extends PrimaryType
{
    void setProfileOwner(Person owner) throws RemoteException;

    AssociationList getSubscribedChannels() throws MdException, RemoteException;
}

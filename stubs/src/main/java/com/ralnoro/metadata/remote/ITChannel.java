/*
 * Stand-in for the platform's metadata.remote publishing channel (see CMetadata): its subscribers
 * and archive paths.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ITChannel extends PrimaryType
{
    AssociationList getChannelSubscriptions() throws MdException, RemoteException;

    AssociationList getArchivePaths() throws MdException, RemoteException;
}

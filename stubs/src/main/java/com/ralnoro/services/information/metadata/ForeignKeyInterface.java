/*
 * Stand-in for the platform's smart object of a foreign key (metadata type ForeignKey): the unique
 * key it refers to (its PartnerUniqueKey; metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface ForeignKeyInterface extends RelationalKeyInterface
{
    RelationalKeyInterface getPartnerUniqueKey() throws ServiceException, RemoteException;
}

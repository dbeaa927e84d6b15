/*
 * Stand-in for the platform's smart object of a role of a table (metadata type Role): the context
 * and the role the table has in it (metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface DataTableRoleInterface extends MetadataInterface
{
    String getContext() throws ServiceException, RemoteException;

    void setContext(String context) throws ServiceException, RemoteException;

    String getObjectRole() throws ServiceException, RemoteException;

    void setObjectRole(String objectRole) throws ServiceException, RemoteException;
}

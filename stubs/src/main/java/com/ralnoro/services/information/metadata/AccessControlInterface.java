/*
 * Stand-in for the platform's information-service smart object AccessControl (see
 * com.ralnoro.metadata.server.MetadataServer): the identities it applies to and its permissions.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface AccessControlInterface extends MetadataInterface
{
    /** The identities (IdentityInterface) the control applies to. */
    List getIdentities() throws ServiceException, RemoteException;

    /** The control's permissions (PermissionInterface). */
    List getPermissions() throws ServiceException, RemoteException;

    default void addIdentity(IdentityInterface identity) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "Identities", MdTypes.record(identity));
    }

    default void removeIdentity(IdentityInterface identity) throws ServiceException, RemoteException
    {
        MetadataServer.get().dissociate(MdTypes.record(this), "Identities", MdTypes.record(identity));
    }

    default void addPermission(PermissionInterface permission) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "Permissions", MdTypes.record(permission));
    }
}

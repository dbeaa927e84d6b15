/*
 * Stand-in for the platform's information-service smart object Permission (see
 * com.ralnoro.metadata.server.MetadataServer): a permission of an access control, by its name
 * (such as Execute or Read), granted or denied (attribute Type: GRANT or DENY).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface PermissionInterface extends MetadataInterface
{
    /** GRANT or DENY. */
    default String getPermissionType() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("Type");
    }

    default void setPermissionType(String type) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("Type", type);
    }
}

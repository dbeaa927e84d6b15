/*
 * Stand-in for the platform's information-service smart object ApplicationAction (a capability
 * of an application; see com.ralnoro.metadata.server.MetadataServer): its identifier and the
 * access controls that grant or deny it.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface ApplicationActionInterface extends MetadataInterface
{
    String getActionIdentifier() throws ServiceException, RemoteException;

    /** The action's access controls (AccessControlInterface). */
    List getAccessControls() throws ServiceException, RemoteException;

    default void addAccessControl(AccessControlInterface control) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "AccessControls", MdTypes.record(control));
    }
}

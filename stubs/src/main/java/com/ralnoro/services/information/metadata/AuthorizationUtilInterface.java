/*
 * Stand-in for the platform's authorization helper of a metadata object: the permissions an
 * identity holds on the object.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface AuthorizationUtilInterface
{
    /** The identity's authorizations for the named permissions (Read, Write, ...). */
    AuthorizationsInterface getAuthorizations(IdentityInterface identity, List<String> permissions)
            throws ServiceException, RemoteException;
}

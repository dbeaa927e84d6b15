/*
 * Stand-in for the platform's UserIdentityListener: told of identities added to or removed from a
 * user.
 */
package com.ralnoro.services.user;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface UserIdentityListener extends Remote
{
    void identitiesChanged(IdentityChangeEvent event) throws RemoteException;
}

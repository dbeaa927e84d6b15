/*
 * Stand-in for the platform's session service: finds a user's sessions by their keys.
 */
package com.ralnoro.services.session;

import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

public interface SessionServiceInterface
{
    SessionContextInterface getSessionContext(UserContextInterface user, String key) throws RemoteException;
}

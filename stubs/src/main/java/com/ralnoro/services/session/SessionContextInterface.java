/*
 * Stand-in for the platform's session context: a user's session, with its named attributes.
 */
package com.ralnoro.services.session;

import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

public interface SessionContextInterface
{
    Object getAttribute(String name);

    /** The key that names the session in its session service. */
    String getEntityKey() throws RemoteException;

    /** The user the session belongs to. */
    UserContextInterface getUserContext() throws RemoteException;
}

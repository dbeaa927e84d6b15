/*
 * Stand-in for the platform's services facade: the sessions of the platform's session service by
 * their keys.
 */
package com.ralnoro.framework.services;

import com.ralnoro.services.session.SessionContextInterface;

import java.rmi.RemoteException;

public interface ServicesFacadeInterface
{
    /** The session of the key, or null when there is none. */
    SessionContextInterface getSessionContext(String key) throws RemoteException, SASServicesException;
}

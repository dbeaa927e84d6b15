/*
 * Stand-in for the platform's session service: makes users' sessions and finds them by their
 * keys.
 */
package com.ralnoro.services.session;

import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

public interface SessionServiceInterface
{
    SessionContextInterface getSessionContext(UserContextInterface user, String key) throws RemoteException;

    /** The session of the key, or null when there is none (or it was destroyed). */
    SessionContextInterface getSessionContext(String key) throws RemoteException;

    SessionContextInterface newSessionContext(UserContextInterface user) throws RemoteException;

    boolean isQuiesced() throws RemoteException;

    void quiesce(UserContextInterface user) throws RemoteException;

    /** Resumes the quiesced service, as an administrator (the user). */
    void resume(UserContextInterface user) throws com.ralnoro.services.ServiceException, RemoteException;
}

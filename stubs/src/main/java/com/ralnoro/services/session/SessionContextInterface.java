/*
 * Stand-in for the platform's session context: a user's session, with its named attributes.
 * Applications lock a session to keep it alive; a session destroyed while locked stays. The
 * session tells the RemoteSessionContextStateChangedListener objects among its attributes when it
 * is destroyed (state change 2).
 */
package com.ralnoro.services.session;

import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

public interface SessionContextInterface
{
    Object getAttribute(String name) throws RemoteException;

    void setAttribute(String name, Object value) throws RemoteException;

    void removeAttribute(String name) throws RemoteException;

    /** The key that names the session in its session service. */
    String getEntityKey() throws RemoteException;

    /** The user the session belongs to. */
    UserContextInterface getUserContext() throws RemoteException;

    /** Locks the session for the application; the lock object unlocks it. */
    Object lock(String applicationName) throws RemoteException;

    /** An unknown lock object is an IllegalArgumentException; a destroyed session an IllegalStateException. */
    void unlock(Object lockObject) throws RemoteException;

    /** A LockingException while a lock is held; an IllegalStateException when destroyed already. */
    void destroy() throws RemoteException;

    boolean isDestroyPending() throws RemoteException;

    /** Marks the session as in use. The stand-in's sessions do not time out, so there is nothing to renew. */
    default void touch() throws RemoteException
    {
    }

    /** Keeps the session from timing out. The stand-in's sessions do not time out. */
    default void setTimeoutDisabled(boolean disabled) throws RemoteException
    {
    }

    /** Keeps the value under a name of the session's own. */
    void setAttribute(Object value) throws RemoteException;

    /** Destroys the session after the delay (milliseconds), unless it is locked then. */
    void destroy(long delay) throws RemoteException;
}

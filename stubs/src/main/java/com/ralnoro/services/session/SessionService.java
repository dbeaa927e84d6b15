/*
 * Stand-in for the platform's session service: the sessions of the program's users, in memory.
 */
package com.ralnoro.services.session;

import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SessionService implements SessionServiceInterface
{
    private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

    /** The session of the key, looked up on behalf of the user (the program's secured user or the session's own). */
    @Override
    public SessionContextInterface getSessionContext(UserContextInterface user, String key)
    {
        return user == null ? null : getSessionContext(key);
    }

    @Override
    public SessionContextInterface getSessionContext(String key)
    {
        return key == null ? null : sessions.get(key);
    }

    @Override
    public SessionContextInterface newSessionContext(UserContextInterface user)
    {
        Session session = new Session(UUID.randomUUID().toString(), user);
        sessions.put(session.key, session);
        return session;
    }

    private final class Session implements SessionContextInterface
    {
        private final String key;
        private final UserContextInterface user;
        private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        private final Map<Object, String> locks = new LinkedHashMap<Object, String>();
        private boolean destroyed;

        Session(String key, UserContextInterface user)
        {
            this.key = key;
            this.user = user;
        }

        public synchronized Object getAttribute(String name)
        {
            return attributes.get(name);
        }

        public synchronized void setAttribute(String name, Object value)
        {
            attributes.put(name, value);
        }

        public synchronized void removeAttribute(String name)
        {
            attributes.remove(name);
        }

        public String getEntityKey()
        {
            return key;
        }

        public UserContextInterface getUserContext()
        {
            return user;
        }

        public synchronized Object lock(String applicationName)
        {
            checkAlive();
            Object lock = new Object();
            locks.put(lock, applicationName);
            return lock;
        }

        public synchronized void unlock(Object lockObject)
        {
            checkAlive();
            if (locks.remove(lockObject) == null)
            {
                throw new IllegalArgumentException("Not a lock of this session: " + lockObject);
            }
        }

        public void destroy() throws RemoteException
        {
            synchronized (this)
            {
                checkAlive();
                if (!locks.isEmpty())
                {
                    throw new LockingException("The session " + key + " is locked by " + locks.values() + ".");
                }
                destroyed = true;
                sessions.remove(key);
            }
            SessionContextStateChangedEvent event = new SessionContextStateChangedEvent(this, 2);
            for (Object attribute : new ArrayList<Object>(attributes.values()))
            {
                if (attribute instanceof RemoteSessionContextStateChangedListener)
                {
                    ((RemoteSessionContextStateChangedListener) attribute).contextStateChanged(event);
                }
            }
        }

        public synchronized boolean isDestroyPending()
        {
            return destroyed;
        }

        private void checkAlive()
        {
            if (destroyed)
            {
                throw new IllegalStateException("The session " + key + " is destroyed.");
            }
        }
    }
}

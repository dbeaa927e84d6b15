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

    private volatile boolean quiesced;

    /** True while the service is quiesced: no new logons. */
    @Override
    public boolean isQuiesced()
    {
        return quiesced;
    }

    /** Quiesces the service, as an administrator (the user). */
    @Override
    public void quiesce(UserContextInterface user)
    {
        quiesced = true;
    }

    /** Resumes the quiesced service, as an administrator (the user). */
    @Override
    public void resume(UserContextInterface user)
    {
        quiesced = false;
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

        /** Keeps the value (such as a listener of the session's state) under a name of its own. */
        public void setAttribute(Object value)
        {
            setAttribute(java.util.UUID.randomUUID().toString(), value);
        }

        /**
         * Destroys the session once the delay has passed, unless an application still holds a lock
         * on it then.
         */
        public void destroy(long delay)
        {
            Thread later = new Thread(() -> {
                try
                {
                    Thread.sleep(delay);
                    if (!isDestroyPending())
                    {
                        destroy();
                    }
                }
                catch (InterruptedException | RemoteException | IllegalStateException | LockingException e)
                {
                    // kept: still locked, or destroyed already
                }
            }, "session " + key + " destroy");
            later.setDaemon(true);
            later.start();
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

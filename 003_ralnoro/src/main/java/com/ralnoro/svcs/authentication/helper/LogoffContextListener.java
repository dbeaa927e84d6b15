package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.session.RemoteSessionContextStateChangedListener;
import com.ralnoro.services.session.SessionContextStateChangedEvent;
import com.ralnoro.svcs.authentication.scs.cluster.CacheInterface;

import java.rmi.RemoteException;

/**
 * Kept in a user's session while concurrent logons are disabled: when the session is destroyed,
 * the user's entry "/sas/users/<name>" leaves the cache of logged-on users.
 */
public class LogoffContextListener implements RemoteSessionContextStateChangedListener
{
	private final CacheInterface cache;

	public LogoffContextListener(CacheInterface cache)
	{
		this.cache = cache;
	}

	public void contextStateChanged(SessionContextStateChangedEvent event) throws RemoteException
	{
		cache.remove("/sas/users/" + event.getSessionContext().getUserContext().getName());
	}
}

package com.ralnoro.svcs.webapp.util;

import com.ralnoro.services.session.RemoteSessionContextStateChangedListener;
import com.ralnoro.services.session.SessionContextStateChangedEvent;
import com.ralnoro.svcs.webapp.tasks.SessionInvalidationTask;

import javax.servlet.http.HttpSession;

/**
 * Kept as an attribute of a user's platform session: when that session is destroyed, the HTTP
 * session of the web application is invalidated with it.
 */
public class SessionContextListener implements RemoteSessionContextStateChangedListener
{
	private final transient HttpSession session;

	public SessionContextListener(HttpSession session)
	{
		this.session = session;
	}

	public void contextStateChanged(SessionContextStateChangedEvent event)
	{
		new SessionInvalidationTask(session).run();
	}
}

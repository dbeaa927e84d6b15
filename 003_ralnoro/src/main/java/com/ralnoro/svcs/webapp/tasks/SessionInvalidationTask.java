package com.ralnoro.svcs.webapp.tasks;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Invalidates an HTTP session when run, so that a logoff can end the session apart from the
 * user's request.
 */
public class SessionInvalidationTask implements Runnable
{
	private static final Logger logger = Logger.getLogger(SessionInvalidationTask.class);

	private final HttpSession session;

	public SessionInvalidationTask(HttpSession session)
	{
		this.session = session;
	}

	public void run()
	{
		try
		{
			session.invalidate();
		}
		catch (IllegalStateException e)
		{
			// the session was invalidated already
			logger.debug("Session " + session.getId() + " was invalidated already.");
		}
	}
}

package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.svcs.webapp.tasks.SessionInvalidationTask;

import java.util.concurrent.Executor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * A logoff servlet, that invalidates a user session in such a way that it can
 * be configured to allow an asynchronous task to handle the session
 * invalidation.
 */
@Deprecated
public class SessionInvalidatingLogoffServlet extends LogoffServlet {
	private static final long serialVersionUID = 1L;
	private Executor executor;

	public void setExecutor(Executor executor) {
		this.executor = executor;
	}

	protected void onLogoff(HttpServletRequest request) {

		// getSession() creates a session when none exists, so the task always has a session to
		// invalidate.
		HttpSession session = request.getSession();

		SessionInvalidationTask task = new SessionInvalidationTask(session);

		// If we have no executor then we'll do it inline.
		if (null == executor) {
			task.run();
		} else {
			// With an executor, onLogoff may return before the session is invalidated.
			executor.execute(task);
		}

	}

}

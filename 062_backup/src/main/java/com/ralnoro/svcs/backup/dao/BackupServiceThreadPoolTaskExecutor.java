/*
 * Runs each submitted task on the pool under the Spring Security authentication of the submitting
 * thread. The authentication is read at submit time, installed in a fresh context on the worker
 * thread before the task runs, and cleared afterwards.
 */
package com.ralnoro.svcs.backup.dao;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class BackupServiceThreadPoolTaskExecutor extends ThreadPoolTaskExecutor {
	
	private final static Logger logger = LogManager.getLogger(BackupServiceThreadPoolTaskExecutor.class);
	
	private static final long serialVersionUID = -8368522567884961296L;
	
	@Override
	public void execute(final Runnable task) {
		logger.debug("Trying to propogate security context to called thread.");
		// Read on the caller's thread, since the holder's context is thread-bound and a pool
		// worker would not otherwise see it; may be null.
		final Authentication a = SecurityContextHolder.getContext().getAuthentication();
		super.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// A new context is built so the worker never shares or mutates the submitter's
					// context object.
					SecurityContext ctx = SecurityContextHolder.createEmptyContext();
					ctx.setAuthentication(a);
					SecurityContextHolder.setContext(ctx);
					logger.debug("Security context set for called thread");
					task.run();
				} finally {
					// Runs even if the task throws, so a pooled thread does not carry this
					// authentication into its next task.
					SecurityContextHolder.clearContext();
				}
			}
			
		});
	}
}

package com.ralnoro.svcs.batch.rest;

import com.ralnoro.svcs.batch.rest.model.EnvironmentContext;

/**
 * The context (the services' host, port, protocol and user) of the requests that the utility
 * makes, set once per run.
 */
public final class EnvironmentContextHolder {

	private static volatile EnvironmentContext context;

	private EnvironmentContextHolder() {
	}

	public static void set(EnvironmentContext environmentContext) {
		context = environmentContext;
	}

	public static EnvironmentContext get() {
		return context;
	}
}

package com.ralnoro.svcs.remoting.httpinvoker.stateful;

/**
 * Holds the id of the stateful service that the current thread's remote invocations address.
 */
public final class StatefulServiceIdHolder {

	private static final ThreadLocal<String> ID = new ThreadLocal<String>();

	private StatefulServiceIdHolder() {
	}

	public static String getId() {
		return ID.get();
	}

	public static void setId(final String id) {
		ID.set(id);
	}

	public static void clear() {
		ID.remove();
	}
}

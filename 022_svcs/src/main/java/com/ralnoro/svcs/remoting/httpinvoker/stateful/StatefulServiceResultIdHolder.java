package com.ralnoro.svcs.remoting.httpinvoker.stateful;

/**
 * Holds the id of the stateful service that the current thread's last remote invocation returned.
 */
public final class StatefulServiceResultIdHolder {

	private static final ThreadLocal<String> ID = new ThreadLocal<String>();

	private StatefulServiceResultIdHolder() {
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

package com.ralnoro.svcs.security.authentication.client;

/**
 * Holds the sign-in client that the current thread works with.
 */
public final class AuthenticationClientHolder {

	private static final ThreadLocal<AuthenticationClient> CLIENT = new ThreadLocal<AuthenticationClient>();

	private AuthenticationClientHolder() {
	}

	public static AuthenticationClient get() {
		return CLIENT.get();
	}

	public static void set(AuthenticationClient client) {
		CLIENT.set(client);
	}

	public static void clear() {
		CLIENT.remove();
	}
}

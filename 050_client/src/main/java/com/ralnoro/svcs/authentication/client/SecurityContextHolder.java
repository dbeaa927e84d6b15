package com.ralnoro.svcs.authentication.client;

/**
 * Holds the security context of the current thread.
 */
public final class SecurityContextHolder {

	private static final ThreadLocal<SecurityContext> CONTEXT = new ThreadLocal<SecurityContext>();

	private SecurityContextHolder() {
	}

	public static SecurityContext getSecurityContext() {
		return CONTEXT.get();
	}

	public static void setSecurityContext(SecurityContext context) {
		CONTEXT.set(context);
	}

	/** The same as getSecurityContext. */
	public static SecurityContext get() {
		return CONTEXT.get();
	}

	/** The same as setSecurityContext. */
	public static void set(SecurityContext context) {
		CONTEXT.set(context);
	}

	public static void clear() {
		CONTEXT.remove();
	}
}

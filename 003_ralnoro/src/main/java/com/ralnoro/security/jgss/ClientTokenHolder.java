package com.ralnoro.security.jgss;

import java.util.Locale;
import java.util.Map;

/**
 * Holds GSSAPI tokens, keyed by service principal name, for the current thread
 * (inherited by child threads), so an in-flight token can be handed from one
 * connection to another.
 */
public class ClientTokenHolder {
	private ClientTokenHolder() {
	}

	public static void setClientToken(Map<String, byte[]> ct) {
		tl.set(ct);
	}

	public static Map<String, byte[]> getClientToken() {
		return tl.get();
	}

	public static void clear() {
		tl.remove();
	}
	
	/*
	 * A SPN is case insensitive by definition.
	 */
	public static String normalizeKey(String key) {
		if( key == null ) {
			return null;
		}
		// Locale.US keeps lower-casing independent of the default locale, e.g. "I" stays "i" under
		// a Turkish locale.
		String nKey = key.toLowerCase(Locale.US);
		return nKey;
	}

	/**
	 * Child threads inherit the parent's Map reference, so all of them share one Map.
	 */
	private static ThreadLocal<Map<String, byte[]>> tl = new InheritableThreadLocal<Map<String, byte[]>>();
}

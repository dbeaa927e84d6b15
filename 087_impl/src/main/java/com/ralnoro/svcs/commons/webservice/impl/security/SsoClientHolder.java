/*
 * Keeps one AuthenticationClient per thread so code can fetch it without passing it along.
 */
package com.ralnoro.svcs.commons.webservice.impl.security;

import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;

public class SsoClientHolder {
	/**
	 * Threads started while a value is set inherit it; clear stores null rather than removing the
	 * entry.
	 */
	private static ThreadLocal <AuthenticationClient> threadLocal = new InheritableThreadLocal <AuthenticationClient>();
	
	public static void set (AuthenticationClient value) { threadLocal.set (value); }
	
	public static AuthenticationClient get () { return threadLocal.get(); }
	
	public static void clear () { threadLocal.set (null); }
}

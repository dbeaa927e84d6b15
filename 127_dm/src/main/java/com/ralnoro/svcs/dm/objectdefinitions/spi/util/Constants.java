/*
 * Holds shared string constants: two uppercase object-type names and a set of lowercase keys
 * naming placeholders for host, port, user, passwords, Kerberos settings and the authentication
 * domain.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.util;

/**
 * This class holds common constants, including placeholder keys.
 */
public class Constants {

	public static final String VIEW = "VIEW";
	public static final String TABLE = "TABLE";
	
	/**
	 * Keys carry no braces, so a resolver map keyed by these values matches text such as {host} or
	 * {port} in a template string.
	 */
	public static final String PLACEHOLDER_KEY_HOST = "host";
	public static final String PLACEHOLDER_KEY_PORT = "port";
	public static final String PLACEHOLDER_KEY_USER = "user";
	public static final String PLACEHOLDER_KEY_PASSWORD = "password";
	public static final String PLACEHOLDER_KEY_PASSWORDENC = "passwordenc";
	public static final String PLACEHOLDER_KEY_KERBEROS_PRINCIPAL = "kerberosprincipal";
	public static final String PLACEHOLDER_KEY_KERBEROS_REALM = "kerberosrealm";
	public static final String PLACEHOLDER_KEY_KERBEROS_DOMAIN = "kerberosdomain";
	public static final String PLACEHOLDER_KEY_KERBEROS_SERVICE = "kerberosservice";
	public static final String PLACEHOLDER_KEY_AUTH_DOMAIN = "authdomain";
	
}

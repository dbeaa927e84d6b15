/*
 * Read-only login data as strings: user name, password, authentication type and domain.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public interface ILoginCredentials {

	String getUserName();

	String getPassword();

	String getAuthType();

	String getDomain();
}

/*
 * Read access to a login's user name, password, auth type and domain.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public interface ILoginCredentials {
    public String getUserName();

    public char[] getPassword();

    public String getAuthType();

    public String getDomain();
}

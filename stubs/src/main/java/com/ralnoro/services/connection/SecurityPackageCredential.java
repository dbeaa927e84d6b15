/*
 * Stand-in for the platform's credential of the security package: the connection is made as the
 * user the program runs as, with no password.
 */
package com.ralnoro.services.connection;

public class SecurityPackageCredential implements Credential
{
    private static final SecurityPackageCredential INSTANCE = new SecurityPackageCredential();

    public static SecurityPackageCredential getInstance()
    {
        return INSTANCE;
    }

    public String getUserName()
    {
        return System.getProperty("user.name");
    }
}

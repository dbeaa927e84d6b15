/*
 * Stand-in for the platform's PasswordCredential: a user name with its password.
 */
package com.ralnoro.services.connection;

/**
 * Stores both as given; a null password seals to null.
 */
public class PasswordCredential implements Credential
{
    private final String userName;
    private final String password;

    public PasswordCredential(String userName, String password)
    {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getPassword()
    {
        return password;
    }

    public com.ralnoro.net.crypto.SealedString getPasswordAsSealedString()
    {
        return password == null ? null : new com.ralnoro.net.crypto.SealedString(password);
    }
}

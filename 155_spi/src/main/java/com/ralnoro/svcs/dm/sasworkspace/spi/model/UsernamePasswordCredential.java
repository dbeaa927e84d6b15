package com.ralnoro.svcs.dm.sasworkspace.spi.model;

/**
 * A user name and password to connect to a workspace server with.
 */
public class UsernamePasswordCredential implements ICredential
{
    private String username;
    private String password;

    public UsernamePasswordCredential(String username, String password)
    {
        this.username = username;
        this.password = password;
    }

    public String getUsername()
    {
        return username;
    }

    public String getPassword()
    {
        return password;
    }
}

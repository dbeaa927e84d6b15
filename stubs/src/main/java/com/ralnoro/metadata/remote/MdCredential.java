/*
 * Stand-in for the platform's metadata.remote MdCredential: a user id and password of an
 * authentication domain, as a CredentialResolver answers them.
 */
package com.ralnoro.metadata.remote;

public class MdCredential
{
    private String userID;
    private String password;
    private String authDomain;

    public MdCredential(String userID, String password)
    {
        this.userID = userID;
        this.password = password;
    }

    public String getUserID()
    {
        return userID;
    }

    public void setUserID(String userID)
    {
        this.userID = userID;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getAuthDomain()
    {
        return authDomain;
    }

    public void setAuthDomain(String authDomain)
    {
        this.authDomain = authDomain;
    }
}

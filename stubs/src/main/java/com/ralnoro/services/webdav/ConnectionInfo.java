/*
 * Stand-in for the platform's WebDAV client ConnectionInfo: the URL of a resource of a WebDAV
 * server and the user and password to reach it with.
 */
package com.ralnoro.services.webdav;

public class ConnectionInfo
{
    private final String url;
    private final String user;
    private final String password;

    public ConnectionInfo(String url, String user, String password)
    {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    public String getUrl()
    {
        return url;
    }

    public String getUser()
    {
        return user;
    }

    public String getPassword()
    {
        return password;
    }
}

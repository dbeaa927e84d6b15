/*
 * Stand-in for the platform WebDAV client's connection settings: a resource's URL, the user and
 * password and a proxy.
 */
package com.ralnoro.services.webdav;

import java.net.URL;

public class ConnectionInfo
{
    private String url;
    private String user;
    private String password;
    private URL proxyURL;

    public ConnectionInfo(String url)
    {
        this.url = url;
    }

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

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public String getPW()
    {
        return password;
    }

    public void setPW(String password)
    {
        this.password = password;
    }

    public URL getProxyURL()
    {
        return proxyURL;
    }

    public void setProxyURL(URL proxyURL)
    {
        this.proxyURL = proxyURL;
    }
}

/*
 * Stand-in for the platform's host and port of one server (a node of a server cluster).
 */
package com.ralnoro.services.connection;

import java.io.Serializable;

public class HostPortPair implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String host;
    private final int port;

    public HostPortPair(String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    public String getHost()
    {
        return host;
    }

    public int getPort()
    {
        return port;
    }

    @Override
    public String toString()
    {
        return host + ":" + port;
    }
}

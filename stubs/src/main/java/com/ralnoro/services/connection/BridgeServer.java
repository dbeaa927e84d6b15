/*
 * Stand-in for the platform's description of an IOM server reached over the bridge protocol: the
 * class id of the server, its host and port, and the security package it negotiates with, which a
 * connection made with the security package's credential sets. (003's copy is left out with the
 * rest of the platform's connection package.)
 */
package com.ralnoro.services.connection;

public class BridgeServer
{
    private String securityPackage;

    private String classId;

    private String host;

    private int port;

    public BridgeServer()
    {
    }

    public BridgeServer(String classId, String host, int port)
    {
        this.classId = classId;
        this.host = host;
        this.port = port;
    }

    public void setSecurityPackage(String securityPackage)
    {
        this.securityPackage = securityPackage;
    }

    public String getClassId()
    {
        return classId;
    }

    public String getHost()
    {
        return host;
    }

    public int getPort()
    {
        return port;
    }
}

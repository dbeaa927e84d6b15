/*
 * Stand-in for the LASR client library's description of a server.
 */
package com.ralnoro.lasr;

/**
 * Fixed machine name, host, port and install location; built only inside this package.
 */
public class ServerInfo
{
    private final String generalMachineName;
    private final String host;
    private final int port;
    private final String installLoc;

    ServerInfo(String generalMachineName, String host, int port, String installLoc)
    {
        this.generalMachineName = generalMachineName;
        this.host = host;
        this.port = port;
        this.installLoc = installLoc;
    }

    public String getGeneralMachineName()
    {
        return generalMachineName;
    }

    public String getHost()
    {
        return host;
    }

    public Integer getPort()
    {
        return port;
    }

    public String getInstallLoc()
    {
        return installLoc;
    }

    @Override
    public String toString()
    {
        return "LASR server " + generalMachineName + " at " + host + ":" + port;
    }
}

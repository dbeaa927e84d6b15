/*
 * Stand-in for the platform's definition of a repository the information service can connect to:
 * host, port, domain, base path and protocol ("omi" for the metadata server, "dav" for a DAV
 * repository). Part of the metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information;

import java.io.Serializable;

public class RepositoryDef implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String host;
    private final String port;
    private final String domain;
    private final String base;
    private final String protocol;
    private boolean secure;

    public RepositoryDef(String host, String port, String domain, String base, String protocol)
    {
        this.host = host;
        this.port = port;
        this.domain = domain;
        this.base = base;
        this.protocol = protocol;
    }

    public String getName()
    {
        return protocol + "://" + host + ":" + port + (base == null ? "" : base);
    }

    public String getHost()
    {
        return host;
    }

    public String getPort()
    {
        return port;
    }

    public String getDomain()
    {
        return domain;
    }

    public String getBase()
    {
        return base;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public boolean getIsSecure()
    {
        return secure;
    }

    public void setIsSecure(boolean secure)
    {
        this.secure = secure;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

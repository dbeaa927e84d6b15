package com.ralnoro.svcs.config.client;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Where an application is reached: its internal connection (protocol, host, port and context
 * root) and the external one that browsers use. An external part that is not set is the internal
 * one.
 */
public class ApplicationRegistration implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String name;
    private String protocol;
    private String host;
    private int port;
    private String context;
    private String subnet;
    private String externalProtocol;
    private String externalHost;
    private int externalPort;
    private String externalContext;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public String getContext()
    {
        return context;
    }

    public void setContext(String context)
    {
        this.context = context;
    }

    /**
     * @return the network interface the application is bound to
     */
    public String getSubnet()
    {
        return subnet;
    }

    public void setSubnet(String subnet)
    {
        this.subnet = subnet;
    }

    public String getExternalProtocol()
    {
        return isBlank(externalProtocol) ? protocol : externalProtocol;
    }

    public void setExternalProtocol(String externalProtocol)
    {
        this.externalProtocol = externalProtocol;
    }

    public String getExternalHost()
    {
        return isBlank(externalHost) ? host : externalHost;
    }

    public void setExternalHost(String externalHost)
    {
        this.externalHost = externalHost;
    }

    public int getExternalPort()
    {
        return externalPort <= 0 ? port : externalPort;
    }

    public void setExternalPort(int externalPort)
    {
        this.externalPort = externalPort;
    }

    public String getExternalContext()
    {
        return isBlank(externalContext) ? context : externalContext;
    }

    public void setExternalContext(String externalContext)
    {
        this.externalContext = externalContext;
    }

    /**
     * @return the internal root URL, such as http://host:8080/context (http://host:8080 for the
     *         root context "/"), to which callers append paths such as /rest
     */
    public String getUrl()
    {
        return url(protocol, host, port, context);
    }

    /**
     * @return the external root URL
     */
    public String getExternalUrl()
    {
        return url(getExternalProtocol(), getExternalHost(), getExternalPort(), getExternalContext());
    }

    /**
     * @return the internal root URL with the host's IP address in place of its name
     */
    public String getIPUrl()
    {
        String address = host;
        try
        {
            address = InetAddress.getByName(host).getHostAddress();
        }
        catch (UnknownHostException e)
        {
            // the name is kept when it does not resolve
        }
        return url(protocol, address, port, context);
    }

    private static String url(String protocol, String host, int port, String context)
    {
        StringBuilder url = new StringBuilder();
        url.append(protocol).append("://").append(host);
        if (port > 0)
        {
            url.append(':').append(port);
        }
        if (!isBlank(context) && !"/".equals(context))
        {
            if (!context.startsWith("/"))
            {
                url.append('/');
            }
            url.append(context);
        }
        return url.toString();
    }

    private static boolean isBlank(String s)
    {
        return null == s || s.trim().isEmpty();
    }

    @Override
    public String toString()
    {
        return name + " " + getUrl() + " (external " + getExternalUrl() + ")";
    }
}

/*
 * Stand-in for the platform's scheduling model: a scheduling server and how to connect to it.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class SchedulerServerInfo extends DisplayInfo
{
    private static final long serialVersionUID = 1L;

    private String type;

    private String host;

    private String portDataBinding;

    private String username;

    private String password;

    private boolean sslEnabled;

    public SchedulerServerInfo()
    {
    }

    /** The server of a definition's class identifier: typed if it is a scheduling server's, else untyped. */
    public SchedulerServerInfo(String classIdentifier)
    {
        this.type = com.ralnoro.scheduler.api.servers.Scheduler.KINDS.contains(classIdentifier) ? classIdentifier : null;
    }

    /** A server of the given name and server type (the class identifier of its definition). */
    public SchedulerServerInfo(String name, String type)
    {
        setName(name);
        this.type = type;
    }

    public void setPort(String port)
    {
        this.portDataBinding = port;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public String getPortDataBinding()
    {
        return portDataBinding;
    }

    public void setPortDataBinding(String portDataBinding)
    {
        this.portDataBinding = portDataBinding;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public boolean isSSLEnabled()
    {
        return sslEnabled;
    }

    public void setSSLEnabled(boolean sslEnabled)
    {
        this.sslEnabled = sslEnabled;
    }
}

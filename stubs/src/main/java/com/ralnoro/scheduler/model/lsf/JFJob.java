/*
 * Stand-in for the platform's scheduling model: a job of a process manager flow: its name, user, execution type, attributes (name=value;...) and handlers.
 */
package com.ralnoro.scheduler.model.lsf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class JFJob implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private String name;

    private String userName;

    private String userPassword;

    private int executionType;

    private String attributes;

    private java.util.List<JFHandler> handlers;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserPassword()
    {
        return userPassword;
    }

    public void setUserPassword(String userPassword)
    {
        this.userPassword = userPassword;
    }

    public int getExecutionType()
    {
        return executionType;
    }

    public void setExecutionType(int executionType)
    {
        this.executionType = executionType;
    }

    public String getAttributes()
    {
        return attributes;
    }

    public void setAttributes(String attributes)
    {
        this.attributes = attributes;
    }

    public java.util.List<JFHandler> getHandlers()
    {
        return handlers;
    }

    public void setHandlers(java.util.List<JFHandler> handlers)
    {
        this.handlers = handlers;
    }
}

/*
 * Stand-in for the process manager's job flow API (LSF job flow): a job of a flow definition: its
 * name, user, execution type, attributes (name=value) and exception handlers; its definition is
 * the text the process manager reads.
 */
package com.platform.LSFJobFlow.api;

import java.util.ArrayList;
import java.util.List;

public class JFJob extends JFEvent
{
    private String name;

    private String userName;

    private String userPassword;

    private int executionType;

    private final List<JFHandler> handlers = new ArrayList<JFHandler>();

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

    public JFHandler[] getHandlers()
    {
        return handlers.toArray(new JFHandler[0]);
    }

    public void addHandler(JFHandler handler)
    {
        handlers.add(handler);
    }

    /** The job's definition: its name, user and type, attributes and handlers. */
    public String generateDefinition()
    {
        StringBuilder text = new StringBuilder("job ").append(name).append(" user=").append(userName)
                .append(" type=").append(executionType);
        String attributes = getAttributes().toString();
        if (!attributes.isEmpty())
        {
            text.append(' ').append(attributes);
        }
        for (JFHandler handler : handlers)
        {
            text.append("\n  on ").append(handler.getEvent() == null ? "" : handler.getEvent().getAttributes())
                    .append(" action=").append(handler.getAction()).append(" delay=").append(handler.getDelay())
                    .append(" rerun=").append(handler.getNumberRerun());
        }
        return text.toString();
    }
}

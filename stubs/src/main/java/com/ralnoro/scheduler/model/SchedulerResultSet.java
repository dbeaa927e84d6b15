/*
 * Stand-in for the platform's scheduling model: the result of scheduling a flow: the flow, whether it is scheduled, the messages.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class SchedulerResultSet implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private String flowNameDataBinding;

    private boolean scheduledDataBinding;

    private String messageDataBinding;

    public String getFlowNameDataBinding()
    {
        return flowNameDataBinding;
    }

    public void setFlowNameDataBinding(String flowNameDataBinding)
    {
        this.flowNameDataBinding = flowNameDataBinding;
    }

    public boolean isScheduledDataBinding()
    {
        return scheduledDataBinding;
    }

    public void setScheduledDataBinding(boolean scheduledDataBinding)
    {
        this.scheduledDataBinding = scheduledDataBinding;
    }

    public String getMessageDataBinding()
    {
        return messageDataBinding;
    }

    public void setMessageDataBinding(String messageDataBinding)
    {
        this.messageDataBinding = messageDataBinding;
    }

    /** Non-zero when the flow was scheduled, 0 when it was not. */
    public int getReturnValue()
    {
        return scheduledDataBinding ? 1 : 0;
    }

    /** The message of the result. */
    public String getMessage()
    {
        return messageDataBinding;
    }
}

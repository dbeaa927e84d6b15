/*
 * Stand-in for the platform's scheduling model: a flow that a scheduling server holds: its name there, the user who scheduled it, whether it is held.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ScheduledFlowInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private String flowNameDataBinding;

    private String userDataBinding;

    private boolean heldDataBinding;

    public String getFlowNameDataBinding()
    {
        return flowNameDataBinding;
    }

    public void setFlowNameDataBinding(String flowNameDataBinding)
    {
        this.flowNameDataBinding = flowNameDataBinding;
    }

    public String getUserDataBinding()
    {
        return userDataBinding;
    }

    public void setUserDataBinding(String userDataBinding)
    {
        this.userDataBinding = userDataBinding;
    }

    public boolean isHeldDataBinding()
    {
        return heldDataBinding;
    }

    public void setHeldDataBinding(boolean heldDataBinding)
    {
        this.heldDataBinding = heldDataBinding;
    }
}

/*
 * Stand-in for the platform's scheduling model: a job of a running flow on a scheduling server: the flow instance, the job and its state.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class RunHistory implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private String flowInstanceDataBinding;

    private String jobNameDataBinding;

    private String stateDataBinding;

    public String getFlowInstanceDataBinding()
    {
        return flowInstanceDataBinding;
    }

    public void setFlowInstanceDataBinding(String flowInstanceDataBinding)
    {
        this.flowInstanceDataBinding = flowInstanceDataBinding;
    }

    public String getJobNameDataBinding()
    {
        return jobNameDataBinding;
    }

    public void setJobNameDataBinding(String jobNameDataBinding)
    {
        this.jobNameDataBinding = jobNameDataBinding;
    }

    public String getStateDataBinding()
    {
        return stateDataBinding;
    }

    public void setStateDataBinding(String stateDataBinding)
    {
        this.stateDataBinding = stateDataBinding;
    }
}

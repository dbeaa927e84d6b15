/*
 * Stand-in for the platform's scheduling model: a job event that triggers a flow: the job and the
 * state it must reach.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import java.util.Locale;

@XmlAccessorType(XmlAccessType.FIELD)
public class JobEventInfo extends TriggerEventInfo
{
    private static final long serialVersionUID = 1L;

    private String jobNameDataBinding;

    private String stateDataBinding;

    public String getJobNameDataBinding()
    {
        return jobNameDataBinding;
    }

    public void setJobNameDataBinding(String jobName)
    {
        this.jobNameDataBinding = jobName;
    }

    public String getStateDataBinding()
    {
        return stateDataBinding;
    }

    public void setStateDataBinding(String state)
    {
        this.stateDataBinding = state;
    }

    public String toString(Locale locale)
    {
        return jobNameDataBinding + " " + stateDataBinding;
    }
}

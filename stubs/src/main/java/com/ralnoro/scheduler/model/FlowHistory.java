/*
 * Stand-in for the platform's scheduling model: a run of a flow on its scheduling server: its id there, the flow, its instance, state and status, error code, start and finish times.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class FlowHistory implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private int idDataBinding;

    private String flowNameDataBinding;

    private String schedulerFlowNameDataBinding;

    private String instanceNameDataBinding;

    private String stateDataBinding;

    private String statusDataBinding;

    private int errorCodeDataBinding;

    private java.util.Calendar startTimeDataBinding;

    private java.util.Calendar finishTimeDataBinding;

    public int getIdDataBinding()
    {
        return idDataBinding;
    }

    public void setIdDataBinding(int idDataBinding)
    {
        this.idDataBinding = idDataBinding;
    }

    public String getFlowNameDataBinding()
    {
        return flowNameDataBinding;
    }

    public void setFlowNameDataBinding(String flowNameDataBinding)
    {
        this.flowNameDataBinding = flowNameDataBinding;
    }

    public String getSchedulerFlowNameDataBinding()
    {
        return schedulerFlowNameDataBinding;
    }

    public void setSchedulerFlowNameDataBinding(String schedulerFlowNameDataBinding)
    {
        this.schedulerFlowNameDataBinding = schedulerFlowNameDataBinding;
    }

    public String getInstanceNameDataBinding()
    {
        return instanceNameDataBinding;
    }

    public void setInstanceNameDataBinding(String instanceNameDataBinding)
    {
        this.instanceNameDataBinding = instanceNameDataBinding;
    }

    public String getStateDataBinding()
    {
        return stateDataBinding;
    }

    public void setStateDataBinding(String stateDataBinding)
    {
        this.stateDataBinding = stateDataBinding;
    }

    public String getStatusDataBinding()
    {
        return statusDataBinding;
    }

    public void setStatusDataBinding(String statusDataBinding)
    {
        this.statusDataBinding = statusDataBinding;
    }

    public int getErrorCodeDataBinding()
    {
        return errorCodeDataBinding;
    }

    public void setErrorCodeDataBinding(int errorCodeDataBinding)
    {
        this.errorCodeDataBinding = errorCodeDataBinding;
    }

    public java.util.Calendar getStartTimeDataBinding()
    {
        return startTimeDataBinding;
    }

    public void setStartTimeDataBinding(java.util.Calendar startTimeDataBinding)
    {
        this.startTimeDataBinding = startTimeDataBinding;
    }

    public java.util.Calendar getFinishTimeDataBinding()
    {
        return finishTimeDataBinding;
    }

    public void setFinishTimeDataBinding(java.util.Calendar finishTimeDataBinding)
    {
        this.finishTimeDataBinding = finishTimeDataBinding;
    }
}

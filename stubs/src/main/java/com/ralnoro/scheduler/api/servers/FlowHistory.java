/*
 * Stand-in for the platform's scheduling library: a run of a flow on a scheduling server (see
 * Scheduler).
 */
package com.ralnoro.scheduler.api.servers;

import java.util.Date;

/**
 * Holds one flow run as fixed values, set by the package-private constructor that
 * Scheduler.trigger calls; each getter returns its field unchanged.
 */
public class FlowHistory
{
    private final long id;

    private final String flowName;

    private final String schedulerFlowName;

    private final String instanceName;

    private final Date startTime;

    private final Date finishTime;

    private final String state;

    private final String status;

    private final int errorCode;

    FlowHistory(long id, String flowName, String schedulerFlowName, String instanceName, Date startTime, Date finishTime,
            String state, String status, int errorCode)
    {
        this.id = id;
        this.flowName = flowName;
        this.schedulerFlowName = schedulerFlowName;
        this.instanceName = instanceName;
        this.startTime = startTime;
        this.finishTime = finishTime;
        this.state = state;
        this.status = status;
        this.errorCode = errorCode;
    }

    public long getID()
    {
        return id;
    }

    public String getFlowName()
    {
        return flowName;
    }

    public String getSchedulerFlowName()
    {
        return schedulerFlowName;
    }

    public String getInstanceName()
    {
        return instanceName;
    }

    public Date getStartTime()
    {
        return startTime;
    }

    public Date getFinishTime()
    {
        return finishTime;
    }

    public String getState()
    {
        return state;
    }

    public String getStatus()
    {
        return status;
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}

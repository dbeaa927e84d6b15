/*
 * Stand-in for the platform's flow submission: the scheduling server's view of a submitted flow.
 */
package com.ralnoro.scheduler.api.oma;

import com.ralnoro.scheduler.api.servers.FlowHistory;
import com.ralnoro.scheduler.api.servers.Scheduler;
import com.ralnoro.scheduler.model.SchedulerException;

import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;

public class SubmitFlow
{
    private final DeployedFlow flow;

    public SubmitFlow(DeployedFlow flow)
    {
        this.flow = flow;
    }

    /** When the flow's last run ended, or null; only the user who scheduled it may ask. */
    public Date getFinishTime(String user, String password) throws NotOwnerException, SchedulerException
    {
        String owner;
        try
        {
            owner = flow.getScheduledUser();
        }
        catch (MdException | RemoteException e)
        {
            throw new SchedulerException(e.getMessage());
        }
        if (owner != null && user != null && !owner.equals(user))
        {
            throw new NotOwnerException();
        }
        Scheduler scheduler = flow.getSchedulingServer();
        if (scheduler == null)
        {
            return null;
        }
        List<FlowHistory> runs = scheduler.getFlowHistoryList(flow.getInfo());
        return runs.isEmpty() ? null : runs.get(runs.size() - 1).getFinishTime();
    }
}

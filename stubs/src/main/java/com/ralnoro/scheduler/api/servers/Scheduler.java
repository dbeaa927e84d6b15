/*
 * Stand-in for the platform's scheduling servers (the process manager, the operating system's
 * scheduler): a scheduling server of the metadata-server stand-in, defined by a ServerComponent
 * whose ClassIdentifier names its kind (see KINDS). One instance per server keeps in memory what
 * it is told: the flows scheduled on it (by id: name, user, trigger, held), and their runs. It runs
 * no job: a triggered flow's run starts and ends at once, its jobs listed in its output.
 */
package com.ralnoro.scheduler.api.servers;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TimeEventInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Scheduler
{
    /** The class identifiers of the scheduling servers, by server type (1, 2). */
    public static final List<String> KINDS = Arrays.asList("ProcessManagerScheduler", "OperatingSystemScheduler");

    private static final Map<String, Scheduler> SERVERS = new ConcurrentHashMap<String, Scheduler>();

    private final MdRecord server;

    private final String serverName;

    private final Map<String, Scheduled> flows = new LinkedHashMap<String, Scheduled>();

    private final List<FlowHistory> runs = new ArrayList<FlowHistory>();

    protected Scheduler(ServerComponent server)
    {
        this.server = MdTypes.record(server);
        this.serverName = this.server.getName();
    }

    /** The scheduling server of the definition (one per server). */
    public static Scheduler of(ServerComponent server) throws MdException
    {
        MdRecord record = MdTypes.record(server);
        String kind = record.attribute("ClassIdentifier");
        if (!KINDS.contains(kind))
        {
            throw new MdException(record.getName() + " is not a scheduling server.");
        }
        return SERVERS.computeIfAbsent(record.getId(),
                id -> KINDS.indexOf(kind) == 0 ? new com.ralnoro.scheduler.api.servers.lsf.LSFScheduler(server)
                        : new Scheduler(server));
    }

    /** A flow scheduled on the server. */
    private static final class Scheduled
    {
        final FlowInfo flow;

        final String user;

        boolean held;

        Scheduled(FlowInfo flow, String user)
        {
            this.flow = flow;
            this.user = user;
        }
    }

    /** The scheduling server, as the model gives it: its id, name and kind. */
    public SchedulerServerInfo getServerComponent()
    {
        SchedulerServerInfo info = new SchedulerServerInfo(serverName, server.attribute("ClassIdentifier"));
        info.setId(server.getId());
        return info;
    }

    /** The server's queues: its Queues attribute (a comma list), else "normal". */
    public List<String> getQueues()
    {
        String queues = server.attribute("Queues");
        return queues == null || queues.isEmpty() ? Arrays.asList("normal") : Arrays.asList(queues.split(","));
    }

    public boolean isHistorySupported()
    {
        return true;
    }

    /** Schedules (or schedules again) the flow for the user. */
    public synchronized String schedule(FlowInfo flow, String user) throws SchedulerException
    {
        if (flow.getJobs().isEmpty())
        {
            throw new SchedulerException("The flow " + flow.getName() + " has no jobs.");
        }
        flows.put(flow.getId(), new Scheduled(flow, user));
        return flow.getName();
    }

    public synchronized boolean removeFlow(FlowInfo flow)
    {
        return flows.remove(flow.getId()) != null;
    }

    public synchronized boolean verifyFlowScheduled(FlowInfo flow)
    {
        return flows.containsKey(flow.getId());
    }

    private Scheduled find(String flowName) throws SchedulerException
    {
        for (Scheduled s : flows.values())
        {
            if (s.flow.getName().equals(flowName) || s.flow.getId().equals(flowName))
            {
                return s;
            }
        }
        throw new SchedulerException("No flow " + flowName + " on " + serverName + ".");
    }

    /** The flow's definition as the server keeps it. */
    public synchronized String getFlowDefinition(String flowName) throws SchedulerException
    {
        Scheduled s = find(flowName);
        StringBuilder text = new StringBuilder("flow ").append(s.flow.getName()).append(" user=").append(s.user);
        if (s.flow.getSchedulerQueue() != null)
        {
            text.append(" queue=").append(s.flow.getSchedulerQueue());
        }
        if (s.flow.getTriggerEvent() != null)
        {
            text.append(" trigger=").append(s.flow.getTriggerEvent().toString(java.util.Locale.ROOT));
        }
        for (DisplayInfo job : s.flow.getJobs())
        {
            text.append("\n  job ").append(job.getName());
        }
        return text.toString();
    }

    public synchronized boolean hold(String flowName) throws SchedulerException
    {
        Scheduled s = find(flowName);
        boolean changed = !s.held;
        s.held = true;
        return changed;
    }

    public synchronized boolean release(String flowName) throws SchedulerException
    {
        Scheduled s = find(flowName);
        boolean changed = s.held;
        s.held = false;
        return changed;
    }

    /** Runs the flow now (a held flow does not run): one run, ended at once. */
    public synchronized boolean trigger(String flowName) throws SchedulerException
    {
        Scheduled s = find(flowName);
        if (s.held)
        {
            return false;
        }
        Date now = new Date();
        long id = runs.size() + 1;
        runs.add(new FlowHistory(id, s.flow.getName(), s.flow.getName(), s.flow.getName() + ":" + id, now, now, "Done",
                "Exit 0", 0));
        return true;
    }

    /** A run's instance; its runs end at once, so none is running. */
    public synchronized boolean endInstance(String instance)
    {
        return false;
    }

    /** What the run's jobs wrote (the stand-in runs none: the jobs it would run). */
    public synchronized StringBuffer getOutput(String instance, String job, boolean errors) throws SchedulerException
    {
        for (FlowHistory run : runs)
        {
            if (run.getInstanceName().equals(instance))
            {
                Scheduled s = find(run.getFlowName());
                StringBuffer text = new StringBuffer();
                for (DisplayInfo j : s.flow.getJobs())
                {
                    if (job == null || job.isEmpty() || job.equals(j.getName()))
                    {
                        text.append(errors ? "" : "job " + j.getName() + " ended\n");
                    }
                }
                return text;
            }
        }
        throw new SchedulerException("No run " + instance + " on " + serverName + ".");
    }

    public synchronized List<FlowHistory> getFlowHistoryList(FlowInfo flow)
    {
        List<FlowHistory> list = new ArrayList<FlowHistory>();
        for (FlowHistory run : runs)
        {
            if (run.getFlowName().equals(flow.getName()))
            {
                list.add(run);
            }
        }
        return list;
    }

    /** The last runs (at most count) of the user's flows (every user's when user is empty). */
    public synchronized List<FlowHistory> getHistory(String user, int count)
    {
        List<FlowHistory> list = new ArrayList<FlowHistory>();
        for (int i = runs.size() - 1; i >= 0 && (count <= 0 || list.size() < count); i--)
        {
            FlowHistory run = runs.get(i);
            Scheduled s = flows.values().stream().filter(f -> f.flow.getName().equals(run.getFlowName())).findFirst()
                    .orElse(null);
            if (user == null || user.isEmpty() || (s != null && user.equals(s.user)))
            {
                list.add(run);
            }
        }
        return list;
    }

    /** The scheduled flows of the user (every user's when user is empty): name, user, held. */
    public synchronized List<Object[]> getScheduled(String user)
    {
        List<Object[]> list = new ArrayList<Object[]>();
        for (Scheduled s : flows.values())
        {
            if (user == null || user.isEmpty() || user.equals(s.user))
            {
                list.add(new Object[] { s.flow.getName(), s.user, s.held });
            }
        }
        return list;
    }

    /** The flow's next run times from 'from' to 'to', at most count: its time trigger's start and repeats. */
    public synchronized List<Calendar> getNextScheduledDates(FlowInfo flow, Calendar from, Calendar to, int count)
    {
        List<Calendar> dates = new ArrayList<Calendar>();
        if (!(flow.getTriggerEvent() instanceof TimeEventInfo))
        {
            return dates;
        }
        TimeEventInfo time = (TimeEventInfo) flow.getTriggerEvent();
        Calendar next = (Calendar) time.getStartTimeDataBinding().clone();
        int interval = time.getIntervalMinutesDataBinding();
        while (!next.after(to) && dates.size() < count)
        {
            if (!next.before(from))
            {
                dates.add((Calendar) next.clone());
            }
            if (interval <= 0)
            {
                break;
            }
            next.add(Calendar.MINUTE, interval);
        }
        return dates;
    }
}

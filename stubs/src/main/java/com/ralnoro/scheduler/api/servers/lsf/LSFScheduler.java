/*
 * Stand-in for the platform's process manager scheduling server (see Scheduler): also the job
 * flow definitions of a flow's jobs and its exception handlers (the process manager's job flow
 * API stand-in, com.platform.LSFJobFlow.api).
 */
package com.ralnoro.scheduler.api.servers.lsf;

import com.platform.LSFJobFlow.api.JFException;
import com.platform.LSFJobFlow.api.JFFlowEvent;
import com.platform.LSFJobFlow.api.JFHandler;
import com.platform.LSFJobFlow.api.JFJob;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.scheduler.api.servers.Scheduler;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.SchedulerException;

import java.util.ArrayList;
import java.util.List;

public class LSFScheduler extends Scheduler
{
    public LSFScheduler(ServerComponent server)
    {
        super(server);
    }

    /** The job flow definition of the flow's job: its name, the flow's user and the job's properties. */
    public JFJob getJFJob(JobInfo job, FlowInfo flow) throws SchedulerException
    {
        if (flow.getJob(job.getId()) == null)
        {
            throw new SchedulerException(job.getName() + " is not a job of the flow " + flow.getName() + ".");
        }
        JFJob jfjob = new JFJob();
        jfjob.setName(job.getName());
        jfjob.setUserName(flow.getScheduledUser());
        String properties = job.getSchedulerProperties();
        if (properties != null)
        {
            for (String attribute : properties.split(";"))
            {
                int eq = attribute.indexOf('=');
                if (eq > 0)
                {
                    jfjob.setAttribute(attribute.substring(0, eq), attribute.substring(eq + 1));
                }
            }
        }
        return jfjob;
    }

    /** Handlers as text: one per line, action;delay;rerun;event attributes. */
    public String genFlowHandlersXML(JFHandler[] handlers)
    {
        StringBuilder text = new StringBuilder();
        for (JFHandler handler : handlers)
        {
            text.append(handler.getAction()).append('|').append(handler.getDelay()).append('|')
                    .append(handler.getNumberRerun()).append('|')
                    .append(handler.getEvent() == null ? "" : handler.getEvent().getAttributes()).append('\n');
        }
        return text.toString();
    }

    public JFHandler[] getFlowHandlers(String text) throws SchedulerException
    {
        List<JFHandler> handlers = new ArrayList<JFHandler>();
        if (text != null)
        {
            for (String line : text.split("\n"))
            {
                if (line.isEmpty())
                {
                    continue;
                }
                String[] fields = line.split("\\|", -1);
                JFHandler handler = new JFHandler();
                try
                {
                    handler.setAction(Integer.parseInt(fields[0]));
                }
                catch (JFException e)
                {
                    throw new SchedulerException(e.getMessage());
                }
                handler.setDelay(Integer.parseInt(fields[1]));
                handler.setNumberRerun(Integer.parseInt(fields[2]));
                JFFlowEvent event = new JFFlowEvent();
                for (String attribute : fields[3].split(";"))
                {
                    int eq = attribute.indexOf('=');
                    if (eq > 0)
                    {
                        event.setAttribute(attribute.substring(0, eq), attribute.substring(eq + 1));
                    }
                }
                handler.setEvent(event);
                handlers.add(handler);
            }
        }
        return handlers.toArray(new JFHandler[0]);
    }
}

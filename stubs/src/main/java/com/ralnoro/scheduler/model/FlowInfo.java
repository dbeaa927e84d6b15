/*
 * Stand-in for the platform's scheduling model: a deployed flow: its jobs (and subflows), the
 * scheduling server and queue it is scheduled on, whether it is submitted and by whom, its
 * notification and completion settings and the defaults it gives its jobs. Changes since the flow
 * was read mark it dirty. Its data for a client's table are the values of getColumns().
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

@XmlAccessorType(XmlAccessType.FIELD)
public class FlowInfo extends DisplayInfo
{
    private static final long serialVersionUID = 1L;

    /** The columns of a flow's data (FlowColumnSelectorModel names them by key). */
    private static final String[] COLUMNS = { "Name", "Description", "Location", "Scheduling Server", "Submitted",
            "Scheduled By", "Queue" };

    private List<DisplayInfo> jobs = new ArrayList<DisplayInfo>();

    private SchedulerServerInfo scheduler;

    private String schedulerQueue;

    private boolean flowSubmitted;

    private String scheduledUser;

    private boolean exclusive;

    private int emailNotificationLevel = -1;

    private String emailAddress;

    private int completionLevel;

    private String completionSelectedJobs;

    private int jobDefaultEmailNotificationLevel = -1;

    private String jobDefaultEmailAddress;

    private int jobDefaultPriority;

    private String jobDefaultEnvironmentVariables;

    private TriggerEventInfo triggerEvent;

    private String scheduleDefinitionId;

    private boolean dirty;

    public FlowInfo()
    {
    }

    public FlowInfo(String name, String description, String iconName)
    {
        super(name, description, iconName);
    }

    public static Vector<String> getColumns()
    {
        return new Vector<String>(Arrays.asList(COLUMNS));
    }

    static String column(int key)
    {
        return COLUMNS[key];
    }

    /** The flow's row of data, in the order of getColumns(); the jobs' names too when asked for. */
    public Vector<Vector<String>> getData(boolean withJobs)
    {
        Vector<Vector<String>> rows = new Vector<Vector<String>>();
        rows.add(new Vector<String>(Arrays.asList(getName(), getDescription(), getLocation(),
                scheduler == null ? null : scheduler.getName(), Boolean.toString(flowSubmitted), scheduledUser,
                schedulerQueue)));
        if (withJobs)
        {
            for (DisplayInfo job : jobs)
            {
                rows.add(new Vector<String>(Arrays.asList(job.getName(), job.getDescription(), job.getLocation(), null,
                        null, null, null)));
            }
        }
        return rows;
    }

    /** The icon of a flow, submitted or not, with or without errors. */
    public static String getIconName(boolean submitted, boolean hasErrors)
    {
        return (submitted ? "ScheduledFlow" : "Flow") + (hasErrors ? "Error" : "");
    }

    public List<DisplayInfo> getJobs()
    {
        return jobs;
    }

    /** Replaces the flow's jobs; true when they changed. */
    public boolean setJobs(List<DisplayInfo> jobs)
    {
        if (this.jobs.equals(jobs))
        {
            return false;
        }
        this.jobs = new ArrayList<DisplayInfo>(jobs);
        dirty = true;
        return true;
    }

    public void addJob(DisplayInfo job)
    {
        jobs.add(job);
        dirty = true;
    }

    /** The job of the flow with the id, or null. */
    public JobInfo getJob(String id)
    {
        for (DisplayInfo job : jobs)
        {
            if (job instanceof JobInfo && id != null && id.equals(job.getId()))
            {
                return (JobInfo) job;
            }
        }
        return null;
    }

    public SchedulerServerInfo getScheduler()
    {
        return scheduler;
    }

    public void setScheduler(SchedulerServerInfo scheduler)
    {
        this.scheduler = scheduler;
        dirty = true;
    }

    public String getSchedulerQueue()
    {
        return schedulerQueue;
    }

    /** True when the queue changed. */
    public boolean setSchedulerQueue(String schedulerQueue)
    {
        boolean changed = schedulerQueue == null ? this.schedulerQueue != null : !schedulerQueue.equals(this.schedulerQueue);
        this.schedulerQueue = schedulerQueue;
        return changed;
    }

    public boolean isFlowSubmitted()
    {
        return flowSubmitted;
    }

    public String getScheduledUser()
    {
        return scheduledUser;
    }

    /** Whether the flow is on its scheduling server, and the user who scheduled it. */
    public void setFlowSubmitted(boolean flowSubmitted, String scheduledUser)
    {
        this.flowSubmitted = flowSubmitted;
        this.scheduledUser = scheduledUser;
    }

    public boolean isExclusive()
    {
        return exclusive;
    }

    public void setExclusive(boolean exclusive)
    {
        this.exclusive = exclusive;
        dirty = true;
    }

    public int emailNotificationLevel()
    {
        return emailNotificationLevel;
    }

    public String emailAddress()
    {
        return emailAddress;
    }

    /** Mail the address at the level (-1: no mail) when on. */
    public void setEmailNotification(boolean on, int level, String address)
    {
        emailNotificationLevel = on ? level : -1;
        emailAddress = on ? address : null;
        dirty = true;
    }

    public int completionLevel()
    {
        return completionLevel;
    }

    public String completionSelectedJobs()
    {
        return completionSelectedJobs;
    }

    /** When the flow counts as complete: the level (0: all jobs) and the jobs that decide. */
    public void setCompletion(boolean on, int level, String selectedJobs)
    {
        completionLevel = on ? level : 0;
        completionSelectedJobs = on ? selectedJobs : null;
        dirty = true;
    }

    public int jobDefaultEmailNotificationLevel()
    {
        return jobDefaultEmailNotificationLevel;
    }

    public String jobDefaultEmailAddress()
    {
        return jobDefaultEmailAddress;
    }

    public void setJobDefaultEmailNotification(boolean on, int level, String address)
    {
        jobDefaultEmailNotificationLevel = on ? level : -1;
        jobDefaultEmailAddress = on ? address : null;
        dirty = true;
    }

    public int getJobDefaultPriority()
    {
        return jobDefaultPriority;
    }

    public void setJobDefaultPriority(int priority)
    {
        jobDefaultPriority = priority;
        dirty = true;
    }

    public String getJobDefaultEnvironmentVariables()
    {
        return jobDefaultEnvironmentVariables;
    }

    public void setJobDefaultEnvironmentVariables(String variables)
    {
        jobDefaultEnvironmentVariables = variables;
        dirty = true;
    }

    public TriggerEventInfo getTriggerEvent()
    {
        return triggerEvent;
    }

    public void setTriggerEvent(TriggerEventInfo triggerEvent)
    {
        this.triggerEvent = triggerEvent;
        dirty = true;
    }

    /** A job depends on more than the job before it. The stand-in's flows run their jobs in order. */
    public boolean hasComplexDependencies(JobInfo job)
    {
        return false;
    }

    public boolean hasErrors()
    {
        for (DisplayInfo job : jobs)
        {
            if (job instanceof JobInfo && ((JobInfo) job).hasErrors())
            {
                return true;
            }
        }
        return false;
    }

    public boolean isDirty()
    {
        return dirty;
    }

    /** The flow (of the id) is as stored. */
    public void resetDirty(String id)
    {
        if (id != null && id.equals(getId()))
        {
            dirty = false;
        }
    }

    /** The identifier of the flow's schedule definition, if it has one. */
    public String getScheduleDefinitionId()
    {
        return scheduleDefinitionId;
    }

    public void setScheduleDefinitionId(String scheduleDefinitionId)
    {
        this.scheduleDefinitionId = scheduleDefinitionId;
    }
}

package com.ralnoro.svcs.jobexecution.client;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Serializable record of one queued job event; every field is optional and starts as null.
 */
public class Event implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The tag used to label the event's name in the event's name-value pairs.
     */
    public static final String EVENT_NAME                = "name";
    /**
     * The name of an event for a job execution operation (as opposed to a scheduling operation).
     * Use it to get just those queued job execution events in which a job has transitioned between
     * different states, for example from "queued.for.execution" to "execution.started". This
     * constant can not be used to filter the queue for job scheduling operations; use
     * {@link #EVENT_NAME_SCHEDULING} for that purpose.
     */
    public static final String EVENT_NAME_EXECUTION      = "jes.execution";
    /**
     * The name of an event for a job scheduling operation (as opposed to an execution operation).
     * Use it to get just those queued job scheduling events in which a job has transitioned between
     * different states, specifically to the state "triggered.by.scheduler". This constant can not
     * be used to filter the queue for job execution operations; use {@link #EVENT_NAME_EXECUTION}
     * for that purpose.
     */
    public static final String EVENT_NAME_SCHEDULING     = "jes.scheduling";

    /**
     * The tag used to label an action in the event's name-value pairs.
     */
    public static final String EVENT_ACTION              = "action";
    /**
     * The action indicating the job was triggered by the scheduler. This action is available
     * only for job scheduling events ({@code EVENT_NAME_SCHEDULING}).
     */
    public static final String EVENT_ACTION_TRIGGERED    = "triggered.by.scheduler";
    /**
     * The action indicating the job was queued for execution. This action is available only for
     * job execution events ({@code EVENT_NAME_EXECUTION}).
     */
    public static final String EVENT_ACTION_QUEUED       = "queued.for.execution";
    /**
     * The action indicating the job's execution was started. This action is available only for
     * job execution events ({@code EVENT_NAME_EXECUTION}).
     */
    public static final String EVENT_ACTION_STARTED      = "execution.started";
    /**
     * The action indicating the job's execution was completed. This action is available only for
     * job execution events ({@code EVENT_NAME_EXECUTION}).
     */
    public static final String EVENT_ACTION_COMPLETED    = "execution.completed";

    private String                  _name;
    private String                  _action;
    private Date                    _time;
    private String                  _jobid;
    private String                  _jobname;
    /**
     * Keywords live in a private set that is never handed out: setJobKeywords copies into it and
     * getJobKeywords returns a copy.
     */
    private final Set<String>       _jobKeywords = new HashSet<String>(5);

    public void setName(final String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public void setAction(final String action)
    {
        _action = action;
    }
    public String getAction()
    {
        return _action;
    }

    public void setTime(final Date time)
    {
        _time = time;
    }

    public Date getTime()
    {
        return _time;
    }

    public void setJobId(final String jobid)
    {
        _jobid = jobid;
    }

    public String getJobId()
    {
        return _jobid;
    }

    public void setJobName(final String jobname)
    {
        _jobname = jobname;
    }

    public String getJobName()
    {
        return _jobname;
    }

    public void setJobKeywords(final Set<String> jobKeywords)
    {
        // Clearing first makes this a replace, not a merge. A null set throws NullPointerException
        // from addAll after the clear, so the event is left with no keywords.
        _jobKeywords.clear();
        _jobKeywords.addAll(jobKeywords);
    }

    public Set<String> getJobKeywords()
    {
        return new HashSet<String>(_jobKeywords);
    }

    @Override
    public String toString()
    {
        final StringBuilder stringBuilder = new StringBuilder(256);
        // Object.toString() adds the class name and identity hash, so two events with equal fields
        // still print differently. Name and keywords are not printed; unset fields print as null.
        stringBuilder.append(super.toString());
        stringBuilder.append("[jobID=");
        stringBuilder.append(_jobid);
        stringBuilder.append("][jobName=");
        stringBuilder.append(_jobname);
        stringBuilder.append("][action=");
        stringBuilder.append(_action);
        stringBuilder.append("][date=");
        stringBuilder.append(_time);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}

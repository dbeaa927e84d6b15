package com.ralnoro.svcs.dm.scheduler.client.model;

/**
 * One run of a job, as a row of the job status table holds it.
 */
public class JobStatus
{
    public String strJobName;
    public String strGroupName;
    public String strTriggerName;
    public String strStartDateTime;
    public String strEndDateTime;
    public long lJobDurationInMilliseconds;
    public int iJobRC;
    public String strErrorMessage;
}

package com.ralnoro.svcs.jobmonitor.model;

/**
 * The kinds of monitored jobs.
 */
public enum JobType
{
    DataJob, ProcessJob, ProfileJob
}

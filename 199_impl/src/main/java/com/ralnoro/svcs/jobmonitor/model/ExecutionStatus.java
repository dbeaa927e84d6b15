package com.ralnoro.svcs.jobmonitor.model;

/**
 * The status of a job or step run.
 */
public enum ExecutionStatus
{
    InProgress, Success, Warning, Error, Canceled
}

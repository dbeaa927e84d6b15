package com.ralnoro.svcs.jobexecution;

public interface SubmittedJobInterface
{
}

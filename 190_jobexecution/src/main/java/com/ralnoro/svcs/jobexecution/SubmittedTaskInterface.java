package com.ralnoro.svcs.jobexecution;

public interface SubmittedTaskInterface
{
}

package com.ralnoro.svcs.jobexecution.dao;

public class JobExecQueueConfigEntry
{
}

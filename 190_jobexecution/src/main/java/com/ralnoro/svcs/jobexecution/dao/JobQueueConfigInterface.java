package com.ralnoro.svcs.jobexecution.dao;

public interface JobQueueConfigInterface
{
}

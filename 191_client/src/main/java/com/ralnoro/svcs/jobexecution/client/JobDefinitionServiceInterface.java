package com.ralnoro.svcs.jobexecution.client;

public interface JobDefinitionServiceInterface
{
}

package com.ralnoro.svcs.jobexecution.client;

public interface SASTaskInterface
{
}

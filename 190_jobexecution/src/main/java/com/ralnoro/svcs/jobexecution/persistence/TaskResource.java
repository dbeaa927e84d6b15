package com.ralnoro.svcs.jobexecution.persistence;

public class TaskResource
{
}

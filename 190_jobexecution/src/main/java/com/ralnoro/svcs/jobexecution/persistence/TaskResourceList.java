package com.ralnoro.svcs.jobexecution.persistence;

public class TaskResourceList
{
}

package com.ralnoro.svcs.jobexecution;

public class TaskEvent
{
}

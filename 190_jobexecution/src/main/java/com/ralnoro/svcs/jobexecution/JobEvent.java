package com.ralnoro.svcs.jobexecution;

public class JobEvent
{
}

package com.ralnoro.svcs.jobexecution.impl;

public class TaskStatusObserver
{
}

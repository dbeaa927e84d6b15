package com.ralnoro.svcs.dm.scheduler.client.model;

/**
 * A scheduler that a client has connected to.
 */
public interface IScheduler
{
    IScheduler getScheduler();
}

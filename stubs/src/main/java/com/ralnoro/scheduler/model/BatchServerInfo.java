/*
 * Stand-in for the platform's scheduling model: a batch server that runs deployed jobs.
 */
package com.ralnoro.scheduler.model;

public class BatchServerInfo extends DisplayInfo
{
    private static final long serialVersionUID = 1L;
}

/*
 * Stand-in for the platform's scheduling model: a deployed job.
 */
package com.ralnoro.scheduler.model;

public class JobInfo extends DisplayInfo
{
    private static final long serialVersionUID = 1L;
}

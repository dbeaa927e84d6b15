/*
 * Stand-in for the platform's scheduling model: the result of scheduling a flow.
 */
package com.ralnoro.scheduler.model;

public class SchedulerResultSet implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}

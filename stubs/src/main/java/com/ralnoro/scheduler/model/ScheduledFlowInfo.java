/*
 * Stand-in for the platform's scheduling model: a flow that a scheduling server holds.
 */
package com.ralnoro.scheduler.model;

public class ScheduledFlowInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}

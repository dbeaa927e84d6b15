/*
 * Stand-in for the platform's scheduling model: the event that triggers a flow.
 */
package com.ralnoro.scheduler.model;

public class TriggerEventInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}

/*
 * Stand-in for the platform's scheduling model: a run of a flow.
 */
package com.ralnoro.scheduler.model;

public class FlowHistory implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}

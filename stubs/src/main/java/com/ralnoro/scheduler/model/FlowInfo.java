/*
 * Stand-in for the platform's scheduling model: a deployed flow.
 */
package com.ralnoro.scheduler.model;

public class FlowInfo extends DisplayInfo
{
    private static final long serialVersionUID = 1L;
}

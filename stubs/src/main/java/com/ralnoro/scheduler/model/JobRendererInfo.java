/*
 * Stand-in for the platform's scheduling model: a job renderer of a scheduling server.
 */
package com.ralnoro.scheduler.model;

public class JobRendererInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}

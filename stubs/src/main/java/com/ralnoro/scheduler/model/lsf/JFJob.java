/*
 * Stand-in for the platform's scheduling model: a job of the process manager's job flow.
 */
package com.ralnoro.scheduler.model.lsf;

public class JFJob implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}

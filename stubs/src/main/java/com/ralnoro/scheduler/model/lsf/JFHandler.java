/*
 * Stand-in for the platform's scheduling model: an exception handler of a process manager flow.
 */
package com.ralnoro.scheduler.model.lsf;

public class JFHandler implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}

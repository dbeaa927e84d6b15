/*
 * Stand-in for the platform's scheduling model: a running job of a scheduling server.
 */
package com.ralnoro.scheduler.model;

public class RunHistory implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}

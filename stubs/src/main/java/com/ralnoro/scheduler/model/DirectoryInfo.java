/*
 * Stand-in for the platform's scheduling model: a deployment directory.
 */
package com.ralnoro.scheduler.model;

public class DirectoryInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}

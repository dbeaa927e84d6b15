/*
 * Stand-in for the platform's scheduling model: a folder of the metadata tree.
 */
package com.ralnoro.scheduler.model;

public class SASFolder implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}

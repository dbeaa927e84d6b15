package com.ralnoro.svcs.jobmonitor.model;

/**
 * Whether an update created a row or updated one.
 */
public enum UpdateResult
{
    Create, Update
}

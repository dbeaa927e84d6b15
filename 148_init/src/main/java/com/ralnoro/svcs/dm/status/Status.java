package com.ralnoro.svcs.dm.status;

/**
 * The state of a component's work (for example its initialization), stored by its name.
 */
public enum Status
{
    NONE,
    STARTING,
    INPROGRESS,
    COMPLETE,
    COMPLETE_NOCACHE,
    SKIPPED,
    FAILED,
    UNKNOWN
}

package com.ralnoro.svcs.dm.shared.orchestration;

/**
 * Serial and Parallel nodes are created only by reduction and carry a null payload.
 */
public enum GraphNodeType 
{
    /**
     * Data stored in node that relates to success or failure of task.
     */
    Single, 
    /**
     * Data stored in node that relates to several graph nodes in series.
     */
    Serial, 
    /**
     * Data stored in node that relates to several graph nodes in parallel.
     */
    Parallel;
}

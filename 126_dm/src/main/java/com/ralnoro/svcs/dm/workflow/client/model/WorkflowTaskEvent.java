package com.ralnoro.svcs.dm.workflow.client.model;

import java.util.List;

/**
 * WorkflowTaskEvent represents an event regarding a task. It is used for a
 * notification etc. It contains the task ID. Also includes some information on
 * this task.
 */
public class WorkflowTaskEvent {
    /** Identifies what type of action occurred on the task. */

    public String eventType;

    /** Task label */
    public String label;

    /** Unique id of the root case of this task. */
    public String rootID;

    /**
     * List of String used for tagging of resource type. Tags are of the format
     * "type:value"or "type"
     */

    public List<String> tags;

    /** Unique id of this task */
    public String taskID;

    /** (Current) task owner */
    public String user;

    /** Version */
    public String version;

}

package com.ralnoro.svcs.dm.workflow.client.model;

import java.util.Date;

/**
 * Class WorkflowTaskInfo.
 */
public class WorkflowTaskInfo {
    /**
     * Unique id of this task, used as an identifier.
     */
    public String id;

    /**
     * Name of this task.
     */
    public String label;

    /**
     * Description of this task.
     */
    public String description;

    /**
     * Title of this task.
     */
    public String title;

    /** Version of this task. */
    public String version;

    /** Unique id of the root case of this task. */
    public String rootID;

    /** Label of the root case of this task. */
    public String rootLabel;

    /**
     * State of this task.
     */
    public String state;

    /**
     * Time at which this task is created.
     */
    public Date startDate;

    /**
     * Time at which this task is ended.
     */
    public Date endDate;

}

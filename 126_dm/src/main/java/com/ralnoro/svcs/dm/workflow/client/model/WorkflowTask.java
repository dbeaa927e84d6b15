package com.ralnoro.svcs.dm.workflow.client.model;

import java.util.Date;
import java.util.List;

/**
 * WorkflowTask represents a Task.
 */
public class WorkflowTask {
    /**
     * Unique id of this task, used as an identifier.
     */
    public String id;

    /** Name of this task. */
    public String label;

    /**
     * Description of this task.
     */
    public String description;
    /**
     * Task owner ID. Holds a user ID or a group ID.
     */

    public String owner;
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

    /** Owner of the root case, if the root case has a workflow task. */
    public String rootOwner;

    /** User comment of this task. */
    public String comment;

    /** Original error code returned by the workflow server. */
    public int rootErrorCode;

    /** Original error message returned by the workflow server. */
    public String rootErrorMessage;
    /**
     * State of this task.
     */
    public String state;
    /**
     * Specifies whether this task is locked (and not available).
     */
    public boolean isLocked;

    /**
     * Specifies whether the user is in the potential owners role list.
     */
    public boolean isPotentialOwner;

    /**
     * Specifies whether the user is in the actual owners role list.
     */
    public boolean isActualOwner;

    /**
     * Specifies whether a task has an actual owner or more than one actual
     * owner.
     */
    public boolean hasActualOwner;

    /**
     * Specifies whether the user is a past or present participant of the task.
     */
    public boolean isPastOrPresentParticipant;

    /**
     * Time at which this task is created.
     */
    public Date startDate;

    /**
     * Time at which this task is ended.
     */
    public Date endDate;

    /**
     * List of the transitions available for this task.
     */
    public List<WorkflowTransition> transitions;

    /**
     * List of the staff (User or Group) information for this task.
     */
    public List<WorkflowParticipant> participants;
}

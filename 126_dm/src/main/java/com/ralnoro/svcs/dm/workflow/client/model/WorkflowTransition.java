package com.ralnoro.svcs.dm.workflow.client.model;

/**
 * WorkflowTransition represents a transition information for current task.
 */
public class WorkflowTransition {
    // ----------------------------------------------------------
    // Member variables

	/** Name of this transition. */
    public String label;
    
    /** Unique id of this transition. */
    public String id;

    /** Path name of this transition expressed in the workflow definition. */
    public String path;
    
    /** Description of this transition. */
    public String description;

}

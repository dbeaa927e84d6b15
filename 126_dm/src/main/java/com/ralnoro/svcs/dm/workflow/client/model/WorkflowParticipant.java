package com.ralnoro.svcs.dm.workflow.client.model;

/**
 * WorkflowParticipant represents a participant staff for a workflow.
 */
public class WorkflowParticipant
{
    /** Name of this workflow participant. */
    public String name;
    
    /**
     * Role of this workflow participant.
     */
    public String role;
    
    /**
     * Type of this workflow participant as a Person or a Group.
     */
    public String type;

}

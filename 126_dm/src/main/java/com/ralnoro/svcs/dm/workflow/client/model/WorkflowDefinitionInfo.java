package com.ralnoro.svcs.dm.workflow.client.model;

import java.util.Date;

/**
 * WorkflowDefinitionInfo is an information object for a workflow definition.
 */
public class WorkflowDefinitionInfo
{
    /** Definition ID of the workflow definition. */
    public String id;

    /** Name of the workflow definition. */
    public String label;

    /** Description. */
    public String description;

    /** Version of this definition structure. */
    public String version;
    
    /** User ID of workflow definition creator. */
    public String createdBy;
    
    /** Workflow definition created date and time. */
    public Date createdDate;
    
    /** User ID of workflow definition modifier (of the definition resource). */
    public String modifiedBy;
    
    /** Workflow definition modified date and time. */
    public Date modifiedDate;
    
}

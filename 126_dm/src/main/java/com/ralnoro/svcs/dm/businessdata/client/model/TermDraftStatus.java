package com.ralnoro.svcs.dm.businessdata.client.model;

/**
 * Workflow information about the draft term and its status in the system.
 */
public class TermDraftStatus {
    /**
     * The ID of the real published term associated with this term in a workflow.
     */
    public int realTermID;
    /**
     * The ID of the draft term, or 0 if the term is not in a draft state.
     */
    public int draftID;
    /**
     * The user ID of the user who created the draft.
     */
    public String draftOwnerID;
    /**
     * The workflow instance ID of the draft.
     */
    public String workflowInstanceID;
    /**
     * A flag indicating if this term has a draft associated with it.
     */
    public boolean hasDraft;
    /**
     * A flag indicating if this term is used for the purpose of workflow draft support.
     */
    public boolean isDraft;
}

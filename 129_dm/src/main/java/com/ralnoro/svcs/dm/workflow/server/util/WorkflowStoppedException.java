package com.ralnoro.svcs.dm.workflow.server.util;

/**
 * This exception is thrown when the Workflow is stopped or cancelled.
 *
 */
public class WorkflowStoppedException extends Exception {

  /**
   * Keep this value fixed; changing it makes instances serialized earlier fail to deserialize with
   * an InvalidClassException.
   */
  private static final long serialVersionUID = 939887459614752209L;

  /** The ID of the workflow that this exception is being thrown from. */
  private String workflowID;

  /** Another identifier for the workflow from which this exception is being thrown - the workflow label. */
  private String workflowLabel;

  /** The state of the workflow on the server when the exception gets thrown. */
  private String workflowState;

  /** Constructs a WorkflowStoppedException with null as its error detail message. */
  public WorkflowStoppedException() {}

  /**
   * Constructs a WorkflowStoppedException for the given workflow.
   * @param id		The ID of the workflow which is throwing this exception.
   * @param label		The label of the workflow which is throwing this exception.
   * @param state		The current state of the workflow on the server.
   */
  public WorkflowStoppedException(String id, String label, String state) {
    // The detail message stays null, so getMessage() carries none of the id, label or state;
    // callers must read them through the getters.
    super();
    // Null arguments are stored as given, without checks.
    setWorkflowID(id);
    setWorkflowLabel(label);
    setWorkflowState(state);
  }

/** Gets the workflow id. */
public String getWorkflowID() {
	return workflowID;
}

/** Sets the workflow id. */
public void setWorkflowID(String workflowID) {
	this.workflowID = workflowID;
}

/** Gets the workflow label. */
public String getWorkflowLabel() {
	return workflowLabel;
}

/** Sets the workflow label. */
public void setWorkflowLabel(String workflowLabel) {
	this.workflowLabel = workflowLabel;
}

/** Gets the workflow state. */
public String getWorkflowState() {
	return workflowState;
}

/** Sets the workflow state. */
public void setWorkflowState(String workflowState) {
	this.workflowState = workflowState;
}
}

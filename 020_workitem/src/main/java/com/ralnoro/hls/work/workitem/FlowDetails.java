package com.ralnoro.hls.work.workitem;

import java.io.Serializable;
import java.util.List;

/**
 * FlowDetails represents task flow details for a specific task flow.
 */
public class FlowDetails implements Serializable {

	private static final long serialVersionUID = 5893673554376031945L;
	private String workItemId;
	private String flowName;
	private List<FlowParameter> parameters;
	private List<Task> tasks;

	/**
	 * The lists are stored as passed, not copied, so later changes the caller makes to them show
	 * through the getters. Serializing this object needs both List instances, and their elements,
	 * to be serializable at run time.
	 */
	public FlowDetails(final String workItemId, final String flowName, final List<FlowParameter> parameters, final List<Task> tasks) {
		this.workItemId = workItemId;
		this.flowName = flowName;
		this.parameters = parameters;
		this.tasks = tasks;
	}

	/**
	 * Returns the work item id for this object.
	 * 
	 * @return The work item id.
	 */
	public String getWorkItemId() {
		return workItemId;
	}

	/**
	 * Returns the name of the flow.
	 * 
	 * @return The name of the flow.
	 */
	public String getFlowName() {
		return flowName;
	}

	/**
	 * Returns a list of flow parameters.
	 * 
	 * @return A list of flow parameters.
	 */
	public List<FlowParameter> getParameters() {
		// This is the same list instance the constructor received.
		return parameters;
	}

	/**
	 * Returns a list of tasks for this flow.
	 * 
	 * @return A list of tasks.
	 */
	public List<Task> getTasks() {
		return tasks;
	}
}

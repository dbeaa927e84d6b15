package com.ralnoro.hls.work.workitem;

import java.io.Serializable;
import java.util.Date;

/**
 * Immutable record of a finished task. Unlike Task, every value here is plain text or a Date, so
 * status, priority and assignee are kept as given rather than as enums or a Principal.
 */
public class CompletedTask implements Serializable {

	private static final long serialVersionUID = -3551994009714361504L;

	private final String name;
	private final String complexity;
	private final String priority;
	private final Date started;
	private final Date completed;
	private final String taskId;
	private final Date dueDate;
	private final String assignee;
	private final String assigneeType;
	private final String status;
	private final String completedBy;
	private final String comments;

	/**
	 * The parameter order is not the field order. taskId comes first, and completedBy comes before
	 * status. Swapping two adjacent String arguments still compiles, so check call sites by
	 * position.
	 */
	public CompletedTask(String taskId, String taskName, String taskComplexity, String taskPriority, Date taskStarted,
			Date taskCompleted, Date taskDueDate, String taskAssignee, String taskAssigneeType, String taskCompletedBy,
			String taskStatus, String taskComments) {
		this.taskId = taskId;
		this.name = taskName;
		this.complexity = taskComplexity;
		this.priority = taskPriority;
		this.started = taskStarted;
		this.completed = taskCompleted;
		this.dueDate = taskDueDate;
		this.assignee = taskAssignee;
		this.assigneeType = taskAssigneeType;
		this.completedBy = taskCompletedBy;
		this.status = taskStatus;
		this.comments = taskComments;
	}

	/**
	 * Returns the name of the task.
	 * 
	 * @return The name of the task.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the complexity of the task.
	 * 
	 * @return The complexity of the task.
	 */
	public String getComplexity() {
		return complexity;
	}

	/**
	 * Returns the priority of the task.
	 * 
	 * @return The priority of the task.
	 */
	public String getPriority() {
		return priority;
	}

	/**
	 * Returns the due date of the task.
	 * 
	 * @return The due date of the task.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * Returns the assignee of the task.
	 * 
	 * @return The assignee of the task.
	 */
	public String getAssignee() {
		return assignee;
	}

	/**
	 * Returns the task status.
	 * 
	 * @return The task status.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Returns the task id.
	 * 
	 * @return The task id.
	 */
	public String getTaskId() {
		return taskId;
	}

	/**
	 * Returns the task assignee type.
	 * 
	 * @return The task assignee type.
	 */
	public String getAssigneeType() {
		return assigneeType;
	}

	/**
	 * Returns who completed the task.
	 * 
	 * @return Who completed the task.
	 */
	public String getCompletedBy() {
		return completedBy;
	}

	/**
	 * Returns task comments.
	 * 
	 * @return The comments from a completed task.
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * Returns the task start date.
	 * 
	 * @return The task start date.
	 */
	public Date getStarted() {
		return started;
	}

	/**
	 * Returns the task complete date.
	 * 
	 * @return The task complete date.
	 */
	public Date getCompleted() {
		return completed;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// This class extends Object directly, so this prints the class name and identity hash.
		// Null fields print as "null".
		sb.append(super.toString());
		sb.append("\nname: " + name);
		sb.append("\ncomplexity: " + complexity);
		sb.append("\npriority: " + priority);
		sb.append("\nstarted: " + started);
		sb.append("\ncompleted: " + completed);
		sb.append("\ndueDate: " + dueDate);
		sb.append("\nassignee: " + assignee);
		sb.append("\nassigneeType: " + assigneeType);
		sb.append("\nstatus: " + status);
		sb.append("\ncompletedBy: " + completedBy);
		sb.append("\ncomments: " + comments);
		return sb.toString();
	}

}

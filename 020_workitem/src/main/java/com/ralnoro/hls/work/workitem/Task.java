package com.ralnoro.hls.work.workitem;

import com.ralnoro.hls.security.principal.Principal;

import java.io.Serializable;
import java.util.Date;

/**
 * Immutable description of one task in a flow. Serializing a Task also serializes its assignee, so
 * the Principal's class must be serializable at run time.
 */
public class Task implements Serializable {

	private static final long serialVersionUID = -729070493828349615L;

	private final String name;
	private final boolean isActive;
	private final String description;
	/**
	 * The order is kept as text, so sorting by it is lexical. For example, "10" sorts before "2"
	 * unless callers parse it.
	 */
	private final String order;
	private final Complexity complexity;
	private final Priority priority;
	private final TaskType type;
	private final Date dueDate;
	private final Principal assignee;
	private final TaskStatus taskStatus;
	private final ActivityType activityType;

	/**
	 * Defines the task status
	 */
	public enum TaskStatus {
		/**
		 * Java serializes enum constants by name. Renaming a constant breaks reading stored Tasks,
		 * while reordering constants does not.
		 */
		UNASSIGNED, ASSIGNED, UNCLAIMED, CLAIMED, STARTED, COMPLETED
	}

	/**
	 * Defines the task complexity
	 */
	public enum Complexity {
		/**
		 * Complexity and Priority share constant names but are separate types. Compare them across
		 * types with name(), not ==.
		 */
		HIGH, MEDIUM, LOW
	}

	/**
	 * Defines the task priority
	 */
	public enum Priority {
		HIGH, MEDIUM, LOW
	}

	/**
	 * Defines the task type
	 */
	public enum TaskType {
		USER, GROUP, AUTOMATED
	}

	/**
	 * Defines the type of activity embedded in the task
	 */
	public enum ActivityType {
		SYSTEM_JOB_EXEC, SYSTEM_NOTIFICATION, USER_TASK, OTHER
	}

	/**
	 * Argument order differs from field order. taskStatus comes before taskType, and isActive is
	 * last.
	 */
	public Task(String name, String description, String order, Complexity complexity, Priority priority, Date dueDate,
			Principal assignee, TaskStatus taskStatus, TaskType taskType, ActivityType activityType, boolean isActive) {
		this.name = name;
		this.description = description;
		this.order = order;
		this.complexity = complexity;
		this.priority = priority;
		this.dueDate = dueDate;
		this.assignee = assignee;
		this.taskStatus = taskStatus;
		this.type = taskType;
		this.activityType = activityType;
		this.isActive = isActive;
	}

	/**
	 * Returns the task name.
	 * 
	 * @return The name of the task.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the task description.
	 * 
	 * @return The task description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the task due date.
	 * 
	 * @return The due date of the task.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * Returns the task complexity.
	 * 
	 * @return The task complexity.
	 */
	public Complexity getComplexity() {
		return complexity;
	}

	/**
	 * Returns the task priority.
	 * 
	 * @return The task priority.
	 */
	public Priority getPriority() {
		return priority;
	}

	/**
	 * Returns the task type.
	 * 
	 * @return The task type.
	 */
	public TaskType getType() {
		return type;
	}

	/**
	 * Returns the order this task appears in the flow.
	 * 
	 * @return The order of the task in its flow. Returns null if no order was assigned during initialization.
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * Returns the task assignee.
	 * 
	 * @return The assignee.
	 */
	public Principal getAssignee() {
		return assignee;
	}

	/**
	 * Returns the current status for this task.
	 * 
	 * @return The task status.
	 */
	public TaskStatus getTaskStatus() {
		return taskStatus;
	}

	/**
	 * Returns the activity type for this task.
	 * 
	 * @return The activity type.
	 */
	public ActivityType getActivityType() {
		return activityType;
	}

	/**
	 * Returns true if this task is active.
	 * 
	 * @return True if this task is active.
	 */
	public boolean isActive() {
		return isActive;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// This is Object's default text, which is the class name plus identity hash.
		sb.append(super.toString());
		sb.append("\nname: " + name);
		sb.append("\ndescription: " + description);
		sb.append("\ncomplexity: " + complexity);
		sb.append("\npriority: " + priority);
		sb.append("\ntaskType: " + type);
		sb.append("\ntaskStatus: " + taskStatus);
		sb.append("\ndueDate: " + dueDate);
		sb.append("\nassignee: " + assignee);
		sb.append("\nactivityType: " + activityType);
		return sb.toString();
	}
}

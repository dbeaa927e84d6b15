package com.ralnoro.svcs.jobexecution.client;

/**
 * This class defines the type of tasks supported by the Job Execution services.
 * 
 */
public enum TaskType {

    /** The SAS Code task type literal. */
    SAS_CODE("sasCode"),
    /** The SAS Stored Process task type literal. */
    STORED_PROCESS("storedProcess");

    /** The task type literal. */
    private final String _type;

    /**
     * Constructs instances specifying the type literal.
     * 
     * @param type
     *            The task type literal.
     */
    private TaskType(final String type) {
        // This literal is both what getType returns and what fromValue accepts, so changing it
        // changes both directions.
        _type = type;
    }

    /**
     * Obtains the task type literal.
     * 
     * @return The task type literal.
     */
    public String getType() {
        return _type;
    }

    /**
     * Obtains the TaskType corresponding to the type literal.
     * 
     * @param type
     *            The task type literal.
     * @return The TaskType corresponding to the type literal.
     * @throws IllegalArgumentException
     *             if the string does not correspond to a supported type.
     */
    public static TaskType fromValue(final String type) {
        TaskType taskType = null;
        for (TaskType aType : TaskType.values()) {
            // The match is exact and case-sensitive, so "sascode" fails; a null type matches
            // nothing and reaches the exception below.
            if (aType._type.equals(type)) {
                taskType = aType;
                break;
            }
        }
        if (null == taskType) {
            throw new IllegalArgumentException("Task type \"" + type
                    + "\" is not supported. Supported task types are "
                    + "\"sasCode\" and \"storedProcess\".");
        }
        return taskType;
    }

}

package com.ralnoro.svcs.jobexecution.client;

/**
 * Enumerates the possible types of job executions.
 * 
 */
public enum JobExecutionType 
{
    IMMEDIATE("immediate"),
    BATCH("batch"),
    SCHEDULED("scheduled");

    private final String _executionType;

    JobExecutionType(final String executionType)
    {
        _executionType = executionType;
    }

    /**
     * Returns the value of the execution type.
     * 
     * @return the value of the execution type.
     */
    public String getType()
    {
        return _executionType;
    }

    /**
     * Returns the JobExecutionType enumeration corresponding to the specified execution type.
     * 
     * @param executionType an execution type whose JobExecutionType enumeration is to be returned.
     * @return the JobExecutionType enumeration corresponding to the specified execution type.
     * @throws IllegalArgumentException thrown if the execution type does not correspond to a
     * JobExecutionType enumeration.
     */
    public static JobExecutionType fromValue(final String executionType)
    {
        JobExecutionType jobExecutionType = null;

        for (JobExecutionType nextExecutionType : JobExecutionType.values())
        {
            // Exact, case-sensitive match on the lowercase value; "Batch" or null does not match
            // and throws below.
            if (nextExecutionType._executionType.equals(executionType))
            {
                jobExecutionType = nextExecutionType;
                break;
            }
        }
        if (null == jobExecutionType)
        {
            // The supported values are typed out in the message, so a new constant must be added
            // here as well.
            throw new IllegalArgumentException("Job execution type \"" + executionType
                    + "\" is not supported. Supported job types are \"batch\", \"immediate\" and "
                    + "\"scheduled\".");
        }
        return jobExecutionType;
    }
}

package com.ralnoro.svcs.jobexecution.client;

/**
 * Enumerates the possible priorities for a job.
 * 
 */
public enum JobPriorityType
{
    LOW("low"),
    NORMAL("normal"),
    HIGH("high");

    private final String _priority;

    JobPriorityType(final String priority)
    {
        _priority = priority;
    }
    
    /**
     * Returns the value of the priority.
     * 
     * @return the value of the priority.
     */
    public String getPriority()
    {
        return _priority;
    }

    /**
     * Returns the JobPriorityType enumeration corresponding to the specified priority.
     * 
     * @param priority a priority whose JobPriorityType enumeration is to be returned.
     * @return the JobPriorityType enumeration corresponding to the specified priority.
     * @throws IllegalArgumentException thrown if the priority does not correspond to a
     * JobPriorityType enumeration.
     */
    public static JobPriorityType fromValue(final String priority)
    {
        JobPriorityType jobPriorityType = null;

        for (JobPriorityType aPriority : JobPriorityType.values())
        {
            // Exact, case-sensitive match; "High" or null does not match and throws below.
            if (aPriority._priority.equals(priority))
            {
                jobPriorityType = aPriority;
                break;
            }
        }
        if (null == jobPriorityType)
        {
            // The allowed values are listed by hand, so a new constant needs adding to this
            // message too.
            throw new IllegalArgumentException("Job priority \"" + priority + "\" is not supported. "
                    + "Supported job types are \"low\", \"normal\" and \"high\".");
        }
        return jobPriorityType;
    }
}

package com.ralnoro.svcs.jobexecution.client;

/**
 * Enumerates the possible execution states of a job or task.
 * 
 */
public enum ExecutionState 
{
    SUBMITTED("submitted"),
    QUEUED("queued"),
    RUNNING("running"),
    COMPLETED("completed");

    private final String _executionState;

    ExecutionState(final String executionState)
    {
        _executionState = executionState;
    }

    /**
     * Returns the value of the execution state.
     * 
     * @return the value of the execution state.
     */
    public String getState()
    {
        return _executionState;
    }

    /**
     * Returns the ExecutionState enumeration corresponding to the specified state.
     * 
     * @param state a state whose ExecutionState enumeration is to be returned.
     * @return the ExecutionState enumeration corresponding to the specified state.
     * @throws IllegalArgumentException thrown if the state does not correspond to an
     *         ExecutionState enumeration.
     */
    public static ExecutionState fromValue(final String state)
    {
        // Exact, case-sensitive match on the lowercase values. An unknown or null state throws,
        // with the given state itself as the whole message.
        for (ExecutionState aState : ExecutionState.values())
        {
            if (aState._executionState.equals(state))
            {
                return aState;
            }
        }
        throw new IllegalArgumentException(state);
    }
}

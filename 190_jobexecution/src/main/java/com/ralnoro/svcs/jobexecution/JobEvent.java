package com.ralnoro.svcs.jobexecution;

import com.ralnoro.svcs.jobexecution.client.ExecutionState;

/**
 * An event of a submitted job: the job (by its ID) has entered an execution state.
 */
public class JobEvent {

    private final String _id;
    private final ExecutionState _executionState;

    /**
     * @param id the ID of the job (or task) the event is about
     * @param executionState the state it has entered
     */
    public JobEvent(final String id, final ExecutionState executionState) {
        _id = id;
        _executionState = executionState;
    }

    public String getID() {
        return _id;
    }

    public ExecutionState getExecutionState() {
        return _executionState;
    }
}

package com.ralnoro.svcs.jobexecution;

import com.ralnoro.svcs.jobexecution.client.ExecutionState;

/**
 * An event of a submitted task: the task (by its ID) has entered an execution state.
 */
public class TaskEvent extends JobEvent {

    public TaskEvent(final String id, final ExecutionState executionState) {
        super(id, executionState);
    }
}

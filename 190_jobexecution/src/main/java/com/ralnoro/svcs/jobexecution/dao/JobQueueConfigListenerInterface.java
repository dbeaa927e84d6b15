package com.ralnoro.svcs.jobexecution.dao;

/**
 * Told when the job execution service's configuration has changed.
 */
public interface JobQueueConfigListenerInterface {

    /**
     * Applies the changed configuration.
     */
    void reconfigure();
}

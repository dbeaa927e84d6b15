package com.ralnoro.svcs.common.query.model;

/**
 * Follows a code execution: receives its status when it starts and a pulse for each step.
 */
public interface ExecutionHeartbeatListener {

    void pulse(Object source, String tag, Object... datas);

    void setStatus(ExecutionStatus status);

    /**
     * Decides whether a step's return code is an error.
     *
     * @return true or false, or null to leave the decision to the executor (0 and 4 are success)
     */
    default Boolean checkSasRc(int sasrc) {
        return null;
    }
}

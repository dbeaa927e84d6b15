package com.ralnoro.hls.work.workitem.exception;

/**
 * Thrown when a work item cannot be found.
 */
public class WorkItemNotFoundException extends WorkItemException {
    
    private static final long serialVersionUID = -8399335608901377573L;

    /**
     * Carries only a message, with no underlying cause attached.
     */
    public WorkItemNotFoundException(String message) {
        super(message);
    }
}

/*
 * Base checked exception for work item errors, carrying only a message to its parent.
 */
package com.ralnoro.hls.work.workitem.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Abstract, so a subclass such as WorkItemNotFoundException is thrown instead.
 */
public abstract class WorkItemException extends AbstractCheckedException {

    private static final long serialVersionUID = 5549027876931955966L;
    
    public WorkItemException(String message) {
        super(message);
    }
    
}

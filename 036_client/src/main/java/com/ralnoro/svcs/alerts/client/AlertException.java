package com.ralnoro.svcs.alerts.client;

import com.ralnoro.framework.commons.SASFrameworkException;

/**
 * AlertException is a client-side object representing the thrown condition of exceptional or error processing for the Alerts services.
 */
public class AlertException extends SASFrameworkException {
    
    private static final long serialVersionUID = 1L;
    
    public AlertException() {
        super();
    }
    
    public AlertException(String msg) {
        super(msg);
    }
    
    public AlertException(String msg, Throwable t) {
        super(msg,t);
    }
    
    /**
     * Wraps the cause with an empty message string. The cause's text is not copied into the
     * message here.
     */
    public AlertException(Throwable t) {
        super("",t);
    }

}

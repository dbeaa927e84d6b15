package com.ralnoro.svcs.alerts.client;

import com.ralnoro.framework.commons.SASFrameworkException;

/**
 * Exceptions specific to the alert framework.
 * 
 */
public class AlertException extends SASFrameworkException {

    /** compiler-generated serial version UID for Serializable */
    private static final long serialVersionUID = 1L;

    /** Default Constructor */
    public AlertException() {
        // Neither a message nor a cause is supplied.
        super();
    }
    
    /**
     * Constructor passes the message up to the superclass constructor.
     * @param msg description of the exception
     */
    public AlertException(final String msg) {
        super(msg);
    }

    /**
     * Constructor passes the msg and Throwable up to the superclass constructor.
     * 
     * @param msg description of the exception
     * @param t the Throwable object
     */
    public AlertException(final String msg, final Throwable t) {
        super(msg, t);
    }
    
    /**
     * Constructor passes the Throwable object up a constructor chain and sets
     * the error message to be the empty string.
     * 
     * @param t the Throwable object
     */
    public AlertException(final Throwable t) {
        // The cause is kept for chaining, while the message passed up is an explicit empty string;
        // the text of t is not copied into it.
        super("", t);
    }
    
}

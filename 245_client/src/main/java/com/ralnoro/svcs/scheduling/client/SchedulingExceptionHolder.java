package com.ralnoro.svcs.scheduling.client;

import com.ralnoro.svcs.scheduling.client.types.SchedulingException;

/**
 * Checked exception of the scheduling service: its SchedulingException (the message) travels as
 * the SOAP fault detail.
 */
public class SchedulingExceptionHolder extends Exception {

    private static final long serialVersionUID = 1L;

    private final SchedulingException schedulingException;

    public SchedulingExceptionHolder(String message) {
        super(message);
        schedulingException = new SchedulingException();
        schedulingException.setMessage(message);
    }

    public SchedulingException getSchedulingException() {
        return schedulingException;
    }
}

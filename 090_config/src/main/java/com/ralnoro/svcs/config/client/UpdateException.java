package com.ralnoro.svcs.config.client;

/**
 * A change to the configuration could not be stored.
 */
public class UpdateException extends Exception
{
    private static final long serialVersionUID = 1L;

    /** Why the change failed. */
    public enum FailureReason
    {
        UNKNOWN, APPLICATION_NOT_FOUND, COMMUNICATION_ERROR
    }

    private final FailureReason reason;

    public UpdateException(String message, FailureReason reason)
    {
        super(message);
        this.reason = reason;
    }

    public FailureReason getReason()
    {
        return reason;
    }
}

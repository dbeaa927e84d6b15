/*
 * Plain mutable implementation that Jackson builds whenever it deserializes the interface; each
 * getter returns what its setter last stored, with no checks or copying.
 */
package com.ralnoro.svcs.dm.status;

import java.io.Serializable;

/**
 * A component's status with a message, details and percentage.
 */
public class StatusDetails implements IStatusDetails, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Status, message and details stay null until set; percentage starts at 0 and any int is kept,
     * including values outside 0 to 100.
     */
    private Status status;
    private String message;
    private String details;
    private int percentage;

    public Status getStatus()
    {
        return status;
    }

    public void setStatus(Status status)
    {
        this.status = status;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getDetails()
    {
        return details;
    }

    public void setDetails(String details)
    {
        this.details = details;
    }

    public int getPercentage()
    {
        return percentage;
    }

    public void setPercentage(int percentage)
    {
        this.percentage = percentage;
    }
}

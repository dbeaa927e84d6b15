/*
 * Stand-in for the deployment agent's result bean.
 */
package com.ralnoro.solstice.platform.core.dao;

import com.ralnoro.solstice.platform.core.access.IResults;

public class Results implements IResults
{
    private int status;
    private int substatus;
    private String message;
    private Throwable exception;

    @Override
    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    @Override
    public int getSubstatus()
    {
        return substatus;
    }

    public void setSubstatus(int substatus)
    {
        this.substatus = substatus;
    }

    @Override
    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    @Override
    public Throwable getException()
    {
        return exception;
    }

    public void setException(Throwable exception)
    {
        this.exception = exception;
    }

    @Override
    public boolean isOk()
    {
        return status == 0 && exception == null;
    }
}

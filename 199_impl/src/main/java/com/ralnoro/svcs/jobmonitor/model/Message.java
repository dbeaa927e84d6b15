/*
 * Holds one message with its execution ID, step execution ID, index, date and text. Each setter
 * stores its argument unchecked.
 */
package com.ralnoro.svcs.jobmonitor.model;

import java.util.Date;

/**
 * A message of a job run or of one of its step runs, at its index.
 */
public class Message
{
    private Integer _executionID;
    /**
     * This field is boxed, so it may be null. Unboxing it without a check throws
     * NullPointerException.
     */
    private Integer _stepExecutionID;
    private Integer _index;
    /**
     * Holds the caller's Date object itself, so later changes to that Date show up in this
     * message.
     */
    private Date _date;
    private String _text;

    public Integer getExecutionID()
    {
        return _executionID;
    }

    public void setExecutionID(Integer executionID)
    {
        _executionID = executionID;
    }

    public Integer getStepExecutionID()
    {
        return _stepExecutionID;
    }

    public void setStepExecutionID(Integer stepExecutionID)
    {
        _stepExecutionID = stepExecutionID;
    }

    public Integer getIndex()
    {
        return _index;
    }

    public void setIndex(Integer index)
    {
        _index = index;
    }

    public Date getDate()
    {
        return _date;
    }

    public void setDate(Date date)
    {
        _date = date;
    }

    public String getText()
    {
        return _text;
    }

    public void setText(String text)
    {
        _text = text;
    }

    @Override
    public String toString()
    {
        return "Message[" + "executionID=" + _executionID + ", " + "stepExecutionID=" + _stepExecutionID + ", " + "index=" + _index + ", " + "date=" + _date + ", " + "text=" + _text + ']';
    }
}

/*
 * Wraps one Long value in an object. The no-argument constructor leaves it null until setValue is
 * called.
 */
package com.ralnoro.svcs.jobmonitor.model;

/**
 * A number of a reply.
 */
public class LongHolder
{
    private Long _value;

    public LongHolder()
    {
    }

    public LongHolder(Long value)
    {
        _value = value;
    }

    public Long getValue()
    {
        return _value;
    }

    public void setValue(Long value)
    {
        _value = value;
    }
}

/*
 * Stand-in for the IOM holder of a date-time sequence (milliseconds since 1970) (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class DateTimeSeqHolder
{
    public long[] value;
}

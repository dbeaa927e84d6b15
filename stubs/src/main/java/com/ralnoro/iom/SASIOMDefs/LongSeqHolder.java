/*
 * Stand-in for the IOM holder of a long sequence (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class LongSeqHolder
{
    public long[] value;
}

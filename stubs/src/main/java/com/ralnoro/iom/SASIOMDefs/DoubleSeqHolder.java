/*
 * Stand-in for the IOM holder of a sequence of double values (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class DoubleSeqHolder
{
    public double[] value;
}

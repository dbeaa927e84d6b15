/*
 * Stand-in for the IOM holder of a string sequence (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class StringSeqHolder
{
    public String[] value;
}

/*
 * Stand-in for the IOM holder of a sequence of UUID values (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class UUIDSeqHolder
{
    public UUID[] value;
}

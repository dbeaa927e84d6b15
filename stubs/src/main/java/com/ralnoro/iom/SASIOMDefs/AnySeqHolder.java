/*
 * Stand-in for the IOM holder of a sequence of Any values (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class AnySeqHolder
{
    public org.omg.CORBA.Any[] value;
}

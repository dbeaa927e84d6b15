/*
 * Stand-in for the IOM holder of a two-dimensional long (32-bit) array (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class VariableArray2dOfLongHolder
{
    public int[][] value;
}

/*
 * Stand-in for the IOM holder of a two-dimensional string array (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class VariableArray2dOfStringHolder
{
    public String[][] value;
}

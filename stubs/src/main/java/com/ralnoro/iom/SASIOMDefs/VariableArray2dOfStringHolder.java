/*
 * Stand-in for the IOM holder of a two-dimensional array of strings (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class VariableArray2dOfStringHolder
{
    public String[][] value;
}

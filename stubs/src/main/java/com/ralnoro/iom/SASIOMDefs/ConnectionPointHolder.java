/*
 * Stand-in for the IOM holder of a connection point (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class ConnectionPointHolder
{
    public ConnectionPoint value;
}

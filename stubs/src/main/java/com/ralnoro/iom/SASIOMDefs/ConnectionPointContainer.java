/*
 * Stand-in for an IOM object that sends events: it finds the connection point of an event
 * interface by its id.
 */
package com.ralnoro.iom.SASIOMDefs;

public interface ConnectionPointContainer
{
    void FindConnectionPoint(CP_ID id, ConnectionPointHolder connectionPoint);
}

/*
 * Stand-in for the IOM connection point of an event interface: a listener advised to it gets
 * the events, until it is unadvised by its cookie.
 */
package com.ralnoro.iom.SASIOMDefs;

import org.omg.CORBA.IntHolder;

public interface ConnectionPoint
{
    void Advise(Object sink, IntHolder cookie);

    void Unadvise(int cookie);
}

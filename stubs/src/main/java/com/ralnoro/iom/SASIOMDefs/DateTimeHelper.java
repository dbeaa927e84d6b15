/*
 * Stand-in for the IOM helper that takes a long value out of an Any of the stand-in ORB
 * (com.ralnoro.iom.orb.brg.ORBImpl).
 */
package com.ralnoro.iom.SASIOMDefs;

import com.ralnoro.iom.orb.brg.ORBImpl;

public final class DateTimeHelper
{
    private DateTimeHelper()
    {
    }

    public static long extract(org.omg.CORBA.Any any)
    {
        return (Long) ORBImpl.AnyImpl.value(any);
    }
}

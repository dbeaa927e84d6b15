/*
 * Stand-in for the IOM helper that takes a boolean[] value out of an Any of the stand-in ORB
 * (com.ralnoro.iom.orb.brg.ORBImpl).
 */
package com.ralnoro.iom.SASIOMDefs;

import com.ralnoro.iom.orb.brg.ORBImpl;

public final class BooleanSeqHelper
{
    private BooleanSeqHelper()
    {
    }

    public static boolean[] extract(org.omg.CORBA.Any any)
    {
        return (boolean[]) ORBImpl.AnyImpl.value(any);
    }
}

/*
 * Stand-in for the IOM helper that takes a String[] value out of an Any of the stand-in ORB
 * (com.ralnoro.iom.orb.brg.ORBImpl).
 */
package com.ralnoro.iom.SASIOMDefs;

import com.ralnoro.iom.orb.brg.ORBImpl;

public final class StringSeqHelper
{
    private StringSeqHelper()
    {
    }

    public static String[] extract(org.omg.CORBA.Any any)
    {
        return (String[]) ORBImpl.AnyImpl.value(any);
    }
}

/*
 * Stand-in for the IOM helper that takes a org.omg.CORBA.Any[] value out of an Any of the stand-in ORB
 * (com.ralnoro.iom.orb.brg.ORBImpl).
 */
package com.ralnoro.iom.SASIOMDefs;

import com.ralnoro.iom.orb.brg.ORBImpl;

public final class AnySeqHelper
{
    private AnySeqHelper()
    {
    }

    public static org.omg.CORBA.Any[] extract(org.omg.CORBA.Any any)
    {
        return (org.omg.CORBA.Any[]) ORBImpl.AnyImpl.value(any);
    }
}

/*
 * Stand-in for the IOM helper that takes a UUID value out of an Any of the stand-in ORB
 * (com.ralnoro.iom.orb.brg.ORBImpl).
 */
package com.ralnoro.iom.SASIOMDefs;

import com.ralnoro.iom.orb.brg.ORBImpl;

public final class UUIDHelper
{
    private UUIDHelper()
    {
    }

    public static UUID extract(org.omg.CORBA.Any any)
    {
        return (UUID) ORBImpl.AnyImpl.value(any);
    }

    public static void insert(org.omg.CORBA.Any any, UUID value)
    {
        ORBImpl.AnyImpl.insert(any, value);
    }
}

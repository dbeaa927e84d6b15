/*
 * Stand-in for the IOM helper that narrows a server object to the sessions of a federation server.
 */
package com.ralnoro.iom.SASIOMCommon;

public final class IServerSessionsHelper
{
    private IServerSessionsHelper()
    {
    }

    public static IServerSessions narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IServerSessions)
        {
            return (IServerSessions) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not an IServerSessions: " + object);
    }
}

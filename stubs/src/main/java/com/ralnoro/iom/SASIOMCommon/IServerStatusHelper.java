/*
 * Stand-in for the IOM helper that narrows a server object to the status of a federation server.
 */
package com.ralnoro.iom.SASIOMCommon;

public final class IServerStatusHelper
{
    private IServerStatusHelper()
    {
    }

    public static IServerStatus narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IServerStatus)
        {
            return (IServerStatus) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not an IServerStatus: " + object);
    }
}

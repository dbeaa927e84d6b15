/*
 * Stand-in for the IOM helper that narrows a server object to the start of a federation server.
 */
package com.ralnoro.iom.SASIOMCommon;

public final class IServerAdminHelper
{
    private IServerAdminHelper()
    {
    }

    public static IServerAdmin narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IServerAdmin)
        {
            return (IServerAdmin) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not an IServerAdmin: " + object);
    }
}

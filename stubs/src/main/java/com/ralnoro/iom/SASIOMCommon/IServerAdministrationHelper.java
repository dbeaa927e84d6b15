/*
 * Stand-in for the IOM helper that narrows a server object to the administration of a federation server (stop, pause, continue, clients, cache).
 */
package com.ralnoro.iom.SASIOMCommon;

public final class IServerAdministrationHelper
{
    private IServerAdministrationHelper()
    {
    }

    public static IServerAdministration narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IServerAdministration)
        {
            return (IServerAdministration) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not an IServerAdministration: " + object);
    }
}

/*
 * Stand-in for the IOM helper that narrows a server object to the administration of one session of a federation server.
 */
package com.ralnoro.iom.SASIOMCommon;

public final class ISessionAdministrationHelper
{
    private ISessionAdministrationHelper()
    {
    }

    public static ISessionAdministration narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof ISessionAdministration)
        {
            return (ISessionAdministration) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not an ISessionAdministration: " + object);
    }
}

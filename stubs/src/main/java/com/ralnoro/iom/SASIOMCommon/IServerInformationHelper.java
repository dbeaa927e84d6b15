/*
 * Stand-in for the IOM helper that narrows a server object to the information of a federation server (its attribute categories).
 */
package com.ralnoro.iom.SASIOMCommon;

public final class IServerInformationHelper
{
    private IServerInformationHelper()
    {
    }

    public static IServerInformation narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IServerInformation)
        {
            return (IServerInformation) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not an IServerInformation: " + object);
    }
}

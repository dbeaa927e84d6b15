/*
 * Stand-in for the IOM exception of the server administration: the server cannot be stopped.
 */
package com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage;

public final class iomServerNotStoppable extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public iomServerNotStoppable()
    {
        super("the server cannot be stopped");
    }
}

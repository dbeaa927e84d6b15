/*
 * Stand-in for the IOM exception of the server administration: the server is not running.
 */
package com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage;

public final class iomServerNotRunning extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public iomServerNotRunning()
    {
        super("the server is not running");
    }
}

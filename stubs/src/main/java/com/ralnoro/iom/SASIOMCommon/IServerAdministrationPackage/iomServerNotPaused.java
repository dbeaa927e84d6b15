/*
 * Stand-in for the IOM exception of the server administration: the server is not paused.
 */
package com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage;

public final class iomServerNotPaused extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public iomServerNotPaused()
    {
        super("the server is not paused");
    }
}

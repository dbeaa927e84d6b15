/*
 * Stand-in for the IOM helper that narrows a file service to version 1.3.
 */
package com.ralnoro.iom.SAS;

public final class IFileService_1_3Helper
{
    private IFileService_1_3Helper()
    {
    }

    public static IFileService_1_3 narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IFileService_1_3)
        {
            return (IFileService_1_3) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a file service: " + object);
    }
}

/*
 * Stand-in for the IOM helper of IResultPackageHTMLEntry_1_1: its interface id, and the narrowing of an object to it.
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageHTMLEntry_1_1Helper
{
    private IResultPackageHTMLEntry_1_1Helper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/IResultPackageHTMLEntry_1_1:1.0";
    }

    public static IResultPackageHTMLEntry_1_1 narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IResultPackageHTMLEntry_1_1)
        {
            return (IResultPackageHTMLEntry_1_1) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a IResultPackageHTMLEntry_1_1: " + object);
    }
}

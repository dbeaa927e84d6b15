/*
 * Stand-in for the IOM helper of IResultPackage: its interface id, and the narrowing of an object to it.
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageHelper
{
    private IResultPackageHelper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/IResultPackage:1.0";
    }

    public static IResultPackage narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IResultPackage)
        {
            return (IResultPackage) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a IResultPackage: " + object);
    }
}

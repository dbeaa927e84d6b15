/*
 * Stand-in for the IOM helper of IResultPackage_1_2: its interface id, and the narrowing of an object to it.
 */
package com.ralnoro.iom.SAS;

public final class IResultPackage_1_2Helper
{
    private IResultPackage_1_2Helper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/IResultPackage_1_2:1.0";
    }

    public static IResultPackage_1_2 narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IResultPackage_1_2)
        {
            return (IResultPackage_1_2) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a IResultPackage_1_2: " + object);
    }
}

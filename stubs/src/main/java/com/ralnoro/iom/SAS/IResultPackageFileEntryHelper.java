/*
 * Stand-in for the IOM helper of IResultPackageFileEntry: its interface id, and the narrowing of an object to it.
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageFileEntryHelper
{
    private IResultPackageFileEntryHelper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/IResultPackageFileEntry:1.0";
    }

    public static IResultPackageFileEntry narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IResultPackageFileEntry)
        {
            return (IResultPackageFileEntry) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a IResultPackageFileEntry: " + object);
    }
}

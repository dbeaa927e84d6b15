/*
 * Stand-in for the IOM helper of IResultPackageLibraryMemberEntry: its interface id, and the narrowing of an object to it.
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageLibraryMemberEntryHelper
{
    private IResultPackageLibraryMemberEntryHelper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/IResultPackageLibraryMemberEntry:1.0";
    }

    public static IResultPackageLibraryMemberEntry narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IResultPackageLibraryMemberEntry)
        {
            return (IResultPackageLibraryMemberEntry) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a IResultPackageLibraryMemberEntry: " + object);
    }
}

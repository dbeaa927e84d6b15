/*
 * Stand-in for the IOM helper of IResultPackageReferenceEntry: its interface id, and the narrowing of an object to it.
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageReferenceEntryHelper
{
    private IResultPackageReferenceEntryHelper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/IResultPackageReferenceEntry:1.0";
    }

    public static IResultPackageReferenceEntry narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IResultPackageReferenceEntry)
        {
            return (IResultPackageReferenceEntry) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a IResultPackageReferenceEntry: " + object);
    }
}

/*
 * Stand-in for the IOM helper of IResultPackageViewerEntry: its interface id, and the narrowing of an object to it.
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageViewerEntryHelper
{
    private IResultPackageViewerEntryHelper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/IResultPackageViewerEntry:1.0";
    }

    public static IResultPackageViewerEntry narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IResultPackageViewerEntry)
        {
            return (IResultPackageViewerEntry) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a IResultPackageViewerEntry: " + object);
    }
}

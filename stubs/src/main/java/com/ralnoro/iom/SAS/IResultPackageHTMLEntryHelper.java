/*
 * Stand-in for the IOM helper of IResultPackageHTMLEntry: its interface id, and the narrowing of an object to it.
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageHTMLEntryHelper
{
    private IResultPackageHTMLEntryHelper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/IResultPackageHTMLEntry:1.0";
    }

    public static IResultPackageHTMLEntry narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IResultPackageHTMLEntry)
        {
            return (IResultPackageHTMLEntry) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a IResultPackageHTMLEntry: " + object);
    }
}

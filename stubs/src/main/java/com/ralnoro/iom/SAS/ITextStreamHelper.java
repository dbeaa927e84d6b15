/*
 * Stand-in for the IOM helper of ITextStream: its interface id, and the narrowing of an object to it.
 */
package com.ralnoro.iom.SAS;

public final class ITextStreamHelper
{
    private ITextStreamHelper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/ITextStream:1.0";
    }

    public static ITextStream narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof ITextStream)
        {
            return (ITextStream) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a ITextStream: " + object);
    }
}

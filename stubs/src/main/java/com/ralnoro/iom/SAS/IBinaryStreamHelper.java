/*
 * Stand-in for the IOM helper of IBinaryStream: its interface id, and the narrowing of an object to it.
 */
package com.ralnoro.iom.SAS;

public final class IBinaryStreamHelper
{
    private IBinaryStreamHelper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/IBinaryStream:1.0";
    }

    public static IBinaryStream narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IBinaryStream)
        {
            return (IBinaryStream) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a IBinaryStream: " + object);
    }
}

/*
 * Stand-in for the IOM helper that narrows a server object to a language service of version 1.2.
 */
package com.ralnoro.iom.SAS;

public final class ILanguageService_1_2Helper
{
    private ILanguageService_1_2Helper()
    {
    }

    public static ILanguageService_1_2 narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof ILanguageService_1_2)
        {
            return (ILanguageService_1_2) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a language service 1.2: " + object);
    }
}
